/*
 * Holds one ship application record that Gson decodes using the @SerializedName keys and that is
 * passed between Android components as a Parcelable. applyId and weight are ints and the other
 * eighteen values are Strings. writeToParcel and the Parcel constructor must keep the same
 * sequence of readInt and readString calls. username, companyName and state have getters only, and
 * certName and certTime have no accessor, so those are read directly from the public fields.
 */
package cargo.listing.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ShipApply implements android.os.Parcelable {
	/**
	 * Android finds this field by the name CREATOR when it rebuilds a ShipApply. createFromParcel
	 * delegates to the reading constructor, and newArray returns an array of nulls of the given
	 * size.
	 */
	public static final Parcelable.Creator<ShipApply> CREATOR = new Parcelable.Creator<ShipApply>() {
		@Override
		public ShipApply createFromParcel(Parcel source) {
			return new ShipApply(source);
		}

		@Override
		public ShipApply[] newArray(int size) {
			return new ShipApply[size];
		}
	};

	/**
	 * Repeats the initializer defaults. A weight of 0 left here cannot be told apart from a real
	 * weight of zero sent in the JSON.
	 */
	public ShipApply() {
		applyId = 0;
		codeStartCity = null;
		codeEndCity = null;
		weight = 0;
		codePublisher = null;
		remark = null;
		shipLength = null;
		linker = null;
		adder = null;
		shipType = null;
		linkNo = null;
		msgTime = null;
		vessel = null;
		qqNo = null;
		extraInfo = null;
		username = null;
		companyName = null;
		state = null;
		certName = null;
		certTime = null;
	}

	/**
	 * weight is the second readInt and the fourth value overall. If it were written as a String on
	 * one side and read as an int on the other, every later field would shift.
	 */
	public ShipApply(Parcel source) {

		applyId = source.readInt();
		codeStartCity = source.readString();
		codeEndCity = source.readString();
		weight = source.readInt();
		shipType = source.readString();
		shipLength = source.readString();
		msgTime = source.readString();
		codePublisher = source.readString();
		remark = source.readString();

		linker = source.readString();
		linkNo = source.readString();
		adder = source.readString();
		vessel = source.readString();
		qqNo = source.readString();
		extraInfo = source.readString();
		username = source.readString();
		companyName = source.readString();
		state = source.readString();
		certName = source.readString();
		certTime = source.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Appends values in the order the reading constructor consumes them. A new field needs a write
	 * here and a read at the same position there, or records passed through a Parcel come back
	 * scrambled.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(applyId);
		dest.writeString(codeStartCity);
		dest.writeString(codeEndCity);
		dest.writeInt(weight);
		dest.writeString(shipType);
		dest.writeString(shipLength);
		dest.writeString(msgTime);
		dest.writeString(codePublisher);
		dest.writeString(remark);

		dest.writeString(linker);
		dest.writeString(linkNo);
		dest.writeString(adder);
		dest.writeString(vessel);
		dest.writeString(qqNo);
		dest.writeString(extraInfo);
		dest.writeString(username);
		dest.writeString(companyName);
		dest.writeString(state);
		dest.writeString(certName);
		dest.writeString(certTime);

	}

	@SerializedName("apply_id")
	public int applyId = 0;

	@SerializedName("code_start_city")
	public String codeStartCity = null;

	@SerializedName("code_end_city")
	public String codeEndCity = null;

	/**
	 * Gson must find a number or a numeric string under weight, or decoding throws. PalletOrder
	 * instead keeps weight as free text.
	 */
	@SerializedName("weight")
	public int weight = 0;

	@SerializedName("shiptype")
	public String shipType = null;

	@SerializedName("shiplength")
	public String shipLength = null;

	@SerializedName("msgtime")
	public String msgTime = null;

	@SerializedName("code_publisher")
	public String codePublisher = null;

	@SerializedName("remark")
	public String remark = null;

	@SerializedName("linker")
	public String linker = null;

	@SerializedName("linkno")
	public String linkNo = null;

	@SerializedName("adder")
	public String adder = null;


	@SerializedName("vessel")
	public String vessel = null;

	@SerializedName("qqno")
	public String qqNo = null;

	/**
	 * Read from the JSON key ssss. The getter and setter use the name extraInfo, so callers never
	 * handle the key itself.
	 */
	@SerializedName("ssss")
	public String extraInfo = null;

	@SerializedName("username")
	public String username = null;

	@SerializedName("compname")
	public String companyName = null;

	@SerializedName("state")
	public String state = null;

	/**
	 * Bound to rzname. Together with certTime, it has no getter or setter in this class.
	 */
	@SerializedName("rzname")
	public String certName = null;

	@SerializedName("rztime")
	public String certTime = null;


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

	public String getExtraInfo() {
		return extraInfo;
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

	public String getQqNo() {
		return qqNo;
	}

	public String getRemark() {
		return remark;
	}

	public String getShipLength() {
		return shipLength;
	}

	public String getShipType() {
		return shipType;
	}



	public String getVessel() {
		return vessel;
	}

	public int getWeight() {
		return weight;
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

	public void setExtraInfo(String extraInfo) {
		this.extraInfo = extraInfo;
	}


	public void setLinker(String linker) {
		this.linker = linker;
	}

	public void setLinkNo(String linkNo) {
		this.linkNo = linkNo;
	}


	public void setQqNo(String qqNo) {
		this.qqNo = qqNo;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setShipLength(String shipLength) {
		this.shipLength = shipLength;
	}

	public void setShipType(String shipType) {
		this.shipType = shipType;
	}



	public void setVessel(String vessel) {
		this.vessel = vessel;
	}

	/**
	 * Accepts any int, including negatives; nothing in this class checks the range before the
	 * value is parcelled.
	 */
	public void setWeight(int weight) {
		this.weight = weight;
	}

	public String getUsername() {
		return username;
	}

	public String getCompanyName() {
		return companyName;
	}

	public String getState() {
		return state;
	}
}
