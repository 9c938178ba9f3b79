/*
 * Models a deal order together with its vehicle, driver, route, confirmation and extra vehicle
 * details. Gson maps it to and from JSON keys, and it is carried between Android components as a
 * Parcelable. The setters and public fields write the same state that writeToParcel later sends.
 * writeToParcel and the Parcel constructor must stay in step field by field. That includes the
 * nullable palletId, written with writeValue, and the PersonInfo list, written as a typed list and
 * rebuilt through PersonInfo.CREATOR. Objects made with the no-arg constructor start with state
 * and taskFlag set to "0" and every other reference field null.
 */
package app.transport.deal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.consign.ticket.PersonInfo;

import java.util.List;

/**
 * 交易单
 */
public class DealOrder implements Parcelable {
    /**
     * 车辆表ID
     */
    @Expose @SerializedName("classign_id") public int classignId = 0;
    /**
     * 交易单ID
     */
    @Expose @SerializedName("deal_id") public String dealId = null;
    /**
     * 交易单编号
     */
    @Expose @SerializedName("deal_no") public String dealNo = null;
    /**
     * 车牌
     */
    @Expose @SerializedName("truckno") public String truckNo = null;
    /**
     * 驾驶员
     */
    @Expose @SerializedName("driver") public String driver = null;
    /**
     * 联系方式
     */
    @Expose @SerializedName("linkno") public String linkNo = null;
    /**
     * 身份证号
     */
    @Expose @SerializedName("idnumber") public String idNumber = null;
    /**
     * 重量
     */
    @Expose @SerializedName("weight") public String weight = null;
    /**
     * 票号
     */
    @Expose @SerializedName("billno") public String billNo = null;
    /**
     * 标记来源
     */
    @SerializedName("mark_source") public int markSource = 0;
    /**
     * 拉表类型
     */
    @SerializedName("code_pallet_type") public String palletTypeCode = null;
    /**
     * 委托NO通知单号
     */
    @SerializedName("wtno") public String wtNo = null;
    /**
     * 拉表补录原因
     */
    @Expose @SerializedName("pallent_chkcode") public String palletChkCode = null;
    /**
     * 交易单交易状态
     */
    @Expose @SerializedName("state") public String state = "0";
    /**
     * 发起用户
     */
    @Expose @SerializedName("adder") public String adder = null;
    /**
     * 发起单位
     */
    @Expose @SerializedName("adder_comp") public String adderComp = null;
    /**
     * 归属单位
     */
    @Expose @SerializedName("belong_comp") public String belongComp = null;
    /**
     * 发起时间
     */
    @Expose @SerializedName("msgtime") public String msgTime = null;
    /**
     * 货物描述
     */
    @SerializedName("cargo_describe") public String cargoDescribe = null;
    /**
     * 申请来源
     */
    @Expose @SerializedName("apply_source") public String applySource = null;
    /**
     * 出发地
     */
    @Expose @SerializedName("start_address") public String startAddress = null;
    /**
     * 目的地
     */
    @Expose @SerializedName("end_address") public String endAddress = null;
    /**
     * 联系人
     */
    @Expose @SerializedName("consignee") public String consignee = null;
    /**
     * 联系人电话
     */
    @Expose @SerializedName("consignee_phone") public String consigneePhone = null;
    /**
     * 数量
     */
    @Expose @SerializedName("amount") public String amount = null;
    /**
     * 是否允许
     */
    @Expose @SerializedName("isallow") public String isAllow = null;
    /**
     * isMulti is kept and parcelled as plain text, and it is null when neither JSON nor a setter
     * supplies it.
     */
    @Expose @SerializedName("is_multi") public String isMulti = null;
    /**
     * 备注
     */
    @Expose @SerializedName("remarks") public String remarks = null;
    /**
     * 有效期
     */
    @Expose @SerializedName("yxq") public String validUntil = null;
    /**
     * 运单确认公司
     */
    @Expose @SerializedName("confirm_company") public String confirmCompany = null;
    /**
     * confirmCompanyName and confirmState have no initializer, so they are null until parsed, set
     * or read from a parcel.
     */
    @Expose @SerializedName("confirm_company_name")public String confirmCompanyName;
    /**
     *
     * 运单确认状态
     */
    @Expose @SerializedName("confirm_state") public String  confirmState;
    /**
     * 任务标识
     */
    @Expose @SerializedName("jgrw") public String taskFlag = "0";

    @SerializedName("istask") public String isTask = null;
    // 以下为车辆补充信息

    /**
     * 车况检测
     */
    @Expose @SerializedName("health") public String health = null;
    /**
     * 驾驶员人数
     */
    @Expose @SerializedName("drivenum") public String driverNum = null;
    /**
     * 车轴数
     */
    @Expose @SerializedName("axlenumber") public String axleNumber = null;
    /**
     * 车型
     */
    @Expose @SerializedName("vehicletype") public String vehicleType = null;
    /**
     * 总质量限制
     */
    @Expose @SerializedName("totalmasslimit") public String totalMassLimit = null;
    /**
     * 道路运输证号
     */
    @Expose @SerializedName("roadtranscertificate") public String roadTransCertificate = null;
    /**
     * 挂车牌号
     */
    @Expose @SerializedName("trailervehiclenumber") public String trailerVehicleNumber = null;
    /**
     * 挂车道路运输证
     */
    @Expose @SerializedName("trailerroadtranscertificate") public String trailerRoadTransCertificate = null;
    /**
     * 从业资格证号
     */
    @Expose @SerializedName("qualificationcertificate") public String qualificationCertificate = null;

    /**
     * 批量任务ID
     */
    @Expose @SerializedName("bulktaskid") public String bulkTaskId = null;

    /**
     * 通行证ID
     */
    @Expose @SerializedName("pallet_id") public Integer palletId;
    /**
     * 位置
     */
    @Expose @SerializedName("whereabouts") public String whereabouts;
    /**
     * 到货时间
     */
    @Expose @SerializedName("arriveTime") public String arriveTime;

    @SerializedName("list") public List<PersonInfo> itemList;

    /**
     * 指定销售人员
     */
    @SerializedName("star_user") public String starUser;

    /**
     * Gson builds instances through this constructor, so state and taskFlag stay "0" when the JSON
     * omits their keys.
     */
    public DealOrder() {
    }

    public void setPalletChkCode(String palletChkCode) {
        this.palletChkCode = palletChkCode;
    }

    public void setPalletTypeCode(String palletTypeCode) {
        this.palletTypeCode = palletTypeCode;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setQualificationCertificate(String qualificationCertificate) {
        this.qualificationCertificate = qualificationCertificate;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setRoadTransCertificate(String roadTransCertificate) {
        this.roadTransCertificate = roadTransCertificate;
    }

    public void setStarUser(String starUser) {
        this.starUser = starUser;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public void setTotalMassLimit(String totalMassLimit) {
        this.totalMassLimit = totalMassLimit;
    }

    public void setTrailerRoadTransCertificate(String trailerRoadTransCertificate) {
        this.trailerRoadTransCertificate = trailerRoadTransCertificate;
    }

    public void setTrailerVehicleNumber(String trailerVehicleNumber) {
        this.trailerVehicleNumber = trailerVehicleNumber;
    }

    public void setTruckNo(String truckNo) {
        this.truckNo = truckNo;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public void setWhereabouts(String whereabouts) {
        this.whereabouts = whereabouts;
    }

    public void setWtNo(String wtNo) {
        this.wtNo = wtNo;
    }
    /**
     * Overwrites the "0" default. A null argument is accepted and is parcelled as null.
     */
    public void setState(String state) {
        this.state = state;
    }

    public void setValidUntil(String validUntil) {
        this.validUntil = validUntil;
    }

    /** The dispatch screens' name for setValidUntil (days of a multi-pass). */
    public void setValidity(String validity) {
        // Writes the same field as setValidUntil, so whichever of the two runs last decides the
        // value that is sent as yxq and parcelled.
        this.validUntil = validity;
    }

    /**
     * classignId is an int, so 0 is both its default and its value when the key is absent. No
     * setter value can mark it as unset.
     */
    public void setClassignId(int classignId) {
        this.classignId = classignId;
    }

    public int getClassignId() {
        return classignId;
    }
    /**
     * amount is a String here, unlike the int in DealDetail. Any text is stored, and nothing in
     * this class checks that it is numeric.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDriver() {
        return driver;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getTaskFlag() {
        return taskFlag;
    }

    public String getIsMulti() {
        return isMulti;
    }

    public void setCargoDescribe(String cargoDescribe) {
        this.cargoDescribe = cargoDescribe;
    }

    public String getLinkNo() {
        return linkNo;
    }

    public String getMsgTime() {
        return msgTime;
    }

    public String getPalletChkCode() {
        return palletChkCode;
    }

    public String getPalletTypeCode() {
        return palletTypeCode;
    }

    public void setConsigneePhone(String consigneePhone) {
        this.consigneePhone = consigneePhone;
    }

    /**
     * dealId is a String here, while DealDetail keeps deal_id as an int. Gson reads a JSON number
     * into this field as its text, so 42 becomes "42".
     */
    public void setDealId(String dealId) {
        this.dealId = dealId;
    }

    public void setDealNo(String dealNo) {
        this.dealNo = dealNo;
    }

    public String getWtNo() {
        return wtNo;
    }

    public void setDriver(String driver) {
        this.driver = driver;
    }


    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public void setHealth(String health) {
        this.health = health;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    /**
     * Overwrites the "0" default of taskFlag. This flag is sent as jgrw, unlike isTask, which uses
     * the istask key.
     */
    public void setTaskFlag(String taskFlag) {
        this.taskFlag = taskFlag;
    }

    public void setIsMulti(String isMulti) {
        this.isMulti = isMulti;
    }

    public void setIsAllow(String isAllow) {
        this.isAllow = isAllow;
    }

    public void setIsTask(String isTask) {
        this.isTask = isTask;
    }

    public void setLinkNo(String linkNo) {
        this.linkNo = linkNo;
    }

    public void setMsgTime(String msgTime) {
        this.msgTime = msgTime;
    }

    public void setAdder(String adder) {
        this.adder = adder;
    }

    public void setMarkSource(int markSource) {
        this.markSource = markSource;
    }

    public String getConfirmState() {
        return confirmState;
    }

    public void setApplySource(String applySource) {
        this.applySource = applySource;
    }

    public void setArriveTime(String arriveTime) {
        this.arriveTime = arriveTime;
    }

    public void setAxleNumber(String axleNumber) {
        this.axleNumber = axleNumber;
    }

    public void setBulkTaskId(String bulkTaskId) {
        this.bulkTaskId = bulkTaskId;
    }

    public String getIsTask() {
        return isTask;
    }

    public void setConfirmCompany(String confirmCompany) {
        this.confirmCompany = confirmCompany;
    }

    public void setConfirmCompanyName(String confirmCompanyName) {
        this.confirmCompanyName = confirmCompanyName;
    }

    public void setConfirmState(String confirmState) {
        this.confirmState = confirmState;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getStarUser() {
        return starUser;
    }

    public String getTruckNo() {
        return truckNo;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setDriverNum(String driverNum) {
        this.driverNum = driverNum;
    }

    public String getState() {
        return state;
    }

    public String getCargoDescribe() {
        return cargoDescribe;
    }

    /**
     * adderComp and belongComp are separate fields sent under different keys. Setting one leaves
     * the other unchanged.
     */
    public void setAdderComp(String adderComp) {

        this.adderComp = adderComp;
    }

    /**
     * Accepts null, which writeToParcel handles through writeValue. An int field could not express
     * an absent pass id.
     */
    public void setPalletId(Integer palletId) {
        this.palletId = palletId;
    }

    /**
     * Stores the caller's list reference itself. Later changes to that list show up in this order
     * and in anything parcelled afterwards.
     */
    public void setItemList(List<PersonInfo> itemList) {
        this.itemList = itemList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Start of the parcel layout. The Parcel constructor reads each value in this exact order,
        // so a new field must be appended at the same position on both sides.
        dest.writeInt(this.classignId);
        dest.writeString(this.dealId);
        dest.writeString(this.dealNo);
        dest.writeString(this.truckNo);
        dest.writeString(this.driver);
        dest.writeString(this.linkNo);
        dest.writeString(this.idNumber);
        dest.writeString(this.weight);
        dest.writeString(this.billNo);
        // markSource is the only int besides classignId in this layout. It must be read with
        // readInt between billNo and palletTypeCode.
        dest.writeInt(this.markSource);
        dest.writeString(this.palletTypeCode);
        dest.writeString(this.wtNo);
        dest.writeString(this.palletChkCode);
        // state goes out as written, including null. The "0" default is not reapplied on the
        // reading side.
        dest.writeString(this.state);
        dest.writeString(this.adder);
        dest.writeString(this.adderComp);
        dest.writeString(this.belongComp);
        dest.writeString(this.msgTime);
        dest.writeString(this.cargoDescribe);
        dest.writeString(this.applySource);
        dest.writeString(this.startAddress);
        dest.writeString(this.endAddress);
        dest.writeString(this.consignee);
        dest.writeString(this.consigneePhone);
        dest.writeString(this.amount);
        dest.writeString(this.isAllow);
        dest.writeString(this.isMulti);
        dest.writeString(this.remarks);
        dest.writeString(this.validUntil);
        dest.writeString(this.confirmCompany);
        dest.writeString(this.confirmCompanyName);
        dest.writeString(this.confirmState);
        dest.writeString(this.taskFlag);
        dest.writeString(this.isTask);
        dest.writeString(this.health);
        dest.writeString(this.driverNum);
        dest.writeString(this.axleNumber);
        dest.writeString(this.vehicleType);
        dest.writeString(this.totalMassLimit);
        dest.writeString(this.roadTransCertificate);
        dest.writeString(this.trailerVehicleNumber);
        dest.writeString(this.trailerRoadTransCertificate);
        dest.writeString(this.qualificationCertificate);
        dest.writeString(this.bulkTaskId);
        // writeValue stores a type tag before the data, so null is written as a null marker. The
        // reader must call readValue at this same position.
        dest.writeValue(this.palletId);
        dest.writeString(this.whereabouts);
        dest.writeString(this.arriveTime);
        // writeTypedList writes the size, then each element through its own writeToParcel. A null
        // list is written as a marker that createTypedArrayList turns back into null.
        dest.writeTypedList(this.itemList);
        // starUser is the final value. The constructor's last read must match it.
        dest.writeString(this.starUser);
    }

    /**
     * Initializers run before these reads, but each field is overwritten from the parcel. A parcel
     * written with a null state therefore yields null here, not "0".
     */
    public DealOrder(Parcel in) {
        this.classignId = in.readInt();
        this.dealId = in.readString();
        this.dealNo = in.readString();
        this.truckNo = in.readString();
        this.driver = in.readString();
        this.linkNo = in.readString();
        this.idNumber = in.readString();
        this.weight = in.readString();
        this.billNo = in.readString();
        this.markSource = in.readInt();
        this.palletTypeCode = in.readString();
        this.wtNo = in.readString();
        this.palletChkCode = in.readString();
        this.state = in.readString();
        this.adder = in.readString();
        this.adderComp = in.readString();
        this.belongComp = in.readString();
        this.msgTime = in.readString();
        this.cargoDescribe = in.readString();
        this.applySource = in.readString();
        this.startAddress = in.readString();
        this.endAddress = in.readString();
        this.consignee = in.readString();
        this.consigneePhone = in.readString();
        this.amount = in.readString();
        this.isAllow = in.readString();
        this.isMulti = in.readString();
        this.remarks = in.readString();
        this.validUntil = in.readString();
        this.confirmCompany = in.readString();
        this.confirmCompanyName = in.readString();
        this.confirmState = in.readString();
        this.taskFlag = in.readString();
        this.isTask = in.readString();
        this.health = in.readString();
        this.driverNum = in.readString();
        this.axleNumber = in.readString();
        this.vehicleType = in.readString();
        this.totalMassLimit = in.readString();
        this.roadTransCertificate = in.readString();
        this.trailerVehicleNumber = in.readString();
        this.trailerRoadTransCertificate = in.readString();
        this.qualificationCertificate = in.readString();
        this.bulkTaskId = in.readString();
        // The class loader lets readValue resolve the tagged type. The cast holds because only an
        // Integer or null was written at this position.
        this.palletId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.whereabouts = in.readString();
        this.arriveTime = in.readString();
        // PersonInfo.CREATOR rebuilds each element. The reads inside PersonInfo must consume
        // exactly what its writeToParcel produced, or starUser is read from the wrong place.
        this.itemList = in.createTypedArrayList(PersonInfo.CREATOR);
        this.starUser = in.readString();
    }

    /**
     * The framework finds this static field by name when it unparcels DealOrder, for example from
     * an Intent extra.
     */
    public static final Creator<DealOrder> CREATOR = new Creator<DealOrder>() {
        @Override
        public DealOrder createFromParcel(Parcel source) {
            return new DealOrder(source);
        }

        @Override
        public DealOrder[] newArray(int size) {
            return new DealOrder[size];
        }
    };

    /**
     * Returns 0 because no field, including the parcelled PersonInfo list, is declared here as a
     * file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
