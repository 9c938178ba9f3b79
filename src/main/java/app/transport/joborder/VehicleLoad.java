/*
 * Holds one record listed under a GoodsItem's "ctnStatuses": state text, message time, operator,
 * remarks and coordinates, with a nested CargoItem list read from "voucherInfos". Gson maps it
 * from JSON, and it moves between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor share one order: nine strings, then the list.
 */
package app.transport.joborder;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

//装卸船数据
public class VehicleLoad implements Parcelable {
    @SerializedName("id")
    public String recordId;                //装卸船表ID

    @SerializedName("goodsofvehicleid")
    public String goodsOfVehicleId;        //车货id

    @SerializedName("jobordernumber")
    public String jobOrderNumber;          //作业单号

    @SerializedName("state")
    public String state;                   //状态

    @SerializedName("msgtime")
    public String msgTime;                 //消息时间

    @SerializedName("operator")
    public String operator;                //操作人

    @SerializedName("remarks")
    public String remarks;                 //备注

    /**
     * Longitude and latitude are strings and are never parsed here, so they keep whatever format
     * the JSON held.
     */
    @SerializedName("longitude")
    public String longitude;               //经度

    @SerializedName("latitude")
    public String latitude;                //纬度

    /**
     * Null when the key is absent. A null list is written by writeTypedList and read back as null.
     */
    @SerializedName("voucherInfos")
    public List<CargoItem> voucherList;

    public VehicleLoad(Parcel in) {
        recordId = in.readString();
        goodsOfVehicleId = in.readString();
        jobOrderNumber = in.readString();
        state = in.readString();
        msgTime = in.readString();
        operator = in.readString();
        remarks = in.readString();
        longitude = in.readString();
        latitude = in.readString();
        // Each element is rebuilt by CargoItem.CREATOR, so the element layout is set by that
        // class's own writeToParcel.
        voucherList = in.createTypedArrayList(CargoItem.CREATOR);
    }

    public static final Creator<VehicleLoad> CREATOR = new Creator<VehicleLoad>() {
        @Override
        public VehicleLoad createFromParcel(Parcel in) {
            return new VehicleLoad(in);
        }

        @Override
        public VehicleLoad[] newArray(int size) {
            return new VehicleLoad[size];
        }
    };
    public String getMsgTime()
    {
        return this.msgTime;
    }
    public String getState()
    {
        return this.state;
    }
    public VehicleLoad() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The list is written last. Any string added must be written before it and read before
     * createTypedArrayList in the constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(recordId);
        dest.writeString(goodsOfVehicleId);
        dest.writeString(jobOrderNumber);
        dest.writeString(state);
        dest.writeString(msgTime);
        dest.writeString(operator);
        dest.writeString(remarks);
        dest.writeString(longitude);
        dest.writeString(latitude);
        dest.writeTypedList(voucherList);
    }
}
