/*
 * Holds one transport task that Gson reads from JSON and passes between Android components as a
 * Parcelable. All 45 fields are strings, the pay and take prices included, so nothing is parsed as
 * a number here and values such as "" pass through unchanged. writeToParcel writes the 45 fields
 * and the Parcel constructor reads them back in the same order, with CREATOR calling that
 * constructor. Most fields are only read through getters; setters exist for a few, such as
 * transportTaskId, truckNo, several ctn fields and the zy values, and getTaskState and
 * getTaskStatus read one shared field.
 */
package app.freight.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TransportTask implements Parcelable{

    /**
     * setTransportTaskId can replace this after parsing, so the id sent on in a parcel is whatever
     * the field holds at write time, not necessarily the JSON value.
     */
    @SerializedName(value = "transporttaskid")
    public String transportTaskId;
    @SerializedName(value = "todoplanid")
    public String todoPlanId;
    @SerializedName(value = "demandid")
    public String demandId;
    @SerializedName(value = "vessel")
    public String vessel;
    @SerializedName(value = "voyage")
    public String voyage;
    @SerializedName(value = "blno")
    public String blno;
    @SerializedName(value = "vvb")
    public String vvb;
    @SerializedName(value = "wtno")
    public String wtno;
    @SerializedName(value = "endwtno")
    public String endWtno;
    /**
     * Kept as the raw JSON string; getIsCtnNo returns it unchanged, so any test of its value is
     * left to the caller.
     */
    @SerializedName(value = "isctnno")
    public String isCtnNo;
    @SerializedName(value = "startplacecode")
    public String startPlaceCode;
    @SerializedName(value = "startplacename")
    public String startPlaceName;
    @SerializedName(value = "endplacecode")
    public String endPlaceCode;
    @SerializedName(value = "endplacename")
    public String endPlaceName;
    @SerializedName(value = "isloaded")
    public String isLoaded;
    @SerializedName("demandctnid")
    public String demandCtnId;
    @SerializedName("ctntype")
    public String ctnType;
    @SerializedName("ctnquantity")
    public String ctnQuantity;
    /**
     * roundTrip and roundTripTaskId are separate strings; only roundTrip has a getter here, and
     * neither is checked against the other.
     */
    @SerializedName("roundtrip")
    public String roundTrip;
    @SerializedName("roundtriptaskid")
    public String roundTripTaskId;
    @SerializedName("truckno")
    public String truckNo;
    @SerializedName("carriercompcode")
    public String carrierCompCode;
    @SerializedName("driverid")
    public String driverId;
    @SerializedName("drivername")
    public String driverName;
    @SerializedName("driverphonenumber")
    public String driverPhoneNumber;
    @SerializedName("taskstate")
    public String taskState;
    @SerializedName("addtime")
    public String addTime;
    @SerializedName("driverchecktime")
    public String driverCheckTime;
    @SerializedName("startplaceintime")
    public String startPlaceInTime;
    @SerializedName("startplaceouttime")
    public String startPlaceOutTime;
    @SerializedName("endplaceintime")
    public String endPlaceInTime;
    @SerializedName("endplaceouttime")
    public String endPlaceOutTime;
    /**
     * Three ctn number fields are held apart: ctnNo has only a getter, while ctnNo1 and ctnNo2
     * also have setters, so those two may be changed after parsing.
     */
    @SerializedName("ctnno")
    public String ctnNo;
    @SerializedName("ctnno1")
    public String ctnNo1;
    @SerializedName("ctnno2")
    public String ctnNo2;
    /**
     * Prices are strings here, unlike the BigDecimal prices of FreightOrder, so "12.50" stays
     * exactly as received and null or "" pass without error; any sum or comparison needs the
     * caller to parse them first.
     */
    @SerializedName("payprice")
    public String payPrice;
    @SerializedName("takeprice")
    public String takePrice;
    @SerializedName("paybillid")
    public String payBillId;
    @SerializedName("takebillid")
    public String takeBillId;
    @SerializedName("inserttime")
    public String insertTime;
    @SerializedName("endtime")
    public String endTime;
    @SerializedName("zywtno")
    public String zywtno;
    @SerializedName("zyplace")
    public String zyPlace;
    @SerializedName("zytype")
    public String zyType;
    @SerializedName("remark")
    public String remark;

    public String getCtnQuantity() {
        return ctnQuantity;
    }

    /**
     * Replaces the quantity text without checking it, so a non-numeric value is stored and
     * parceled as is.
     */
    public void setCtnQuantity(String ctnQuantity) {
        this.ctnQuantity = ctnQuantity;
    }

    public String getBlno() {
        return blno;
    }

    public String getStartPlaceName() {
        return startPlaceName;
    }

    public String getEndPlaceCode() {
        return endPlaceCode;
    }

    public String getEndPlaceName() {
        return endPlaceName;
    }

    public String getIsLoaded() {
        return isLoaded;
    }

    public String getRoundTrip() {
        return roundTrip;
    }

    public String getCtnType() {
        return ctnType;
    }

    public String getIsCtnNo() {
        return isCtnNo;
    }

    public String getCtnNo() {
        return ctnNo;
    }

    public String getWtno() {
        return wtno;
    }

    public String getStartPlaceCode() {
        return startPlaceCode;
    }

    public String getVessel() {
        return vessel;
    }

    public String getVvb() {
        return vvb;
    }

    public String getEndWtno() {
        return endWtno;
    }

    public String getZywtno() {
        return zywtno;
    }

    public String getZyPlace() {
        return zyPlace;
    }

    public String getTransportTaskId() {
        return transportTaskId;
    }

    public String getZyType() {
        return zyType;
    }

    public String getVoyage() {
        return voyage;
    }

    public String getTaskState() {
        return taskState;
    }

    /** Same value as getTaskState(), under the name the history screen calls. */
    public String getTaskStatus() {
        return taskState;
    }

    public String getStartPlaceOutTime() {
        return startPlaceOutTime;
    }

    public String getEndPlaceOutTime() {
        return endPlaceOutTime;
    }

    public String getStartPlaceInTime() {
        return startPlaceInTime;
    }

    public String getEndPlaceInTime() {
        return endPlaceInTime;
    }

    public String getCtnNo1() {
        return ctnNo1;
    }

    public String getCtnNo2() {
        return ctnNo2;
    }

    public String getTruckNo() {
        return truckNo;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getDriverCheckTime() {
        return driverCheckTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getRemark() {
        return remark;
    }

    public String getDemandCtnId() {
        return demandCtnId;
    }

    /**
     * Setters change only this object; a copy already rebuilt from a parcel keeps its old values.
     */
    public void setTransportTaskId(String transportTaskId) {
        this.transportTaskId = transportTaskId;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getDriverPhoneNumber() {
        return driverPhoneNumber;
    }

    public void setZywtno(String zywtno) {
        this.zywtno = zywtno;
    }

    public void setZyPlace(String zyPlace) {
        this.zyPlace = zyPlace;
    }

    public void setZyType(String zyType) {
        this.zyType = zyType;
    }

    public void setTruckNo(String truckNo) {
        this.truckNo = truckNo;
    }

    public void setCtnNo1(String ctnNo1) {
        this.ctnNo1 = ctnNo1;
    }

    public void setCtnType(String ctnType) {
        this.ctnType = ctnType;
    }

    public void setCtnNo2(String ctnNo2) {
        this.ctnNo2 = ctnNo2;
    }

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the parcel layout: the constructor below reads the same 45 strings in
        // the same order. Because every value is a string, a mismatch raises no error; e.g.
        // writing ctnQuantity before ctnType while reading them in the old order would silently
        // swap the two values.
        dest.writeString(transportTaskId);
        dest.writeString(todoPlanId);
        dest.writeString(demandId);
        dest.writeString(vessel);
        dest.writeString(voyage);
        dest.writeString(blno);
        dest.writeString(vvb);
        dest.writeString(wtno);
        dest.writeString(endWtno);
        dest.writeString(isCtnNo);
        dest.writeString(startPlaceCode);
        dest.writeString(startPlaceName);
        dest.writeString(endPlaceCode);
        dest.writeString(endPlaceName);
        dest.writeString(isLoaded);
        dest.writeString(demandCtnId);
        dest.writeString(ctnType);
        dest.writeString(ctnQuantity);
        dest.writeString(roundTrip);
        dest.writeString(roundTripTaskId);
        dest.writeString(truckNo);
        dest.writeString(carrierCompCode);
        dest.writeString(driverId);
        dest.writeString(driverName);
        dest.writeString(driverPhoneNumber);
        dest.writeString(taskState);
        dest.writeString(addTime);
        dest.writeString(driverCheckTime);
        dest.writeString(startPlaceInTime);
        dest.writeString(startPlaceOutTime);
        dest.writeString(endPlaceInTime);
        dest.writeString(endPlaceOutTime);
        dest.writeString(ctnNo);
        dest.writeString(ctnNo1);
        dest.writeString(ctnNo2);
        // payPrice goes out before takePrice and the constructor reads them back in that order, so
        // the two slots only trade places if just one list is changed.
        dest.writeString(payPrice);
        dest.writeString(takePrice);
        dest.writeString(payBillId);
        dest.writeString(takeBillId);
        dest.writeString(insertTime);
        dest.writeString(endTime);
        dest.writeString(zywtno);
        dest.writeString(zyPlace);
        dest.writeString(zyType);
        dest.writeString(remark);
    }

    /**
     * Gson creates the object through this constructor before filling fields, so any key absent
     * from the JSON leaves its field null.
     */
    public TransportTask() {
        super();
    }

    /**
     * Rebuilds a task from a parcel written by writeToParcel; a string written as null is read
     * back as null.
     */
    public TransportTask(Parcel src) {
        transportTaskId = src.readString();
        todoPlanId = src.readString();
        demandId = src.readString();
        vessel = src.readString();
        voyage = src.readString();
        blno = src.readString();
        vvb = src.readString();
        wtno = src.readString();
        endWtno = src.readString();
        isCtnNo = src.readString();
        startPlaceCode = src.readString();
        startPlaceName = src.readString();
        endPlaceCode = src.readString();
        endPlaceName = src.readString();
        isLoaded = src.readString();
        demandCtnId = src.readString();
        ctnType = src.readString();
        ctnQuantity = src.readString();
        roundTrip = src.readString();
        roundTripTaskId = src.readString();
        truckNo = src.readString();
        carrierCompCode = src.readString();
        driverId = src.readString();
        driverName = src.readString();
        driverPhoneNumber = src.readString();
        taskState = src.readString();
        addTime = src.readString();
        driverCheckTime = src.readString();
        startPlaceInTime = src.readString();
        startPlaceOutTime = src.readString();
        endPlaceInTime = src.readString();
        endPlaceOutTime = src.readString();
        ctnNo = src.readString();
        ctnNo1 = src.readString();
        ctnNo2 = src.readString();
        payPrice = src.readString();
        takePrice = src.readString();
        payBillId = src.readString();
        takeBillId = src.readString();
        insertTime = src.readString();
        endTime = src.readString();
        zywtno = src.readString();
        zyPlace = src.readString();
        zyType = src.readString();
        remark = src.readString();
    }

    /**
     * Android looks up this public static field by name when unparceling; createFromParcel defers
     * to the Parcel constructor and newArray returns a typed array whose slots start null.
     */
    public static final Parcelable.Creator<TransportTask> CREATOR = new Parcelable.Creator<TransportTask>() {
        @Override
        public TransportTask createFromParcel(Parcel source) {
            return new TransportTask(source);
        }

        @Override
        public TransportTask[] newArray(int size) {
            return new TransportTask[size];
        }
    };
}
