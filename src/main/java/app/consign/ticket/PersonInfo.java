/*
 * Person record that Gson reads from the JSON keys on its fields and that travels between screens
 * as a Parcelable, with a nested GaosuCheckInfo parcelled inside it. Many accessors are aliases:
 * getName, getPersonName, getDriverName and getDriver all read name, and several setters write
 * idNumber, linkNo, starUser or name under other names. The parcel constructor and writeToParcel
 * must list the eight fields in the same order, with whereabouts last.
 */
package app.consign.ticket;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 随车人员（司机/押运员）：姓名、身份证号、联系电话、从业资格证号、车牌号
 */
public class PersonInfo implements Parcelable {

    /** 姓名 **/
    @SerializedName("name")
    public String name = null;

    /** 身份证号 **/
    @SerializedName("idnumber")
    public String idNumber = null;

    /** 联系电话 **/
    @SerializedName("linkno")
    public String linkNo = null;

    /** 从业资格证号 **/
    @SerializedName("star_user")
    public String starUser = null;

    /** 车牌号 **/
    @SerializedName("truck_no")
    public String truckNo = null;

    /** 人员ID **/
    @SerializedName("personid")
    public String personId = null;

    /** 健康核验信息（苏康码、核酸） **/
    @SerializedName("checkinfo")
    public GaosuCheckInfo checkInfo = null;

    /**
     * Used by Gson and by callers that build a person by hand; every field starts null.
     */
    public PersonInfo() {
    }

    public PersonInfo(Parcel in) {
        this.name = in.readString();
        this.idNumber = in.readString();
        this.linkNo = in.readString();
        this.starUser = in.readString();
        this.truckNo = in.readString();
        this.personId = in.readString();
        // The nested check info needs a class loader to be recreated, so GaosuCheckInfo's own
        // loader is passed; a null written on the other side comes back as null.
        this.checkInfo = in.readParcelable(GaosuCheckInfo.class.getClassLoader());
        // whereabouts is read last because writeToParcel writes it last, not because of where it
        // is declared.
        this.whereabouts = in.readString();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** 同 getName **/
    public String getPersonName() {
        return name;
    }

    public String getPersonId() {
        return personId;
    }

    public GaosuCheckInfo getCheckInfo() {
        return checkInfo;
    }

    /** 同 getCheckInfo **/
    public GaosuCheckInfo getGaosuCheckInfo() {
        return checkInfo;
    }

    /** 同 getName **/
    public String getDriverName() {
        return name;
    }

    /** 同 setName **/
    public void setDriverName(String driverName) {
        this.name = driverName;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    /** 同 getIdNumber **/
    public String getIdCardNo() {
        return idNumber;
    }

    /** 同 setIdNumber **/
    public void setIdCardNo(String idCardNo) {
        this.idNumber = idCardNo;
    }

    public String getLinkNo() {
        return linkNo;
    }

    public void setLinkNo(String linkNo) {
        this.linkNo = linkNo;
    }

    /** 同 setLinkNo **/
    public void setPhone(String phone) {
        // setPhone, setDriverPhone and setLinkNo all write linkNo, so the last one called wins.
        this.linkNo = phone;
    }

    /** 同 setLinkNo **/
    public void setDriverPhone(String driverPhone) {
        this.linkNo = driverPhone;
    }

    public String getStarUser() {
        return starUser;
    }

    public void setStarUser(String starUser) {
        this.starUser = starUser;
    }

    /** 同 setStarUser **/
    public void setCertNo(String certNo) {
        this.starUser = certNo;
    }

    public void setTruckNo(String truckNo) {
        this.truckNo = truckNo;
    }

    /** 同 getName **/
    public String getDriver() {
        return name;
    }

    /** 去向（随行人员不填时为空） **/
    @SerializedName("whereabouts")
    public String whereabouts = null;

    public String getWhereabouts() {
        return whereabouts;
    }

    public void setWhereabouts(String whereabouts) {
        this.whereabouts = whereabouts;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.idNumber);
        dest.writeString(this.linkNo);
        dest.writeString(this.starUser);
        dest.writeString(this.truckNo);
        dest.writeString(this.personId);
        // The flags are forwarded so the nested object sees the same write context.
        dest.writeParcelable(this.checkInfo, flags);
        dest.writeString(this.whereabouts);
    }

    public static final Creator<PersonInfo> CREATOR = new Creator<PersonInfo>() {
        @Override
        public PersonInfo createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which holds the read order.
            return new PersonInfo(source);
        }

        @Override
        public PersonInfo[] newArray(int size) {
            // Returns an array of nulls of the given size.
            return new PersonInfo[size];
        }
    };
}
