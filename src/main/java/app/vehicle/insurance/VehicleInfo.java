/*
 * Holds one vehicle's details, which Gson parses from the JSON keys named in @SerializedName and
 * which move between Android components as a Parcelable. All thirty fields are Strings, including
 * those named as pictures, dates and marks, and this class does no conversion of them.
 * writeToParcel writes the fields in a fixed order, and the Parcel constructor reads them back in
 * that same order. Any change here must keep those two methods in step. Fields are public and also
 * exposed through getters and setters.
 */
package app.vehicle.insurance;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Several JSON keys differ from the Java names: veh maps to vehicleNo, and
 * vehiclelicenseplatecolor maps to plateColor. Only the key strings must match the incoming JSON.
 */
public class VehicleInfo implements Parcelable {//用来传递数据.
    @SerializedName("id")
    public String vehicleId;
    @SerializedName("vehicle")
	public String vehicle;
	@SerializedName("veh_type")
	public String vehicleType;
    /**
     * vehicleNo (key veh) is a separate field from vehicle (key vehicle) and vehicleType (key
     * veh_type), and each has its own accessors.
     */
    @SerializedName("veh")
    public String vehicleNo;
    @SerializedName("brand_code")
    public String brandCode;
    @SerializedName("engine_code")
    public String engineCode;
    @SerializedName("distinct_code")
    public String distinctCode;
    @SerializedName("insure_end")
    public String insureEnd;
    @SerializedName("inspect_period")
    public String inspectPeriod;
   	@SerializedName("createtime")
    public String createTime;
    @SerializedName("creator")
    public String creator;
   	@SerializedName("modifytime")
    public String modifyTime;
    @SerializedName("veh_linker")
    public String vehLinker;
   	@SerializedName("veh_phone")
    public String vehPhone;
    @SerializedName("code_company")
    public String companyCode;
    @SerializedName("company")
    public String company;
    @SerializedName("vehiclelicenseplatecolor")
    public String plateColor;
    @SerializedName("owner")
    public String owner;
   	@SerializedName("cardtype")
    public String cardType;
    @SerializedName("card_no")
    public String cardNo;
    @SerializedName("owner_tel")
    public String ownerTel;
   	@SerializedName("owner_addr")
    public String ownerAddr;
    @SerializedName("mark_delete")
    public String deleteMark;
	@SerializedName("attribute_type")
    public String attributeType;
	@SerializedName("vc_pic")
    public String vcPic;
	@SerializedName("car_pic")
	public String carPic;
	@SerializedName("man_pic")
    public String manPic;
	@SerializedName("mark_black")
    public String blackMark;
	@SerializedName("veh_idnumber")
    public String vehIdNumber;
	@SerializedName("insure_pic")
    public String insurePic;

	/**
	 * Empty constructor that Gson can use and that callers can use to build a record by hand;
	 * every field starts as null.
	 */
	public VehicleInfo() {
	}

	@Override
	public int describeContents() {
		// No file descriptors are written, so the flags are zero.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// These thirty writes define the parcel layout, and the Parcel constructor must read the
		// same fields at the same positions. A new field has to go at the same spot in both
		// methods. writeString accepts null, so unset fields travel as null.
		out.writeString(this.vehicleId);
		out.writeString(this.vehicle);
		out.writeString(this.vehicleType);
		out.writeString(this.vehicleNo);
		out.writeString(this.brandCode);
		out.writeString(this.engineCode);
		out.writeString(this.distinctCode);
		out.writeString(this.insureEnd);
		out.writeString(this.inspectPeriod);

		out.writeString(this.createTime);
		out.writeString(this.creator);
		out.writeString(this.modifyTime);
		out.writeString(this.vehLinker);
		out.writeString(this.vehPhone);
		out.writeString(this.companyCode);
		out.writeString(this.company);
		out.writeString(this.plateColor);
		out.writeString(this.owner);
		out.writeString(this.cardType);
		out.writeString(this.cardNo);
		out.writeString(this.ownerTel);
		out.writeString(this.ownerAddr);
		out.writeString(this.deleteMark);

		// These seven fields come after deleteMark in both methods; keeping them in this order
		// leaves the positions of the twenty-three before them unchanged.
		out.writeString(this.attributeType);
		out.writeString(this.vcPic);
		out.writeString(this.carPic);
		out.writeString(this.manPic);
		out.writeString(this.blackMark);
		out.writeString(this.vehIdNumber);
		out.writeString(this.insurePic);
	}

	/**
	 * The platform finds this field by name when unparceling, so it must stay public, static and
	 * named CREATOR.
	 */
	public static final Parcelable.Creator<VehicleInfo> CREATOR = new Parcelable.Creator<VehicleInfo>() {
		@Override
		public VehicleInfo createFromParcel(Parcel in) {
			return new VehicleInfo(in);
		}
		@Override
		public VehicleInfo[] newArray(int size) {
			// Only allocates the array; each slot starts as null until the platform fills it.
			return new VehicleInfo[size];
		}
	};

	/**
	 * Reads strings in write order, so the ninth becomes inspectPeriod and the thirtieth becomes
	 * insurePic. Reading more or fewer values than were written misaligns any data that follows in
	 * the same parcel.
	 */
	public VehicleInfo(Parcel in) {
		this.vehicleId = in.readString();
		this.vehicle = in.readString();
		this.vehicleType = in.readString();
		this.vehicleNo = in.readString();
		this.brandCode = in.readString();
		this.engineCode = in.readString();
		this.distinctCode = in.readString();
		this.insureEnd = in.readString();
		this.inspectPeriod = in.readString();

		this.createTime = in.readString();
		this.creator = in.readString();
		this.modifyTime = in.readString();
		this.vehLinker = in.readString();
		this.vehPhone = in.readString();
		this.companyCode = in.readString();
		this.company = in.readString();
		this.plateColor = in.readString();
		this.owner = in.readString();
		this.cardType = in.readString();
		this.cardNo = in.readString();
		this.ownerTel = in.readString();
		this.ownerAddr = in.readString();
		this.deleteMark = in.readString();

		// Tail fields, read in the same order as the tail of writeToParcel.
		this.attributeType = in.readString();
		this.vcPic = in.readString();
		this.carPic = in.readString();
		this.manPic = in.readString();
		this.blackMark = in.readString();
		this.vehIdNumber = in.readString();
		this.insurePic = in.readString();
	}

	public String getAttributeType() {
		return attributeType;
	}

	public String getBrandCode() {
		return brandCode;
	}

	public String getCarPic() {
		return carPic;
	}

	public String getCardNo() {
		return cardNo;
	}

	public String getCardType() {
		return cardType;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getDistinctCode() {
		return distinctCode;
	}

	public String getEngineCode() {
		return engineCode;
	}

	/**
	 * getId and getVehicleId both return vehicleId, the value of JSON key id, so callers can use
	 * either name.
	 */
	public String getId() {
		return vehicleId;
	}

	public String getVehicleId() {
		return vehicleId;
	}

	public String getInspectPeriod() {
		return inspectPeriod;
	}

	public String getInsureEnd() {
		return insureEnd;
	}

	public String getInsurePic() {
		return insurePic;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	public String getManPic() {
		return manPic;
	}

	public void setOwnerAddr(String ownerAddr) {
		this.ownerAddr = ownerAddr;
	}

	public String getBlackMark() {
		return blackMark;
	}

	public void setOwnerTel(String ownerTel) {
		this.ownerTel = ownerTel;
	}

	public String getOwner() {
		return owner;
	}

	public void setVcPic(String vcPic) {
		this.vcPic = vcPic;
	}

	public String getOwnerAddr() {
		return ownerAddr;
	}

	/**
	 * Stores the argument in vehicleNo, the field mapped to JSON key veh.
	 */
	public void setVehicleNo(String NO) {
		this.vehicleNo = NO;
	}

	public String getOwnerTel() {
		return ownerTel;
	}

	public void setVehIdNumber(String vehIdNumber) {
		this.vehIdNumber = vehIdNumber;
	}

	public String getVcPic() {
		return vcPic;
	}

	public void setVehLinker(String vehLinker) {
		this.vehLinker = vehLinker;
	}

	public String getVehicleNo() {
		return vehicleNo;
	}

	public void setVehPhone(String vehPhone) {
		this.vehPhone = vehPhone;
	}

	public String getVehIdNumber() {
		return vehIdNumber;
	}

	public void setVehicleType(String vehicleType) {
		this.vehicleType = vehicleType;
	}

	public String getVehLinker() {
		return vehLinker;
	}

	public void setVehicle(String vehicle) {
		this.vehicle = vehicle;
	}

	public String getVehPhone() {
		return vehPhone;
	}

	public void setPlateColor(String plateColor) {
		this.plateColor = plateColor;
	}

	public String getVehicleType() {
		return vehicleType;
	}

	public String getVehicle() {
		return vehicle;
	}

	public String getPlateColor() {
		return plateColor;
	}

	public void setAttributeType(String attributeType) {
		this.attributeType = attributeType;
	}

	public void setBrandCode(String brandCode) {
		this.brandCode = brandCode;
	}

	public void setCarPic(String carPic) {
		this.carPic = carPic;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public void setDistinctCode(String distinctCode) {
		this.distinctCode = distinctCode;
	}

	public void setEngineCode(String engineCode) {
		this.engineCode = engineCode;
	}

	public void setInspectPeriod(String inspectPeriod) {
		this.inspectPeriod = inspectPeriod;
	}

	public void setInsureEnd(String insureEnd) {
		this.insureEnd = insureEnd;
	}
}
