/*
 * Holds one ship offer that Gson decodes through the @SerializedName keys and that is passed
 * between Android components as a Parcelable. It uses some of the same keys as ShipApply and
 * PalletOrder, such as apply_id, weight, yxq and fhtime. It is still a separate type, so a change
 * to another class's Parcel layout does not carry over. writeToParcel and the Parcel constructor
 * handle nineteen values in one fixed order: applyId and weight as ints, the other seventeen as
 * strings.
 */
package cargo.listing.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ShipOffer implements android.os.Parcelable {
	/**
	 * Android finds this field by the name CREATOR when it rebuilds a ShipOffer. createFromParcel
	 * delegates to the reading constructor, and newArray returns an array of nulls for typed-array
	 * reads.
	 */
	public static final Parcelable.Creator<ShipOffer> CREATOR = new Parcelable.Creator<ShipOffer>() {
		@Override
		public ShipOffer createFromParcel(Parcel source) {
			return new ShipOffer(source);
		}

		@Override
		public ShipOffer[] newArray(int size) {
			return new ShipOffer[size];
		}
	};

	/**
	 * Resets every field to the default its initializer already gives, so Gson starts each decoded
	 * offer from zeros and nulls, and any absent key keeps that default.
	 */
	public ShipOffer() {
		applyId = 0;
		codeStartCity = null;
		codeEndCity = null;
		weight = 0;
		codePublisher = null;
		intendSource =null;
		remark = null;
		dueTime = null;
		deliveryTime=null;
		title=null;
		linker = null;
		adder = null;
		shipType = null;
		linkNo = null;
		msgTime = null;
		 vessel=null;
		 vesselType=null;
		 intendPrice=null;
		 validity=null;
	}

	/**
	 * This order differs from the no-arg constructor: dueTime comes right after shipType, and
	 * vessel comes last. Only the order in writeToParcel matters, so the two methods must always
	 * change together.
	 */
	public ShipOffer(Parcel source) {

		applyId = source.readInt();
		codeStartCity = source.readString();
		codeEndCity = source.readString();
		weight = source.readInt();
		shipType = source.readString();
		dueTime = source.readString();
		msgTime = source.readString();
		codePublisher = source.readString();
		intendSource = source.readString();
		intendPrice = source.readString();
		remark = source.readString();
		validity = source.readString();
		linker = source.readString();
		linkNo = source.readString();
		deliveryTime = source.readString();
		adder = source.readString();

		vesselType = source.readString();
		title = source.readString();
		vessel = source.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * vesselType, title and vessel end the sequence in that order. A field appended here must also
	 * be read at the end of the Parcel constructor.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(applyId);
		dest.writeString(codeStartCity);
		dest.writeString(codeEndCity);
		dest.writeInt(weight);
		dest.writeString(shipType);
		dest.writeString(dueTime);
		dest.writeString(msgTime);
		dest.writeString(codePublisher);
		dest.writeString(intendSource);
		dest.writeString(intendPrice);
		dest.writeString(remark);
		dest.writeString(validity);
		dest.writeString(linker);
		dest.writeString(linkNo);
		dest.writeString(deliveryTime);
		dest.writeString(adder);
		dest.writeString(vesselType);
		dest.writeString(title);
		dest.writeString(vessel);
	}

	@SerializedName("apply_id")
	public int applyId = 0;

	@SerializedName("code_start_city")
	public String codeStartCity = null;

	@SerializedName("code_end_city")
	public String codeEndCity = null;

	/**
	 * Stored as an int, so Gson needs a number or a numeric string under weight and throws on
	 * other text.
	 */
	@SerializedName("weight")
	public int weight = 0;

	@SerializedName("shiptype")
	public String shipType = null;

	@SerializedName("duetime")
	public String dueTime = null;

	@SerializedName("msgtime")
	public String msgTime = null;

	@SerializedName("code_publisher")
	public String codePublisher = null;

	/**
	 * intendSource has no counterpart in PalletOrder or ShipApply, so values copied between these
	 * types have nowhere to put it.
	 */
	@SerializedName("intendsource")
	public String intendSource = null;

	@SerializedName("intendprice")
	public String intendPrice = null;

	@SerializedName("remark")
	public String remark = null;

	/**
	 * Bound to the same yxq key as PalletOrder.validity, under the same Java name.
	 */
	@SerializedName("yxq")
	public String validity = null;

	@SerializedName("linker")
	public String linker = null;

	@SerializedName("linkno")
	public String linkNo = null;

	@SerializedName("fhtime")
	public String deliveryTime = null;

	@SerializedName("adder")
	public String adder = null;

	@SerializedName("vesseltype")
	public String vesselType = null;

	@SerializedName("title")
	public String title = null;

	/**
	 * Written and read last in the Parcel. It has a getter but no setter, so code outside the
	 * class assigns the public field directly.
	 */
	@SerializedName("vessel")
	public String vessel = null;

	public int getApplyId() {
		return applyId;
	}

	public String getCodeEndCity() {
		return codeEndCity;
	}

	public String getCodePublisher() {
		return codePublisher;
	}

	public String getCodeStartCity() {
		return codeStartCity;
	}

	public String getDueTime() {
		return dueTime;
	}

	public String getDeliveryTime() {
		return deliveryTime;
	}

	public String getIntendPrice() {
		return intendPrice;
	}

	public String getIntendSource() {
		return intendSource;
	}

	public String getLinker() {
		return linker;
	}

	public String getLinkNo() {
		return linkNo;
	}

	public String getMsgTime() {
		return msgTime;
	}

	public String getShipType() {
		return shipType;
	}

	public String getVesselType() { return vesselType; }

	public int getWeight() {
		return weight;
	}

	public String getValidity(){
		return validity;
	}

	public void setAdder(String adder) {
		this.adder = adder;
	}

	public void setCodeEndCity(String codeEndCity) {
		this.codeEndCity = codeEndCity;
	}

	public void setCodePublisher(String codePublisher) {
		this.codePublisher = codePublisher;
	}

	public void setCodeStartCity(String codeStartCity) {
		this.codeStartCity = codeStartCity;
	}

	public void setDueTime(String dueTime) {
		this.dueTime = dueTime;
	}

	public void setDeliveryTime(String deliveryTime) {
		this.deliveryTime = deliveryTime;
	}

	public void setIntendPrice(String intendPrice) {
		this.intendPrice = intendPrice;
	}

	public void setIntendSource(String intendSource) { this.intendSource = intendSource; }

	public void setLinker(String linker) {
		this.linker = linker;
	}

	public void setLinkNo(String linkNo) {
		this.linkNo = linkNo;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setShipType(String shipType) {
		this.shipType = shipType;
	}

	public String getRemark() {
		return remark;
	}


	/**
	 * Accepts any int without a range check; the value is written to the Parcel unchanged.
	 */
	public void setWeight(int weight) {
		this.weight = weight;
	}

	public void setVesselType(String vesselType) { this.vesselType = vesselType; }

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public String getVessel() {
		return vessel;
	}

	/**
	 * Stores the text as given. Like every String field here, null survives the Parcel round trip
	 * as null.
	 */
	public void setValidity(String validity) {
		this.validity = validity;
	}
}
