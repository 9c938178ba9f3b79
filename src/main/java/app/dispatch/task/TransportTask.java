/*
 * Holds one transport task record parsed from JSON by Gson and carries it between Android
 * components as a Parcelable. Four ids are ints, allowWeight is a double, most other fields are
 * Strings, and two fields hold nested lists: taskFlowList of TaskFlow and personList of
 * PersonInfo. Both element types must be Parcelable, since the lists are written with
 * writeTypedList and rebuilt through each type's CREATOR. writeToParcel and the Parcel
 * constructor, reached through CREATOR, share one fixed field order in which the nested lists sit
 * at their own positions between the Strings. The getters and setters only read or assign the
 * fields.
 */
package app.dispatch.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.consign.ticket.PersonInfo;

import java.util.List;

/**
 * 类描述：运输任务信息
 */
public class TransportTask implements Parcelable {

   /**
    * The explicit defaults match Java's own; because Gson creates the object through the
    * no-argument constructor, a key the response leaves out keeps 0 or null here.
    */
   @SerializedName("id")
   public int recordId = 0;
   /**
    * taskId has no getter or setter in this type and can be reached only as a public field; it is
    * still written to and read from the Parcel.
    */
   @SerializedName("task_id")
   public int taskId = 0;
   /**
    * Filled from the "classign_id" key and returned by getAssignId.
    */
   @SerializedName("classign_id")
   public int assignId = 0;
   @SerializedName("pallet_id")
   public int palletId = 0;
   @SerializedName("truck_no")
   public String truckNo = null;
   @SerializedName("driver")
   public String driver = null;
   @SerializedName("linkno")
   public String linkNo = null;
   @SerializedName("idnumber")
   public String idNumber = null;
   /**
    * weight is a String here, while allowWeight further down is a double, so comparing the two
    * means parsing weight first.
    */
   @SerializedName("weight")
   public String weight = null;
   @SerializedName("amount")
   public String amount = null;
   @SerializedName("start_address")
   public String startAddress = null;
   @SerializedName("end_address")
   public String endAddress = null;
   @SerializedName("rail_high")
   public String railHigh = null;
   @SerializedName("permitno")
   public String permitNo = null;
   @SerializedName("preptime")
   public String prepTime = null;
   @SerializedName("enterplace")
   public String enterPlace = null;
   @SerializedName("remarks")
   public String remarks = null;
   /**
    * isPrint, state, isMulti and the other flag-like fields stay raw Strings; nothing in this type
    * turns them into booleans or enums.
    */
   @SerializedName("is_print")
   public String isPrint = null;
   @SerializedName("state")
   public String state = null;
   @SerializedName("is_multi")
   public String isMulti = null;
   @SerializedName("declarer")
   public String declarer = null;
   @SerializedName("declarer_name")
   public String declarerName = null;
   @SerializedName("declaretime")
   public String declareTime = null;
   @SerializedName("entrust_no")
   public String entrustNo = null;
   @SerializedName("nbwtno")
   public String nbwtNo = null;
   @SerializedName("zydd")
   public String zyOrder = null;
   @SerializedName("zyplace")
   public String zyPlace = null;
   @SerializedName("zyplace_name")
   public String zyPlaceName = null;
   @SerializedName("cargo_describe")
   public String cargoDescribe = null;
   /**
    * Keeps the key's own spelling "pallent_chkcode" so it matches the JSON.
    */
   @SerializedName("pallent_chkcode")
   public String palletCheckCode = null;
   @SerializedName("compshortname")
   public String compShortName = null;
   @SerializedName("cargomark")
   public String cargoMark = null;
   @SerializedName("consignee")
   public String consignee = null;
   @SerializedName("consignee_phone")
   public String consigneePhone = null;
   @SerializedName("jsflag")
   public String jsFlag = null;
   /**
    * Read from its own key "pstate", separate from state; getState never returns this value.
    */
   @SerializedName("pstate")
   public String pState = null;
   @SerializedName("adder_comp")
   public String adderComp = null;
   @SerializedName("adder_name")
   public String adderName = null;
   @SerializedName("apply_source")
   public String applySource = null;
   @SerializedName("confirm_company")
   public String confirmCompany = null;
   @SerializedName("confirm_state")
   public String confirmState = null;
   @SerializedName("flag")
   public String flag = null;
   @SerializedName("health")
   public String health = null;
   @SerializedName("drivenum")
   public String driverNum = null;
   @SerializedName("axlenumber")
   public String axleNumber = null;
   @SerializedName("vehicletype")
   public String vehicleType = null;
   @SerializedName("vehicletypename")
   public String vehicleTypeName = null;
   @SerializedName("totalmasslimit")
   public String totalMassLimit = null;
   @SerializedName("roadtranscertificate")
   public String roadTransCert = null;
   @SerializedName("trailervehiclenumber")
   public String trailerVehicleNumber = null;
   @SerializedName("trailerroadtranscertificate")
   public String trailerRoadTransCert = null;
   @SerializedName("qualificationcertificate")
   public String qualificationCert = null;
   @SerializedName("dp_xh")
   public String dpXh = null;
   /**
    * An absent key leaves 0d, so a zero here cannot be told apart from a missing value.
    */
   @SerializedName("allow_weight")
   public double allowWeight = 0d;
   @SerializedName("hptype")
   public String hpType = null;
   /**
    * Stays null when the response has no "taskFlowList" key. That null survives a round trip
    * through a Parcel, because writeTypedList marks a null list and createTypedArrayList returns
    * null for that mark.
    */
   @SerializedName("taskFlowList")
   public List<TaskFlow> taskFlowList = null;

   @SerializedName("whereabouts")
   public String whereabouts;

   @SerializedName("arriveTime")
   public String arriveTime;

   /**
    * Elements are rebuilt through PersonInfo.CREATOR, so PersonInfo's own write and read order
    * makes up its part of this Parcel.
    */
   @SerializedName("personlist")
   public List<PersonInfo> personList;

   /**
    * starUser is the last value in the Parcel; a new field appended to the layout must be added
    * after it in both writeToParcel and the Parcel constructor.
    */
   @SerializedName("star_user")
   public String starUser;

   /**
    * Gson uses this constructor, so the field initializers above run before any key from the JSON
    * is assigned.
    */
   public TransportTask() {
   }

   public void setIsPrint(String isPrint) {
      this.isPrint = isPrint;
   }

   public String getPermitNo() {
      return permitNo;
   }

   public void setLinkNo(String linkNo) {
      this.linkNo = linkNo;
   }

   public void setNbwtNo(String nbwtNo) {
      this.nbwtNo = nbwtNo;
   }

   public String getRailHigh() {
      return railHigh;
   }

   public void setPermitNo(String permitNo) {
      this.permitNo = permitNo;
   }

   public void setPrepTime(String prepTime) {
      this.prepTime = prepTime;
   }

   public void setQualificationCert(String qualificationCert) {
      this.qualificationCert = qualificationCert;
   }

   public String getStartAddress() {
      return startAddress;
   }

   public void setRemarks(String remarks) {
      this.remarks = remarks;
   }

   public String getTotalMassLimit() {
      return totalMassLimit;
   }

   public String getTrailerRoadTransCert() {
      return trailerRoadTransCert;
   }

   public void setStartAddress(String startAddress) {
      this.startAddress = startAddress;
   }

   public String getTruckNo() {
      return truckNo;
   }

   public String getWeight() {
      return weight;
   }

   public void setTrailerRoadTransCert(String trailerRoadTransCert) {
      this.trailerRoadTransCert = trailerRoadTransCert;
   }

   public void setTrailerVehicleNumber(String trailerVehicleNumber) {
      this.trailerVehicleNumber = trailerVehicleNumber;
   }

   public void setTruckNo(String truckNo) {
      this.truckNo = truckNo;
   }

   /**
    * zyPlace and zyPlaceName come from separate keys, "zyplace" and "zyplace_name"; setting one
    * does not update the other.
    */
   public String getZyPlace() {
      return zyPlace;
   }

   public String getZyPlaceName() {
      return zyPlaceName;
   }

   public void setWeight(String weight) {
      this.weight = weight;
   }

   public void setWhereabouts(String whereabouts) {
      this.whereabouts = whereabouts;
   }

   public void setZyOrder(String zyOrder) {
      this.zyOrder = zyOrder;
   }

   public void setZyPlace(String zyPlace) {
      this.zyPlace = zyPlace;
   }

   public void setAssignId(int assignId) {
      this.assignId = assignId;
   }

   public void setPalletId(int palletId) {
      this.palletId = palletId;
   }

   public String getArriveTime() {
      return arriveTime;
   }

   public String getAxleNumber() {
      return axleNumber;
   }

   public String getCargoDescribe() {
      return cargoDescribe;
   }

   public String getCargoMark() {
      return cargoMark;
   }

   public String getAdderComp() {
      return adderComp;
   }

   public int getAssignId() {
      return assignId;
   }

   public String getHpType() {
      return hpType;
   }

   public String getCompShortName() {
      return compShortName;
   }

   public String getConfirmCompany() {
      return confirmCompany;
   }

   public String getConfirmState() {
      return confirmState;
   }

   public String getConsignee() {
      return consignee;
   }

   public String getConsigneePhone() {
      return consigneePhone;
   }

   public String getDeclarer() {
      return declarer;
   }

   public void setDeclarerName(String declarerName) {
      this.declarerName = declarerName;
   }

   public String getDriver() {
      return driver;
   }

   public String getEndAddress() {
      return endAddress;
   }

   public String getEnterPlace() {
      return enterPlace;
   }

   public void setDriver(String driver) {
      this.driver = driver;
   }

   public void setEndAddress(String endAddress) {
      this.endAddress = endAddress;
   }

   /**
    * Returns recordId, which is filled from the "id" key, not taskId or assignId.
    */
   public int getRecordId() {
      return recordId;
   }

   public String getIsPrint() {
      return isPrint;
   }

   @Override
   public int describeContents() {
      // 0 because no file descriptors are written directly; the nested TaskFlow and PersonInfo
      // elements write their own contents.
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      // The Parcel layout: the four int ids first, then a long run of Strings, the double
      // allowWeight, and the two typed lists placed among the last Strings. The constructor below
      // must call the matching read method at each position.
      dest.writeInt(this.recordId);
      dest.writeInt(this.taskId);
      dest.writeInt(this.assignId);
      dest.writeInt(this.palletId);
      dest.writeString(this.truckNo);
      dest.writeString(this.driver);
      dest.writeString(this.linkNo);
      dest.writeString(this.idNumber);
      dest.writeString(this.weight);
      dest.writeString(this.amount);
      dest.writeString(this.startAddress);
      dest.writeString(this.endAddress);
      dest.writeString(this.railHigh);
      dest.writeString(this.permitNo);
      dest.writeString(this.prepTime);
      dest.writeString(this.enterPlace);
      dest.writeString(this.remarks);
      dest.writeString(this.isPrint);
      dest.writeString(this.state);
      dest.writeString(this.isMulti);
      dest.writeString(this.declarer);
      dest.writeString(this.declarerName);
      dest.writeString(this.declareTime);
      dest.writeString(this.entrustNo);
      dest.writeString(this.nbwtNo);
      dest.writeString(this.zyOrder);
      dest.writeString(this.zyPlace);
      dest.writeString(this.zyPlaceName);
      dest.writeString(this.cargoDescribe);
      dest.writeString(this.palletCheckCode);
      dest.writeString(this.compShortName);
      dest.writeString(this.cargoMark);
      dest.writeString(this.consignee);
      dest.writeString(this.consigneePhone);
      dest.writeString(this.jsFlag);
      dest.writeString(this.pState);
      dest.writeString(this.adderComp);
      dest.writeString(this.adderName);
      dest.writeString(this.applySource);
      dest.writeString(this.confirmCompany);
      dest.writeString(this.confirmState);
      dest.writeString(this.flag);
      dest.writeString(this.health);
      dest.writeString(this.driverNum);
      dest.writeString(this.axleNumber);
      dest.writeString(this.vehicleType);
      dest.writeString(this.vehicleTypeName);
      dest.writeString(this.totalMassLimit);
      dest.writeString(this.roadTransCert);
      dest.writeString(this.trailerVehicleNumber);
      dest.writeString(this.trailerRoadTransCert);
      dest.writeString(this.qualificationCert);
      dest.writeString(this.dpXh);
      // writeDouble pairs with readDouble at the same position; changing allowWeight's type means
      // changing both calls.
      dest.writeDouble(this.allowWeight);
      dest.writeString(this.hpType);
      // writeTypedList writes the element count and then each TaskFlow through its own
      // writeToParcel, so a change to TaskFlow's layout shifts everything written after this
      // point.
      dest.writeTypedList(this.taskFlowList);
      dest.writeString(this.whereabouts);
      dest.writeString(this.arriveTime);
      dest.writeTypedList(this.personList);
      dest.writeString(this.starUser);
   }

   public TransportTask(Parcel in) {
      // Reads back in writeToParcel's order; a Parcel has no field names, so only position links
      // each value to its field.
      this.recordId = in.readInt();
      this.taskId = in.readInt();
      this.assignId = in.readInt();
      this.palletId = in.readInt();
      this.truckNo = in.readString();
      this.driver = in.readString();
      this.linkNo = in.readString();
      this.idNumber = in.readString();
      this.weight = in.readString();
      this.amount = in.readString();
      this.startAddress = in.readString();
      this.endAddress = in.readString();
      this.railHigh = in.readString();
      this.permitNo = in.readString();
      this.prepTime = in.readString();
      this.enterPlace = in.readString();
      this.remarks = in.readString();
      this.isPrint = in.readString();
      this.state = in.readString();
      this.isMulti = in.readString();
      this.declarer = in.readString();
      this.declarerName = in.readString();
      this.declareTime = in.readString();
      this.entrustNo = in.readString();
      this.nbwtNo = in.readString();
      this.zyOrder = in.readString();
      this.zyPlace = in.readString();
      this.zyPlaceName = in.readString();
      this.cargoDescribe = in.readString();
      this.palletCheckCode = in.readString();
      this.compShortName = in.readString();
      this.cargoMark = in.readString();
      this.consignee = in.readString();
      this.consigneePhone = in.readString();
      this.jsFlag = in.readString();
      this.pState = in.readString();
      this.adderComp = in.readString();
      this.adderName = in.readString();
      this.applySource = in.readString();
      this.confirmCompany = in.readString();
      this.confirmState = in.readString();
      this.flag = in.readString();
      this.health = in.readString();
      this.driverNum = in.readString();
      this.axleNumber = in.readString();
      this.vehicleType = in.readString();
      this.vehicleTypeName = in.readString();
      this.totalMassLimit = in.readString();
      this.roadTransCert = in.readString();
      this.trailerVehicleNumber = in.readString();
      this.trailerRoadTransCert = in.readString();
      this.qualificationCert = in.readString();
      this.dpXh = in.readString();
      this.allowWeight = in.readDouble();
      this.hpType = in.readString();
      // Builds a fresh ArrayList through TaskFlow.CREATOR; the receiver gets new element objects,
      // not the sender's list instance.
      this.taskFlowList = in.createTypedArrayList(TaskFlow.CREATOR);
      this.whereabouts = in.readString();
      this.arriveTime = in.readString();
      this.personList = in.createTypedArrayList(PersonInfo.CREATOR);
      this.starUser = in.readString();
   }

   /**
    * Android finds this public static final CREATOR field to rebuild TransportTask objects from a
    * Parcel, for example from Intent extras.
    */
   public static final Parcelable.Creator<TransportTask> CREATOR = new Parcelable.Creator<TransportTask>() {
      @Override
      public TransportTask createFromParcel(Parcel source) {
         return new TransportTask(source);
      }

      @Override
      public TransportTask[] newArray(int size) {
         // Returns an array of the given size with all slots null; size 2 gives two null entries.
         return new TransportTask[size];
      }
   };

   public String getJsFlag() {
      return jsFlag;
   }

   public String getLinkNo() {
      return linkNo;
   }

   public void setIsMulti(String isMulti) {
      this.isMulti = isMulti;
   }

   public String getPalletCheckCode() {
      return palletCheckCode;
   }

   public void setJsFlag(String jsFlag) {
      this.jsFlag = jsFlag;
   }

   public String getPrepTime() {
      return prepTime;
   }

   public String getQualificationCert() {
      return qualificationCert;
   }

   public void setPalletCheckCode(String palletCheckCode) {
      this.palletCheckCode = palletCheckCode;
   }

   public String getRemarks() {
      return remarks;
   }

   public String getRoadTransCert() {
      return roadTransCert;
   }

   public String getStarUser() {
      return starUser;
   }

   public void setRailHigh(String railHigh) {
      this.railHigh = railHigh;
   }

   /**
    * Returns only the "state" key's value; pState is a separate field.
    */
   public String getState() {
      return state;
   }

   public void setRoadTransCert(String roadTransCert) {
      this.roadTransCert = roadTransCert;
   }

   public void setStarUser(String starUser) {
      this.starUser = starUser;
   }

   public String getTrailerVehicleNumber() {
      return trailerVehicleNumber;
   }

   public void setState(String state) {
      this.state = state;
   }

   public void setTotalMassLimit(String totalMassLimit) {
      this.totalMassLimit = totalMassLimit;
   }

   public String getWhereabouts() {
      return whereabouts;
   }

   public List<TaskFlow> getTaskFlowList() {
      // Returns the stored list itself, so changes a caller makes to it also change this task; the
      // result is null when the JSON had no such key.
      return taskFlowList;
   }

   public String getZyOrder() {
      return zyOrder;
   }

   public void setVehicleType(String vehicleType) {
      this.vehicleType = vehicleType;
   }

   /**
    * amount is kept as a String, so no numeric check happens on assignment.
    */
   public void setAmount(String amount) {
      this.amount = amount;
   }

   public String getAmount() {
      return amount;
   }

   public void setArriveTime(String arriveTime) {
      this.arriveTime = arriveTime;
   }

   public void setAxleNumber(String axleNumber) {
      this.axleNumber = axleNumber;
   }

   public void setCargoDescribe(String cargoDescribe) {
      this.cargoDescribe = cargoDescribe;
   }

   public void setCargoMark(String cargoMark) {
      this.cargoMark = cargoMark;
   }

   public void setAdderComp(String adderComp) {
      this.adderComp = adderComp;
   }

   public void setAdderName(String adderName) {
      this.adderName = adderName;
   }

   public void setHpType(String hpType) {
      this.hpType = hpType;
   }

   public void setCompShortName(String compShortName) {
      this.compShortName = compShortName;
   }

   public void setConfirmCompany(String confirmCompany) {
      this.confirmCompany = confirmCompany;
   }

   public void setConfirmState(String confirmState) {
      this.confirmState = confirmState;
   }

   public void setConsignee(String consignee) {
      this.consignee = consignee;
   }

   public void setConsigneePhone(String consigneePhone) {
      this.consigneePhone = consigneePhone;
   }

   public void setDeclarer(String declarer) {
      this.declarer = declarer;
   }

   public String getDeclareTime() {
      return declareTime;
   }

   public void setDeclareTime(String declareTime) {
      this.declareTime = declareTime;
   }

   public void setDpXh(String dpXh) {
      this.dpXh = dpXh;
   }

   public void setDriverNum(String driverNum) {
      this.driverNum = driverNum;
   }

   public String getEntrustNo() {
      return entrustNo;
   }

   public String getFlag() {
      return flag;
   }

   public void setEnterPlace(String enterPlace) {
      this.enterPlace = enterPlace;
   }

   public void setEntrustNo(String entrustNo) {
      this.entrustNo = entrustNo;
   }

   public void setHealth(String health) {
      this.health = health;
   }

   public void setIdNumber(String idNumber) {
      this.idNumber = idNumber;
   }

   public String getNbwtNo() {
      return nbwtNo;
   }

   public double getAllowWeight() {
      // Returns 0d both for a real zero and for a response that left out "allow_weight".
      return allowWeight;
   }

   public void setApplySource(String applySource) {
      this.applySource = applySource;
   }

   public void setAllowWeight(double allowWeight) {
      this.allowWeight = allowWeight;
   }

   public void setPersonList(List<PersonInfo> personList) {
      // Stores the reference as given, so later changes the caller makes to that list show in this
      // task and in any Parcel written afterwards; null is accepted and written as a null list.
      this.personList = personList;
   }

   /** 申报人姓名（确认列表中的“所属人”） */
   public String getOwnerName() {
      // declarerName has no getter of its own; this is the only accessor that reads it, and
      // setDeclarerName is the only one that writes it.
      return declarerName;
   }

}
