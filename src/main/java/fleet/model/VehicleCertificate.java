package fleet.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VehicleCertificate implements Parcelable {
	/**
	 * Stays 0 when the JSON has no id key, because Gson then keeps the initializer's value.
	 */
	@SerializedName("id")
	public int id = 0;
	/**
	 * getTruckNo and setTruckNo read and write this same field, so the two names always agree.
	 */
	@SerializedName("vehicle")
	public String vehicle;
	@SerializedName("expirydate")
	public String expiryDate;
	@SerializedName("type")
	public String type;
	@SerializedName("adder")
	public String adder;
	@SerializedName("addercomp")
	public String adderComp;
	@SerializedName("addtime")
	public String addTime;
	@SerializedName("status")
	public String status;
	@SerializedName("account")
	public String account;
	@SerializedName("userid")
	public String userId;
	@SerializedName("updatetime")
	public String updateTime;

	public VehicleCertificate() {
	}

	public String getExpiryDate() {
		return expiryDate;
	}

	public int getId() {
		return id;
	}

	public String getVehicle() {
		return vehicle;
	}

	/** 车牌号，即 vehicle。 */
	public String getTruckNo() {
		return vehicle;
	}

	public void setTruckNo(String truckNo) {
		this.vehicle = truckNo;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// id is the only int and is written first, so the matching readInt in the Parcel
		// constructor must also come first.
		out.writeInt(this.id);
		out.writeString(this.vehicle);
		out.writeString(this.expiryDate);
		out.writeString(this.type);
		out.writeString(this.adder);
		out.writeString(this.adderComp);
		out.writeString(this.addTime);
		out.writeString(this.status);
		out.writeString(this.account);
		out.writeString(this.userId);
		out.writeString(this.updateTime);
	}

	public void setExpiryDate(String expiryDate) {
		this.expiryDate = expiryDate;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setVehicle(String vehicle) {
		this.vehicle = vehicle;
	}

	public void setAdder(String adder) {
		this.adder = adder;
	}

	public void setAdderComp(String adderComp) {
		this.adderComp = adderComp;
	}

	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}

	/**
	 * A field added to the class must be added here and in writeToParcel at the same position, or
	 * later strings land in the wrong fields.
	 */
	public VehicleCertificate(Parcel in) {
		this.id = in.readInt();
		this.vehicle = in.readString();
		this.expiryDate = in.readString();
		this.type = in.readString();
		this.adder = in.readString();
		this.adderComp = in.readString();
		this.addTime = in.readString();
		this.status = in.readString();
		this.account = in.readString();
		this.userId = in.readString();
		this.updateTime = in.readString();
	}

	public static final Parcelable.Creator<VehicleCertificate> CREATOR = new Parcelable.Creator<VehicleCertificate>() {
		@Override
		public VehicleCertificate createFromParcel(Parcel in) {
			return new VehicleCertificate(in);
		}

		@Override
		public VehicleCertificate[] newArray(int size) {
			return new VehicleCertificate[size];
		}
	};
}
