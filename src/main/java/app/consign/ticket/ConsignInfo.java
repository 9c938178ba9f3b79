/*
 * Carries two strings, filled by Gson from the keys "consign" and "consignInfo", between Android
 * components as a Parcelable. writeToParcel writes consign and then consignInfo, and the Parcel
 * constructor reads them back in that same order; a null field comes back as null.
 */
package app.consign.ticket;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 委托信息
 */
public class ConsignInfo implements Parcelable {
    @SerializedName("consign")
    public String consign;
    @SerializedName("consignInfo")
    public String consignInfo;

    public String getConsign () {
        return consign;
    }

    public String getConsignInfo () {
        return consignInfo;
    }

    public ConsignInfo () {

    }

    @Override
    public int describeContents () {
        return 0;
    }

    @Override
    public void writeToParcel (Parcel dest, int flags) {
        dest.writeString(this.consign);
        dest.writeString(this.consignInfo);
    }

    public ConsignInfo (Parcel in) {
        this.consign = in.readString();
        this.consignInfo = in.readString();
    }

    /**
     * Unparceling finds this public static field by its exact name.
     */
    public static final Creator<ConsignInfo> CREATOR = new Creator<ConsignInfo>() {
        @Override
        public ConsignInfo createFromParcel (Parcel source) {
            return new ConsignInfo(source);
        }

        @Override
        public ConsignInfo[] newArray (int size) {
            return new ConsignInfo[size];
        }
    };
}
