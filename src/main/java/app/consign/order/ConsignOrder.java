/*
 * Carries one consignment order for a truck: driver, contact, cargo in and out types, weight,
 * amount, addresses and a list of TruckPerson entries. Fields up to orderId carry both a fastjson
 * JSONField name and a Gson SerializedName, so either library can map the same record, while the
 * later fields carry only a Gson name. As a Parcelable it writes 30 strings and one typed list in
 * a fixed order that the Parcel constructor reads back, and CREATOR wires that constructor into
 * the framework. The getters and setters each read or replace a single field.
 */
package app.consign.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;

import app.bidding.vehicle.TruckPerson;

import java.util.List;

public class ConsignOrder implements Parcelable {

    @JSONField(name = "id")
    @SerializedName("id")
    public String recordId;             //记录ID
    @JSONField(name = "task_id")
    @SerializedName("task_id")
    public String taskId;               //委托单ID
    @JSONField(name = "truck_no")
    @SerializedName("truck_no")
    public String truckNo;              //车牌号
    @JSONField(name = "driver")
    @SerializedName("driver")
    public String driver;               //司机
    @JSONField(name = "linkno")
    @SerializedName("linkno")
    public String linkNo;               //联系方式
    /**
     * weight and amount are kept as strings exactly as they arrive, so any arithmetic must parse
     * them and deal with null or non-numeric text first.
     */
    @JSONField(name = "weight")
    @SerializedName("weight")
    public String weight;               //重量
    @JSONField(name = "amount")
    @SerializedName("amount")
    public String amount;               //箱量
    @JSONField(name = "remarks")
    @SerializedName("remarks")
    public String remarks;              //备注区
    @JSONField(name = "declarer")
    @SerializedName("declarer")
    public String declarer;             //账号
    @JSONField(name = "declaretime")
    @SerializedName("declaretime")
    public String declareTime;          //时间
    @JSONField(name = "confirm_state")
    @SerializedName("confirm_state")
    public String confirmState;         //是否确认状态
    @JSONField(name = "confirm_company")
    @SerializedName("confirm_company")
    public String confirmCompany;       //确认公司
    /**
     * This field has different keys per library: fastjson uses zydd while Gson uses zyPlace, so
     * JSON written by one library does not fill this field when the other library parses it.
     */
    @JSONField(name = "zydd")
    @SerializedName("zyPlace")
    public String zyPlace;              //作业地点
    @JSONField(name = "intype")
    @SerializedName("intype")
    public String inType;
    @JSONField(name = "incargotype")
    @SerializedName("incargotype")
    public String inCargoType;
    @JSONField(name = "incargo")
    @SerializedName("incargo")
    public String inCargo;
    @JSONField(name = "outtype")
    @SerializedName("outtype")
    public String outType;
    @JSONField(name = "outcargotype")
    @SerializedName("outcargotype")
    public String outCargoType;
    @JSONField(name = "outcargo")
    @SerializedName("outcargo")
    public String outCargo;
    @JSONField(name = "orderid")
    @SerializedName("orderid")
    public String orderId;
    /**
     * From here on the fields have only a Gson SerializedName and no explicit fastjson name.
     */
    @SerializedName("payStatus")
    public String payStatus;
    @SerializedName("idnumber")
    public String idNumber;
    @SerializedName("codecolor")
    public String codeColor;
    @SerializedName("nucleictime")
    public String nucleicTime;
    @SerializedName("star")
    public String star;
    @SerializedName("whereabouts")
    public String whereabouts;
    @SerializedName("arrive_time")
    public String arriveTime;
    @SerializedName("start_address")
    public String startAddress;
    @SerializedName("end_address")
    public String endAddress;
    /**
     * truckPersons is the only non-string field: Gson builds its elements as TruckPerson objects
     * from the truckPersonList array, and the parcel code depends on TruckPerson being Parcelable
     * with a CREATOR.
     */
    @SerializedName("truckPersonList")
    public List<TruckPerson> truckPersons;
    @SerializedName("star_user")
    public String starUser;

    /**
     * Leaves every field null, truckPersons included, until JSON, setters or direct access fill
     * them.
     */
    public ConsignOrder(){
    }


    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDriver() {
        return driver;
    }

    public void setConfirmCompany(String confirmCompany) {
        this.confirmCompany = confirmCompany;
    }

    public void setDeclarer(String declarer) {
        this.declarer = declarer;
    }

    public void setDriver(String driver) {
        this.driver = driver;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setInCargo(String inCargo) {
        this.inCargo = inCargo;
    }

    public void setInCargoType(String inCargoType) {
        this.inCargoType = inCargoType;
    }

    public void setInType(String inType) {
        this.inType = inType;
    }

    public void setLinkNo(String linkNo) {
        this.linkNo = linkNo;
    }

    public void setOutCargo(String outCargo) {
        this.outCargo = outCargo;
    }

    public void setOutCargoType(String outCargoType) {
        this.outCargoType = outCargoType;
    }

    public void setOutType(String outType) {
        this.outType = outType;
    }

    public void setStarUser(String starUser) {
        this.starUser = starUser;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public void setTruckNo(String truckNo) {
        this.truckNo = truckNo;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setWhereabouts(String whereabouts) {
        this.whereabouts = whereabouts;
    }

    public void setZyPlace(String zyPlace) {
        this.zyPlace = zyPlace;
    }


    /**
     * Reads values by position in the same order writeToParcel wrote them. The list sits between
     * endAddress and starUser on both sides, so moving it on one side only would misread starUser
     * and corrupt the list.
     */
    public ConsignOrder(Parcel in) {
        recordId = in.readString();
        taskId = in.readString();
        truckNo = in.readString();
        driver = in.readString();
        linkNo = in.readString();
        weight = in.readString();
        amount = in.readString();
        remarks = in.readString();
        declarer = in.readString();
        declareTime = in.readString();
        confirmState = in.readString();
        confirmCompany = in.readString();
        zyPlace = in.readString();
        inType = in.readString();
        inCargoType = in.readString();
        inCargo = in.readString();
        outType = in.readString();
        outCargoType = in.readString();
        outCargo = in.readString();
        orderId = in.readString();
        payStatus = in.readString();
        idNumber = in.readString();
        codeColor = in.readString();
        nucleicTime = in.readString();
        star = in.readString();
        whereabouts = in.readString();
        arriveTime = in.readString();
        startAddress = in.readString();
        endAddress = in.readString();
        // createTypedArrayList rebuilds each element through TruckPerson.CREATOR and returns null
        // when a null list was written, so truckPersons can come back null rather than empty.
        truckPersons = in.createTypedArrayList(TruckPerson.CREATOR);
        starUser = in.readString();
    }

    /**
     * The framework calls createFromParcel to unpack one order and newArray to allocate arrays of
     * them.
     */
    public static final Creator<ConsignOrder> CREATOR = new Creator<ConsignOrder>() {
        @Override
        public ConsignOrder createFromParcel(Parcel in) {
            return new ConsignOrder(in);
        }

        @Override
        public ConsignOrder[] newArray(int size) {
            return new ConsignOrder[size];
        }
    };

    public String getArriveTime() {
        return arriveTime;
    }

    public void setArriveTime(String arriveTime) {
        this.arriveTime = arriveTime;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getLinkNo() {
        return linkNo;
    }

    public String getStarUser() {
        return starUser;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public String getWhereabouts() {
        return whereabouts;
    }

    /**
     * Only the reference is stored, so later changes to the caller's list show through this order
     * and go into the next parcel.
     */
    public void setTruckPersons(List<TruckPerson> truckPersons) {
        this.truckPersons = truckPersons;
    }

    /**
     * Zero marks the contents as holding no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Mirrors the Parcel constructor with 30 writeString calls and one writeTypedList call. A new
     * field has to go into both methods at the same position, and flags is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(recordId);
        dest.writeString(taskId);
        dest.writeString(truckNo);
        dest.writeString(driver);
        dest.writeString(linkNo);
        dest.writeString(weight);
        dest.writeString(amount);
        dest.writeString(remarks);
        dest.writeString(declarer);
        dest.writeString(declareTime);
        dest.writeString(confirmState);
        dest.writeString(confirmCompany);
        dest.writeString(zyPlace);
        dest.writeString(inType);
        dest.writeString(inCargoType);
        dest.writeString(inCargo);
        dest.writeString(outType);
        dest.writeString(outCargoType);
        dest.writeString(outCargo);
        dest.writeString(orderId);
        dest.writeString(payStatus);
        dest.writeString(idNumber);
        dest.writeString(codeColor);
        dest.writeString(nucleicTime);
        dest.writeString(star);
        dest.writeString(whereabouts);
        dest.writeString(arriveTime);
        dest.writeString(startAddress);
        dest.writeString(endAddress);
        // writeTypedList writes the element count and then each TruckPerson through its own
        // writeToParcel; a null list is written as a count of -1, which the reader turns back into
        // null.
        dest.writeTypedList(truckPersons);
        dest.writeString(starUser);
    }
}
