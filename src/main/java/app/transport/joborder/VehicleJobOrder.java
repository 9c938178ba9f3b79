/*
 * Models one vehicle job order as Gson reads it from JSON, covering truck, driver, state and
 * times, plus the shipping notes and container in/out orders attached to it. It is carried between
 * Android components as a Parcelable. Parcelling writes 21 strings and then the two nested lists,
 * with each element written through its own type's CREATOR, so a whole order tree travels in one
 * parcel. The getters and setters are plain field access. The accessors at the end give several
 * fields a second name, and some of those names differ from the field they read.
 */
package app.transport.joborder;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VehicleJobOrder implements Parcelable {

    @SerializedName("jobordernumber")
    public String jobOrderNumber;

    @SerializedName("vehicleid")
    public String vehicleId;

    @SerializedName("identitydocumentnumber")
    public String identityDocumentNumber;

    @SerializedName("singlegenerationtime")
    public String singleGenerationTime;

    @SerializedName("estimatedarrivaltime")
    public String estimatedArrivalTime;

    @SerializedName("actualdeparturetime")
    public String actualDepartureTime;

    @SerializedName("goodsreceiptdatetime")
    public String goodsReceiptDateTime;

    @SerializedName("actualmileage")
    public String actualMileage;
    @SerializedName("carriageprice")
    public String carriagePrice;

    @SerializedName("state")
    public String state;
    @SerializedName("statename")
    public String stateName;

    @SerializedName("adder")
    public String adder;

    @SerializedName("planweight")
    public String planWeight;

    @SerializedName("truckno")
    public String truckNo;

    @SerializedName("driverid")
    public String driverId;

    @SerializedName("driver")
    public String driver;

    @SerializedName("driverphone")
    public String driverPhone;

    @SerializedName("driverinfo")
    public String driverInfo;

    @SerializedName("linkinfo")
    public String linkInfo;

    @SerializedName("hptype")
    public String hpType;

    @SerializedName("vehicletype")
    public String vehicleType;

    /**
     * Both nested lists stay null when their key is absent from the JSON. Parcelling keeps that
     * null rather than turning it into an empty list.
     */
    @SerializedName("shippingNoteInfos")
    public List<ShippingNote> shippingNoteInfos;

    @SerializedName("jobOrderInOutInfos")
    public List<JobOrderInOut> jobOrderInOutInfos;

    /**
     * No-argument constructor for Gson and for callers that fill the order through its setters.
     */
    public VehicleJobOrder() {}

    public String getActualDepartureTime() {
        return actualDepartureTime;
    }

    public String getDriver() {
        return driver;
    }

    public void setIdentityDocumentNumber(String identityDocumentNumber) {
        this.identityDocumentNumber=identityDocumentNumber;
    }

    public void setJobOrderNumber(String jobOrderNumber) {
        this.jobOrderNumber=jobOrderNumber;
    }

    public String getIdentityDocumentNumber() {
        return identityDocumentNumber;
    }

    public void setLinkInfo(String linkInfo) {
        this.linkInfo=linkInfo;
    }

    public String getJobOrderNumber() {
        return jobOrderNumber;
    }

    public void setState(String state) {
        this.state=state;
    }

    public void setStateName(String stateName) {
        this.stateName=stateName;
    }

    public void setTruckNo(String truckNo) {
        this.truckNo=truckNo;
    }

    public String getSingleGenerationTime() {
        return singleGenerationTime;
    }

    public String getState() {
        return state;
    }

    public String getStateName() {
        return stateName;
    }

    public String getTruckNo() {
        return truckNo;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setAdder(String adder) {
        this.adder=adder;
    }

    public void setDriverInfo(String driverInfo) {
        this.driverInfo=driverInfo;
    }

    public String getDriverInfo() {
        return driverInfo;
    }

    public String getHpType() {
        return hpType;
    }

    public void setPlanWeight(String planWeight) {
        this.planWeight=planWeight;
    }

    public List<JobOrderInOut> getJobOrderInOutInfos() {
        return jobOrderInOutInfos;
    }

    public void setSingleGenerationTime(String singleGenerationTime) {
        this.singleGenerationTime=singleGenerationTime;
    }

    public String getPlanWeight() {
        return planWeight;
    }

    public List<ShippingNote> getShippingNoteInfos() {
        return shippingNoteInfos;
    }

    public String getLinkInfo() {
        return linkInfo;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType=vehicleType;
    }

    /**
     * Parcelable requires this static CREATOR. Android calls it to rebuild orders and order arrays
     * when reading a parcel.
     */
    public static final Creator<VehicleJobOrder> CREATOR = new Creator<VehicleJobOrder>() {
        @Override
        public VehicleJobOrder createFromParcel(Parcel in) {
            return new VehicleJobOrder(in);
        }

        @Override
        public VehicleJobOrder[] newArray(int size) {
            return new VehicleJobOrder[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format shared with the Parcel constructor. A field added,
        // removed or moved here needs the mirror change there, or later values land in the wrong
        // fields.
        dest.writeString(jobOrderNumber);
        dest.writeString(vehicleId);
        dest.writeString(identityDocumentNumber);
        dest.writeString(singleGenerationTime);
        dest.writeString(estimatedArrivalTime);
        dest.writeString(actualDepartureTime);
        dest.writeString(goodsReceiptDateTime);
        dest.writeString(actualMileage);
        dest.writeString(carriagePrice);
        dest.writeString(state);
        dest.writeString(stateName);
        dest.writeString(adder);
        dest.writeString(planWeight);

        dest.writeString(truckNo);
        dest.writeString(driverId);
        dest.writeString(driver);
        dest.writeString(driverPhone);
        dest.writeString(driverInfo);
        dest.writeString(linkInfo);
        dest.writeString(hpType);
        dest.writeString(vehicleType);
        // Each ShippingNote and JobOrderInOut writes its own fields in turn. Notes therefore also
        // carry their source goods and vehicles, and in/out orders carry their voucher lists.
        dest.writeTypedList(shippingNoteInfos);
        dest.writeTypedList(jobOrderInOutInfos);
    }

    /**
     * Reads the values back in the order writeToParcel wrote them. The two lists must come last
     * and in the same order, shipping notes before in/out orders.
     */
    public VehicleJobOrder(Parcel in) {
        jobOrderNumber = in.readString();
        vehicleId = in.readString();
        identityDocumentNumber = in.readString();
        singleGenerationTime = in.readString();
        estimatedArrivalTime = in.readString();
        actualDepartureTime = in.readString();
        goodsReceiptDateTime = in.readString();
        actualMileage = in.readString();
        carriagePrice = in.readString();
        state = in.readString();
        stateName = in.readString();
        adder = in.readString();
        planWeight = in.readString();

        truckNo = in.readString();
        driverId = in.readString();
        driver = in.readString();
        driverPhone = in.readString();
        driverInfo = in.readString();
        linkInfo = in.readString();
        hpType = in.readString();
        vehicleType = in.readString();
        // Each list is rebuilt as a new ArrayList through its element type's CREATOR, so the
        // objects read here are new instances, not the ones that were written.
        shippingNoteInfos = in.createTypedArrayList(ShippingNote.CREATOR);
        jobOrderInOutInfos = in.createTypedArrayList(JobOrderInOut.CREATOR);
    }

    // Names the transport list rows read.
    public String getMsgTime() {
        // Returns singleGenerationTime under the name the row reads.
        return singleGenerationTime;
    }

    public String getDriverName() {
        return driver;
    }

    /**
     * Returns the same list object as getShippingNoteInfos, not a copy.
     */
    public List<ShippingNote> getShippingNotes() {
        return shippingNoteInfos;
    }

    public String getInOutFlag() {
        // Reads hpType, since the class has no separate in/out field. The value therefore changes
        // whenever hpType is assigned.
        return hpType;
    }

    public String getDepartureTime() {
        // Reads actualDepartureTime, the same value that getActualDepartureTime returns.
        return actualDepartureTime;
    }

    public String getActualMileage() {
        return actualMileage;
    }

    public String getCarriagePrice() {
        return carriagePrice;
    }
}
