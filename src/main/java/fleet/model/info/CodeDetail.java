/*
 * Holds one record of start and end places, payment and cargo flags, publisher details and contact
 * phones. Gson fills it from JSON, and it moves between Android components as a Parcelable.
 * Besides plain getters and setters, it has alias methods that read or write the same fields under
 * other names, so two names can change one value. The Parcel layout is eleven strings followed by
 * the phones list, read back in the same order.
 */
package fleet.model.info;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import fleet.model.TextValue;

import java.util.ArrayList;
import java.util.List;

public class CodeDetail implements Parcelable {

    @SerializedName("comp_code")
    public String compCode = null;

    @SerializedName("code_start_place")
    public String startPlace = null;

    @SerializedName("code_end_place")
    public String endPlace = null;

    @SerializedName("jsflag")
    public String jsFlag = null;

    @SerializedName("cashpayment")
    public String cashPayment = null;

    @SerializedName("lightcargo")
    public String lightCargo = null;

    /**
     * Holds a single phone string. It is a separate field from the phones list, and setting one
     * never touches the other.
     */
    @SerializedName("phone")
    public String phone = null;

    @SerializedName("code_publisher")
    public String publisherCode = null;

    @SerializedName("publisher")
    public String publisher = null;

    @SerializedName("msgtime")
    public String msgTime = null;

    @SerializedName("type")
    public String type = null;

    @SerializedName("phones")
    public List<TextValue> phones = null;

    /**
     * Replaces the null initializer with an empty list. When Gson builds the object through this
     * no-arg constructor and the JSON has no "phones" key, phones stays empty rather than null.
     */
    public CodeDetail() {
        this.phones = new ArrayList<>();
    }

    public String getCashPayment() {
        return cashPayment;
    }

    public String getEndPlace() {
        return endPlace;
    }

    public String getPublisherCode() {
        return publisherCode;
    }

    public String getStartPlace() {
        return startPlace;
    }

    public void setCompCode(String compCode) {
        this.compCode = compCode;
    }

    public String getJsFlag() {
        return jsFlag;
    }

    public String getLightCargo() {
        return lightCargo;
    }

    public String getPublisher() {
        return publisher;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.compCode);
        dest.writeString(this.startPlace);
        dest.writeString(this.endPlace);
        dest.writeString(this.jsFlag);
        dest.writeString(this.cashPayment);
        dest.writeString(this.lightCargo);
        dest.writeString(this.phone);
        dest.writeString(this.publisherCode);
        dest.writeString(this.publisher);
        dest.writeString(this.msgTime);
        dest.writeString(this.type);
        // The list is written last. It can be null after setPhones(null) or after a Parcel read of
        // a null list, and writeTypedList encodes that as a null marker.
        dest.writeTypedList(this.phones);
    }

    public void setCashPayment(String cashPayment) {
        this.cashPayment = cashPayment;
    }

    public void setEndPlace(String endPlace) {
        this.endPlace = endPlace;
    }

    public void setPublisherCode(String publisherCode) {
        this.publisherCode = publisherCode;
    }

    public void setStartPlace(String startPlace) {
        this.startPlace = startPlace;
    }

    /**
     * Returns the stored list itself, so a caller's edits change this object's data.
     */
    public List<TextValue> getPhones() {
        return phones;
    }

    public void setJsFlag(String jsFlag) {
        this.jsFlag = jsFlag;
    }

    public void setLightCargo(String lightCargo) {
        this.lightCargo = lightCargo;
    }

    public void setMsgTime(String msgTime) {
        this.msgTime = msgTime;
    }

    /**
     * Stores the caller's list reference as is. Later changes the caller makes to that list show
     * up here, and null is accepted.
     */
    public void setPhones(List<TextValue> phones) {
        this.phones = phones;
    }

    public CodeDetail(Parcel in) {
        this.compCode = in.readString();
        this.startPlace = in.readString();
        this.endPlace = in.readString();
        this.jsFlag = in.readString();
        this.cashPayment = in.readString();
        this.lightCargo = in.readString();
        this.phone = in.readString();
        this.publisherCode = in.readString();
        this.publisher = in.readString();
        this.msgTime = in.readString();
        this.type = in.readString();
        // Unlike the no-arg constructor, this path takes phones straight from the Parcel. It
        // yields null when a null list was written.
        this.phones = in.createTypedArrayList(TextValue.CREATOR);
    }

    public static final Parcelable.Creator<CodeDetail> CREATOR = new Parcelable.Creator<CodeDetail>() {
        @Override
        public CodeDetail createFromParcel(Parcel source) {
            return new CodeDetail(source);
        }

        @Override
        public CodeDetail[] newArray(int size) {
            return new CodeDetail[size];
        }
    };

    /** Same as setStartPlace. */
    public void setStartPlaceCode(String startPlace) {
        setStartPlace(startPlace);
    }

    /** Same as setEndPlace. */
    public void setEndPlaceCode(String endPlace) {
        setEndPlace(endPlace);
    }

    /** 起运城市，即 startPlace。 */
    public String getStartCity() {
        return startPlace;
    }

    /**
     * setStartCity, setStartPlaceCode and setStartPlace all end in startPlace, so whichever runs
     * last wins. getStartCity and getStartPlace always return the same value.
     */
    public void setStartCity(String startCity) {
        setStartPlace(startCity);
    }

    /** 到达城市，即 endPlace。 */
    public String getEndCity() {
        return endPlace;
    }

    /**
     * The same sharing applies to endPlace: setEndCity, setEndPlaceCode and setEndPlace overwrite
     * one another.
     */
    public void setEndCity(String endCity) {
        setEndPlace(endCity);
    }

    /** 装车类型，即 jsFlag。 */
    public String getHandleType() {
        return jsFlag;
    }

    /**
     * Goes through setJsFlag, so getHandleType and getJsFlag always agree.
     */
    public void setHandleType(String handleType) {
        setJsFlag(handleType);
    }

    /** 公司代码，即 compCode。 */
    public void setUserId(String userId) {
        // The value lands in compCode, which is serialized under "comp_code". The class offers no
        // getter for it, only the public field.
        setCompCode(userId);
    }

    /** 信息类型，即 type。 */
    public void setTypeTag(String typeTag) {
        // Writes the same type field that setType sets, so each call replaces the other's value.
        setType(typeTag);
    }
}
