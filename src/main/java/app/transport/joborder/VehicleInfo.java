/*
 * Carries one vehicle's registration, dimension, insurance and certificate details as strings that
 * Gson fills from the JSON keys in @SerializedName. Parcelable moves it between Android
 * components: writeToParcel writes every field in declaration order and the Parcel constructor,
 * reached through CREATOR, reads them back in the same order. Getters and setters cover only some
 * fields and just read or assign, with no checks; the other fields are reached directly since all
 * are public. Numbers such as length, tonnage and axle count, and all dates, stay unparsed
 * strings.
 */
package app.transport.joborder;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VehicleInfo implements Parcelable {
    /**
     * Identity, plate and carrier fields; among them only vehicleLicensePlateColor and
     * vehicleNumber have setters, and the rest are set by Gson, the Parcel constructor or direct
     * assignment.
     */
    @SerializedName("vehicleid")
    public String vehicleId;
    @SerializedName("vehicleclassificationcode")
    public String vehicleClassificationCode;
    @SerializedName("licenseplatetypecode")
    public String licensePlateTypeCode;
    @SerializedName("vehiclelicenseplatecolor")
    public String vehicleLicensePlateColor;
    @SerializedName("carrierid")
    public String carrierId;
    @SerializedName("carriername")
    public String carrierName;
    @SerializedName("vehiclenumber")
    public String vehicleNumber;

    @SerializedName("trailerlicenceno")
    public String trailerLicenceNo;
    /**
     * Dimension and weight values are kept as the server's strings; any unit or numeric conversion
     * is left to the caller.
     */
    @SerializedName("vehiclelength")
    public String vehicleLength;
    @SerializedName("vehiclewidth")
    public String vehicleWidth;
    @SerializedName("vehicleheight")
    public String vehicleHeight;
    @SerializedName("vehicleladenweight")
    public String vehicleLadenWeight;
    @SerializedName("vehicletonnage")
    public String vehicleTonnage;
    /**
     * The road transport certificate number and its addr field each have a getter and setter;
     * registrationDateTime has neither and is a separate field from registerDate further down.
     */
    @SerializedName("roadtransportcertificatenumber")
    public String roadTransportCertificateNumber;
    @SerializedName("registrationdatetime")
    public String registrationDateTime;
    @SerializedName("remark")
    public String remark;
    @SerializedName("roadtransportcertificateaddr")
    public String roadTransportCertificateAddr;
    /**
     * Document image fields come in head and trailer pairs for the driving licence and picture;
     * only headDrivingLicenseAddress and insurePictureAddress among these have accessors here.
     */
    @SerializedName("contactidcardfrontaddress")
    public String contactIdCardFrontAddress;
    @SerializedName("contactidcardbackaddress")
    public String contactIdCardBackAddress;
    @SerializedName("insurepictureaddress")
    public String insurePictureAddress;
    @SerializedName("headdrivinglicenseaddress")
    public String headDrivingLicenseAddress;
    @SerializedName("headpictureaddress")
    public String headPictureAddress;
    @SerializedName("trailerdrivinglicenseaddress")
    public String trailerDrivingLicenseAddress;
    @SerializedName("trailerpictureaddress")
    public String trailerPictureAddress;
    /**
     * Audit mark and insurance policy fields; insureBegin and insureEnd stay strings, so comparing
     * policy dates needs parsing elsewhere.
     */
    @SerializedName("mark_audit")
    public String markAudit;
    @SerializedName("insurer")
    public String insurer;
    @SerializedName("insure_no")
    public String insureNo;
    @SerializedName("insure_begin")
    public String insureBegin;
    @SerializedName("insure_end")
    public String insureEnd;
    @SerializedName("vehicleenergytype")
    public String vehicleEnergyType;//新能源标识
    @SerializedName("owner")
    public String owner;//所有人
    @SerializedName("usercharacter")
    public String userCharacter;//经济性质
    @SerializedName("vin")
    public String vin;//车架
    @SerializedName("issuingorganizations")
    public String issuingOrganizations;//发证机构
    @SerializedName("registerdate")
    public String registerDate;//登记时间
    @SerializedName("issuedate")
    public String issueDate;//发证时间
    /**
     * Last field both written and read in the parcel, so a new field appended after it must go at
     * the end of both writeToParcel and the Parcel constructor.
     */
    @SerializedName("axlenum")
    public String axleNum;

    /**
     * No-arg constructor used by Gson and for building by hand; every field starts null.
     */
    public VehicleInfo() {}

    /**
     * Getters return the stored string with no default, so null means neither the server, a setter
     * nor a parcel supplied a value.
     */
    public String getAxleNum() {
        return axleNum;
    }

    public String getHeadDrivingLicenseAddress() {
        return headDrivingLicenseAddress;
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

    /**
     * Setters only assign, so any string, null included, is accepted and later written to a Parcel
     * as is.
     */
    public void setRoadTransportCertificateAddr(String roadTransportCertificateAddr) {
        this.roadTransportCertificateAddr = roadTransportCertificateAddr;
    }

    public void setRoadTransportCertificateNumber(String roadTransportCertificateNumber) {
        this.roadTransportCertificateNumber = roadTransportCertificateNumber;
    }

    public void setTrailerLicenceNo(String trailerLicenceNo) {
        this.trailerLicenceNo = trailerLicenceNo;
    }

    public String getTrailerLicenceNo() {
        return trailerLicenceNo;
    }

    public void setVehicleHeight(String vehicleHeight) {
        this.vehicleHeight = vehicleHeight;
    }

    public String getVehicleHeight() {
        return vehicleHeight;
    }

    public void setVehicleLength(String vehicleLength) {
        this.vehicleLength = vehicleLength;
    }

    public void setVehicleLicensePlateColor(String vehicleLicensePlateColor) {
        this.vehicleLicensePlateColor = vehicleLicensePlateColor;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public String getVehicleWidth() {
        return vehicleWidth;
    }

    public void setVehicleWidth(String vehicleWidth) {
        this.vehicleWidth = vehicleWidth;
    }
    /**
     * markAudit has no setter; it changes only through Gson, the Parcel constructor or direct
     * field assignment.
     */
    public String getMarkAudit() {
        return markAudit;
    }

    public String getRoadTransportCertificateAddr() {
        return roadTransportCertificateAddr;
    }

    public String getRoadTransportCertificateNumber() {
        return roadTransportCertificateNumber;
    }

    public void setVehicleEnergyType(String vehicleEnergyType) {
        this.vehicleEnergyType = vehicleEnergyType;
    }

    public String getVehicleEnergyType() {
        return vehicleEnergyType;
    }

    public void setVehicleLadenWeight(String vehicleLadenWeight) {
        this.vehicleLadenWeight = vehicleLadenWeight;
    }

    public String getVehicleLadenWeight() {
        return vehicleLadenWeight;
    }

    public String getVehicleLength() {
        return vehicleLength;
    }

    public String getVehicleTonnage() {
        return vehicleTonnage;
    }

    public void setVehicleTonnage(String vehicleTonnage) {
        this.vehicleTonnage = vehicleTonnage;
    }

    /**
     * Reads the fields in the exact sequence writeToParcel wrote them, since a Parcel holds values
     * by position only; swapping two reads, say vehicleLength and vehicleWidth, would silently
     * exchange those values.
     */
    public VehicleInfo(Parcel in) {
        vehicleId = in.readString();
        vehicleClassificationCode = in.readString();
        licensePlateTypeCode = in.readString();
        vehicleLicensePlateColor = in.readString();
        carrierId = in.readString();
        carrierName = in.readString();
        vehicleNumber = in.readString();
        trailerLicenceNo = in.readString();
        vehicleLength = in.readString();
        vehicleWidth = in.readString();
        vehicleHeight = in.readString();
        vehicleLadenWeight = in.readString();
        vehicleTonnage = in.readString();
        roadTransportCertificateNumber = in.readString();
        registrationDateTime = in.readString();
        remark = in.readString();
        roadTransportCertificateAddr = in.readString();
        contactIdCardFrontAddress = in.readString();
        contactIdCardBackAddress = in.readString();
        insurePictureAddress = in.readString();
        headDrivingLicenseAddress = in.readString();
        headPictureAddress = in.readString();
        trailerDrivingLicenseAddress = in.readString();
        trailerPictureAddress = in.readString();
        markAudit = in.readString();
        insurer = in.readString();
        insureNo = in.readString();
        insureBegin = in.readString();
        insureEnd = in.readString();
        vehicleEnergyType = in.readString();
        owner = in.readString();
        userCharacter = in.readString();
        vin = in.readString();
        issuingOrganizations = in.readString();
        registerDate = in.readString();
        issueDate = in.readString();
        axleNum = in.readString();
    }

    /**
     * Android uses this to unmarshal: createFromParcel delegates to the Parcel constructor, and
     * newArray allocates a null-filled array of the given size.
     */
    public static final Creator<VehicleInfo> CREATOR = new Creator<VehicleInfo>() {
        @Override
        public VehicleInfo createFromParcel(Parcel in) {
            return new VehicleInfo(in);
        }

        @Override
        public VehicleInfo[] newArray(int size) {
            return new VehicleInfo[size];
        }
    };

    public void setAxleNum(String axleNum) {
        this.axleNum = axleNum;
    }

    public void setHeadDrivingLicenseAddress(String headDrivingLicenseAddress) {
        this.headDrivingLicenseAddress = headDrivingLicenseAddress;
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


    @Override
    public int describeContents() {
        // No file descriptors are written, so the bitmask is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes each field as a string in declaration order, matching the Parcel constructor;
        // writeString accepts null and readString returns it as null, and flags is not consulted.
        dest.writeString(vehicleId);
        dest.writeString(vehicleClassificationCode);
        dest.writeString(licensePlateTypeCode);
        dest.writeString(vehicleLicensePlateColor);
        dest.writeString(carrierId);
        dest.writeString(carrierName);
        dest.writeString(vehicleNumber);
        dest.writeString(trailerLicenceNo);
        dest.writeString(vehicleLength);
        dest.writeString(vehicleWidth);
        dest.writeString(vehicleHeight);
        dest.writeString(vehicleLadenWeight);
        dest.writeString(vehicleTonnage);
        dest.writeString(roadTransportCertificateNumber);
        dest.writeString(registrationDateTime);
        dest.writeString(remark);
        dest.writeString(roadTransportCertificateAddr);
        dest.writeString(contactIdCardFrontAddress);
        dest.writeString(contactIdCardBackAddress);
        dest.writeString(insurePictureAddress);
        dest.writeString(headDrivingLicenseAddress);
        dest.writeString(headPictureAddress);
        dest.writeString(trailerDrivingLicenseAddress);
        dest.writeString(trailerPictureAddress);
        dest.writeString(markAudit);
        dest.writeString(insurer);
        dest.writeString(insureNo);
        dest.writeString(insureBegin);
        dest.writeString(insureEnd);
        dest.writeString(vehicleEnergyType);
        dest.writeString(owner);
        dest.writeString(userCharacter);
        dest.writeString(vin);
        dest.writeString(issuingOrganizations);
        dest.writeString(registerDate);
        dest.writeString(issueDate);
        dest.writeString(axleNum);
    }
}
