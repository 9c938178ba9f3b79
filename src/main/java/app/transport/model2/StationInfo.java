/*
 * Names a station by its code, name and ns flag, which Gson reads from JSON, and passes them
 * between components as a Parcelable. The Parcel layout is stationName, nsFlag, stationCode, which
 * differs from the order the fields are declared in. The Parcel constructor follows that layout,
 * not the declaration order.
 */
package app.transport.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StationInfo implements Parcelable{

    /**
     * Expose only matters when Gson is built with excludeFieldsWithoutExposeAnnotation; all three
     * fields carry it, so each is then still read and written.
     */
    @SerializedName("station_name")
    @Expose
    public String stationName=null;

    @SerializedName("code_station")
    @Expose
    public String stationCode=null;

    @SerializedName("ns_flag")
    @Expose
    public String nsFlag=null;

    public String getStationCode() {
        return stationCode;
    }

    public String getNsFlag() {
        return nsFlag;
    }

    public String getStationName() {
        return stationName;
    }

    @Override
    public String toString() {
        return stationName;
    }

    public static final Parcelable.Creator<StationInfo> CREATOR = new Parcelable.Creator<StationInfo>() {
        @Override
        public StationInfo createFromParcel(Parcel in) {
            return new StationInfo(in);
        }

        @Override
        public StationInfo[] newArray(int size) {
            return new StationInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(stationName);
        dest.writeString(nsFlag);
        dest.writeString(stationCode);
    }

    public StationInfo() {
    }

    public StationInfo(Parcel parcel) {
        stationName=parcel.readString();
        nsFlag=parcel.readString();
        stationCode=parcel.readString();
    }

    public void setStationCode(String stationCode) {
        this.stationCode = stationCode;
    }

    public void setNsFlag(String nsFlag) {
        this.nsFlag = nsFlag;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }
}
