/*
 * Holds one preferential-policy entry and lets it travel between Android components as a
 * Parcelable. writeToParcel writes the four strings in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order. The no-argument constructor lets
 * Gson build instances from JSON, as PreferentialSetupWork does.
 */
package com.roadtrans.common.app.driver.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 一项优惠政策：标题、说明、图片路径（接在图片服务地址之后）与活动内容（生成二维码的文本）
 */
public class PreferentialSetUp implements Parcelable {

    public String title;
    public String content;
    public String imagePath;
    public String activity;

    public PreferentialSetUp() {
    }

    /**
     * The read order must match writeToParcel; swapping two lines would silently exchange the
     * values of those fields.
     */
    public PreferentialSetUp(Parcel in) {
        title = in.readString();
        content = in.readString();
        imagePath = in.readString();
        activity = in.readString();
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild single instances and
     * arrays from a parcel.
     */
    public static final Creator<PreferentialSetUp> CREATOR = new Creator<PreferentialSetUp>() {
        @Override
        public PreferentialSetUp createFromParcel(Parcel in) {
            return new PreferentialSetUp(in);
        }

        @Override
        public PreferentialSetUp[] newArray(int size) {
            return new PreferentialSetUp[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null fields are allowed: writeString records them and readString returns null for them.
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(imagePath);
        dest.writeString(activity);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }
}
