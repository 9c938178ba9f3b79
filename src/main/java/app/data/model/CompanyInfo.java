/*
 * Holds one company record that Gson fills from JSON, where each @SerializedName key feeds the
 * public String field under it, and lets that record pass between Android components as a
 * Parcelable. writeToParcel writes all 24 fields as strings in one fixed order. The Parcel
 * constructor, reached through CREATOR, reads them back in that same order, so the two lists must
 * stay aligned. Getters return the raw strings unconverted, and every field starts as null until
 * Gson or a parcel fills it.
 */
package app.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 类功能描述：企业信息
 */


public class CompanyInfo implements Parcelable{
    /**
     * Gson matches JSON keys by the annotation string, not the field name. A key missing from the
     * response leaves its field at the null initializer, because Gson builds the object through
     * the no-arg constructor.
     */
    @SerializedName("COMPCODE")
    public String compCode = null;

    @SerializedName("COMPNAME")
    public String compName = null;

    @SerializedName("COMPSHORTNAME")
    public String compShortName = null;

    @SerializedName("COMPTYPE")
    public String compType = null;

    @SerializedName("ADDR")
    public String addr = null;

    @SerializedName("MOBILE")
    public String mobile = null;

    @SerializedName("LANDLINE")
    public String landline = null;

    @SerializedName("FAX")
    public String fax = null;

    @SerializedName("EMAIL")
    public String email = null;

    @SerializedName("POSTCODE")
    public String postCode = null;

    /**
     * The JSON key COMPT fills compClass, while COMPTYPE fills compType, so keep the two keys
     * distinct when editing.
     */
    @SerializedName("COMPT")
    public String compClass = null;

    @SerializedName("SMRZ")
    public String realNameAuth = null;

    @SerializedName("MSGTIME")
    public String msgTime = null;

    @SerializedName("USER_NAME")
    public String userName = null;

    @SerializedName("REAL_NAME")
    public String realName = null;

    //法人
    @SerializedName("FRMC")
    public String legalName = null;

    //法人性别
    @SerializedName("SEX")
    public String sex = null;

    //身份证号码
    @SerializedName("FRZJH")
    public String legalIdNumber = null;

    //证件类型
    @SerializedName("FRZJLX")
    public String legalIdType = null;

    //营业执照编号
    @SerializedName("YYZZ")
    public String businessLicenseNo = null;

    @SerializedName("ZCZB")
    public String registeredCapital = null;

    //身份证正面
    @SerializedName("ID_CARD_A")
    public String idCardFront = null;

    //身份证反面
    @SerializedName("ID_CARD_B")
    public String idCardBack = null;

    //营业执照照片
    @SerializedName("BUS_LICENSE")
    public String businessLicense = null;


    /**
     * Gson uses this no-arg constructor to instantiate the class, so the null initializers apply
     * for every key the JSON omits.
     */
    public CompanyInfo(){}

    public String getAddr() {
        return addr;
    }

    /**
     * This is the only setter in the class. It replaces the SMRZ value in memory, and the new
     * value is carried along the next time the object is parcelled.
     */
    public void setRealNameAuth(String auth) {
        this.realNameAuth = auth;
    }

    public String getCompCode() {
        return compCode;
    }

    public String getCompName() {
        return compName;
    }

    public String getCompShortName() {
        return compShortName;
    }

    public String getCompClass() {
        return compClass;
    }

    public String getCompType() {
        return compType;
    }

    public String getEmail() {
        return email;
    }

    public String getFax() {
        return fax;
    }

    public String getLegalName() {
        return legalName;
    }

    public String getLegalIdNumber() {
        return legalIdNumber;
    }

    public String getLegalIdType() {
        return legalIdType;
    }

    public String getIdCardFront() {
        return idCardFront;
    }

    public String getIdCardBack() {
        return idCardBack;
    }

    public String getLandline() {
        return landline;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMsgTime() {
        return msgTime;
    }

    public String getPostCode() {
        return postCode;
    }

    public String getRealName() {
        return realName;
    }

    public String getUserName() {
        return userName;
    }

    public String getBusinessLicenseNo() {
        return businessLicenseNo;
    }

    public String getRegisteredCapital() {
        return registeredCapital;
    }

    // Parcelable implementation
    @Override
    public int describeContents() {
        // Returns 0 because every field is a String, so the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes all 24 fields in one fixed order. The Parcel constructor reads by position, not
        // by name, so adding, removing or reordering a line here needs the same change there. For
        // example, dropping fax here would shift every later read by one, putting email into fax
        // and so on down to businessLicense.
        dest.writeString(compCode);
        dest.writeString(compName);
        dest.writeString(compShortName);
        dest.writeString(compType);
        dest.writeString(addr);
        dest.writeString(mobile);
        dest.writeString(landline);
        dest.writeString(fax);
        dest.writeString(email);
        dest.writeString(postCode);
        dest.writeString(compClass);
        dest.writeString(realNameAuth);
        dest.writeString(msgTime);
        dest.writeString(userName);
        dest.writeString(realName);
        dest.writeString(legalName);
        // sex has no getter but is still written here, so it survives a parcel round trip.
        dest.writeString(sex);
        dest.writeString(legalIdNumber);
        dest.writeString(legalIdType);
        dest.writeString(businessLicenseNo);
        dest.writeString(registeredCapital);
        dest.writeString(idCardFront);
        dest.writeString(idCardBack);
        dest.writeString(businessLicense);
    }

    public String getBusinessLicense() {
        return businessLicense;
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel. newArray returns an array of the
     * requested size with every slot null.
     */
    public static final Creator<CompanyInfo> CREATOR = new Creator<CompanyInfo>() {
        @Override
        public CompanyInfo createFromParcel(Parcel source) {
            return new CompanyInfo(source);
        }

        @Override
        public CompanyInfo[] newArray(int size) {
            return new CompanyInfo[size];
        }
    };

    /**
     * Reads the 24 strings back in exactly the order writeToParcel wrote them. A null written for
     * a field comes back as null.
     */
    public CompanyInfo(Parcel parcel) {
        this.compCode = parcel.readString();
        this.compName = parcel.readString();
        this.compShortName = parcel.readString();
        this.compType = parcel.readString();
        this.addr = parcel.readString();
        this.mobile = parcel.readString();
        this.landline= parcel.readString();
        this.fax = parcel.readString();
        this.email = parcel.readString();
        this.postCode = parcel.readString();
        this.compClass = parcel.readString();
        this.realNameAuth = parcel.readString();
        this.msgTime = parcel.readString();
        this.userName = parcel.readString();
        this.realName = parcel.readString();
        this.legalName = parcel.readString();
        this.sex = parcel.readString();
        this.legalIdNumber = parcel.readString();
        this.legalIdType = parcel.readString();
        this.businessLicenseNo = parcel.readString();
        this.registeredCapital = parcel.readString();
        this.idCardFront = parcel.readString();
        this.idCardBack = parcel.readString();
        this.businessLicense = parcel.readString();
    }

    // Accepts a value but stores nothing
    public void ignoreValue(String value) {}

    /** Same as ignoreValue. */
    public void ignore(String value) {
        ignoreValue(value);
    }
}
