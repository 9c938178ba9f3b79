/*
 * Holds one apply record that Gson fills from JSON by the keys in its SerializedName annotations
 * and that Android can pass between components as a Parcelable. writeToParcel and the Parcel
 * constructor form a pair that moves the same eight fields in the same order: an int, four
 * strings, an int and two strings. Any field that is added or moved must change in both places at
 * once. Fields start as 0 or null, and a JSON document missing a key leaves that default in place.
 */
package app.transport.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ApplyRecord implements Parcelable{
    @SerializedName("apply_id")
    public int applyId=0;

    @SerializedName("apply_status")
    public String applyStatus=null;

    @SerializedName("tran_type")
    public String tranType=null;

    @SerializedName("task_no")
    public String taskNo=null;

    @SerializedName("transport_route_type")
    public String transportRouteType=null;

    @SerializedName("detail_id")
    public int detailId=0;

    @SerializedName("code_start_place")
    public String codeStartPlace=null;

    @SerializedName("code_end_place")
    public String codeEndPlace=null;

    public void setApplyStatus(String applyStatus) {
        this.applyStatus = applyStatus;
    }

    public String getCodeStartPlace() {
        return codeStartPlace;
    }

    public void setCodeStartPlace(String codeStartPlace) {
        this.codeStartPlace = codeStartPlace;
    }

    public void setTranType(String tranType) {
        this.tranType = tranType;
    }

    public void setTransportRouteType(String transportRouteType) {
        this.transportRouteType = transportRouteType;
    }

    /**
     * Android finds this creator by the exact name CREATOR when it rebuilds an ApplyRecord from a
     * Parcel; newArray only allocates an array of null slots.
     */
    public static final Parcelable.Creator<ApplyRecord> CREATOR = new Parcelable.Creator<ApplyRecord>() {
        @Override
        public ApplyRecord createFromParcel(Parcel in) {
            return new ApplyRecord(in);
        }

        @Override
        public ApplyRecord[] newArray(int size) {
            return new ApplyRecord[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(applyId);
        dest.writeString(applyStatus);
        dest.writeString(tranType);
        dest.writeString(taskNo);
        dest.writeString(transportRouteType);
        dest.writeInt(detailId);
        dest.writeString(codeStartPlace);
        dest.writeString(codeEndPlace);
    }

    public String getCodeEndPlace() {
        return codeEndPlace;
    }

    public void setCodeEndPlace(String codeEndPlace) {
        this.codeEndPlace = codeEndPlace;
    }

    public ApplyRecord() {
    }

    public ApplyRecord(Parcel parcel) {
        // Reads must follow writeToParcel exactly, with applyId and detailId as the first and
        // sixth values; reading a string where an int was written misaligns every later field.
        applyId=parcel.readInt();
        applyStatus=parcel.readString();
        tranType=parcel.readString();
        taskNo=parcel.readString();
        transportRouteType=parcel.readString();
        detailId=parcel.readInt();
        codeStartPlace=parcel.readString();
        codeEndPlace=parcel.readString();
    }
}
