/*
 * Carries the company credential section of a registration as eight Strings and passes it between
 * Android components through Parcelable. writeToParcel writes companyName, certType, certNo,
 * businessLicenseNo, registeredCapital, transLicense, belongArea and busScope in that order, and
 * the Parcel constructor, reached through CREATOR, reads them back identically. The four getters
 * at the end return existing fields under other names, so some values have two readers but only
 * one storage slot.
 */
package app.model.profile;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Company credentials of a registration: legal person, certificate, business licence, capital, transport licence, area and business scope.
 */
public class SecurityInfo implements Parcelable {
    /**
     * getLegalPersonName returns companyName and getLegalPersonId returns certNo, so a setter call
     * changes the value seen through both accessors.
     */
    public String companyName;
    public String certType;
    public String certNo;
    public String businessLicenseNo;
    /**
     * Kept as text, so the amount's format and unit are whatever the form supplied;
     * getRegistrationCert returns this same string.
     */
    public String registeredCapital;
    public String transLicense;
    public String belongArea;
    public String busScope;

    public SecurityInfo() {
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCertType() {
        return certType;
    }

    public void setCertType(String certType) {
        this.certType = certType;
    }

    public String getCertNo() {
        return certNo;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    public String getBusinessLicenseNo() {
        return businessLicenseNo;
    }

    public void setBusinessLicenseNo(String businessLicenseNo) {
        this.businessLicenseNo = businessLicenseNo;
    }

    public String getRegisteredCapital() {
        return registeredCapital;
    }

    public void setRegisteredCapital(String registeredCapital) {
        this.registeredCapital = registeredCapital;
    }

    public String getTransLicense() {
        return transLicense;
    }

    public void setTransLicense(String transLicense) {
        this.transLicense = transLicense;
    }

    public String getBelongArea() {
        return belongArea;
    }

    public void setBelongArea(String belongArea) {
        this.belongArea = belongArea;
    }

    public String getBusScope() {
        return busScope;
    }

    public void setBusScope(String busScope) {
        this.busScope = busScope;
    }

    /**
     * The legal person's name; the same value as companyName.
     */
    public String getLegalPersonName() {
        return companyName;
    }

    /**
     * The legal person's certificate number; the same value as certNo.
     */
    public String getLegalPersonId() {
        return certNo;
    }

    /**
     * The business licence number; the same value as businessLicenseNo.
     */
    public String getBusinessLicense() {
        return businessLicenseNo;
    }

    /**
     * The registered capital; the same value as registeredCapital.
     */
    public String getRegistrationCert() {
        return registeredCapital;
    }

    @Override
    public int describeContents() {
        // Zero: no file descriptors inside.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(companyName);
        dest.writeString(certType);
        dest.writeString(certNo);
        dest.writeString(businessLicenseNo);
        dest.writeString(registeredCapital);
        dest.writeString(transLicense);
        dest.writeString(belongArea);
        dest.writeString(busScope);
    }

    /**
     * The eight reads mirror writeToParcel one for one. Adding a field means appending it to both
     * methods at the same position; otherwise every later value shifts, and belongArea, for
     * example, would end up holding busScope.
     */
    public SecurityInfo(Parcel in) {
        companyName = in.readString();
        certType = in.readString();
        certNo = in.readString();
        businessLicenseNo = in.readString();
        registeredCapital = in.readString();
        transLicense = in.readString();
        belongArea = in.readString();
        busScope = in.readString();
    }

    /**
     * Android requires this public static CREATOR to unmarshal the type; newArray returns an array
     * of nulls.
     */
    public static final Creator<SecurityInfo> CREATOR = new Creator<SecurityInfo>() {
        @Override
        public SecurityInfo createFromParcel(Parcel in) {
            return new SecurityInfo(in);
        }

        @Override
        public SecurityInfo[] newArray(int size) {
            return new SecurityInfo[size];
        }
    };
}
