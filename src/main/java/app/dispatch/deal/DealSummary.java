/*
 * Holds a summary of one deal record parsed from JSON and makes it passable between Android
 * components as a Parcelable. Gson fills the public fields through their @SerializedName keys, and
 * the getters and setters only read or assign those fields. writeToParcel writes all thirty-three
 * fields in one fixed order, and the Parcel constructor, reached through CREATOR, reads them back
 * in that same order, so both must be edited together. The field declarations are split around a
 * block of setters, but the layout in the Parcel is set by the order of the write and read calls,
 * not by the order of the declarations.
 */
package app.dispatch.deal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 类描述：成交概况信息
 */
public class DealSummary implements Parcelable {
   /**
    * getRecordId and getHzId both return hzId, and it is the first int in the Parcel layout.
    */
   @SerializedName("hz_id")
   public int hzId;
   @SerializedName("main_id")
   public int mainId;
   @SerializedName("code_vehicletype")
   public String vehicleTypeCode;
   @SerializedName("truck_length")
   public String truckLength;
   /**
    * A float, so a missing "money" key leaves 0.0, and it is written with writeFloat and read with
    * readFloat at the same position.
    */
   @SerializedName("money")
   public float money;
   @SerializedName("linkno")
   public String linkNo;
   @SerializedName("remark")
   public String remark;
   @SerializedName("carriertype")
   public String carrierType;

   /**
    * These setters use fields that are declared further down; Java resolves a field by name across
    * the whole class, so where they sit in the file does not matter.
    */
   public void setMainId(int mainId) {
      this.mainId = mainId;
   }

   public void setAdderComp(String adderComp) {
      this.adderComp = adderComp;
   }

   public void setApplySource(String applySource) {
      this.applySource = applySource;
   }

   public void setCarrierType(String carrierType) {
      this.carrierType = carrierType;
   }

   public void setVehicleTypeCode(String vehicleTypeCode) {
      this.vehicleTypeCode = vehicleTypeCode;
   }

   public String getVehicleTypeCode() {
      return vehicleTypeCode;
   }

   public void setLinkNo(String linkNo) {
      this.linkNo = linkNo;
   }

   public void setMsgTime(String msgTime) {
      this.msgTime = msgTime;
   }

   public void setRemark(String remark) {
      this.remark = remark;
   }

   public void setTruckLength(String truckLength) {
      this.truckLength = truckLength;
   }

   @SerializedName("hzstate")
   public String hzState;
   @SerializedName("adder")
   public String adder;
   @SerializedName("addercomp")
   public String adderComp;
   @SerializedName("addercompname")
   public String adderCompName;
   @SerializedName("msgtime")
   public String msgTime;
   @SerializedName("updatetime")
   public String updateTime;
   @SerializedName("hztime")
   public String hzTime;
   @SerializedName("apply_source")
   public String applySource;
   @SerializedName("deal_no")
   public String dealNo;
   /**
    * Declared int, so an absent "deal_id" key leaves 0, and a value Gson cannot read as an int
    * makes the parse fail; DealDetail keeps the same key as a String.
    */
   @SerializedName("deal_id")
   public int dealId;
   @SerializedName("start_city")
   public String startCity;
   @SerializedName("code_start_city")
   public String startCityCode;
   @SerializedName("end_city")
   public String endCity;
   @SerializedName("code_end_city")
   public String endCityCode;
   @SerializedName("createrlinkno")
   public String createrLinkNo;
   @SerializedName("creater")
   public String creater;
   @SerializedName("creatercomp")
   public String createrComp;
   @SerializedName("type")
   public String type;
   @SerializedName("ishasdeal")
   public String isHasDeal;
   @SerializedName("creatername")
   public String createrName;
   @SerializedName("name_vehicletype")
   public String vehicleTypeName;
   @SerializedName("truck_length_name")
   public String truckLengthName;
   @SerializedName("cargotype")
   public String cargoType;
   /**
    * allCount and assignCount stay Strings, so any arithmetic on them needs parsing first;
    * assignCount is filled from the key "classign_count".
    */
   @SerializedName("all_count")
   public String allCount;
   @SerializedName("classign_count")
   public String assignCount;

   /**
    * Gson builds instances through this no-argument constructor and then assigns only the keys
    * present in the JSON.
    */
   public DealSummary() {
   }

   public int getRecordId() {
      // Gives hzId, not mainId or dealId, to a caller that asks for a record id.
      return hzId;
   }

   public int getHzId() {
      return hzId;
   }

   public String getHzState() {
      return hzState;
   }

   public String getLinkNo() {
      return linkNo;
   }

   public int getMainId() {
      return mainId;
   }

   public float getMoney() {
      return money;
   }

   public String getMsgTime() {
      return msgTime;
   }

   public String getVehicleTypeName() {
      return vehicleTypeName;
   }

   public String getRemark() {
      return remark;
   }

   public String getStartCity() {
      return startCity;
   }

   public String getTruckLength() {
      return truckLength;
   }

   public String getTruckLengthName() {
      return truckLengthName;
   }

   @Override
   public int describeContents() {
      // 0 because only ints, a float and Strings are written, none of them file descriptors.
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      // The Parcel layout starts with hzId and mainId as ints. dealId is the only other int and
      // sits between dealNo and startCity, so the reader must call readInt exactly there.
      dest.writeInt(this.hzId);
      dest.writeInt(this.mainId);
      dest.writeString(this.vehicleTypeCode);
      dest.writeString(this.truckLength);
      dest.writeFloat(this.money);
      dest.writeString(this.linkNo);
      dest.writeString(this.remark);
      dest.writeString(this.carrierType);
      dest.writeString(this.hzState);
      dest.writeString(this.adder);
      dest.writeString(this.adderComp);
      dest.writeString(this.adderCompName);
      dest.writeString(this.msgTime);
      dest.writeString(this.updateTime);
      dest.writeString(this.hzTime);
      dest.writeString(this.applySource);
      dest.writeString(this.dealNo);
      dest.writeInt(this.dealId);
      dest.writeString(this.startCity);
      dest.writeString(this.startCityCode);
      dest.writeString(this.endCity);
      dest.writeString(this.endCityCode);
      dest.writeString(this.createrLinkNo);
      dest.writeString(this.creater);
      dest.writeString(this.createrComp);
      dest.writeString(this.type);
      dest.writeString(this.isHasDeal);
      dest.writeString(this.createrName);
      dest.writeString(this.vehicleTypeName);
      dest.writeString(this.truckLengthName);
      dest.writeString(this.cargoType);
      dest.writeString(this.allCount);
      dest.writeString(this.assignCount);
   }

   public DealSummary(Parcel in) {
      // Reads the fields in the same sequence writeToParcel wrote them; a mismatch in position or
      // type would put values into the wrong fields, not raise an error for each field.
      this.hzId = in.readInt();
      this.mainId = in.readInt();
      this.vehicleTypeCode = in.readString();
      this.truckLength = in.readString();
      this.money = in.readFloat();
      this.linkNo = in.readString();
      this.remark = in.readString();
      this.carrierType = in.readString();
      this.hzState = in.readString();
      this.adder = in.readString();
      this.adderComp = in.readString();
      this.adderCompName = in.readString();
      this.msgTime = in.readString();
      this.updateTime = in.readString();
      this.hzTime = in.readString();
      this.applySource = in.readString();
      this.dealNo = in.readString();
      this.dealId = in.readInt();
      this.startCity = in.readString();
      this.startCityCode = in.readString();
      this.endCity = in.readString();
      this.endCityCode = in.readString();
      this.createrLinkNo = in.readString();
      this.creater = in.readString();
      this.createrComp = in.readString();
      this.type = in.readString();
      this.isHasDeal = in.readString();
      this.createrName = in.readString();
      this.vehicleTypeName = in.readString();
      this.truckLengthName = in.readString();
      this.cargoType = in.readString();
      this.allCount = in.readString();
      this.assignCount = in.readString();
   }

   /**
    * Android finds this public static final CREATOR field to rebuild DealSummary objects from a
    * Parcel.
    */
   public static final Parcelable.Creator<DealSummary> CREATOR = new Parcelable.Creator<DealSummary>() {
      @Override
      public DealSummary createFromParcel(Parcel source) {
         return new DealSummary(source);
      }

      @Override
      public DealSummary[] newArray(int size) {
         // Returns an array of the given size with every element null.
         return new DealSummary[size];
      }
   };

   public void setMoney(float money) {
      this.money = money;
   }

   /**
    * Reads "addercompname", which is a separate field from adderComp ("addercomp") returned by
    * getAdderComp.
    */
   public String getAdderCompName() {
      return adderCompName;
   }

   public String getAllCount() {
      return allCount;
   }

   public String getCargoType() {
      return cargoType;
   }

   public String getAssignCount() {
      return assignCount;
   }

   /**
    * Only this object changes; an instance already rebuilt from a Parcel keeps the hzState it was
    * written with.
    */
   public void setHzState(String hzState) {
      this.hzState = hzState;
   }

   public String getCreater() {
      return creater;
   }

   public String getCreaterName() {
      return createrName;
   }

   public int getDealId() {
      return dealId;
   }

   public String getEndCity() {
      return endCity;
   }

   public void setUpdateTime(String updateTime) {
      this.updateTime = updateTime;
   }

   public void setAdder(String adder) {
      this.adder = adder;
   }

   public String getAdderComp() {
      return adderComp;
   }
}
