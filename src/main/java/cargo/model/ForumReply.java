package cargo.model;

import com.google.gson.annotations.SerializedName;

/**
 * forumId has a getter, but its setter stores nothing, so only Gson or a direct field write fills
 * it.
 */
public class ForumReply {
    @SerializedName("content")
    public String content;
    @SerializedName("forum_id")
    public String forumId;

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getForumId() {
        return this.forumId;
    }

    // No-op: the value is not stored.
    public void setAdder(String adder) {}

    // No-op: the value is not stored.
    public void setForumId(String forumId) {}

    // No-op: the value is not stored.
    public void setPostTitle(String postTitle) {}

    /** Code of the forum module (block). */
    @SerializedName("code")
    public String code;
    /** Name of the forum module (block). */
    @SerializedName("name")
    public String name;
    @SerializedName("account")
    public String account;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("status")
    public String status;

    public String getCode() {
        return this.code;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
