/*
 * Holds one person's record, which Gson parses from the JSON keys in @SerializedName and which is
 * carried in parcels, including as an element of CarApplication's manInfo list. writeToParcel and
 * the Parcel constructor handle the same ten strings in the same order, since a parcel keeps no
 * field names.
 */
package app.vehicle.insurance;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Only the key strings must match the JSON; the Java field names can change freely.
 */
public class PersonInfo implements Parcelable {
    @SerializedName("id")
    public String personId;
    @SerializedName("code_company")
    public String companyCode;
    @SerializedName("company")
    public String company;
    @SerializedName("name")
    public String name;
    @SerializedName("telephone")
    public String telephone;
    @SerializedName("idnumber")
    public String idNumber;
    @SerializedName("address")
    public String address;
 	@SerializedName("createtime")
    public String createTime;
 	@SerializedName("modifytime")
    public String modifyTime;
	@SerializedName("mark_delete")
    public String deleteMark;

	public PersonInfo() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// This order must mirror the Parcel constructor exactly. Inside a CarApplication parcel, a
		// mismatch also misaligns every value read after this person.
		out.writeString(this.personId);
		out.writeString(this.companyCode);
		out.writeString(this.company);
		out.writeString(this.name);
		out.writeString(this.telephone);
		out.writeString(this.idNumber);

		out.writeString(this.address);
		out.writeString(this.createTime);
		out.writeString(this.modifyTime);
		out.writeString(this.deleteMark);
	}
	/**
	 * Used both by the platform and by CarApplication's createTypedArrayList call to rebuild each
	 * list entry.
	 */
	public static final Creator<PersonInfo> CREATOR = new Creator<PersonInfo>() {
		@Override
		public PersonInfo createFromParcel(Parcel in) {
			return new PersonInfo(in);
		}
		@Override
		public PersonInfo[] newArray(int size) {
			return new PersonInfo[size];
		}
	};

	/**
	 * Reads the ten strings back in write order; a null written for a field comes back as null.
	 */
	public PersonInfo(Parcel in) {
		this.personId = in.readString();
		this.companyCode = in.readString();
		this.company = in.readString();
		this.name = in.readString();
		this.telephone = in.readString();
		this.idNumber = in.readString();

		this.address = in.readString();
		this.createTime = in.readString();
		this.modifyTime = in.readString();
		this.deleteMark = in.readString();
	}

	public String getAddress() {
		return address;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getPersonId() {
		return personId;
	}

	public String getIdNumber() {
		return idNumber;
	}

	public String getName() {
		return name;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public void setIdNumber(String idNumber) {
		this.idNumber = idNumber;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}
}
