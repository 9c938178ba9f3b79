/*
 * Carries one deal between JSON and Android components. Gson binds fields by their @SerializedName
 * keys, and the Parcelable methods flatten every field into a Parcel and rebuild it. writeToParcel
 * writes the fields in a fixed sequence. CREATOR passes an incoming Parcel to the Parcel
 * constructor, which reads the fields back in that same sequence, so both lists must change
 * together.
 */
package app.deal.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DealParcel implements Parcelable {

    @Expose
    @SerializedName("deal_id")
    public int dealId = 0;

    @Expose
    @SerializedName("deal_no")
    public String dealNo = null;

    @Expose
    @SerializedName("pallet_id")
    public int palletId = 0;

    @Expose
    @SerializedName("pallent_chkcode")
    public String palletCheckCode = null;

    @Expose
    @SerializedName("cargomark")
    public String cargoMark = null;

    @Expose
    @SerializedName("cargo_describe")
    public String cargoDescription = null;

    @Expose
    @SerializedName("code_start_city")
    public String startCityCode = null;

    public int getBjId() {
        return bjId;
    }

    public String getCargoDescription() {
        return cargoDescription;
    }

    public String getCargoMark() {
        return cargoMark;
    }

    public String getCarrier() {
        return carrier;
    }

    public String getCarrierCode() {
        return carrierCode;
    }

    public String getFyerCode() {
        return fyerCode;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDealId() {
        return dealId;
    }

    public String getDealNo() {
        return dealNo;
    }

    public String getDelComp() {
        return delComp;
    }

    public String getDelRemark() {
        return delRemark;
    }

    public String getDeleteType() {
        return deleteType;
    }

    public String getEndCityCode() {
        return endCityCode;
    }

    public String getFyer() {
        return fyer;
    }

    public float getDealAmount() {
        return dealAmount;
    }

    public String getState() {
        return state;
    }

    public String getMarkAppoint() {
        return markAppoint;
    }

    public String getPalletCheckCode() {
        return palletCheckCode;
    }

    public int getPalletId() {
        return palletId;
    }

    public String getStartCityCode() {
        return startCityCode;
    }

    @Expose
    @SerializedName("code_end_city")
    public String endCityCode = null;

    @Expose
    @SerializedName("djje")
    public float dealAmount = 0f;

    @Expose
    @SerializedName("yfjsfs")
    public String prepayMode = null;

    @Expose
    @SerializedName("code_carrier")
    public String carrierCode = null;

    @SerializedName("carrier")
    public String carrier = null;

    @Expose
    @SerializedName("code_deal_mode")
    public String dealModeCode = null;

    /**
     * Holds "0" only after the no-argument constructor runs. The Parcel constructor replaces it
     * with whatever was written, including null.
     */
    @Expose
    @SerializedName("direction")
    public String direction = "0";

    @Expose
    @SerializedName("creator")
    public String creator = null;

    @Expose
    @SerializedName("createtime")
    public String createTime = null;

    @Expose
    @SerializedName("code_fyer")
    public String fyerCode = null;

    @SerializedName("fyer")
    public String fyer = null;

    /**
     * Held as a String here, whereas DealInfo binds the same state key as an int.
     */
    @Expose
    @SerializedName("state")
    public String state = null;

    @Expose
    @SerializedName("jytype")
    public String tradeType = null;

    @Expose
    @SerializedName("deltype")
    public String deleteType = null;

    @Expose
    @SerializedName("bjid")
    public int bjId = 0;

    @Expose
    @SerializedName("delremark")
    public String delRemark = null;

    @Expose
    @SerializedName("delcomp")
    public String delComp = null;

    @Expose
    @SerializedName("mark_appoint")
    public String markAppoint;

    /**
     * Needed because declaring the Parcel constructor removes Java's implicit constructor. Gson
     * uses this one, so initializers such as direction = "0" run before binding.
     */
    public DealParcel() {

    }

    /**
     * A Parcel stores values without names or types, so the reader takes each value by its
     * position. This sequence is therefore the contract with the Parcel constructor. For example,
     * writing palletCheckCode before palletId here alone would make the constructor read a string
     * slot as an int and misalign every later field. writeString records null, and readString
     * returns it as null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.dealId);
        parcel.writeString(this.dealNo);
        parcel.writeInt(this.palletId);
        parcel.writeString(this.palletCheckCode);
        parcel.writeString(this.cargoMark);
        parcel.writeFloat(this.dealAmount);
        parcel.writeString(this.carrierCode);
        parcel.writeString(this.dealModeCode);
        parcel.writeString(this.direction);
        parcel.writeString(this.creator);
        parcel.writeString(this.fyerCode);
        parcel.writeString(this.state);
        parcel.writeString(this.tradeType);
        parcel.writeString(this.deleteType);
        parcel.writeInt(this.bjId);
        parcel.writeString(this.delRemark);
        parcel.writeString(this.delComp);
        parcel.writeString(this.createTime);
        parcel.writeString(this.prepayMode);
        parcel.writeString(this.startCityCode);
        parcel.writeString(this.endCityCode);
        parcel.writeString(this.carrier);
        parcel.writeString(this.fyer);
        parcel.writeString(this.cargoDescription);
        parcel.writeString(this.markAppoint);
    }

    /**
     * Android looks up this public static final CREATOR field by reflection when it rebuilds the
     * object, for example from an Intent extra.
     */
    public static final Creator<DealParcel> CREATOR = new Creator<DealParcel>() {
        @Override
        public DealParcel createFromParcel(Parcel in) {
            return new DealParcel(in);
        }

        @Override
        public DealParcel[] newArray(int size) {
            // Returns an array of nulls of the requested size, which Parcel fills when it reads a
            // typed array.
            return new DealParcel[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero declares that the Parcel carries no file descriptors.
        return 0;
    }

    /**
     * Reads the values in exactly the order writeToParcel wrote them. The field initializers run
     * first, but every field is then overwritten.
     */
    public DealParcel(Parcel in) {
        this.dealId = in.readInt();
        this.dealNo = in.readString();
        this.palletId = in.readInt();
        this.palletCheckCode = in.readString();
        this.cargoMark = in.readString();
        this.dealAmount = in.readFloat();
        this.carrierCode = in.readString();
        this.dealModeCode = in.readString();
        this.direction = in.readString();
        this.creator = in.readString();
        this.fyerCode = in.readString();
        this.state = in.readString();
        this.tradeType = in.readString();
        this.deleteType = in.readString();
        this.bjId = in.readInt();
        this.delRemark = in.readString();
        this.delComp = in.readString();
        this.createTime = in.readString();
        this.prepayMode = in.readString();
        this.startCityCode = in.readString();
        this.endCityCode = in.readString();
        this.carrier = in.readString();
        this.fyer = in.readString();
        this.cargoDescription = in.readString();
        this.markAppoint = in.readString();
    }

}
