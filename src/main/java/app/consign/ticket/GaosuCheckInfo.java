/*
 * Bundles a GaosuCheckData object, a TourLevelInfo object and a location flag string that Gson
 * parses from one JSON object, and passes them on as a Parcelable. writeParcelable writes each
 * nested object, storing its class name before its fields, and the flag string goes last. The
 * Parcel constructor reads all three back in that order. setSuKmData lets callers replace the
 * TourLevelInfo after parsing.
 */
package app.consign.ticket;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GaosuCheckInfo implements Parcelable {

    @SerializedName("heSuanJianCeData")
    public GaosuCheckData checkData;
    @SerializedName("suKMData")
    public TourLevelInfo suKmData;
    /**
     * Uses the same JSON key, "ishaslocation", as TruckRecord.hasLocation.
     */
    @SerializedName("ishaslocation")
    public String locationFlag;

    public GaosuCheckData getCheckData() {
        return checkData;
    }

    public String getLocationFlag() {
        return locationFlag;
    }

    public TourLevelInfo getSuKmData() {
        return suKmData;
    }

    public GaosuCheckInfo () {

    }

    public void setSuKmData(TourLevelInfo suKmData) {
        this.suKmData = suKmData;
    }

    @Override
    public int describeContents () {
        return 0;
    }

    @Override
    public void writeToParcel (Parcel dest, int flags) {
        dest.writeParcelable(this.checkData, flags);
        dest.writeParcelable(this.suKmData, flags);
        dest.writeString(this.locationFlag);
    }

    public GaosuCheckInfo (Parcel in) {
        // Each read passes the nested class's own loader so that the class name written by
        // writeParcelable can be resolved. A nested object that was null when written comes back
        // as null.
        this.checkData = in.readParcelable(GaosuCheckData.class.getClassLoader());
        this.suKmData = in.readParcelable(TourLevelInfo.class.getClassLoader());
        this.locationFlag = in.readString();
    }

    public static final Creator<GaosuCheckInfo> CREATOR = new Creator<GaosuCheckInfo>() {
        @Override
        public GaosuCheckInfo createFromParcel (Parcel source) {
            return new GaosuCheckInfo(source);
        }

        @Override
        public GaosuCheckInfo[] newArray (int size) {
            return new GaosuCheckInfo[size];
        }
    };
}
