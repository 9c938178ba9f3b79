/*
 * Holds one comment on a post, filled by Gson or built through setters when a comment is composed.
 * comment_id and thumb_up come only from JSON, because their setters store nothing, so a locally
 * built Comment returns null from getCommentId and getThumbUp.
 */
package cargo.model;

import com.google.gson.annotations.SerializedName;

public class Comment {
    @SerializedName("adder")
    public String adder;
    @SerializedName("comment_id")
    public String commentId;
    @SerializedName("content")
    public String content;
    @SerializedName("msgtime")
    public String msgTime;
    /**
     * thumbUp is a String, so a like count must be parsed by the caller and may be null when the
     * key is absent.
     */
    @SerializedName("thumb_up")
    public String thumbUp;

    public String getAdder() {
        return adder;
    }

    public String getCommentId() {
        return commentId;
    }

    public String getContent() {
        return content;
    }

    public String getMsgTime() {
        return msgTime;
    }

    public String getThumbUp() {
        return thumbUp;
    }

    public void setAdder(String adder) {
        this.adder = adder;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMsgTime(String msgTime) {
        this.msgTime = msgTime;
    }

    // No-op: the value is not stored.
    public void setCommentId(String commentId) {}

    // No-op: the value is not stored.
    public void setThumbUp(String thumbUp) {}

    /** Id of the post the comment belongs to. */
    @SerializedName("post_id")
    public String postId;

    /**
     * postId has no getter, so after this call it is read only through the public field.
     */
    public void setPostId(String postId) {
        this.postId = postId;
    }
}
