/*
 * Models a truck order with header strings (order and truck numbers, place, dock, status, times,
 * amount, payment and flags), appointment date and time strings, and nested lists of details, gate
 * logs, inouts, persons and returns. It also holds one main Order object and the person and route
 * strings from name to isPermit. Gson fills every annotated field from JSON, and the accessors
 * expose them one at a time. writeToParcel and the Parcel constructor flatten and rebuild the
 * whole object graph, and they hand each nested entry to the CREATOR of OrderDetail, GateLog and
 * the other element types.
 */
package app.truck.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.vehicle.insurance.PersonInfo;
import app.model.invoice.Order;
import app.model.invoice.OrderReturn;

public class TruckOrder implements Parcelable {
    @SerializedName("applyid")
    public int applyId;

    @SerializedName("orderno")
    public String orderNo;

    @SerializedName("truckno")
    public String truckNo;

    @SerializedName("zyplace")
    public String dispatchPlace;

    @SerializedName("zydd")
    public String dock;

    @SerializedName("applysource")
    public String applySource;

    @SerializedName("adder")
    public String adder;

    @SerializedName("addername")
    public String adderName;

    @SerializedName("status")
    public String status;

    @SerializedName("msgtime")
    public String msgTime;

    @SerializedName("applytime")
    public String applyTime;

    @SerializedName("comp_code")
    public String compCode;

    /**
     * The amount defaults to "0" only on objects from the no-arg constructor. The Parcel
     * constructor replaces it with whatever was written, null included.
     */
    @SerializedName("amount")
    public String amount = "0";

    @SerializedName("paystatus")
    public String payStatus;

    @SerializedName("salesorderno")
    public String salesOrderNo;

    @SerializedName("tzflag")
    public String adjustFlag;

    @SerializedName("tkflag")
    public String returnFlag;

    @SerializedName("axlenumber")
    public String axleNumber;

    /**
     * Set to null explicitly, which matches the default. It is parcelled among the trailing
     * strings, right after the four appointment fields.
     */
    @SerializedName("planid")
    public String planId = null;

    /**
     * The lists below stay null unless JSON supplies them or a setter assigns them. getDetails,
     * getLogs, getInouts and getReturns hand back the stored reference, which may be null.
     */
    @SerializedName("orderDetails")
    public List<OrderDetail> details;

    @SerializedName("orderLogs")
    public List<GateLog> logs;

    @SerializedName("orderInouts")
    public List<ContainerItem> inouts;

    @SerializedName("truckPersonList")
    public List<PersonInfo> truckPersons;

    /**
     * A single nested object read from the key orderMain and returned by getOrderMain. Unlike the
     * lists, it is parcelled with writeParcelable, which records its class so that readParcelable
     * can find it again.
     */
    @SerializedName("orderMain")
    public Order mainOrder;

    @SerializedName("orderReturns")
    public List<OrderReturn> returns;
    @SerializedName("type")
    public String type;
    @SerializedName("transporttaskid")
    public String taskId;

    public TruckOrder() {
    }

    public String getTruckNo() {
        return truckNo;
    }

    public String getAdjustFlag() {
        return adjustFlag;
    }

    public String getWhereabouts() {
        return whereabouts;
    }

    public String getDispatchPlace() {
        return dispatchPlace;
    }

    /**
     * The four appointment fields are declared among the methods but are parcelled right after
     * type and taskId, in the order date, type id, begin time, end time.
     */
    @SerializedName("appnt_date")
    public String appointDate;
    @SerializedName("appnt_type_id")
    public String appointTypeId;
    @SerializedName("appnt_begin_time")
    public String appointBeginTime;
    @SerializedName("appnt_end_time")
    public String appointEndTime;

    public void setAdder(String adder) {
        this.adder = adder;
    }

    public int getApplyId() {
        return applyId;
    }

    public String getApplySource() {
        return applySource;
    }

    public void setApplySource(String applySource) {
        this.applySource = applySource;
    }

    public String getAppointDate() {
        return appointDate;
    }

    public void setAppointDate(String appointDate) {
        this.appointDate = appointDate;
    }

    public String getAppointTypeId() {
        return appointTypeId;
    }

    public void setAppointTypeId(String appointTypeId) {
        this.appointTypeId = appointTypeId;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public void setAxleNumber(String axleNumber) {
        this.axleNumber = axleNumber;
    }

    public void setCompCode(String compCode) {
        this.compCode = compCode;
    }

    public String getMsgTime() {
        return msgTime;
    }

    public String getName() {
        return name;
    }

    public List<OrderDetail> getDetails() {
        return details;
    }

    public List<GateLog> getLogs() {
        return logs;
    }

    public List<ContainerItem> getInouts() {
        return inouts;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<OrderReturn> getReturns() {
        return returns;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setWhereabouts(String whereabouts) {
        this.whereabouts = whereabouts;
    }

    public void setDispatchPlace(String dispatchPlace) {
        this.dispatchPlace = dispatchPlace;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Sequence is one int, 17 strings, four typed lists, one Parcelable, one typed list, then 17
     * strings. The Parcel constructor reads exactly this sequence, and fields declared later in
     * the file are still written at the end here.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.applyId);
        dest.writeString(this.orderNo);
        dest.writeString(this.truckNo);
        dest.writeString(this.dispatchPlace);
        dest.writeString(this.dock);
        dest.writeString(this.applySource);
        dest.writeString(this.adder);
        dest.writeString(this.adderName);
        dest.writeString(this.status);
        dest.writeString(this.msgTime);
        dest.writeString(this.applyTime);
        dest.writeString(this.compCode);
        dest.writeString(this.amount);
        dest.writeString(this.payStatus);
        dest.writeString(this.salesOrderNo);
        dest.writeString(this.adjustFlag);
        dest.writeString(this.returnFlag);
        dest.writeString(this.axleNumber);
        // Each typed list is written as its length, or -1 for null, followed by each element's own
        // writeToParcel. createTypedArrayList in the constructor turns -1 back into null, so a
        // null list comes back null and an empty list comes back empty.
        dest.writeTypedList(this.details);
        dest.writeTypedList(this.logs);
        dest.writeTypedList(this.inouts);
        dest.writeTypedList(this.truckPersons);
        // Passes the caller's flags on, so the nested Order is written with the same flags as this
        // object.
        dest.writeParcelable(this.mainOrder, flags);
        dest.writeTypedList(this.returns);
        dest.writeString(this.type);
        dest.writeString(this.taskId);
        dest.writeString(this.appointDate);
        dest.writeString(this.appointTypeId);
        dest.writeString(this.appointBeginTime);
        dest.writeString(this.appointEndTime);
        dest.writeString(this.planId);
        dest.writeString(this.name);
        dest.writeString(this.tel);
        dest.writeString(this.idNumber);
        dest.writeString(this.startAddress);
        dest.writeString(this.endAddress);
        dest.writeString(this.whereabouts);
        dest.writeString(this.arriveTime);
        dest.writeString(this.isPermit);
        dest.writeString(this.writeFlag);
        dest.writeString(this.starUser);
    }

    /**
     * The reads must match writeToParcel one for one. For example, if one extra string were read
     * after axleNumber, the details list would be read from the wrong position and every field
     * after it would be garbled.
     */
    public TruckOrder(Parcel in) {
        this.applyId = in.readInt();
        this.orderNo = in.readString();
        this.truckNo = in.readString();
        this.dispatchPlace = in.readString();
        this.dock = in.readString();
        this.applySource = in.readString();
        this.adder = in.readString();
        this.adderName = in.readString();
        this.status = in.readString();
        this.msgTime = in.readString();
        this.applyTime = in.readString();
        this.compCode = in.readString();
        this.amount = in.readString();
        this.payStatus = in.readString();
        this.salesOrderNo = in.readString();
        this.adjustFlag = in.readString();
        this.returnFlag = in.readString();
        this.axleNumber = in.readString();
        // Each CREATOR used here must belong to the type whose writeToParcel produced those
        // entries, because createTypedArrayList calls its createFromParcel once per element.
        this.details = in.createTypedArrayList(OrderDetail.CREATOR);
        this.logs = in.createTypedArrayList(GateLog.CREATOR);
        this.inouts = in.createTypedArrayList(ContainerItem.CREATOR);
        this.truckPersons = in.createTypedArrayList(PersonInfo.CREATOR);
        // Order's class loader lets the class recorded by writeParcelable be resolved, and a
        // mainOrder that was written as null comes back null.
        this.mainOrder = in.readParcelable(Order.class.getClassLoader());
        this.returns = in.createTypedArrayList(OrderReturn.CREATOR);
        this.type = in.readString();
        this.taskId = in.readString();
        this.appointDate = in.readString();
        this.appointTypeId = in.readString();
        this.appointBeginTime = in.readString();
        this.appointEndTime = in.readString();
        this.planId = in.readString();
        this.name = in.readString();
        this.tel = in.readString();
        this.idNumber = in.readString();
        this.startAddress = in.readString();
        this.endAddress = in.readString();
        this.whereabouts = in.readString();
        this.arriveTime = in.readString();
        this.isPermit = in.readString();
        this.writeFlag = in.readString();
        this.starUser = in.readString();
    }

    /**
     * Rebuilds a TruckOrder through the Parcel constructor, and newArray gives correctly typed
     * arrays when a Parcel reads an array of orders.
     */
    public static final Creator<TruckOrder> CREATOR = new Creator<TruckOrder>() {
        @Override
        public TruckOrder createFromParcel(Parcel source) {
            return new TruckOrder(source);
        }

        @Override
        public TruckOrder[] newArray(int size) {
            return new TruckOrder[size];
        }
    };

    /**
     * In the Parcel these fields come after planId in this same order, and writeFlag and starUser
     * follow them.
     */
    @SerializedName("name")
    public String name;
    @SerializedName("tel")
    public String tel;
    @SerializedName("idnumber")
    public String idNumber;
    @SerializedName("start_address")
    public String startAddress;
    @SerializedName("end_address")
    public String endAddress;
    @SerializedName("whereabouts")
    public String whereabouts;
    @SerializedName("arriveTime")
    public String arriveTime;
    @SerializedName("ispermit")
    public String isPermit;

    public String getStatus() {
        return status;
    }

    /**
     * writeFlag and starUser are declared among the accessors, but they are the last two strings
     * in the Parcel layout.
     */
    @SerializedName("writeflag")
    public String writeFlag;

    public String getWriteFlag() {
        return writeFlag;
    }

    public String getTel() {
        return tel;
    }

    public String getReturnFlag() {
        return returnFlag;
    }

    @SerializedName("star_user")
    public String starUser;
    public String getAmount() {
        return amount;
    }

    public void setAdderName(String adderName) {
        this.adderName = adderName;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAppointBeginTime() {
        return appointBeginTime;
    }

    public void setAppointBeginTime(String appointBeginTime) {
        this.appointBeginTime = appointBeginTime;
    }

    public String getAppointEndTime() {
        return appointEndTime;
    }

    public void setAppointEndTime(String appointEndTime) {
        this.appointEndTime = appointEndTime;
    }

    public String getArriveTime() {
        return arriveTime;
    }

    public void setArriveTime(String arriveTime) {
        this.arriveTime = arriveTime;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getIsPermit() {
        return isPermit;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStarUser(String starUser) {
        this.starUser = starUser;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setTruckNo(String truckNo) {
        this.truckNo = truckNo;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStarUser() {
        return starUser;
    }

    /**
     * Returns the mainOrder field. The getter name follows the JSON key orderMain.
     */
    public Order getOrderMain() {
        return mainOrder;
    }

    public String getSalesOrderNo() {
        return salesOrderNo;
    }

    /**
     * Stores the caller's list reference without copying it, so later changes to that list show up
     * in this order and in its next Parcel write.
     */
    public void setDetails(List<OrderDetail> details) {
        this.details = details;
    }

    /**
     * Same as setDetails: the reference is stored as given.
     */
    public void setTruckPersons(List<PersonInfo> truckPersons) {
        this.truckPersons = truckPersons;
    }

    /**
     * Setters for the eight '|'-separated fields of a scanned vehicle code (MainFragment
     * parseVehicleInfo), in the order of the eight fields declared together after CREATOR.
     */
    public void setFirstField(String value) {
        // Assigns the same field as setName, so the two calls can replace each other.
        this.name = value;
    }

    public void setSecondField(String value) {
        this.tel = value;
    }

    public void setThirdField(String value) {
        this.idNumber = value;
    }

    public void setFourthField(String value) {
        this.startAddress = value;
    }

    public void setFifthField(String value) {
        this.endAddress = value;
    }

    public void setSixthField(String value) {
        this.whereabouts = value;
    }

    public void setSeventhField(String value) {
        this.arriveTime = value;
    }

    public void setEighthField(String value) {
        // The eighth value goes into isPermit, the last of the eight strings written after planId.
        this.isPermit = value;
    }
}
