/*
 * Holds one driver's record as Gson parses it from JSON, with each field bound to a lowercase JSON
 * key, and lets it travel between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor walk the same five strings in the same order, so the two must be changed together.
 */
package fleet.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DriverInfo implements Parcelable {
	@SerializedName("vehiclenumber")
	public String vehicleNumber = null;
	@SerializedName("drivername")
	public String driverName = null;
	@SerializedName("mobilephone")
	public String mobilePhone = null;
	@SerializedName("idnumber")
	public String idNumber = null;
	@SerializedName("qualificationcertificate")
	public String qualificationCertificate = null;

	/**
	 * Gson builds objects through this constructor, so any key missing from the JSON leaves its
	 * field null.
	 */
	public DriverInfo() {
	}

    public String getDriverName() {
        return driverName;
    }

    /** 同 getDriverName */
    public String getName() {
        return driverName;
    }

    /** 同 getMobilePhone */
    public String getLinkNo() {
        return mobilePhone;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getQualificationCertificate() {
        return qualificationCertificate;
    }

    @Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(this.vehicleNumber);
		out.writeString(this.driverName);
		out.writeString(this.mobilePhone);
		out.writeString(this.idNumber);
		out.writeString(this.qualificationCertificate);
	}

	/**
	 * Reads the fields in exactly the order writeToParcel wrote them. A swapped or missing read
	 * shifts every later string into the wrong field.
	 */
	public DriverInfo(Parcel in) {
		this.vehicleNumber = in.readString();
		this.driverName = in.readString();
		this.mobilePhone = in.readString();
		this.idNumber = in.readString();
		this.qualificationCertificate = in.readString();
	}

	public static final Parcelable.Creator<DriverInfo> CREATOR = new Parcelable.Creator<DriverInfo>() {
		@Override
		public DriverInfo createFromParcel(Parcel in) {
			return new DriverInfo(in);
		}

		@Override
		public DriverInfo[] newArray(int size) {
			return new DriverInfo[size];
		}
	};
}
