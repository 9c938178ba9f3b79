/*
 * Holds a forum post that Gson fills from JSON and that Android can pass between components as a
 * Parcelable. writeToParcel and the Parcel constructor move the same ten String fields in the same
 * order, which is what lets CREATOR rebuild an equal copy; a new field must be added at the same
 * position in both. The no-argument constructor serves Gson and setter-built posts.
 */
package cargo.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ForumPost implements Parcelable {
    /**
     * Android finds this static field by name to unparcel a ForumPost; newArray only allocates,
     * leaving every slot null.
     */
    public static final Parcelable.Creator<ForumPost> CREATOR = new Parcelable.Creator<ForumPost>(){

        @Override
        public ForumPost createFromParcel(Parcel parcel) {
            return new ForumPost(parcel);
        }

        @Override
        public ForumPost[] newArray(int i) {
            return new ForumPost[i];
        }
    };
    @SerializedName("adder")
    public String adder;
    @SerializedName("author")
    public String author;
    @SerializedName("comment_num")
    public String commentNum;
    @SerializedName("content")
    public String content;
    @SerializedName("forum_content")
    public String forumContent;
    @SerializedName("forum_id")
    // 版块ID
    public String forumId;
    @SerializedName("msgtime")
    public String msgTime;
    /**
     * No setter writes postId, forumId or commentNum, so they come only from JSON, the parcel or
     * direct field writes.
     */
    @SerializedName("post_id")
    public String postId;
    @SerializedName("post_title")
    public String postTitle;
    @SerializedName("state")
    public String state;

    public ForumPost(){}

    /**
     * Parcel stores values without names, so reads must follow writeToParcel's order exactly;
     * swapping two reads would, for example, put the author's text into adder.
     */
    public ForumPost(Parcel parcel){
        adder = parcel.readString();
        author = parcel.readString();
        commentNum = parcel.readString();
        content = parcel.readString();
        forumContent = parcel.readString();
        forumId = parcel.readString();
        msgTime = parcel.readString();
        postId = parcel.readString();
        postTitle = parcel.readString();
        state = parcel.readString();
    }


    public String getContent() {
        return this.content;
    }

    public String getForumContent() {
        return forumContent;
    }

    public String getMsgTime() {
        return this.msgTime;
    }

    public String getPostId() {
        return this.postId;
    }

    public String getPostTitle() {
        return this.postTitle;
    }

    @Override
    public int describeContents() {
        // 0 because only strings are written and no file descriptors are marshalled.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Each writeString here is matched by a readString at the same position in the Parcel
        // constructor; a null field survives the round trip as null.
        parcel.writeString(adder);
        parcel.writeString(author);
        parcel.writeString(commentNum);
        parcel.writeString(content);
        parcel.writeString(forumContent);
        parcel.writeString(forumId);
        parcel.writeString(msgTime);
        parcel.writeString(postId);
        parcel.writeString(postTitle);
        parcel.writeString(state);
    }

    public String getAuthor() {
        return this.author;
    }

    public String getCommentNum() {
        return this.commentNum;
    }

    public void setAdder(String adder) {
        this.adder = adder;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setMsgTime(String msgTime) {
        this.msgTime = msgTime;
    }

    public void setPostTitle(String postTitle) {
        this.postTitle = postTitle;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setForumContent(String forumContent) {
        this.forumContent = forumContent;
    }
}
