/*
 * Carries the personal identity section of a registration, namely sex plus the identity paper's
 * type and number, and moves it between Android components through Parcelable. writeToParcel and
 * the Parcel constructor, reached through CREATOR, handle the three Strings in the same order:
 * sex, paperType, paperNo.
 */
package app.model.profile;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Personal credentials of a registration: sex and identity paper (type and number).
 */
public class Permissions implements Parcelable {
    public String sex;
    public String paperType;
    public String paperNo;

    public Permissions() {
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getPaperType() {
        return paperType;
    }

    public void setPaperType(String paperType) {
        this.paperType = paperType;
    }

    public String getPaperNo() {
        return paperNo;
    }

    public void setPaperNo(String paperNo) {
        this.paperNo = paperNo;
    }

    /**
     * The identity number; the same value as paperNo.
     */
    public String getIdNumber() {
        return paperNo;
    }

    @Override
    public int describeContents() {
        // Zero: the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sex);
        dest.writeString(paperType);
        dest.writeString(paperNo);
    }

    /**
     * Reading must follow the write order; reversing paperType and paperNo would put the number in
     * the type slot after a round trip.
     */
    public Permissions(Parcel in) {
        sex = in.readString();
        paperType = in.readString();
        paperNo = in.readString();
    }

    public static final Creator<Permissions> CREATOR = new Creator<Permissions>() {
        @Override
        public Permissions createFromParcel(Parcel in) {
            return new Permissions(in);
        }

        @Override
        public Permissions[] newArray(int size) {
            return new Permissions[size];
        }
    };
}
