/*
 * Holds one gate log row for an order: order number, gate name, status, message time and remark.
 * All five are kept as strings exactly as they arrive under their JSON keys, and they are copied
 * field by field into and out of a Parcel so that TruckOrder can carry its list of logs.
 */
package app.truck.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GateLog implements Parcelable {
    @SerializedName("orderno")
    public String orderNo;

    @SerializedName("gatename")
    public String gateName;

    @SerializedName("status")
    public String status;

    @SerializedName("msgtime")
    public String msgTime;

    @SerializedName("remark")
    public String remark;

    public GateLog() {
    }

    public String getMsgTime() {
        return msgTime;
    }

    public String getRemark() {
        return remark;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.orderNo);
        dest.writeString(this.gateName);
        dest.writeString(this.status);
        dest.writeString(this.msgTime);
        dest.writeString(this.remark);
    }

    public GateLog(Parcel in) {
        this.orderNo = in.readString();
        this.gateName = in.readString();
        this.status = in.readString();
        this.msgTime = in.readString();
        this.remark = in.readString();
    }

    public static final Creator<GateLog> CREATOR = new Creator<GateLog>() {
        @Override
        public GateLog createFromParcel(Parcel source) {
            return new GateLog(source);
        }

        @Override
        public GateLog[] newArray(int size) {
            return new GateLog[size];
        }
    };
}
