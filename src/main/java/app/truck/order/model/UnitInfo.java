/*
 * Holds one unit record as ten strings: unit number, truck plate, work type name, size, type and
 * operator codes, order number, position, print time and notes. Gson fills it through
 * SerializedName, and unitTypeCode also carries a fastjson name. The fields are copied to and from
 * a Parcel in declaration order. Only getters are provided, so after construction the values
 * change through the public fields, through JSON or through the Parcel constructor.
 */
package app.truck.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;

public class UnitInfo implements Parcelable {
    @SerializedName("unitNo")
    public String unitNo;

    @SerializedName("truckPlateNo")
    public String truckPlateNo;

    @SerializedName("workTypeName")
    public String workTypeName;

    @SerializedName("unitSizeCode")
    public String unitSizeCode;

    /**
     * This is the only field with a fastjson JSONField name. Every SerializedName value in this
     * class equals its Java field name, so this annotation gives the same key, unitTypeCode, that
     * Gson uses.
     */
    @SerializedName("unitTypeCode")
    @JSONField(name = "unitTypeCode")
    public String unitTypeCode;

    @SerializedName("unitOperatorCode")
    public String unitOperatorCode;

    @SerializedName("orderNo")
    public String orderNo;

    @SerializedName("unitPosition")
    public String unitPosition;

    @SerializedName("printTime")
    public String printTime;

    @SerializedName("notes")
    public String notes;

    public UnitInfo() {
    }

    public String getNotes() {
        return notes;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPrintTime() {
        return printTime;
    }

    public String getTruckPlateNo() {
        return truckPlateNo;
    }

    public String getUnitNo() {
        return unitNo;
    }

    public String getUnitOperatorCode() {
        return unitOperatorCode;
    }

    public String getUnitPosition() {
        return unitPosition;
    }

    public String getUnitSizeCode() {
        return unitSizeCode;
    }

    public String getUnitTypeCode() {
        return unitTypeCode;
    }

    public String getWorkTypeName() {
        return workTypeName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.unitNo);
        dest.writeString(this.truckPlateNo);
        dest.writeString(this.workTypeName);
        dest.writeString(this.unitSizeCode);
        dest.writeString(this.unitTypeCode);
        dest.writeString(this.unitOperatorCode);
        dest.writeString(this.orderNo);
        dest.writeString(this.unitPosition);
        dest.writeString(this.printTime);
        dest.writeString(this.notes);
    }

    public UnitInfo(Parcel in) {
        this.unitNo = in.readString();
        this.truckPlateNo = in.readString();
        this.workTypeName = in.readString();
        this.unitSizeCode = in.readString();
        this.unitTypeCode = in.readString();
        this.unitOperatorCode = in.readString();
        this.orderNo = in.readString();
        this.unitPosition = in.readString();
        this.printTime = in.readString();
        this.notes = in.readString();
    }

    public static final Creator<UnitInfo> CREATOR = new Creator<UnitInfo>() {
        @Override
        public UnitInfo createFromParcel(Parcel source) {
            return new UnitInfo(source);
        }

        @Override
        public UnitInfo[] newArray(int size) {
            return new UnitInfo[size];
        }
    };
}
