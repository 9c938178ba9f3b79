/*
 * Holds one vehicle entry of a waybill. Gson fills it from JSON through the @SerializedName keys,
 * and it travels between Android components as a Parcelable. A Parcel stores values by position,
 * not by name, so writeToParcel and the Parcel constructor must visit the same twelve fields in
 * the same order with matching types. CREATOR hands that constructor to the framework. The public
 * fields and the accessors reach the same state, so code may use either.
 */
package app.dispatch.deal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 运单车辆实体对象
 */

public class TruckWaybill implements Parcelable {

    /**
     * ysId and hzId are primitives, so they stay 0 when the JSON lacks their keys. An explicit 0
     * from the server looks the same.
     */
    @SerializedName("ys_id")
    public int ysId;
    @SerializedName("hz_id")
    public int hzId;
    @SerializedName("truckno")
    public String truckNo;
    @SerializedName("state")
    public String state;
    @SerializedName("linker")
    public String linker; // 联系人
    @SerializedName("linkno")
    public String linkNo; // 联系方式
    /**
     * weight is a float here, while DealDetail and DealOrder keep weight as a String. Gson accepts
     * a JSON number or numeric text for this field and throws on text that does not parse as a
     * number.
     */
    @SerializedName("weight")
    public float weight;

    @SerializedName("adder")
    public String adder;

    /**
     * 运单发起公司名称
     */
    @SerializedName("adder_comp")
    public String adderComp;

    /**
     * 备注
     */
    @SerializedName("remarks")
    public String remarks;

    /**
     * 业务申请来源
     */
    @SerializedName("apply_source")
    public String applySource;
    /**
     * 是否是入厂的车辆
     */
    @SerializedName("isin")
    public String isIn;

    public void setHzId(int hzId) {
        this.hzId =hzId;
    }

    public String getLinker() {
        return linker;
    }

    public String getLinkNo() {
        return linkNo;
    }

    public String getTruckNo() {
        return truckNo;
    }

    public void setLinker(String linker) {
        this.linker = linker;
    }

    public int getYsId() {
        return ysId;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTruckNo(String truckNo) {
        this.truckNo = truckNo;
    }

    /**
     * Returns 0 because no field holds a file descriptor, which is the only content flag
     * Parcelable defines.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the parcel layout. The Parcel constructor reads ysId, hzId, the
        // strings and the float in exactly this sequence, so a field added or moved on one side
        // only shifts every later read into the wrong field.
        dest.writeInt(this.ysId);
        dest.writeInt(this.hzId);
        dest.writeString(this.truckNo);
        dest.writeString(this.state);
        dest.writeString(this.linker);
        dest.writeString(this.linkNo);
        // The float sits between linkNo and adder. It must be read back with readFloat at the same
        // position, or the four bytes are taken as a different type.
        dest.writeFloat(this.weight);
        dest.writeString(this.adder);
        dest.writeString(this.adderComp);
        dest.writeString(this.remarks);
        dest.writeString(this.applySource);
        dest.writeString(this.isIn);
    }

    /**
     * Gives Gson a real no-arg constructor to call, instead of allocating the object without
     * running any constructor.
     */
    public TruckWaybill() {
    }

    /**
     * Restores an object written by writeToParcel. A string that was null on write comes back as
     * null.
     */
    public TruckWaybill(Parcel in) {
        this.ysId = in.readInt();
        this.hzId = in.readInt();
        this.truckNo = in.readString();
        this.state = in.readString();
        this.linker = in.readString();
        this.linkNo = in.readString();
        this.weight = in.readFloat();
        this.adder = in.readString();
        this.adderComp = in.readString();
        this.remarks = in.readString();
        this.applySource = in.readString();
        this.isIn = in.readString();
    }

    /**
     * The framework looks up this static field by name when it unparcels the class, for example
     * from an Intent extra. newArray supplies typed arrays of it.
     */
    public static final Parcelable.Creator<TruckWaybill> CREATOR = new Parcelable.Creator<TruckWaybill>() {
        @Override
        public TruckWaybill createFromParcel(Parcel source) {
            return new TruckWaybill(source);
        }

        @Override
        public TruckWaybill[] newArray(int size) {
            return new TruckWaybill[size];
        }
    };

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public void setAdderComp(String adderComp) {
        this.adderComp = adderComp;
    }

    public void setApplySource(String applySource) {
        this.applySource = applySource;
    }

    public void setIsIn(String isIn) {
        this.isIn = isIn;
    }

    public float getWeight() {
        return weight;
    }

    public void setLinkNo(String linkno) {
        this.linkNo =linkno;
    }

    public void setAdder(String adder) {
        this.adder = adder;
    }

    public String getIsIn() {
        return isIn;
    }
}
