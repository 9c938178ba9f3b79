/*
 * Holds one driver's record: identity, contact and certificate data, carrier link, document image
 * addresses and a few trailing business fields. Gson maps it from JSON through the @SerializedName
 * keys, and it moves between Android components as a Parcelable. Every field is a string,
 * including the blacklist and delete markers and the dates, so nothing is parsed here.
 * writeToParcel and the Parcel constructor move all twenty-four fields in one fixed order that
 * differs from the declaration order, and CREATOR connects them on rebuild. Only some fields have
 * setters; the others can be written directly because every field is public.
 */
package app.transport.joborder;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

// 司机信息bean
public class DriverInfo implements Parcelable {
    /**
     * Gson matches the annotation string against the JSON key, so each key must stay spelled
     * exactly as the data sends it, even where it differs from the Java name.
     */
    @SerializedName("driverid")
    public String driverId;            //主键id(编码)
    @SerializedName("telephonenumber")
    public String telephone;           //司机座机
    @SerializedName("nameofperson")
    public String personName;          //司机姓名
    @SerializedName("gender")
    public String gender;              //性别
    @SerializedName("identitydocumentnumber")
    public String idCardNumber;        //身份证号
    @SerializedName("mobiletelephonenumber")
    public String mobile;              //手机号码

    @SerializedName("qualificationcertificatenumber")
    public String qualificationCertNumber; //资格证号

    @SerializedName("remark")
    public String remark;              //备注

    @SerializedName("carrierid")
    public String carrierId;           //承运人编码

    @SerializedName("carriername")
    public String carrierName;         //承运人名称

    @SerializedName("registrationdatetime")
    public String registrationTime;    //登记日期

    @SerializedName("updatetimedatetime")
    public String updateTime;          //修改日期

    @SerializedName("isblaclklist")
    public String isBlacklist;         //是否加入黑名单

    @SerializedName("isdeleteflag")
    public String isDelete;            //删除标记

    @SerializedName("driveridcardfrontaddress")
    public String idCardFrontAddress;  //身份证正面地址

    @SerializedName("driveridcardbackaddress")
    public String idCardBackAddress;   //身份证背面地址

    @SerializedName("qualificationcertificateaddr")
    public String qualificationCertAddress;    //资格证地址
    /**
     * Declared before driverLicenseAddress but parcelled after it. Parcel position follows
     * writeToParcel, not declaration order.
     */
    @SerializedName("wechatid")
    public String wechatId;            //微信号

    @SerializedName("driverslicenseaddress")
    public String driverLicenseAddress;    //驾驶证


    /**
     * 业务字段
     */
    @SerializedName("vehicleclass")
    public String vehicleClass;

    /**
     * The five fields from vehicleClass through vehicleNumber are the last five strings written to
     * and read from the parcel.
     */
    @SerializedName("issuingorganizations")
    public String issuingOrganization;

    @SerializedName("validperiodfrom")
    public String validFrom;

    @SerializedName("validperiodto")
    public String validTo;

    @SerializedName("vehiclenumber")
    public String vehicleNumber;

    /**
     * Reads strings in exactly writeToParcel's order. For example, wechatId is the nineteenth read
     * because it is the nineteenth written, directly after driverLicenseAddress.
     */
    public DriverInfo(Parcel in) {
        driverId = in.readString();
        telephone = in.readString();
        personName = in.readString();
        gender = in.readString();
        idCardNumber = in.readString();
        mobile = in.readString();
        qualificationCertNumber = in.readString();
        remark = in.readString();
        carrierId = in.readString();
        carrierName = in.readString();
        registrationTime = in.readString();
        updateTime = in.readString();
        isBlacklist = in.readString();
        isDelete = in.readString();
        idCardFrontAddress = in.readString();
        idCardBackAddress = in.readString();
        qualificationCertAddress = in.readString();
        driverLicenseAddress = in.readString();
        wechatId = in.readString();
        vehicleClass=in.readString();
        issuingOrganization=in.readString();
        validFrom=in.readString();
        validTo=in.readString();
        vehicleNumber=in.readString();
    }

    /**
     * The platform finds this static field by name. createFromParcel hands the parcel to the
     * constructor above, and newArray returns a null-filled array of the requested size.
     */
    public static final Creator<DriverInfo> CREATOR = new Creator<DriverInfo>() {
        @Override
        public DriverInfo createFromParcel(Parcel in) {
            return new DriverInfo(in);
        }

        @Override
        public DriverInfo[] newArray(int size) {
            return new DriverInfo[size];
        }
    };

    public String getDriverId() {
        return driverId;
    }

    public String getIdCardBackAddress() {
        return idCardBackAddress;
    }

    public String getIdCardFrontAddress() {
        return idCardFrontAddress;
    }

    public String getDriverLicenseAddress() {
        return driverLicenseAddress;
    }

    public String getGender() {
        return gender;
    }

    public String getIdCardNumber() {
        return idCardNumber;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPersonName() {
        return personName;
    }

    public String getQualificationCertAddress() {
        return qualificationCertAddress;
    }

    public String getQualificationCertNumber() {
        return qualificationCertNumber;
    }

    public String getRemark() {
        return remark;
    }

    public String getWechatId() {
        return wechatId;
    }

    public void setWechatId(String wechatId) {
        this.wechatId = wechatId;
    }

    /**
     * Leaves every field null. Gson uses this constructor when it parses JSON, and callers can
     * also fill the record through setters.
     */
    public DriverInfo() {

    }

    /**
     * Returns 0 because only strings are written, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any field added must be appended at the same position here and in the Parcel constructor.
     * Suppose a write were inserted before validTo without a matching read: the constructor would
     * store the new value in validTo and push validTo's value into vehicleNumber. Null strings are
     * written and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(driverId);
        dest.writeString(telephone);
        dest.writeString(personName);
        dest.writeString(gender);
        dest.writeString(idCardNumber);
        dest.writeString(mobile);
        dest.writeString(qualificationCertNumber);
        dest.writeString(remark);
        dest.writeString(carrierId);
        dest.writeString(carrierName);
        dest.writeString(registrationTime);
        dest.writeString(updateTime);
        dest.writeString(isBlacklist);
        dest.writeString(isDelete);
        dest.writeString(idCardFrontAddress);
        dest.writeString(idCardBackAddress);
        dest.writeString(qualificationCertAddress);
        dest.writeString(driverLicenseAddress);
        dest.writeString(wechatId);
        dest.writeString(vehicleClass);
        dest.writeString(issuingOrganization);
        dest.writeString(validFrom);
        dest.writeString(validTo);
        dest.writeString(vehicleNumber);
    }
    /**
     * Sets only carrierId; carrierName is left unchanged.
     */
    public void setCarrierId(String carrierId)
    {
        this.carrierId=carrierId;
    }
    public void setIdCardBackAddress(String idCardBackAddress) {
        this.idCardBackAddress = idCardBackAddress;
    }
    public void setIdCardFrontAddress(String idCardFrontAddress) {
        this.idCardFrontAddress = idCardFrontAddress;
    }
    public void setDriverLicenseAddress(String driverLicenseAddress) {
        this.driverLicenseAddress = driverLicenseAddress;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setIdCardNumber(String idCardNumber) {
        this.idCardNumber = idCardNumber;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public void setQualificationCertAddress(String qualificationCertAddress) {
        this.qualificationCertAddress = qualificationCertAddress;
    }

    public void setQualificationCertNumber(String qualificationCertNumber) {
        this.qualificationCertNumber = qualificationCertNumber;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * The only accessor among the five trailing fields. vehicleClass, issuingOrganization,
     * validFrom and validTo have neither getter nor setter.
     */
    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }
}
