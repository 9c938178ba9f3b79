/*
 * Records the binding of a device to a truck: truck number, device id and number, status, and the
 * time and operator of binding and unbinding. Gson fills it from JSON, and it moves as a
 * Parcelable. The Parcel constructor reads nine strings in the order writeToParcel writes them,
 * and that order differs from declaration order (deviceNumber before deviceId, status last).
 */
package app.device;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DeviceBinding implements Parcelable {

    @SerializedName("truckno")
    public String truckNo;
    @SerializedName("device_id")
    public String deviceId;
    @SerializedName("device_number")
    public String deviceNumber;
    @SerializedName("status")
    public String status;
    @SerializedName("bind_time")
    public String bindTime;
    @SerializedName("bind_oper")
    public String bindOper;
    @SerializedName("unbind_time")
    public String unbindTime;
    @SerializedName("unbind_oper")
    public String unbindOper;
    @SerializedName("id")
    public String recordId;

    public DeviceBinding(){

    }

    public String getBindTime() {
        return bindTime;
    }

    public String getDeviceNumber() {
        return deviceNumber;
    }

    public void setTruckNo(String truckNo) {
        this.truckNo = truckNo;
    }

    /**
     * Values are taken by position and must stay in step with writeToParcel: swapping bindTime and
     * unbindTime on one side only would silently exchange the two timestamps.
     */
    public DeviceBinding(Parcel in) {
        truckNo = in.readString();
        deviceNumber = in.readString();
        deviceId = in.readString();
        bindTime = in.readString();
        unbindTime = in.readString();
        bindOper = in.readString();
        unbindOper = in.readString();
        recordId = in.readString();
        status = in.readString();
    }

    /**
     * The framework calls createFromParcel to unpack one binding and newArray to allocate arrays
     * of them.
     */
    public static final Creator<DeviceBinding> CREATOR = new Creator<DeviceBinding>() {
        @Override
        public DeviceBinding createFromParcel(Parcel in) {
            return new DeviceBinding(in);
        }

        @Override
        public DeviceBinding[] newArray(int size) {
            return new DeviceBinding[size];
        }
    };

    public String getTruckNo() {
        return truckNo;
    }

    public void setBindOper(String bindOper) {
        this.bindOper = bindOper;
    }

    public void setDeviceNumber(String deviceNumber) {
        this.deviceNumber = deviceNumber;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all nine strings, nulls included, and ignores flags.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(truckNo);
        dest.writeString(deviceNumber);
        dest.writeString(deviceId);
        dest.writeString(bindTime);
        dest.writeString(unbindTime);
        dest.writeString(bindOper);
        dest.writeString(unbindOper);
        dest.writeString(recordId);
        dest.writeString(status);
    }
}
