/*
 * Describes one posted transport capacity record: a route given by start and end city codes, a
 * vehicle count and type, a truck length, an intended price, validity, a contact name and number,
 * the carrier company code and name, a state and four flag strings. Gson fills it from JSON keys
 * such as ylid, cs and yxq, and Parcelable carries it between Android components. writeToParcel
 * and the Parcel constructor handle all 21 fields in one order, so a field added to one must go in
 * at the same position in the other.
 */
package app.model.freightorder;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 运力信息
 */

public class FreightOrder implements Parcelable{

    /**
     * id comes from the ylid key; 0 means the key was absent or held zero.
     */
    @Expose
    @SerializedName("ylid")
    public int id = 0;

    @Expose
    @SerializedName("yltype")
    public String type = null;

    @Expose
    @SerializedName("code_start_city")
    public String startCityCode = null;

    @Expose
    @SerializedName("code_end_city")
    public String endCityCode = null;

    /**
     * vehicleCount is an int and intentPrice a float, and both stay at zero when their JSON keys
     * are missing.
     */
    @Expose
    @SerializedName("cs")
    public int vehicleCount = 0;

    @Expose
    @SerializedName("intent_price")
    public float intentPrice = 0f;

    @Expose
    @SerializedName("msgtime")
    public String messageTime = null;

    @Expose
    @SerializedName("yxq")
    public String validity = null;

    @Expose
    @SerializedName("linker")
    public String linker = null;

    @Expose
    @SerializedName("linkno")
    public String linkNumber = null;

    @Expose
    @SerializedName("code_vehicletype")
    public String vehicleTypeCode = null;

    /**
     * truckLength is held as a string, not a number, so it is passed along as received and not
     * parsed here.
     */
    @Expose
    @SerializedName("truck_length")
    public String truckLength = null;

    @Expose
    @SerializedName("remark")
    public String remark = null;

    @Expose
    @SerializedName("cyrcomp")
    public String carrierCompany = null;

    @Expose
    @SerializedName("cyrcomp_name")
    public String carrierCompanyName = null;

    @Expose
    @SerializedName("adder")
    public String adder = null;

    @Expose
    @SerializedName("state")
    public String state = null;

    /**
     * The four flag fields are strings, not booleans, and this class stores and parcels them as
     * received without reading any meaning into them.
     */
    @Expose
    @SerializedName("ch_flag")
    public String changeFlag = null;

    @Expose
    @SerializedName("ctn_flag")
    public String containerFlag = null;

    @Expose
    @SerializedName("price_flag")
    public String priceFlag = null;

    @Expose
    @SerializedName("jp_flag")
    public String jpFlag = null;

    /**
     * Gson uses this no-arg constructor when it exists, so absent keys keep 0, 0f and null.
     */
    public FreightOrder(){};

    public int getVehicleCount() {
        return vehicleCount;
    }

    public String getCarrierCompany() {
        return carrierCompany;
    }

    /** The publisher's company code: the carrier company of the capacity. */
    public String getCompCode() {
        // Returns the same field as getCarrierCompany, so setCarrierCompany changes what both
        // getters return.
        return carrierCompany;
    }

    public void setEndCityCode(String endCityCode) {
        this.endCityCode = endCityCode;
    }

    public String getEndCityCode() {
        return endCityCode;
    }

    public float getIntentPrice() {
        return intentPrice;
    }

    public String getLinker() {
        return linker;
    }

    public String getLinkNumber() {
        return linkNumber;
    }

    public void setStartCityCode(String startCityCode) {
        this.startCityCode = startCityCode;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTruckLength(String truckLength) {
        this.truckLength = truckLength;
    }

    public String getStartCityCode() {
        return startCityCode;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }

    public String getVehicleTypeCode() {
        return vehicleTypeCode;
    }

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getValidity() {
        return validity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order is id, type, the start and end city codes, vehicleCount as an int, intentPrice as
     * a float, then the strings from messageTime through jpFlag. The constructor reads
     * vehicleCount and intentPrice with readInt and readFloat at exactly these positions, and any
     * mismatch misaligns all later fields.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(type);
        parcel.writeString(startCityCode);
        parcel.writeString(endCityCode);
        parcel.writeInt(vehicleCount);
        parcel.writeFloat(intentPrice);
        parcel.writeString(messageTime);
        parcel.writeString(validity);
        parcel.writeString(linker);
        parcel.writeString(linkNumber);
        parcel.writeString(vehicleTypeCode);
        parcel.writeString(truckLength);
        parcel.writeString(remark);
        parcel.writeString(carrierCompany);
        parcel.writeString(carrierCompanyName);
        parcel.writeString(adder);
        parcel.writeString(state);
        parcel.writeString(changeFlag);
        parcel.writeString(containerFlag);
        parcel.writeString(priceFlag);
        parcel.writeString(jpFlag);
    }

    public void setVehicleCount(int vehicleCount) {
        this.vehicleCount = vehicleCount;
    }

    public void setCarrierCompany(String carrierCompany) {
        this.carrierCompany = carrierCompany;
    }

    public String getCarrierCompanyName() {
        return carrierCompanyName;
    }

    public void setLinker(String linker) {
        this.linker = linker;
    }

    public void setLinkNumber(String linkNumber) {
        this.linkNumber = linkNumber;
    }

    public void setPriceFlag(String priceFlag) {
        this.priceFlag = priceFlag;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getMessageTime() {
        return messageTime;
    }

    public String getPriceFlag() {
        return priceFlag;
    }

    public String getRemark() {
        return remark;
    }

    public void setVehicleTypeCode(String vehicleTypeCode) {
        this.vehicleTypeCode = vehicleTypeCode;
    }

    public String getState() {
        return state;
    }

    public String getTruckLength() {
        return truckLength;
    }

    public void setIntentPrice(float intentPrice) {
        this.intentPrice = intentPrice;
    }

    public void setAdder(String adder) {
        this.adder = adder;
    }

    /**
     * Mirrors writeToParcel field for field. An order written with vehicleCount 3 and intentPrice
     * 1500.5 reads back as 3 and 1500.5, since 1500.5 is exact in float.
     */
    public FreightOrder(Parcel parcel) {
        id = parcel.readInt();
        type = parcel.readString();
        startCityCode = parcel.readString();
        endCityCode = parcel.readString();
        vehicleCount = parcel.readInt();
        intentPrice = parcel.readFloat();
        messageTime = parcel.readString();
        validity = parcel.readString();
        linker = parcel.readString();
        linkNumber = parcel.readString();
        vehicleTypeCode = parcel.readString();
        truckLength = parcel.readString();
        remark = parcel.readString();
        carrierCompany = parcel.readString();
        carrierCompanyName = parcel.readString();
        adder = parcel.readString();
        state = parcel.readString();
        changeFlag = parcel.readString();
        containerFlag = parcel.readString();
        priceFlag = parcel.readString();
        jpFlag = parcel.readString();
    }

    /**
     * CREATOR must be public, static and named exactly this for Android to unparcel a
     * FreightOrder; newArray(n) returns n null slots.
     */
    public static final Creator<FreightOrder> CREATOR =
        new Creator<FreightOrder>() {
            @Override
            public FreightOrder createFromParcel(Parcel parcel) {
                return new FreightOrder(parcel);
            }

            @Override
            public FreightOrder[] newArray(int i) {
                return new FreightOrder[i];
            }
        };
}
