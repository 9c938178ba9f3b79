/*
 * Describes one vehicle record as it arrives in JSON and as it is passed between Android
 * components. Gson binds each public field to its @SerializedName key, and the Parcelable methods
 * copy all thirty-eight fields, four floats and thirty-four strings, in one fixed order. No getter
 * or setter validates, converts or trims a value, and numeric-looking values such as vehicleLength
 * and axleNum stay strings. Because the fields are public, Gson, the Parcel constructor and
 * callers can all write them directly, so the accessors are not the only way to the data.
 */
package app.bidding.vehicle;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VehicleDetail implements Parcelable
{
	@SerializedName("vehicle")
	public String	vehicleNo				= null;
	/**
	 * recordId is a String, so an id sent as a JSON number is read as its text form.
	 */
	@SerializedName("id")
	public String	recordId				= null;
	@SerializedName("vehType")
	public String	vehicleType				= null;
	@SerializedName("remark")
	public String	remark					= null;
	@SerializedName("auditcomp")
	public String	auditCompany			= null;
	@SerializedName("vehiclelicenseplatecolor")
	public String	plateColor				= null;
	/**
	 * fleetCode and fleetName come from separate keys. setFleetCode changes only the code and
	 * leaves fleetName as it was.
	 */
	@SerializedName("fleet")
	public String	fleetCode				= null;
	@SerializedName("fleetname")
	public String	fleetName				= null;
	@SerializedName("length")
	public String	vehicleLength			= null;
	/**
	 * The four weights are floats. A missing key leaves 0, Gson also accepts a quoted number such
	 * as "30.5", and any other text makes the parse fail.
	 */
	@SerializedName("loadWeight")
	public float	loadWeight				= 0;
	@SerializedName("selfWeight")
	public float	selfWeight				= 0;
	@SerializedName("weightG")
	public float	grossWeight				= 0;
	@SerializedName("weightH")
	public float	secondWeight			= 0;
	@SerializedName("insurer")
	public String	insurer					= null;
	@SerializedName("insureNo")
	public String	insureNo				= null;
	/**
	 * The insurance dates stay as the raw strings from the payload. No date format is parsed or
	 * checked, so an insureBegin later than insureEnd is stored as it is.
	 */
	@SerializedName("insureBegin")
	public String	insureBegin				= null;
	@SerializedName("insureEnd")
	public String	insureEnd				= null;
	@SerializedName("vehLinker")
	public String	vehLinker				= null;
	@SerializedName("vehPhone")
	public String	vehPhone				= null;
	@SerializedName("hyx")
	public String	hyxCode					= null;
	@SerializedName("transCertificate")
	public String	transCertificate		= null;
	@SerializedName("axlenum")
	public String	axleNum					= null;

	@SerializedName("markRely")
	public String	markRely				= null;
	@SerializedName("relyaddress")
	public String	relyAddress				= null;

	/**
	 * The address fields hold strings exactly as sent; nothing in this class fetches or validates
	 * them.
	 */
	@SerializedName("insurepictureaddress")
	public String	insurePictureAddress	= null;
	@SerializedName("headdrivinglicenseaddress")
	public String	headLicenseAddress		= null;
	@SerializedName("roadtransportcertificateaddr")
	public String	roadCertAddress			= null;
	@SerializedName("idnumber")
	public String	idNumber				= null;
	@SerializedName("fleetaudit")
	public String	fleetAudit				= null;
	@SerializedName("vcPic")
	public String	vehPicture				= null;
	@SerializedName("exterNo")
	public String	exterNo					= null;
	@SerializedName("auditcompcode")
	public String	auditCompCode			= null;
	@SerializedName("auditor")
	public String	auditor					= null;
	@SerializedName("markAudit")
	public String	markAudit				= null;
	@SerializedName("drivercyzgz")
	public String	driverQualification		= null;
	@SerializedName("escortcyzgz")
	public String	escortQualification		= null;
	@SerializedName("stat_type")
	public String	statType				= null;
	@SerializedName("rejectReason")
	public String	rejectReason			= null;

	/**
	 * Setters assign without validation or normalization, so passing null clears the field, and
	 * that null is then parcelled as null.
	 */
	public void setPlateColor(String plateColor) {
		this.plateColor = plateColor;
	}

	public String getVehPhone() {
		return vehPhone;
	}

	public String getVehicleType() {
		return vehicleType;
	}

	public String getVehicleNo() {
		return vehicleNo;
	}

	public String getPlateColor() {
		return plateColor;
	}

	public float getGrossWeight() {
		return grossWeight;
	}

	public float getSecondWeight() {
		return secondWeight;
	}

	public void setAuditCompany(String auditCompany) {
		this.auditCompany = auditCompany;
	}

	public void setSelfWeight(float selfWeight) {
		this.selfWeight = selfWeight;
	}

	/**
	 * grossWeight is not derived from selfWeight or loadWeight. Each weight is set on its own, and
	 * nothing keeps the three consistent.
	 */
	public void setGrossWeight(float grossWeight) {
		this.grossWeight = grossWeight;
	}

	public void setSecondWeight(float secondWeight) {
		this.secondWeight = secondWeight;
	}

	public String getFleetCode() {
		return fleetCode;
	}

	public String getFleetName() {
		return fleetName;
	}

	public void setFleetCode(String fleetCode) {
		this.fleetCode = fleetCode;
	}

	public String getHyxCode() {
		return hyxCode;
	}

	public String getRecordId() {
		return recordId;
	}

	public String getIdNumber() {
		return idNumber;
	}

	public String getInsureBegin() {
		return insureBegin;
	}

	public String getInsureEnd() {
		return insureEnd;
	}

	public String getInsureNo() {
		return insureNo;
	}

	public String getInsurePictureAddress() {
		return insurePictureAddress;
	}

	public String getInsurer() {
		return insurer;
	}

	public String getVehicleLength() {
		return vehicleLength;
	}

	public float getLoadWeight() {
		return loadWeight;
	}

	public void setRelyAddress(String relyAddress) {
		this.relyAddress = relyAddress;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setRoadCertAddress(String roadCertAddress) {
		this.roadCertAddress = roadCertAddress;
	}

	public String getRelyAddress() {
		return relyAddress;
	}

	public String getRemark() {
		return remark;
	}

	public void setVehLinker(String vehLinker) {
		this.vehLinker = vehLinker;
	}

	/**
	 * Gson calls this no-argument constructor, so for any key the JSON omits, the strings stay
	 * null and the weights stay 0.
	 */
	public VehicleDetail() {}

	//---------------------------------------------------------------------- Parcelable 实现

	@Override
	public int describeContents() {
		// 0 declares that none of the parcelled values is a file descriptor.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		// Each write must match the read at the same position in the Parcel constructor, in both
		// place and type. With thirty-eight unnamed values in a row, adding a field to one side
		// only, or writing a float where a string is read, shifts every following field.
		// writeString accepts null, so absent strings survive the round trip.
		parcel.writeString( vehicleNo );               //车牌号
		parcel.writeString( recordId );               //记录号
		parcel.writeString( vehicleType );               //车类型
		parcel.writeString( remark );               //备注
		parcel.writeString( auditCompany );
		parcel.writeString( plateColor );               //车牌颜色
		parcel.writeString( fleetCode );               //车队
		parcel.writeString( fleetName );               //车队名称
		parcel.writeString( vehicleLength );               //车长
		// The four floats sit between vehicleLength and insurer, and the constructor reads them at
		// the same point with readFloat.
		parcel.writeFloat( loadWeight );               //载重
		parcel.writeFloat( selfWeight );               //车辆自重
		parcel.writeFloat( grossWeight );
		parcel.writeFloat( secondWeight );
		parcel.writeString( insurer );               //保险公司
		parcel.writeString( insureNo );               //保险单号
		parcel.writeString( insureBegin );               //保险开始时间
		parcel.writeString( insureEnd );               //保险结束时间
		parcel.writeString( vehLinker );
		parcel.writeString( vehPhone );
		parcel.writeString( hyxCode );
		parcel.writeString( transCertificate );               //道路运输证号
		parcel.writeString( axleNum );
		parcel.writeString( markRely );
		parcel.writeString( relyAddress );
		parcel.writeString( insurePictureAddress );
		parcel.writeString( headLicenseAddress );
		parcel.writeString( roadCertAddress );
		parcel.writeString( idNumber );
		parcel.writeString( fleetAudit );
		parcel.writeString( vehPicture );
		parcel.writeString( exterNo );
		parcel.writeString( auditCompCode );
		parcel.writeString( auditor );             //审核人
		parcel.writeString( markAudit );             //审核状态
		parcel.writeString( driverQualification );
		parcel.writeString( escortQualification );
		parcel.writeString( statType );
		parcel.writeString( rejectReason );             //拒绝原因

	}


	/**
	 * Android looks up this static field by name to rebuild objects. createFromParcel hands the
	 * parcel to the constructor below, and newArray returns an array of nulls to be filled.
	 */
	public static final Creator<VehicleDetail> CREATOR = new Creator<VehicleDetail>()
	{
		@Override
		public VehicleDetail createFromParcel(Parcel parcel) {
			return new VehicleDetail( parcel );
		}

		@Override
		public VehicleDetail[] newArray(int i) {
			return new VehicleDetail[i];
		}
	};

	public float getSelfWeight() {
		return selfWeight;
	}

	public void setVehicleType(String vehicleType) {
		this.vehicleType = vehicleType;
	}

	public void setVehicleNo(String vehicleNo) {
		this.vehicleNo = vehicleNo;
	}

	public VehicleDetail(Parcel parcel) {
		// The reads follow writeToParcel exactly, so a round trip restores every field, nulls
		// included.
		this.vehicleNo					= parcel.readString();
		this.recordId					= parcel.readString();
		this.vehicleType				= parcel.readString();
		this.remark						= parcel.readString();
		this.auditCompany				= parcel.readString();
		this.plateColor					= parcel.readString();
		this.fleetCode					= parcel.readString();
		this.fleetName					= parcel.readString();
		this.vehicleLength				= parcel.readString();
		this.loadWeight					= parcel.readFloat();
		this.selfWeight					= parcel.readFloat();
		this.grossWeight				= parcel.readFloat();
		this.secondWeight				= parcel.readFloat();
		this.insurer					= parcel.readString();
		this.insureNo					= parcel.readString();
		this.insureBegin				= parcel.readString();
		this.insureEnd					= parcel.readString();
		this.vehLinker					= parcel.readString();
		this.vehPhone					= parcel.readString();
		this.hyxCode					= parcel.readString();
		this.transCertificate			= parcel.readString();
		this.axleNum					= parcel.readString();
		this.markRely					= parcel.readString();
		this.relyAddress				= parcel.readString();
		this.insurePictureAddress		= parcel.readString();
		this.headLicenseAddress			= parcel.readString();
		this.roadCertAddress			= parcel.readString();
		this.idNumber					= parcel.readString();
		this.fleetAudit					= parcel.readString();
		this.vehPicture					= parcel.readString();
		this.exterNo					= parcel.readString();
		this.auditCompCode				= parcel.readString();
		this.auditor					= parcel.readString();
		this.markAudit					= parcel.readString();
		this.driverQualification		= parcel.readString();
		this.escortQualification		= parcel.readString();
		this.statType					= parcel.readString();
		// The number and order of reads must equal the writes. Reading fewer would leave this
		// object's trailing data in the parcel for whatever is read next.
		this.rejectReason				= parcel.readString();
	}


	public String getVehLinker() {
		return vehLinker;
	}

	/**
	 * There is no range check: a negative, zero or NaN load weight is stored and parcelled
	 * unchanged.
	 */
	public void setLoadWeight(float loadWeight) {
		this.loadWeight = loadWeight;
	}

	/**
	 * axleNum stays text because no numeric parsing happens, so values such as "3" and "3 axles"
	 * are both kept as given.
	 */
	public String getAxleNum() {
		return axleNum;
	}

	public void setAuditor(String auditor) {
		this.auditor = auditor;
	}

	public void setAxleNum(String axleNum) {
		this.axleNum = axleNum;
	}

	public void setDriverQualification(String driverQualification) {
		this.driverQualification = driverQualification;
	}

	public void setEscortQualification(String escortQualification) {
		this.escortQualification = escortQualification;
	}

	public String getHeadLicenseAddress() {
		return headLicenseAddress;
	}

	public void setHeadLicenseAddress(String headLicenseAddress) {
		this.headLicenseAddress = headLicenseAddress;
	}

	public void setHyxCode(String hyxCode) {
		this.hyxCode = hyxCode;
	}

	public void setIdNumber(String idNumber) {
		this.idNumber = idNumber;
	}

	public void setInsureBegin(String insureBegin) {
		this.insureBegin = insureBegin;
	}

	public void setInsureEnd(String insureEnd) {
		this.insureEnd = insureEnd;
	}

	public void setInsureNo(String insureNo) {
		this.insureNo = insureNo;
	}

	public void setInsurePictureAddress(String insurePictureAddress) {
		this.insurePictureAddress = insurePictureAddress;
	}

	public void setInsurer(String insurer) {
		this.insurer = insurer;
	}

	/**
	 * vehicleLength is a String, unlike the float weights, so a length like "9.6" is neither
	 * parsed nor range-checked.
	 */
	public void setVehicleLength(String vehicleLength) {
		this.vehicleLength = vehicleLength;
	}

	public void setMarkRely(String markRely) {
		this.markRely = markRely;
	}

	/**
	 * markAudit and markRely are kept as raw strings. This class gives their values no meaning and
	 * enforces no allowed set.
	 */
	public String getMarkAudit() {
		return markAudit;
	}

	public String getMarkRely() {
		return markRely;
	}

	/**
	 * rejectReason has a getter but no setter. It is filled by Gson, by the Parcel constructor, or
	 * by assignment to the public field.
	 */
	public String getRejectReason() {
		return rejectReason;
	}

	public void setStatType(String statType) {
		this.statType = statType;
	}

	public void setTransCertificate(String transCertificate) {
		this.transCertificate = transCertificate;
	}

	public String getRoadCertAddress() {
		return roadCertAddress;
	}

	public void setVehPhone(String vehPhone) {
		this.vehPhone = vehPhone;
	}

	/**
	 * statType, bound to "stat_type", is copied unchanged, and setStatType accepts any string,
	 * null included.
	 */
	public String getStatType() {
		return statType;
	}

	public String getTransCertificate() {
		return transCertificate;
	}

	public String getAuditor() {
		return auditor;
	}

	public void setAuditCompCode(String auditCompCode) {
		this.auditCompCode = auditCompCode;
	}

	/**
	 * driverQualification and escortQualification come from the "drivercyzgz" and "escortcyzgz"
	 * keys and pass through without checks.
	 */
	public String getDriverQualification() {
		return driverQualification;
	}

	public String getEscortQualification() {
		return escortQualification;
	}

}
