/*
 * Holds one cargo record that Gson fills from JSON through the @SerializedName keys, and lets
 * Android pass it between components as a Parcelable. Every field is a String, amount and weight
 * included, so values stay as text and nothing here parses or checks them. writeToParcel and the
 * Parcel constructor walk the same 38 fields in the same order, and CREATOR sends each parcel to
 * that constructor, so those three must change together. The getters and setters are thin
 * wrappers; the fields are also public and can be assigned directly.
 */
package app.cargo.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CargoDetail implements Parcelable
{
	/**
	 * The annotation string, not the Java name, decides which JSON key fills each field, so
	 * renaming a field leaves the JSON mapping as it was.
	 */
	@SerializedName("cgno")
	public String cgNo;

	@SerializedName("taskno")
	public String taskNo;

	@SerializedName("cargomark")
	public String cargoMark;

	@SerializedName("code_pallet_type")
	public String codePalletType;

	@SerializedName("name_pallet_type")
	public String namePalletType;

	@SerializedName("jsflag")
	public String jsFlag;

	/**
	 * amount and weight are Strings here, so Gson stores a JSON number under these keys as its
	 * text form, for example 12.5 becomes "12.5", and no numeric check happens.
	 */
	@SerializedName("amount")
	public String amount;

	@SerializedName("weight")
	public String weight;

	@SerializedName("cargo_unit")
	public String cargoUnit;

	@SerializedName("balance_mark")
	public String balanceMark;

	@SerializedName("factweight")
	public String factWeight;

	@SerializedName("zyplace")
	public String zyPlace;

	@SerializedName("zyplace_name")
	public String zyPlaceName;

	/**
	 * The JSON keys for startPlace and endPlace are spelled start_palce and end_palce in the
	 * annotations, so JSON built by hand must use exactly those keys to fill them.
	 */
	@SerializedName("start_palce")
	public String startPlace;

	@SerializedName("code_start_city")
	public String codeStartCity;

	@SerializedName("start_address")
	public String startAddress;

	@SerializedName("end_palce")
	public String endPlace;

	@SerializedName("code_end_city")
	public String codeEndCity;

	@SerializedName("end_address")
	public String endAddress;

	@SerializedName("linker")
	public String linker;

	@SerializedName("linkno")
	public String linkNo;

	@SerializedName("code_vehicletype")
	public String codeVehicleType;

	@SerializedName("truck_length")
	public String truckLength;

	@SerializedName("pallent_chkcode")
	public String pallentChkCode;

	@SerializedName("mark_appoint")
	public String markAppoint;

	@SerializedName("specified_carrier")
	public String specifiedCarrier;

	@SerializedName("consignee")
	public String consignee;

	@SerializedName("consignee_phone")
	public String consigneePhone;

	@SerializedName("code_client")
	public String codeClient;

	@SerializedName("code_publisher")
	public String codePublisher;

	@SerializedName("code_operatetype")
	public String codeOperateType;

	@SerializedName("operatetype")
	public String operateType;

	@SerializedName("blno")
	public String blNo;

	@SerializedName("msgtime")
	public String msgTime;

	@SerializedName("yxq")
	public String yxq;

	@SerializedName("cargo_describe")
	public String cargoDescribe;

	@SerializedName("remark")
	public String remark;

	@SerializedName("apply_source")
	public String applySource;

	/**
	 * Each accessor only reads or writes its field, with no null check or copy, so a key missing
	 * from the JSON reads back as null.
	 */
	public String getCargoDescribe() {
		return cargoDescribe;
	}

	public String getCargoUnit() {
		return cargoUnit;
	}

	public String getCargoMark() {
		return cargoMark;
	}

	public String getCodeEndCity() {
		return codeEndCity;
	}

	public String getCodeStartCity() {
		return codeStartCity;
	}

	public void setEndAddress(String endAddress) {
		this.endAddress = endAddress;
	}

	public void setEndPlace(String endPlace) {
		this.endPlace = endPlace;
	}

	public String getEndAddress() {
		return endAddress;
	}

	public String getJsFlag() {
		return jsFlag;
	}

	public void setStartAddress(String startAddress) {
		this.startAddress = startAddress;
	}

	public void setStartPlace(String startPlace) {
		this.startPlace = startPlace;
	}

	public String getNamePalletType() {
		return namePalletType;
	}

	public String getOperateType() {
		return operateType;
	}

	public String getRemark() {
		return remark;
	}

	public String getStartAddress() {
		return startAddress;
	}

	public String getTaskNo() {
		return taskNo;
	}

	public String getWeight() {
		return weight;
	}

	public String getZyPlaceName() {
		return zyPlaceName;
	}

	public String getStartPlace() {
		return startPlace;
	}

	public String getEndPlace() {
		return endPlace;
	}

	/** 委托号 (cgno) */
	public String getEntrustNo() {
		return cgNo;
	}

	/**
	 * Writes the same applySource field as setApplySource further down, so whichever of the two is
	 * called last wins.
	 */
	public void setSource(String source) {
		applySource = source;
	}

	/**
	 * Rebuilds an instance from a parcel made by writeToParcel. The parcel holds no names, only
	 * positions, so each readString must match the writeString at the same place; inserting,
	 * dropping or moving one line on either side moves every later value into the wrong field.
	 * Null strings come back as null.
	 */
	public CargoDetail(Parcel dest)
	{
		cgNo = dest.readString();

		taskNo = dest.readString();

		cargoMark = dest.readString();

		codePalletType = dest.readString();

		namePalletType = dest.readString();

		jsFlag = dest.readString();

		amount = dest.readString();

		weight = dest.readString();

		cargoUnit = dest.readString();

		balanceMark = dest.readString();

		factWeight = dest.readString();

		zyPlace = dest.readString();

		zyPlaceName = dest.readString();

		startPlace = dest.readString();

		codeStartCity = dest.readString();

		startAddress = dest.readString();

		endPlace = dest.readString();

		codeEndCity = dest.readString();

		endAddress = dest.readString();

		linker = dest.readString();

		linkNo = dest.readString();

		codeVehicleType = dest.readString();

		truckLength = dest.readString();

		pallentChkCode = dest.readString();

		markAppoint = dest.readString();

		specifiedCarrier = dest.readString();

		consignee = dest.readString();

		consigneePhone = dest.readString();

		codeClient = dest.readString();

		codePublisher = dest.readString();

		codeOperateType = dest.readString();

		operateType = dest.readString();

		blNo = dest.readString();

		msgTime = dest.readString();

		yxq = dest.readString();

		cargoDescribe = dest.readString();

		remark = dest.readString();

		// applySource is read last because it is written last; a new field must be added at the
		// same position in both lists.
		applySource = dest.readString();

	}

	/**
	 * Returns 0 because the parcel holds only strings and no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes every field as a string in the order the Parcel constructor reads them back; flags is
	 * not used.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(cgNo);

		dest.writeString(taskNo);

		dest.writeString(cargoMark);

		dest.writeString(codePalletType);

		dest.writeString(namePalletType);

		dest.writeString(jsFlag);

		dest.writeString(amount);

		dest.writeString(weight);

		dest.writeString(cargoUnit);

		dest.writeString(balanceMark);

		dest.writeString(factWeight);

		dest.writeString(zyPlace);

		dest.writeString(zyPlaceName);

		dest.writeString(startPlace);

		dest.writeString(codeStartCity);

		dest.writeString(startAddress);

		dest.writeString(endPlace);

		dest.writeString(codeEndCity);

		dest.writeString(endAddress);

		dest.writeString(linker);

		dest.writeString(linkNo);

		dest.writeString(codeVehicleType);

		dest.writeString(truckLength);

		dest.writeString(pallentChkCode);

		dest.writeString(markAppoint);

		dest.writeString(specifiedCarrier);

		dest.writeString(consignee);

		dest.writeString(consigneePhone);

		dest.writeString(codeClient);

		dest.writeString(codePublisher);

		dest.writeString(codeOperateType);

		dest.writeString(operateType);

		dest.writeString(blNo);

		dest.writeString(msgTime);

		dest.writeString(yxq);

		dest.writeString(cargoDescribe);

		dest.writeString(remark);

		dest.writeString(applySource);
	}

	/**
	 * Android finds this field by the name CREATOR when it rebuilds the object. createFromParcel
	 * hands the parcel to the Parcel constructor, and newArray returns an array of size null
	 * slots.
	 */
	public static final Creator<CargoDetail> CREATOR = new Creator<CargoDetail>() {
		@Override
		public CargoDetail createFromParcel(Parcel source) {
			return new CargoDetail(source);
		}

		@Override
		public CargoDetail[] newArray(int size) {
			return new CargoDetail[size];
		}
	};

	public void setApplySource(String applySource) {
		this.applySource = applySource;
	}

	public void setCodeEndCity(String codeEndCity) {
		this.codeEndCity = codeEndCity;
	}

	public void setCodeStartCity(String codeStartCity) {
		this.codeStartCity = codeStartCity;
	}

	public void setConsignee(String consignee) {
		this.consignee = consignee;
	}

	public void setConsigneePhone(String consigneePhone) {
		this.consigneePhone = consigneePhone;
	}

	public String getConsignee() {
		return consignee;
	}

	public String getConsigneePhone() {
		return consigneePhone;
	}

	public void setLinker(String linker) {
		this.linker = linker;
	}

	public void setLinkNo(String linkNo) {
		this.linkNo = linkNo;
	}

	public String getLinker() {
		return linker;
	}

	public String getLinkNo() {
		return linkNo;
	}
}
