/*
 * Holds one waybill row received from JSON and lets it pass between Android components as a
 * Parcelable. Gson binds each public field through its @SerializedName key. No field has an
 * initializer, so a missing key leaves ints at 0 and strings at null. writeToParcel flattens the
 * fields in declaration order, and CREATOR passes an incoming Parcel to the Parcel constructor,
 * which reads them back in that same order. Only some fields have getters; the rest, such as
 * dealId, dealNo, msgTime and the vehicle and trailer fields, are read directly as public fields.
 */
package app.dispatch.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WaybillInfo implements Parcelable {
    public String getTruckNo() {
        return truckNo;
    }

    public String getWeight() {
        return weight;
    }

    public String getWhereabouts() {
        return whereabouts;
    }

    /**
     * The getter is named after the wire key zydd, while the field is named zyOrder. Both refer to
     * the same value.
     */
    public String getZydd() {
        return zyOrder;
    }

    public String getZyPlace() {
        return zyPlace;
    }

    public String getAdderComp() {
        return adderComp;
    }

    public String getAdderName() {
        return adderName;
    }

    public String getAmount() {
        return amount;
    }

    public String getCargoDescription() {
        return cargoDescription;
    }

    public String getCargoMark() {
        return cargoMark;
    }

    public int getClassignId() {
        return classignId;
    }

    public String getHpType() {
        return hpType;
    }

    public String getCompName() {
        return compName;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getConsigneePhone() {
        return consigneePhone;
    }

    public String getDriver() {
        return driver;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public String getEntrustNo() {
        return entrustNo;
    }

    public String getHasYsTask() {
        return hasYsTask;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getIsMulti() {
        return isMulti;
    }

    public String getIsPrint() {
        return isPrint;
    }

    public String getSettleFlag() {
        return settleFlag;
    }

    public String getLinkNo() {
        return linkNo;
    }

    public String getNbWtNo() {
        return nbWtNo;
    }

    public String getPalletCheckCode() {
        return palletCheckCode;
    }

    public int getPalletId() {
        return palletId;
    }

    public String getPermitNo() {
        return permitNo;
    }

    public String getQualificationCertificate() {
        return qualificationCertificate;
    }

    /**
     * Returns the same field as getQualificationCertificate, so the two getters can never
     * disagree.
     */
    public String getQualificationCert() {
        return qualificationCertificate;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getStartAddress() {
        return startAddress;
    }

    /**
     * These three ints are the only primitive fields. Everything else, including values that look
     * numeric, is held as a String.
     */
    @SerializedName("classign_id")
    public int classignId;

    @SerializedName("deal_id")
    public int dealId;

    @SerializedName("pallet_id")
    public int palletId;

    /**
     * This key and arriveTime are camelCase, unlike the other keys. Gson binds only on an exact
     * match, so they must stay as written.
     */
    @SerializedName("hasYsTask")
    public String hasYsTask;

    @SerializedName("truckno")
    public String truckNo;

    @SerializedName("msgtime")
    public String msgTime;

    @SerializedName("deal_no")
    public String dealNo;

    @SerializedName("cargomark")
    public String cargoMark;

    @SerializedName("start_city")
    public String startCity;

    @SerializedName("end_city")
    public String endCity;

    @SerializedName("compname")
    public String compName;

    @SerializedName("zyplace")
    public String zyPlace;

    @SerializedName("zydd")
    public String zyOrder;

    @SerializedName("cargo_describe")
    public String cargoDescription;

    @SerializedName("jsflag")
    public String settleFlag;

    /**
     * Kept as a String. Gson's string adapter takes a JSON number and stores its text, so a weight
     * of 12.5 becomes "12.5" with no parsing or rounding here. Callers must convert it themselves.
     */
    @SerializedName("weight")
    public String weight;

    @SerializedName("start_address")
    public String startAddress;

    @SerializedName("end_address")
    public String endAddress;

    @SerializedName("consignee")
    public String consignee;

    @SerializedName("consignee_phone")
    public String consigneePhone;

    /**
     * Handled the same way as weight, so an amount of 300 arrives as "300".
     */
    @SerializedName("amount")
    public String amount;

    @SerializedName("is_print")
    public String isPrint;

    @SerializedName("driver")
    public String driver;

    @SerializedName("linkno")
    public String linkNo;

    @SerializedName("idnumber")
    public String idNumber;

    @SerializedName("permitno")
    public String permitNo;

    @SerializedName("remarks")
    public String remarks;

    @SerializedName("nbwtno")
    public String nbWtNo;

    @SerializedName("entrust_no")
    public String entrustNo;

    @SerializedName("isallow")
    public String isAllow;

    @SerializedName("adder_comp")
    public String adderComp;

    @SerializedName("adder_name")
    public String adderName;

    @SerializedName("is_multi")
    public String isMulti;

    @SerializedName("pallent_chkcode")
    public String palletCheckCode;

    @SerializedName("hptype")
    public String hpType;

    @SerializedName("axlenumber")
    public String axleNumber;

    @SerializedName("vehicletype")
    public String vehicleType;

    @SerializedName("totalmasslimit")
    public String totalMassLimit;

    @SerializedName("roadtranscertificate")
    public String roadTransCertificate;

    @SerializedName("trailervehiclenumber")
    public String trailerVehicleNumber;

    @SerializedName("trailerroadtranscertificate")
    public String trailerRoadTransCertificate;

    /**
     * Bound from the qualificationcertificate key. Both qualification getters read this field.
     */
    @SerializedName("qualificationcertificate")
    public String qualificationCertificate;

    @SerializedName("whereabouts")
    public String whereabouts;

    @SerializedName("arriveTime")
    public String arriveTime;

    /**
     * This is the last field declared, written and read. A new field reaches the receiver only if
     * it is also added to writeToParcel and to the Parcel constructor at the same position.
     */
    @SerializedName("star_user")
    public String starUser;

    /**
     * Needed for Gson and for direct construction, because declaring the Parcel constructor
     * removes the implicit one. It leaves every field at its Java default.
     */
    public WaybillInfo() {

    }

    /**
     * Writes every field by position, with no names or type tags, so the Parcel constructor must
     * read the same types in the same order. Following declaration order makes a missing or
     * misplaced field easy to spot. Null strings are written as null and come back as null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The three ints go first. Dropping one of them, or reading it as a string, would shift
        // every later value onto the wrong field.
        parcel.writeInt(this.classignId);
        parcel.writeInt(this.dealId);
        parcel.writeInt(this.palletId);
        parcel.writeString(this.hasYsTask);
        parcel.writeString(this.truckNo);
        parcel.writeString(this.msgTime);
        parcel.writeString(this.dealNo);
        parcel.writeString(this.cargoMark);
        parcel.writeString(this.startCity);
        parcel.writeString(this.endCity);
        parcel.writeString(this.compName);
        parcel.writeString(this.zyPlace);
        parcel.writeString(this.zyOrder);
        parcel.writeString(this.cargoDescription);
        parcel.writeString(this.settleFlag);
        parcel.writeString(this.weight);
        parcel.writeString(this.startAddress);
        parcel.writeString(this.endAddress);
        parcel.writeString(this.consignee);
        parcel.writeString(this.consigneePhone);
        parcel.writeString(this.amount);
        parcel.writeString(this.isPrint);
        parcel.writeString(this.driver);
        parcel.writeString(this.linkNo);
        parcel.writeString(this.idNumber);
        parcel.writeString(this.permitNo);
        parcel.writeString(this.remarks);
        parcel.writeString(this.nbWtNo);
        parcel.writeString(this.entrustNo);
        parcel.writeString(this.isAllow);
        parcel.writeString(this.adderComp);
        parcel.writeString(this.adderName);
        parcel.writeString(this.isMulti);
        parcel.writeString(this.palletCheckCode);
        parcel.writeString(this.hpType);
        parcel.writeString(this.axleNumber);
        parcel.writeString(this.vehicleType);
        parcel.writeString(this.totalMassLimit);
        parcel.writeString(this.roadTransCertificate);
        parcel.writeString(this.trailerVehicleNumber);
        parcel.writeString(this.trailerRoadTransCertificate);
        parcel.writeString(this.qualificationCertificate);
        parcel.writeString(this.whereabouts);
        parcel.writeString(this.arriveTime);
        parcel.writeString(this.starUser);
    }

    /**
     * Android reads this public static final CREATOR by reflection when it unparcels a
     * WaybillInfo. createFromParcel hands the Parcel to the Parcel constructor.
     */
    public static final Creator<WaybillInfo> CREATOR = new Creator<WaybillInfo>() {
        @Override
        public WaybillInfo createFromParcel(Parcel in) {
            return new WaybillInfo(in);
        }

        @Override
        public WaybillInfo[] newArray(int size) {
            // Allocates an array of nulls of the given size for Parcel to fill.
            return new WaybillInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the Parcel holds no file descriptors.
        return 0;
    }

    /**
     * Mirrors writeToParcel value for value: three readInt calls, then one readString for each
     * string field. Any mismatch with the write order puts values into the wrong fields.
     */
    public WaybillInfo(Parcel in) {
        this.classignId = in.readInt();
        this.dealId = in.readInt();
        this.palletId = in.readInt();
        this.hasYsTask = in.readString();
        this.truckNo = in.readString();
        this.msgTime = in.readString();
        this.dealNo = in.readString();
        this.cargoMark = in.readString();
        this.startCity = in.readString();
        this.endCity = in.readString();
        this.compName = in.readString();
        this.zyPlace = in.readString();
        this.zyOrder = in.readString();
        this.cargoDescription = in.readString();
        this.settleFlag = in.readString();
        this.weight = in.readString();
        this.startAddress = in.readString();
        this.endAddress = in.readString();
        this.consignee = in.readString();
        this.consigneePhone = in.readString();
        this.amount = in.readString();
        this.isPrint = in.readString();
        this.driver = in.readString();
        this.linkNo = in.readString();
        this.idNumber = in.readString();
        this.permitNo = in.readString();
        this.remarks = in.readString();
        this.nbWtNo = in.readString();
        this.entrustNo = in.readString();
        this.isAllow = in.readString();
        this.adderComp = in.readString();
        this.adderName = in.readString();
        this.isMulti = in.readString();
        this.palletCheckCode = in.readString();
        this.hpType = in.readString();
        this.axleNumber = in.readString();
        this.vehicleType = in.readString();
        this.totalMassLimit = in.readString();
        this.roadTransCertificate = in.readString();
        this.trailerVehicleNumber = in.readString();
        this.trailerRoadTransCertificate = in.readString();
        this.qualificationCertificate = in.readString();
        this.whereabouts = in.readString();
        this.arriveTime = in.readString();
        this.starUser = in.readString();
    }

}
