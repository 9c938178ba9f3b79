/*
 * Carries one pallet listing that Gson fills from JSON by the @SerializedName keys and that is
 * passed between Android components as a Parcelable. Every value except palletId is a String, so
 * weight, price and times arrive as text and are not parsed here. writeToParcel and the Parcel
 * constructor share one fixed order of nineteen values, so any change to the fields must be made
 * the same way in both. The getters and setters only read or replace single fields.
 */
package cargo.listing.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PalletOrder implements android.os.Parcelable {
	/**
	 * Android finds this field by the name CREATOR when it rebuilds a PalletOrder.
	 * createFromParcel delegates to the reading constructor, and newArray returns an array of
	 * nulls for typed-array reads.
	 */
	public static final Parcelable.Creator<PalletOrder> CREATOR = new Parcelable.Creator<PalletOrder>() {
		@Override
		public PalletOrder createFromParcel(Parcel source) {
			return new PalletOrder(source);
		}

		@Override
		public PalletOrder[] newArray(int size) {
			return new PalletOrder[size];
		}
	};

	/**
	 * Gives each field the default its initializer already sets. The order of these assignments
	 * differs from the Parcel order, which is harmless because only writeToParcel and the reading
	 * constructor fix an order.
	 */
	public PalletOrder() {
		palletId = 0;
		cargoMark = null;
		codeStartCity = null;
		codeEndCity = null;
		weight = null;
		cargoUnit = null;
		codePublisher = null;
		remark = null;
		validity = null;

		linker = null;
		adder = null;

		linkNo = null;
		msgTime = null;
		dueTime = null;
		vesselType = null;
		deliveryTime = null;
		title = null;
		intendPrice = null;
		palletStatus = null;
	}

	/**
	 * msgTime is read right after cargoUnit, matching writeToParcel, even though the no-arg
	 * constructor lists it later. palletId is the only readInt and must stay first.
	 */
	public PalletOrder(Parcel source) {

		palletId = source.readInt();
		cargoMark = source.readString();
		codeStartCity = source.readString();
		codeEndCity = source.readString();
		weight = source.readString();
		cargoUnit = source.readString();

		msgTime = source.readString();
		codePublisher = source.readString();
		remark = source.readString();
		validity = source.readString();
		linker = source.readString();
		linkNo = source.readString();
		deliveryTime = source.readString();
		adder = source.readString();
		dueTime = source.readString();
		vesselType = source.readString();
		title = source.readString();
		intendPrice = source.readString();
		palletStatus = source.readString();
	}

	/**
	 * Returns 0 because no field holds a file descriptor, which is the only special content this
	 * flag reports.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(palletId);
		dest.writeString(cargoMark);
		dest.writeString(codeStartCity);
		dest.writeString(codeEndCity);
		dest.writeString(weight);
		dest.writeString(cargoUnit);
		dest.writeString(msgTime);
		dest.writeString(codePublisher);
		dest.writeString(remark);
		dest.writeString(validity);
		dest.writeString(linker);
		dest.writeString(linkNo);
		dest.writeString(deliveryTime);
		dest.writeString(adder);
		dest.writeString(dueTime);
		dest.writeString(vesselType);
		dest.writeString(title);
		dest.writeString(intendPrice);
		dest.writeString(palletStatus);
	}

	/**
	 * The only int field; JSON without a pallet_id key leaves it at 0.
	 */
	@SerializedName("pallet_id")
	public int palletId = 0;

	@SerializedName("cargomark")
	public String cargoMark = null;

	@SerializedName("code_start_city")
	public String codeStartCity = null;

	@SerializedName("code_end_city")
	public String codeEndCity = null;

	/**
	 * Kept as text, so Gson accepts either a JSON string or a JSON number here without parsing it.
	 * ShipApply and ShipOffer store weight as an int instead.
	 */
	@SerializedName("weight")
	public String weight = null;

	@SerializedName("cargo_unit")
	public String cargoUnit = null;

	@SerializedName("msgtime")
	public String msgTime = null;

	@SerializedName("code_publisher")
	public String codePublisher = null;

	@SerializedName("remark")
	public String remark = null;

	/**
	 * Bound to the JSON key yxq. The field can be renamed without affecting the JSON, but editing
	 * the annotation changes which key Gson reads.
	 */
	@SerializedName("yxq")
	public String validity = null;

	@SerializedName("linker")
	public String linker = null;

	@SerializedName("linkno")
	public String linkNo = null;

	/**
	 * Bound to the key fhtime. dueTime below reads its own separate duetime key.
	 */
	@SerializedName("fhtime")
	public String deliveryTime = null;

	@SerializedName("adder")
	public String adder = null;

	@SerializedName("duetime")
	public String dueTime = null;

	@SerializedName("vesseltype")
	public String vesselType = null;

	@SerializedName("title")
	public String title = null;

	@SerializedName("intendprice")
	public String intendPrice = null;

	/**
	 * Read from code_palletstatus; only a getter and the public field expose it.
	 */
	@SerializedName("code_palletstatus")
	public String palletStatus = null;

	public String getAdder() {
		return adder;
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

	public String getPalletStatus() {
		return palletStatus;
	}

	public String getCodePublisher() {
		return codePublisher;
	}

	/**
	 * Like the other setters, it stores the argument without checks. Null and empty strings pass
	 * through and are written to a Parcel as they are.
	 */
	public void setCodeStartCity(String codeStartCity) {
		this.codeStartCity = codeStartCity;
	}



	public String getCodeStartCity() {
		return codeStartCity;
	}

	public void setDueTime(String dueTime) {
		this.dueTime = dueTime;
	}

	public String getDueTime() {
		return dueTime;
	}

	public void setDeliveryTime(String deliveryTime) {
		this.deliveryTime = deliveryTime;
	}

	public String getDeliveryTime() {
		return deliveryTime;
	}

	public void setIntendPrice(String intendPrice) {
		this.intendPrice = intendPrice;
	}

	public String getIntendPrice() {
		return intendPrice;
	}

	public void setLinker(String linker) {
		this.linker = linker;
	}

	public String getLinker() {
		return linker;
	}

	public void setLinkNo(String linkNo) {
		this.linkNo = linkNo;
	}

	public String getLinkNo() {
		return linkNo;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getMsgTime() {
		return msgTime;
	}

	public int getPalletId() {
		return palletId;
	}

	public void setVesselType(String vesselType) {
		this.vesselType = vesselType;
	}

	public String getRemark() {
		return remark;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}

	public String getVesselType() {
		return vesselType;
	}

	public String getWeight() {
		return weight;
	}

	public String getValidity() {
		return validity;
	}

	public void setValidity(String validity) {
		this.validity = validity;
	}

	public void setAdder(String adder) {
		this.adder = adder;
	}

	public void setCargoUnit(String cargoUnit) {
		this.cargoUnit = cargoUnit;
	}

	public void setCargoMark(String cargoMark) {
		this.cargoMark = cargoMark;
	}

	public void setCodeEndCity(String codeEndCity) {
		this.codeEndCity = codeEndCity;
	}

	public void setCodePublisher(String codePublisher) {
		this.codePublisher = codePublisher;
	}
}
