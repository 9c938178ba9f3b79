/*
 * Maps one rule entry from JSON through Gson's SerializedName keys and can travel between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor handle the same six fields
 * in the same order: the int id first, then name, credit score, vehicle number, business number
 * and partner flag.
 */
package fleet.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 竞价规则（解锁规则）列表项：规则名称与信用分、车辆数、业务数、合作伙伴等条件。
 */
public class CompanyCodeItem implements Parcelable {
	/**
	 * Because a no-argument constructor exists, this initializer runs, and gzId stays 0 when the
	 * JSON has no gzid key.
	 */
	@SerializedName("gzid")
	public int gzId = 0;
	@SerializedName("gzname")
	public String name;
	@SerializedName("creditscore")
	public String creditScore;
	@SerializedName("vehiclenum")
	public String vehicleNum;
	@SerializedName("businessnum")
	public String businessNum;
	@SerializedName("hzhb")
	public String partnerFlag;

	public CompanyCodeItem() {
	}

	public int getId() {
		return gzId;
	}

	public String getName() {
		return name;
	}

	public String getCreditScore() {
		return creditScore;
	}

	public String getVehicleNum() {
		return vehicleNum;
	}

	public String getBusinessNum() {
		return businessNum;
	}

	public String getPartnerFlag() {
		return partnerFlag;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(gzId);
		out.writeString(name);
		out.writeString(creditScore);
		out.writeString(vehicleNum);
		out.writeString(businessNum);
		out.writeString(partnerFlag);
	}

	/**
	 * This constructor must read in exactly the write order above. A field added to only one of
	 * the two methods shifts the values of the fields after it.
	 */
	public CompanyCodeItem(Parcel in) {
		gzId = in.readInt();
		name = in.readString();
		creditScore = in.readString();
		vehicleNum = in.readString();
		businessNum = in.readString();
		partnerFlag = in.readString();
	}

	/**
	 * CREATOR is the static field Android looks up to rebuild single items and arrays from a
	 * Parcel.
	 */
	public static final Parcelable.Creator<CompanyCodeItem> CREATOR = new Parcelable.Creator<CompanyCodeItem>() {
		@Override
		public CompanyCodeItem createFromParcel(Parcel in) {
			return new CompanyCodeItem(in);
		}

		@Override
		public CompanyCodeItem[] newArray(int size) {
			return new CompanyCodeItem[size];
		}
	};
}
