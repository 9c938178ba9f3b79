/*
 * Holds one driver record that Gson maps from JSON through the @SerializedName keys, and passes it
 * between Android components as a Parcelable. All ten fields are strings. writeToParcel writes
 * them and the Parcel constructor reads them in one fixed order that both must keep. Eight fields
 * have getters; applyId and zyPlace are reached only through their public fields.
 */
package app.consign.ticket;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DriverRecord implements Parcelable {

    @SerializedName("applyid")
    public String applyId;
    @SerializedName("truckno")
    public String truckNo;
    @SerializedName("type")
    public String type;
    @SerializedName("zyplace")
    public String zyPlace;
    @SerializedName("zyplacename")
    public String zyPlaceName;
    @SerializedName("drivername")
    public String driverName;
    @SerializedName("driverlinkno")
    public String driverLinkNo;
    /**
     * Mapped from "taskstate" with no underscore, unlike "task_state" in ApplyRecord, so the same
     * field name needs a different key in each payload.
     */
    @SerializedName("taskstate")
    public String taskState;
    @SerializedName("permitstate")
    public String permitState;
    @SerializedName("confirmtime")
    public String confirmTime;

    public String getConfirmTime () {
        return confirmTime;
    }

    public String getDriverLinkNo () {
        return driverLinkNo;
    }

    public String getDriverName () {
        return driverName;
    }

    public String getPermitState () {
        return permitState;
    }

    public String getTaskState () {
        return taskState;
    }

    public String getTruckNo () {
        return truckNo;
    }

    public String getType () {
        return type;
    }

    public String getZyPlaceName () {
        return zyPlaceName;
    }

    @Override
    public int describeContents () {
        return 0;
    }

    @Override
    public void writeToParcel (Parcel dest, int flags) {
        dest.writeString(this.applyId);
        dest.writeString(this.truckNo);
        dest.writeString(this.type);
        dest.writeString(this.zyPlace);
        dest.writeString(this.zyPlaceName);
        dest.writeString(this.driverName);
        dest.writeString(this.driverLinkNo);
        dest.writeString(this.taskState);
        dest.writeString(this.permitState);
        dest.writeString(this.confirmTime);
    }

    public DriverRecord () {

    }

    public DriverRecord (Parcel in) {
        this.applyId = in.readString();
        this.truckNo = in.readString();
        this.type = in.readString();
        this.zyPlace = in.readString();
        this.zyPlaceName = in.readString();
        this.driverName = in.readString();
        this.driverLinkNo = in.readString();
        this.taskState = in.readString();
        this.permitState = in.readString();
        this.confirmTime = in.readString();
    }

    /**
     * Parcel finds this field by name, which lets it rebuild single records as well as typed lists
     * of DriverRecord.
     */
    public static final Creator<DriverRecord> CREATOR = new Creator<DriverRecord>() {
        @Override
        public DriverRecord createFromParcel (Parcel source) {
            return new DriverRecord(source);
        }

        @Override
        public DriverRecord[] newArray (int size) {
            return new DriverRecord[size];
        }
    };
}
