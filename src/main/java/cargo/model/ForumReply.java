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
}
