/*
 * Holds one deal record parsed from JSON and lets it travel between Android components as a
 * Parcelable. Gson fills the public fields by the key in each @SerializedName annotation, so a
 * Java name can differ from its JSON key. The getters and setters only read or assign those same
 * fields; getId and getDateTime return mainId and updateTime under other names. writeToParcel
 * flattens all thirty-four fields into a Parcel in one fixed order. The Parcel constructor,
 * reached through CREATOR, reads them back in exactly that order, so the two lists must be changed
 * together or every later field is read from the wrong position.
 */
package app.dispatch.deal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 类描述：交易详情信息
 */
public class DealDetail implements Parcelable {

   /**
    * getId and getMainId both return this value.
    */
   @SerializedName("main_id")
   public int mainId;
   @SerializedName("deal_no")
   public String dealNo;
   /**
    * Stored as a String here, while DealSummary keeps the same "deal_id" key as an int, so
    * comparing ids across the two types needs a conversion.
    */
   @SerializedName("deal_id")
   public String dealId;
   @SerializedName("start_city")
   public String startCity;
   @SerializedName("code_start_city")
   public String startCityCode;
   @SerializedName("end_city")
   public String endCity;
   @SerializedName("code_end_city")
   public String endCityCode;
   @SerializedName("code_vehicletype")
   public String vehicleTypeCode;
   @SerializedName("truck_length")
   public String truckLength;
   /**
    * weight, money and volume are floats, so a key missing from the response leaves 0.0, which
    * looks the same as a real zero.
    */
   @SerializedName("weight")
   public float weight;
   @SerializedName("cargotype")
   public String cargoType;
   @SerializedName("zctime")
   public String zcTime;
   @SerializedName("money")
   public float money;
   @SerializedName("linker")
   public String linker;
   @SerializedName("linkno")
   public String linkNo;
   @SerializedName("remark")
   public String remark;
   @SerializedName("zxtype")
   public String zxType;
   @SerializedName("msgtime")
   public String msgTime;
   @SerializedName("creater")
   public String creater;
   @SerializedName("creatercomp")
   public String createrComp;
   @SerializedName("yxq")
   public String validity;
   @SerializedName("type")
   public String type;
   @SerializedName("volume")
   public float volume;
   @SerializedName("updatetime")
   public String updateTime;
   @SerializedName("apply_source")
   public String applySource;
   @SerializedName("cs")
   public int csValue;
   /**
    * hasQuote, hasHzFlag and isHasDeal stay as raw Strings; nothing here turns them into booleans,
    * so callers compare the text themselves.
    */
   @SerializedName("hasbj")
   public String hasQuote;
   @SerializedName("hashzflag")
   public String hasHzFlag;
   @SerializedName("ishasdeal")
   public String isHasDeal;
   @SerializedName("hzcount")
   public int hzCount;
   @SerializedName("name_vehicletype")
   public String vehicleTypeName;
   @SerializedName("truck_length_name")
   public String truckLengthName;
   @SerializedName("compname")
   public String compName;
   /**
    * The annotation keeps the key's own spelling "pallent_chkcode"; the field name differs, but
    * only the key has to match the response.
    */
   @SerializedName("pallent_chkcode")
   public String palletCheckCode;

   /**
    * Gson creates the object through this no-argument constructor and then sets only the keys that
    * are present, so absent keys leave 0 for numbers and null for Strings.
    */
   public DealDetail() {
   }

   public int getId() {
      return mainId;
   }

   /**
    * Returns updateTime, not msgTime, so a date read through this method follows the "updatetime"
    * key.
    */
   public String getDateTime() {
      return updateTime;
   }

   public String getCargoType() {
      return cargoType;
   }

   public String getVehicleTypeCode() {
      return vehicleTypeCode;
   }

   public void setEndCityCode(String endCityCode) {
      this.endCityCode = endCityCode;
   }

   public int getCsValue() {
      return csValue;
   }

   public void setWeight(float weight) {
      this.weight = weight;
   }

   public String getDealId() {
      return dealId;
   }

   public void setStartCityCode(String startCityCode) {
      this.startCityCode = startCityCode;
   }

   public String getDealNo() {
      return dealNo;
   }

   public void setVehicleTypeCode(String vehicleTypeCode) {
      this.vehicleTypeCode = vehicleTypeCode;
   }

   public String getEndCity() {
      return endCity;
   }

   public void setCreater(String creater) {
      this.creater = creater;
   }

   public String getHasQuote() {
      return hasQuote;
   }

   public void setCreaterComp(String createrComp) {
      this.createrComp = createrComp;
   }

   public int getHzCount() {
      return hzCount;
   }

   public void setDealId(String dealId) {
      this.dealId = dealId;
   }

   public String getLinker() {
      return linker;
   }

   public void setDealNo(String dealNo) {
      this.dealNo = dealNo;
   }

   public String getLinkNo() {
      return linkNo;
   }

   public void setEndCity(String endCity) {
      this.endCity = endCity;
   }

   public int getMainId() {
      return mainId;
   }

   public void setLinker(String linker) {
      this.linker = linker;
   }

   public float getMoney() {
      return money;
   }

   public void setLinkNo(String linkNo) {
      this.linkNo = linkNo;
   }

   public String getMsgTime() {
      return msgTime;
   }

   public void setMsgTime(String msgTime) {
      this.msgTime = msgTime;
   }

   public String getVehicleTypeName() {
      return vehicleTypeName;
   }

   public void setPalletCheckCode(String palletCheckCode) {
      this.palletCheckCode = palletCheckCode;
   }

   public String getRemark() {
      return remark;
   }

   public void setRemark(String remark) {
      this.remark = remark;
   }

   public String getStartCity() {
      return startCity;
   }

   public void setStartCity(String startCity) {
      this.startCity = startCity;
   }

   public String getTruckLength() {
      return truckLength;
   }

   public void setTruckLength(String truckLength) {
      this.truckLength = truckLength;
   }

   public String getTruckLengthName() {
      return truckLengthName;
   }

   public void setType(String type) {
      this.type = type;
   }

   public String getType() {
      return type;
   }

   public void setUpdateTime(String updateTime) {
      this.updateTime = updateTime;
   }

   public float getVolume() {
      return volume;
   }

   public void setValidity(String validity) {
      this.validity = validity;
   }

   public float getWeight() {
      return weight;
   }

   public void setZcTime(String zcTime) {
      this.zcTime = zcTime;
   }

   public String getValidity() {
      return validity;
   }

   public void setZxType(String zxType) {
      this.zxType = zxType;
   }

   public String getZcTime() {
      return zcTime;
   }

   public String getZxType() {
      return zxType;
   }

   @Override
   public int describeContents() {
      // 0 means no file descriptors are written, which holds because only ints, floats and Strings
      // go into the Parcel.
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      // This order is the Parcel layout: mainId as an int first, then Strings, floats and ints in
      // a fixed sequence. If a field were added before weight on this side only, the reader's
      // readFloat for weight would land on a different value and every field after it would shift.
      dest.writeInt(this.mainId);
      dest.writeString(this.dealNo);
      dest.writeString(this.dealId);
      dest.writeString(this.startCity);
      dest.writeString(this.startCityCode);
      dest.writeString(this.endCity);
      dest.writeString(this.endCityCode);
      dest.writeString(this.vehicleTypeCode);
      dest.writeString(this.truckLength);
      dest.writeFloat(this.weight);
      dest.writeString(this.cargoType);
      dest.writeString(this.zcTime);
      dest.writeFloat(this.money);
      dest.writeString(this.linker);
      dest.writeString(this.linkNo);
      dest.writeString(this.remark);
      dest.writeString(this.zxType);
      dest.writeString(this.msgTime);
      dest.writeString(this.creater);
      dest.writeString(this.createrComp);
      dest.writeString(this.validity);
      dest.writeString(this.type);
      dest.writeFloat(this.volume);
      dest.writeString(this.updateTime);
      dest.writeString(this.applySource);
      dest.writeInt(this.csValue);
      dest.writeString(this.hasQuote);
      dest.writeString(this.hasHzFlag);
      dest.writeString(this.isHasDeal);
      dest.writeInt(this.hzCount);
      dest.writeString(this.vehicleTypeName);
      dest.writeString(this.truckLengthName);
      dest.writeString(this.compName);
      dest.writeString(this.palletCheckCode);
   }

   public DealDetail(Parcel in) {
      // A Parcel stores no field names, so position alone decides which value goes into which
      // field; a null String written by writeString comes back as null from readString.
      this.mainId = in.readInt();
      this.dealNo = in.readString();
      this.dealId = in.readString();
      this.startCity = in.readString();
      this.startCityCode = in.readString();
      this.endCity = in.readString();
      this.endCityCode = in.readString();
      this.vehicleTypeCode = in.readString();
      this.truckLength = in.readString();
      this.weight = in.readFloat();
      this.cargoType = in.readString();
      this.zcTime = in.readString();
      this.money = in.readFloat();
      this.linker = in.readString();
      this.linkNo = in.readString();
      this.remark = in.readString();
      this.zxType = in.readString();
      this.msgTime = in.readString();
      this.creater = in.readString();
      this.createrComp = in.readString();
      this.validity = in.readString();
      this.type = in.readString();
      this.volume = in.readFloat();
      this.updateTime = in.readString();
      this.applySource = in.readString();
      this.csValue = in.readInt();
      this.hasQuote = in.readString();
      this.hasHzFlag = in.readString();
      this.isHasDeal = in.readString();
      this.hzCount = in.readInt();
      this.vehicleTypeName = in.readString();
      this.truckLengthName = in.readString();
      this.compName = in.readString();
      this.palletCheckCode = in.readString();
   }

   /**
    * Android looks up this public static final field named CREATOR to rebuild DealDetail objects
    * from a Parcel, for example from Intent extras.
    */
   public static final Parcelable.Creator<DealDetail> CREATOR = new Parcelable.Creator<DealDetail>() {
      @Override
      public DealDetail createFromParcel(Parcel source) {
         return new DealDetail(source);
      }

      @Override
      public DealDetail[] newArray(int size) {
         // Returns an array of the requested size with every slot null; size 3 gives three null
         // entries.
         return new DealDetail[size];
      }
   };

   /**
    * Only this instance changes; a copy already rebuilt from an earlier Parcel keeps the old money
    * value.
    */
   public void setMoney(float money) {
      this.money = money;
   }

   public void setApplySource(String applySource) {
      this.applySource = applySource;
   }

   public void setVolume(float volume) {
      this.volume = volume;
   }

   public void setCsValue(int csValue) {
      this.csValue = csValue;
   }

   public void setCargoType(String cargoType) {
      this.cargoType = cargoType;
   }
}
