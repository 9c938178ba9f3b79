/*
 * Holds a company record whose fields Gson fills from the JSON keys given in the SerializedName
 * annotations, and which is passed between Android components as a Parcelable made only of
 * strings. Every field is a nullable String, and writeToParcel and the Parcel constructor move the
 * fields one by one in a fixed order. Besides the plain getters and setters, a second set of
 * methods near the end reads and writes the same fields under other names. Because of that,
 * several methods can change one field, and the last call wins.
 */
package app.model.profile;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CompanyInfo implements Parcelable {
    /**
     * JSON keys differ from the Java names; a field can be renamed without affecting Gson as long
     * as its SerializedName value stays the same.
     */
    @SerializedName("compcode") public String code;
    @SerializedName("compname") public String name;
    @SerializedName("compshortname") public String shortName;
    @SerializedName("comptype") public String type;
    @SerializedName("comprank") public String rank;
    @SerializedName("landline") public String landline;
    @SerializedName("fax") public String fax;
    @SerializedName("email") public String email;
    @SerializedName("mobile") public String mobile;
    @SerializedName("verificationcode") public String verificationCode;
    @SerializedName("checkcode") public String checkCode;
    @SerializedName("smrz") public String verifyStatus;
    @SerializedName("addr") public String address;
    @SerializedName("postcode") public String postcode;
    @SerializedName("msgtime") public String msgTime;
    @SerializedName("state") public String state;
    @SerializedName("pre_comp") public String parentCompany;
    @SerializedName("rzname") public String verifierName;
    @SerializedName("rztime") public String verifyTime;
    @SerializedName("rzremark") public String verifyRemark;
    @SerializedName("compdj") public String grade;
    @SerializedName("compt") public String category;
    @SerializedName("code_cityport") public String cityPortCode;
    @SerializedName("qitaname") public String otherName;

    /**
     * Leaves every field null, for Gson to fill from JSON or for the setters to fill by hand.
     */
    public CompanyInfo() {
    }

    public String getAddress() {
        return address;
    }

    public String getCheckCode() {
        return checkCode;
    }

    public String getCityPortCode() {
        return cityPortCode;
    }

    public String getCompanyName() {
        return name;
    }

    public String getShortName() {
        return shortName;
    }

    public String getCategory() {
        return category;
    }

    public String getType() {
        return type;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public void setLandline(String landline) {
        this.landline = landline;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public void setOtherName(String otherName) {
        this.otherName = otherName;
    }

    public void setVerifierName(String verifierName) {
        this.verifierName = verifierName;
    }

    public void setVerifyTime(String verifyTime) {
        this.verifyTime = verifyTime;
    }

    public void setVerifyStatus(String verifyStatus) {
        this.verifyStatus = verifyStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Twenty-seven strings are written in declaration order, and the Parcel constructor reads
        // the same twenty-seven in the same order. A new field must be added at the same position
        // in both, otherwise every later field shifts by one.
        dest.writeString(code);
        dest.writeString(name);
        dest.writeString(shortName);

        dest.writeString(type);
        dest.writeString(rank);

        dest.writeString(landline);
        dest.writeString(fax);
        dest.writeString(email);
        dest.writeString(mobile);
        dest.writeString(verificationCode);
        dest.writeString(checkCode);
        dest.writeString(verifyStatus);

        dest.writeString(address);
        dest.writeString(postcode);

        dest.writeString(msgTime);
        dest.writeString(state);
        dest.writeString(parentCompany);

        dest.writeString(verifierName);
        dest.writeString(verifyTime);
        dest.writeString(verifyRemark);
        dest.writeString(grade);
        dest.writeString(category);
        dest.writeString(cityPortCode);
        dest.writeString(otherName);
        // The three sync fields are declared further down, after the alias comment, yet they are
        // written last here and read last in the constructor, which keeps the two sides in step.
        dest.writeString(syncFlag);
        dest.writeString(syncRemark);
        dest.writeString(syncTime);
    }

    /**
     * Each readString takes the next string in the parcel whatever its name, so this order alone
     * decides which field receives which value.
     */
    public CompanyInfo(Parcel in) {
        code = in.readString();
        name = in.readString();
        shortName = in.readString();
        type = in.readString();
        rank = in.readString();

        landline = in.readString();
        fax = in.readString();
        email = in.readString();
        mobile = in.readString();
        verificationCode = in.readString();
        checkCode = in.readString();
        verifyStatus = in.readString();

        address = in.readString();
        postcode = in.readString();

        msgTime = in.readString();
        state = in.readString();
        parentCompany = in.readString();

        verifierName = in.readString();
        verifyTime = in.readString();
        verifyRemark = in.readString();
        grade = in.readString();
        category = in.readString();
        cityPortCode = in.readString();
        otherName = in.readString();
        syncFlag = in.readString();
        syncRemark = in.readString();
        syncTime = in.readString();
    }

    /**
     * Rebuilds this class from a parcel, for example when AccountProfile reads its company part;
     * newArray serves when arrays of it are unparcelled.
     */
    public static final Creator<CompanyInfo> CREATOR = new Creator<CompanyInfo>() {
        @Override
        public CompanyInfo createFromParcel(Parcel in) {
            return new CompanyInfo(in);
        }

        @Override
        public CompanyInfo[] newArray(int size) {
            return new CompanyInfo[size];
        }
    };

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    public void setCityPortCode(String cityPortCode) {
        this.cityPortCode = cityPortCode;
    }

    public void setCompanyName(String name) {
        this.name = name;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOtherName() {
        return otherName;
    }

    // Aliases used by the registration steps: they read and write the fields above under the
    // step's own names.

    @SerializedName("syncflag") public String syncFlag;
    @SerializedName("syncremark") public String syncRemark;
    @SerializedName("synctime") public String syncTime;

    /**
     * Account type and company type share the type field, so setAccountType and setType overwrite
     * each other.
     */
    public String getAccountType() {
        return type;
    }

    public void setAccountType(String type) {
        this.type = type;
    }

    /**
     * getRole and getRoleName both return category, the same value getCategory returns; no
     * separate role field exists.
     */
    public String getRole() {
        return category;
    }

    public String getRoleName() {
        return category;
    }

    public void setRole(String category) {
        this.category = category;
    }

    /**
     * Writes otherName, the same field that setOtherName fills.
     */
    public void setOtherRole(String otherName) {
        this.otherName = otherName;
    }

    /**
     * The port code is cityPortCode, shared with getCityPortCode and setCityPortCode.
     */
    public String getPortCode() {
        return cityPortCode;
    }

    public void setPortCode(String cityPortCode) {
        this.cityPortCode = cityPortCode;
    }

    /**
     * Writes checkCode, so it overwrites whatever setCheckCode stored and shows up in
     * getCheckCode.
     */
    public void setCodeBelong(String checkCode) {
        this.checkCode = checkCode;
    }

    public void setLandLine(String landline) {
        this.landline = landline;
    }

    public void setPostCode(String postcode) {
        this.postcode = postcode;
    }

    /**
     * setDisplayName, setName and setCompanyName all write name, so getCompanyName returns
     * whichever was called last.
     */
    public void setDisplayName(String name) {
        this.name = name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Writes shortName, so a value set here is what getShortName returns and what is parcelled
     * third.
     */
    public void setUsername(String shortName) {
        this.shortName = shortName;
    }

    /**
     * The sync fields have setters only; their values are read back through the public fields or
     * by parcelling.
     */
    public void setSyncFlag(String syncFlag) {
        this.syncFlag = syncFlag;
    }

    public void setSyncRemark(String syncRemark) {
        this.syncRemark = syncRemark;
    }

    public void setSyncTime(String syncTime) {
        this.syncTime = syncTime;
    }
}
