/*
 * Holds five strings that Gson maps from JSON and passes them as a Parcelable; several getters are
 * alternate names for just two of the fields. getColor and getAdder return levelDescribed, and
 * getRemark, getStar and getCommentId return tourCode, so each setter changes what every alias for
 * its field returns. tourDescription, userName and levelData have no accessors but are still
 * parceled in the same fixed order.
 */
package app.consign.ticket;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TourLevelInfo implements Parcelable {

    @SerializedName("levelDescribed")
    public String levelDescribed;
    @SerializedName("tourDescription")
    public String tourDescription;
    @SerializedName("userName")
    public String userName;
    @SerializedName("tourCode")
    public String tourCode;
    @SerializedName("levelData")
    public String levelData;

    public String getLevelDescribed () {
        return levelDescribed;
    }

    public String getTourCode () {
        return tourCode;
    }

    public TourLevelInfo () {
    }

    @Override
    public int describeContents () {
        return 0;
    }

    @Override
    public void writeToParcel (Parcel dest, int flags) {
        dest.writeString(this.levelDescribed);
        dest.writeString(this.tourDescription);
        dest.writeString(this.userName);
        dest.writeString(this.tourCode);
        dest.writeString(this.levelData);
    }

    public TourLevelInfo (Parcel in) {
        this.levelDescribed = in.readString();
        this.tourDescription = in.readString();
        this.userName = in.readString();
        this.tourCode = in.readString();
        this.levelData = in.readString();
    }

    /**
     * Overwrites the value that getLevelDescribed, getColor and getAdder all return.
     */
    public void setLevelDescribed (String levelDescribed) {
        this.levelDescribed = levelDescribed;
    }

    /**
     * Overwrites the value that getTourCode, getRemark, getStar and getCommentId all return.
     */
    public void setTourCode (String tourCode) {
        this.tourCode = tourCode;
    }

    /** The code colour text ("绿码", "黄码", "红码"); another name for levelDescribed. */
    public String getColor () {
        return levelDescribed;
    }

    /** The trip-card star mark ("1" with star, "0" without); another name for tourCode. */
    public String getRemark () {
        return tourCode;
    }

    /** Another name for getRemark (tourCode). */
    public String getStar () {
        return tourCode;
    }

    /** Another name for getRemark (tourCode). */
    public String getCommentId () {
        return tourCode;
    }

    /** Another name for getColor (levelDescribed). */
    public String getAdder () {
        return levelDescribed;
    }

    /**
     * GaosuCheckInfo also depends on this field: its Parcel constructor rebuilds the nested object
     * through readParcelable, which looks CREATOR up by name.
     */
    public static final Creator<TourLevelInfo> CREATOR = new Creator<TourLevelInfo>() {
        @Override
        public TourLevelInfo createFromParcel (Parcel source) {
            return new TourLevelInfo(source);
        }

        @Override
        public TourLevelInfo[] newArray (int size) {
            return new TourLevelInfo[size];
        }
    };
}
