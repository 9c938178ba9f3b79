/*
 * Holds one vehicle record that Gson fills from JSON through the @SerializedName keys, and that
 * Android can pass between components as a Parcelable. Most fields are strings, vehicleId is an
 * int, and five weight and load fields are floats. A few string fields start with non-null
 * defaults, which stay when the JSON omits their keys. writeToParcel and the Parcel constructor,
 * reached through CREATOR, share one positional layout of 63 values, so both must change together.
 * Getters and setters give plain access to some fields, and the rest are used directly as public
 * fields.
 */
package app.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 类功能描述：车辆信息
 */


public class VehicleInfo implements Parcelable{
    /**
     * vehicleId is the only int. It is written first with writeInt and read first with readInt,
     * and it stays 0 when the JSON has no id.
     */
    @SerializedName("id")
    public int vehicleId = 0;
    //车牌
    @SerializedName("vehicle")
    public String plateNumber = null;
    //车型
    @SerializedName("veh_type")
    public String vehicleType = null;
    @SerializedName("remark")
    public String remark = null;
    //车辆照片
    @SerializedName("vc_pic")
    public String vehiclePhoto = null;
    //车头照片
    @SerializedName("head_pic")
    public String headPhoto = null;
    //车尾照片
    @SerializedName("rear_pic")
    public String rearPhoto = null;

    @SerializedName("in_out")
    public String inOut = null;
    //黑名单
    @SerializedName("blacklist")
    public String blacklist = "0";
    @SerializedName("card_no")
    public String cardNo = null;
    @SerializedName("fee_type")
    public String feeType = null;
    //品牌
    @SerializedName("brand_code")
    public String brandCode = null;
    //发动机号
    @SerializedName("engine_code")
    public String engineCode = null;
    /**
     * The JSON key is spelled distinct_code while the field is districtCode. Parsing depends on
     * the annotation string, not the field name.
     */
    @SerializedName("distinct_code")
    public String districtCode = null;
    @SerializedName("grant_dept")
    public String grantDept = null;
    @SerializedName("grant_date")
    public String grantDate = null;
    @SerializedName("login_date")
    public String loginDate = null;
    //保险公司
    @SerializedName("insurer")
    public String insurer = null;
    @SerializedName("insure_no")
    public String insureNo = null;
    //保险开始日期
    @SerializedName("insure_begin")
    public String insureBegin = null;
    //保险结束日期
    @SerializedName("insure_end")
    public String insureEnd = null;
    //检验有效期止
    @SerializedName("inspect_period")
    public String inspectPeriod = null;
    /**
     * vehicle_g fills a string field, separate from the float grossWeight filled from weight_g.
     */
    @SerializedName("vehicle_g")
    public String vehicleGross = null;
    /**
     * Timestamps such as createtime, modifytime and audittime are kept as raw strings; no date
     * parsing happens in this class.
     */
    @SerializedName("createtime")
    public String createTime = null;
    @SerializedName("creator")
    public String creator = null;
    @SerializedName("modifytime")
    public String modifyTime = null;
    @SerializedName("mark_audit")
    public String auditMark = null;
    @SerializedName("audittime")
    public String auditTime = null;
    @SerializedName("auditor")
    public String auditor = null;
    @SerializedName("gc_pic")
    public String gcPhoto = null;
    //载重量
    @SerializedName("load_weight")
    public float loadWeight = 0;
    /**
     * Weight fields are floats, so Gson parses them from JSON numbers, and they default to 0, not
     * null, when the key is missing.
     */
    @SerializedName("self_weight")
    public float selfWeight = 0;
    //总重量
    @SerializedName("weight_g")
    public float grossWeight = 0;
    //核定重量
    @SerializedName("weight_h")
    public float permittedWeight = 0;
    /**
     * hasCard defaults to "0" and statType to "20". Like blacklist's "0", these initializers stay
     * when the JSON omits the key, because Gson builds the object with the no-arg constructor.
     */
    @SerializedName("hascard")
    public String hasCard = "0";
    @SerializedName("stat_type")
    public String statType = "20";
    @SerializedName("declare_dept_code")
    public String declareDeptCode = null;
    @SerializedName("declare_dept_name")
    public String declareDeptName = null;
    @SerializedName("veh_linker")
    public String vehicleLinker = null;
    @SerializedName("veh_phone")
    public String vehiclePhone = null;
    @SerializedName("fleet")
    public String fleet = null;
    @SerializedName("fleetname")
    public String fleetName = null;

    /**
     * length is a String, not a number, so any unit or format in the JSON is kept as received.
     */
    @SerializedName("length")
    public String length = null;
    @SerializedName("oper")
    public String operator = null;
    @SerializedName("exter_no")
    public String externalNo = null;
    @SerializedName("begindate")
    public String beginDate = null;
    @SerializedName("enddate")
    public String endDate = null;
    @SerializedName("mark_valid")
    public String validMark = null;

    @SerializedName("rail_high")
    public String railHeight = null;
    @SerializedName("gps")
    public String gps = null;
    /**
     * ratedLoad, filled from key hyx, is the fifth float. It is parcelled between gps and
     * transCertificate rather than with the other four weights.
     */
    @SerializedName("hyx")
    public float ratedLoad = 0;
    @SerializedName("trans_certificate")
    public String transCertificate = null;
    @SerializedName("vehiclelicenseplatecolor")
    public String plateColor = null;
    @SerializedName("hhlyapply")
    public String transportApply = null;
    @SerializedName("auditstate")
    public String auditState = null;
    @SerializedName("hhlyid")
    public String transportId = null;
    @SerializedName("hhlyapplytime")
    public String transportApplyTime = null;
    @SerializedName("hhlyaudittime")
    public String transportAuditTime = null;
    @SerializedName("hhlyauditman")
    public String transportAuditor = null;
    @SerializedName("state")
    public String state = null;
    @SerializedName("portprivilege")
    public String portPrivilege = null;
    @SerializedName("cetrainprivilege")
    public String trainPrivilege = null;
    /**
     * fleetAudit has no initializer, so it is null unless JSON or a parcel supplies it.
     */
    @SerializedName("fleetaudit")
    public String fleetAudit;

    /**
     * Gson uses this no-arg constructor, and the field initializers run here, which is how the "0"
     * and "20" defaults reach parsed objects.
     */
    public VehicleInfo(){}

    /**
     * Setters store the value unchanged. None of them checks or converts input, so a negative
     * weight or a null string is kept as given.
     */
    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setGrossWeight(float grossWeight) {
        this.grossWeight = grossWeight;
    }

    public void setPermittedWeight(float permittedWeight) {
        this.permittedWeight = permittedWeight;
    }

    public String getFleetName() {
        return fleetName;
    }

    public String getTransportApply() {
        return transportApply;
    }

    public void setInOut(String inOut) {
        this.inOut = inOut;
    }


    public void setInsurer(String insurer) {
        this.insurer = insurer;
    }

    /**
     * Returns 0 for objects whose JSON had no id, since the int cannot be null.
     */
    public int getVehicleId() {
        return vehicleId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setVehiclePhoto(String vehiclePhoto) {
        this.vehiclePhoto = vehiclePhoto;
    }

    public void setVehicleLinker(String vehicleLinker) {
        this.vehicleLinker = vehicleLinker;
    }

    public float getLoadWeight() {
        return loadWeight;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public void setPlateColor(String plateColor) {
        this.plateColor = plateColor;
    }


    public String getVehiclePhoto() {
        return vehiclePhoto;
    }

    public String getVehicleLinker() {
        return vehicleLinker;
    }

    public String getVehiclePhone() {
        return vehiclePhone;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getPlateColor() {
        return plateColor;
    }

    public float getGrossWeight() {
        return grossWeight;
    }

    @Override
    public int describeContents() {
        // Returns 0 since only ints, floats and strings are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The layout is positional: 1 int, 29 strings, 4 floats, 16 strings, 1 float, then 12
        // strings, 63 values in all. The Parcel constructor must read the same types in the same
        // order. Writing a float where it reads a string, or skipping one line, shifts every later
        // value.
        dest.writeInt(vehicleId);
        dest.writeString(plateNumber);
        dest.writeString(vehicleType);
        dest.writeString(remark);
        dest.writeString(vehiclePhoto);
        dest.writeString(headPhoto);
        dest.writeString(rearPhoto);

        dest.writeString(inOut);
        dest.writeString(blacklist);
        dest.writeString(cardNo);
        dest.writeString(feeType);
        dest.writeString(brandCode);
        dest.writeString(engineCode);
        dest.writeString(districtCode);
        dest.writeString(grantDept);
        dest.writeString(grantDate);
        dest.writeString(loginDate);
        dest.writeString(insurer);
        dest.writeString(insureNo);
        dest.writeString(insureBegin);
        dest.writeString(insureEnd);
        dest.writeString(inspectPeriod);
        dest.writeString(vehicleGross);
        dest.writeString(createTime);
        dest.writeString(creator);
        dest.writeString(modifyTime);
        dest.writeString(auditMark);
        dest.writeString(auditTime);
        dest.writeString(auditor);
        dest.writeString(gcPhoto);

        // The four weight floats sit between gcPhoto and hasCard, and readFloat at the matching
        // position in the constructor takes them back.
        dest.writeFloat(loadWeight);
        dest.writeFloat(selfWeight);
        dest.writeFloat(grossWeight);
        dest.writeFloat(permittedWeight);
        dest.writeString(hasCard);
        dest.writeString(statType);
        dest.writeString(declareDeptCode);
        dest.writeString(declareDeptName);
        dest.writeString(vehicleLinker);
        dest.writeString(vehiclePhone);
        dest.writeString(fleet);
        dest.writeString(fleetName);
        dest.writeString(length);
        dest.writeString(operator);
        dest.writeString(externalNo);
        dest.writeString(beginDate);
        dest.writeString(endDate);
        dest.writeString(validMark);
        dest.writeString(railHeight);
        dest.writeString(gps);
        // ratedLoad breaks the run of strings with a single float, so moving it changes the type
        // expected at this position on read.
        dest.writeFloat(ratedLoad);
        dest.writeString(transCertificate);
        dest.writeString(plateColor);
        dest.writeString(transportApply);
        dest.writeString(auditState);
        dest.writeString(transportId);
        dest.writeString(transportApplyTime);
        dest.writeString(transportAuditTime);
        dest.writeString(transportAuditor);
        dest.writeString(state);
        dest.writeString(portPrivilege);
        dest.writeString(trainPrivilege);
        // fleetAudit is the last value written and must stay the last one read.
        dest.writeString(fleetAudit);
    }

    public float getPermittedWeight() {
        return permittedWeight;
    }

    public void setRatedLoad(float ratedLoad) {
        this.ratedLoad = ratedLoad;
    }

    public void setLoadWeight(float loadWeight) {
        this.loadWeight = loadWeight;
    }

    public void setDeclareDeptName(String declareDeptName) {
        this.declareDeptName = declareDeptName;
    }

    public void setFleet(String fleet) {
        this.fleet = fleet;
    }

    public void setFleetName(String fleetName) {
        this.fleetName = fleetName;
    }

    public void setTransportApply(String transportApply) {
        this.transportApply = transportApply;
    }

    public String getAuditState() {
        return auditState;
    }

    public float getRatedLoad() {
        return ratedLoad;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getInOut() {
        return inOut;
    }

    public String getInsurer() {
        return insurer;
    }

    public String getLength() {
        return length;
    }

    public void setVehiclePhone(String vehiclePhone) {
        this.vehiclePhone = vehiclePhone;
    }

    public String getPortPrivilege() {
        return portPrivilege;
    }

    public String getRemark() {
        return remark;
    }

    public String getState() {
        return state;
    }

    public String getTrainPrivilege() {
        return trainPrivilege;
    }

    public void setDeclareDeptCode(String declareDeptCode) {
        this.declareDeptCode = declareDeptCode;
    }

    public String getFleet() {
        return fleet;
    }


    public String getFleetAudit() {
        return fleetAudit;
    }

    /**
     * CREATOR lets Android rebuild a VehicleInfo from a parcel through the Parcel constructor.
     * newArray returns a null-filled array of the given size.
     */
    public static final Creator<VehicleInfo> CREATOR = new Creator<VehicleInfo>() {
        @Override
        public VehicleInfo createFromParcel(Parcel source) {
            return new VehicleInfo(source);
        }

        @Override
        public VehicleInfo[] newArray(int size) {
            return new VehicleInfo[size];
        }
    };

    public VehicleInfo(Parcel parcel){
        // Reads values in the exact order and type that writeToParcel used. Field initializers run
        // before this body, so a default such as the "20" for statType is overwritten by whatever
        // string was written, including null.
        this.vehicleId = parcel.readInt();
        this.plateNumber = parcel.readString();
        this.vehicleType = parcel.readString();
        this.remark = parcel.readString();
        this.vehiclePhoto = parcel.readString();
        this.headPhoto = parcel.readString();
        this.rearPhoto = parcel.readString();

        this.inOut = parcel.readString();
        this.blacklist = parcel.readString();
        this.cardNo = parcel.readString();
        this.feeType = parcel.readString();
        this.brandCode = parcel.readString();
        this.engineCode = parcel.readString();
        this.districtCode = parcel.readString();
        this.grantDept = parcel.readString();
        this.grantDate = parcel.readString();
        this.loginDate = parcel.readString();
        this.insurer = parcel.readString();
        this.insureNo = parcel.readString();
        this.insureBegin = parcel.readString();
        this.insureEnd = parcel.readString();
        this.inspectPeriod = parcel.readString();
        this.vehicleGross = parcel.readString();
        this.createTime = parcel.readString();
        this.creator = parcel.readString();
        this.modifyTime = parcel.readString();
        this.auditMark = parcel.readString();
        this.auditTime = parcel.readString();
        this.auditor = parcel.readString();
        this.gcPhoto = parcel.readString();

        // These four floats correspond to loadWeight, selfWeight, grossWeight and permittedWeight
        // in writeToParcel. Swapping two lines would silently exchange their values, since both
        // sides are floats.
        this.loadWeight = parcel.readFloat();
        this.selfWeight = parcel.readFloat();
        this.grossWeight = parcel.readFloat();
        this.permittedWeight = parcel.readFloat();
        this.hasCard = parcel.readString();
        this.statType = parcel.readString();
        this.declareDeptCode = parcel.readString();
        this.declareDeptName = parcel.readString();
        this.vehicleLinker = parcel.readString();
        this.vehiclePhone = parcel.readString();
        this.fleet = parcel.readString();
        this.fleetName = parcel.readString();
        this.length = parcel.readString();
        this.operator = parcel.readString();
        this.externalNo = parcel.readString();
        this.beginDate = parcel.readString();
        this.endDate = parcel.readString();
        this.validMark = parcel.readString();
        this.railHeight = parcel.readString();
        this.gps = parcel.readString();
        // A single float between gps and transCertificate, mirroring the writeFloat(ratedLoad)
        // call.
        this.ratedLoad = parcel.readFloat();
        this.transCertificate = parcel.readString();
        this.plateColor = parcel.readString();
        this.transportApply = parcel.readString();
        this.auditState = parcel.readString();
        this.transportId = parcel.readString();
        this.transportApplyTime = parcel.readString();
        this.transportAuditTime = parcel.readString();
        this.transportAuditor = parcel.readString();
        this.state = parcel.readString();
        this.portPrivilege = parcel.readString();
        this.trainPrivilege = parcel.readString();
        // This is the last read. If the write side gains a field after fleetAudit, a matching read
        // must follow here.
        this.fleetAudit = parcel.readString();
    }

}
