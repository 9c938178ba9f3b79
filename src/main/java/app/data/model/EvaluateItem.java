/*
 * Carries one evaluation between screens and requests, as a Parcelable with public fields. Several
 * getters and setters are cross-wired: getComment and setComment work on content, getLevel reads
 * rating, and setScore turns an int into the score text, so different callers can use different
 * names for the same values. The deal, rater and target fields have setters but no getters. The
 * Parcel constructor and writeToParcel move every field in one fixed order.
 */
package app.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 评价信息
 */
public class EvaluateItem implements Parcelable {

    public String comment;
    public String content;
    public String detail;
    public String draftComment;
    public String evaluateState;
    public String flag;
    public String label;
    /**
     * Among the shown methods only the parcel code reads or writes level; getLevel answers rating
     * instead.
     */
    public int level;
    public String name;
    public String note;
    public String publishState;
    public int rating;
    public String remark;
    public String score;
    public String status;
    public String subtitle;
    public String time;
    public String title;
    public String userCode;
    public String account;
    public int dealId;
    public String dealNo;
    public String raterCode;
    public String submitter;
    public String targetCode;
    public String targetName;

    /**
     * Builds an empty item; strings start null and level, rating and dealId start at 0.
     */
    public EvaluateItem() {
    }

    /** The evaluation's text: the form binds it as comment, the lists and the requests read it as content. */
    public String getComment() {
        return content;
    }

    public void setComment(String comment) {
        this.content = comment;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDetail() {
        return detail;
    }

    public String getDraftComment() {
        return draftComment;
    }

    public void setDraftComment(String draftComment) {
        this.draftComment = draftComment;
    }

    public String getEvaluateState() {
        return evaluateState;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getLabel() {
        return label;
    }

    /** The star rating, which the form binds as rating. */
    public int getLevel() {
        return rating;
    }

    public String getName() {
        return name;
    }

    public String getNote() {
        return note;
    }

    public String getPublishState() {
        return publishState;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getScore() {
        return score;
    }

    /**
     * Stores the number as its decimal text, so setScore(4) makes getScore() answer "4"; there is
     * no int getter for it.
     */
    public void setScore(int score) {
        this.score = String.valueOf(score);
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getUserCode() {
        return userCode;
    }

    /**
     * From here down, setters with no matching getter: these values leave the object only through
     * its public fields or the parcel.
     */
    public void setAccount(String account) {
        this.account = account;
    }

    public void setDealId(int dealId) {
        this.dealId = dealId;
    }

    public void setDealNo(String dealNo) {
        this.dealNo = dealNo;
    }

    public void setRaterCode(String raterCode) {
        this.raterCode = raterCode;
    }

    public void setSubmitter(String submitter) {
        this.submitter = submitter;
    }

    public void setTargetCode(String targetCode) {
        this.targetCode = targetCode;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, strings with readString and
     * the three ints with readInt. Moving, adding or dropping a field on one side alone shifts
     * every later value, for example a string read where dealId's int was written.
     */
    public EvaluateItem(Parcel in) {
        this.comment = in.readString();
        this.content = in.readString();
        this.detail = in.readString();
        this.draftComment = in.readString();
        this.evaluateState = in.readString();
        this.flag = in.readString();
        this.label = in.readString();
        // level sits between label and name in the stream, apart from rating further on; each int
        // must be read at its own position.
        this.level = in.readInt();
        this.name = in.readString();
        this.note = in.readString();
        this.publishState = in.readString();
        this.rating = in.readInt();
        this.remark = in.readString();
        this.score = in.readString();
        this.status = in.readString();
        this.subtitle = in.readString();
        this.time = in.readString();
        this.title = in.readString();
        this.userCode = in.readString();
        this.account = in.readString();
        this.dealId = in.readInt();
        this.dealNo = in.readString();
        this.raterCode = in.readString();
        this.submitter = in.readString();
        this.targetCode = in.readString();
        this.targetName = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.comment);
        out.writeString(this.content);
        out.writeString(this.detail);
        out.writeString(this.draftComment);
        out.writeString(this.evaluateState);
        out.writeString(this.flag);
        out.writeString(this.label);
        out.writeInt(this.level);
        out.writeString(this.name);
        out.writeString(this.note);
        out.writeString(this.publishState);
        out.writeInt(this.rating);
        out.writeString(this.remark);
        out.writeString(this.score);
        out.writeString(this.status);
        out.writeString(this.subtitle);
        out.writeString(this.time);
        out.writeString(this.title);
        out.writeString(this.userCode);
        out.writeString(this.account);
        out.writeInt(this.dealId);
        out.writeString(this.dealNo);
        out.writeString(this.raterCode);
        out.writeString(this.submitter);
        out.writeString(this.targetCode);
        out.writeString(this.targetName);
    }

    /**
     * Android's factory for rebuilding items: one through the Parcel constructor, or an array of
     * the given size filled with nulls.
     */
    public static final Creator<EvaluateItem> CREATOR = new Creator<EvaluateItem>() {
        @Override
        public EvaluateItem createFromParcel(Parcel in) {
            return new EvaluateItem(in);
        }

        @Override
        public EvaluateItem[] newArray(int size) {
            return new EvaluateItem[size];
        }
    };
}
