/*
 * Carries one offer's details as public fields and moves them between Android components as a
 * Parcelable. The fields form two groups: an alphabetical block read through getters, and a second
 * block filled through setters. Twelve of those setters also copy their value into a field of the
 * first block, so code that reads the first block sees it. writeToParcel and the Parcel
 * constructor handle every field in one fixed order, and that order alone ties the parcelled
 * values to the fields. A few getters expose second-block weights under other names.
 */
package app.transport.model2;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * 报价明细信息
 */
public class OfferDetailInfo implements Parcelable {

    /**
     * First block. Twelve of these fields are also written by second-block setters, so each one
     * holds whichever value was assigned last, by a setter or by direct assignment.
     */
    public List<String> backCommonStations;
    public String backCtnNos;
    public String backEndStation;
    public List<String> backHighStations;
    public String backStartStation;
    /**
     * List fields stay null unless they are assigned. The getters return the stored list itself,
     * so a caller that changes it changes this object.
     */
    public List<String> cargoNames;
    public String cargoVolume;
    public String cargoWeight;
    public String contactName;
    public List<String> contactPhones;
    public String createTime;
    public String ctnNo;
    public String ctnNo1;
    public String ctnNo2;
    public String ctnNoBack;
    public String deposit;
    public String distance;
    public String doubleCode;
    public String doubleList;
    public String estimatedFlag;
    public String generateDate;
    public String id;
    public String invoiceType;
    public String licensePlateNumber;
    public String loadingArea;
    public String loadingDate;
    public String loadingDetail;
    public String loadingPeriod;
    public String offerNo;
    public List<String> outCommonStations;
    public String outEndStation;
    public List<String> outHighStations;
    public String outStartStation;
    public List<String> packTypes;
    public String payType;
    public String publishTime;
    public String remark;
    public String routeName;
    public String settleType;
    public String shipperName;
    public String specialNotice;
    public String stCtnNos;
    public String status;
    public String time;
    public String totalPrice;
    public String transType;
    public String transitCtnNos;
    public String unitPrice;
    public String unloadingArea;
    public String unloadingDetail;
    public String validPeriod;
    public List<String> vehicleTypes;
    /**
     * Second block. applyId is the only primitive field, so it is 0 rather than null when never
     * set, and it is parcelled with readInt and writeInt at its own position.
     */
    public int applyId;
    public String applyStatus;
    public String backCtnNum;
    public String codeWritePlace;
    public String ctn1Status;
    public String ctn1Type;
    public String ctn2Status;
    public String ctn2Type;
    public String doubleFlag;
    public String effectiveDate;
    public String gateInTime;
    public String gateOutTime;
    public String glyhModel;
    public String glyhType;
    public String highDownTime;
    public String highUpTime;
    public String inApplyStatus;
    public String inEndPlace;
    public String inGateYardId;
    /**
     * inGates, inTeamGates, outGates and outTeamGates are set together with their first-block
     * twins and share the same List reference until a parcel round trip.
     */
    public List<String> inGates;
    public String inStartPlace;
    public List<String> inTeamGates;
    public String linkInfo;
    public String loadedGateYardId;
    public String msgTime;
    public String outApplyStatus;
    public String outEndPlace;
    public String outGateYardId;
    public List<String> outGates;
    public String outStartPlace;
    public List<String> outTeamGates;
    public String stFlag;
    public String takeCtnType;
    public String transpType;
    public String truckNo;
    public String trucker;
    public String uploadedPic;
    public String weight;
    public String weightG;
    public String weightH;
    public String writePlaceName;
    public String writer;
    public String wtno;

    public OfferDetailInfo() {
    }

    /**
     * Returns backCommonStations, which setInTeamGates may have filled with the very list held in
     * inTeamGates.
     */
    public List<String> getBackCommonStations() {
        return backCommonStations;
    }

    public String getBackCtnNos() {
        return backCtnNos;
    }

    /**
     * setBackCtnNos and the other first-block setters (ctnNo1, ctnNo2, generateDate, stCtnNos,
     * transitCtnNos) store only their own field and copy nothing elsewhere.
     */
    public void setBackCtnNos(String backCtnNos) {
        this.backCtnNos = backCtnNos;
    }

    /**
     * Filled by setInEndPlace as well as by direct assignment; a direct write to inEndPlace does
     * not reach it.
     */
    public String getBackEndStation() {
        return backEndStation;
    }

    /**
     * Shares its List with inGates when that was set through setInGates.
     */
    public List<String> getBackHighStations() {
        return backHighStations;
    }

    /**
     * Also filled by setInStartPlace, which keeps it equal to inStartPlace.
     */
    public String getBackStartStation() {
        return backStartStation;
    }

    public List<String> getCargoNames() {
        return cargoNames;
    }

    public String getCargoVolume() {
        return cargoVolume;
    }

    public String getCargoWeight() {
        return cargoWeight;
    }

    public String getContactName() {
        return contactName;
    }

    public List<String> getContactPhones() {
        return contactPhones;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCtnNo() {
        return ctnNo;
    }

    public String getCtnNo1() {
        return ctnNo1;
    }

    public void setCtnNo1(String ctnNo1) {
        this.ctnNo1 = ctnNo1;
    }

    public String getCtnNo2() {
        return ctnNo2;
    }

    public void setCtnNo2(String ctnNo2) {
        this.ctnNo2 = ctnNo2;
    }

    public String getCtnNoBack() {
        return ctnNoBack;
    }

    public String getDeposit() {
        return deposit;
    }

    public String getDistance() {
        return distance;
    }

    /**
     * Reads doubleCode, which setDoubleFlag also writes; doubleList is separate and no setter
     * copies into it.
     */
    public String getDoubleCode() {
        return doubleCode;
    }

    public String getDoubleList() {
        return doubleList;
    }

    public String getEstimatedFlag() {
        return estimatedFlag;
    }

    public String getGenerateDate() {
        return generateDate;
    }

    public void setGenerateDate(String generateDate) {
        this.generateDate = generateDate;
    }

    /**
     * Returns weightH; setWeightH is the only setter that changes it.
     */
    public String getHeadWeight() {
        return weightH;
    }

    public String getId() {
        return id;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    /**
     * Returns licensePlateNumber, which setTruckNo keeps equal to truckNo; assigning the truckNo
     * field directly leaves this value unchanged.
     */
    public String getLicensePlateNumber() {
        return licensePlateNumber;
    }

    public String getLoadingArea() {
        return loadingArea;
    }

    public String getLoadingDate() {
        return loadingDate;
    }

    public String getLoadingDetail() {
        return loadingDetail;
    }

    public String getLoadingPeriod() {
        return loadingPeriod;
    }

    public String getOfferNo() {
        return offerNo;
    }

    /**
     * Holds the same List as outTeamGates when that was set through setOutTeamGates.
     */
    public List<String> getOutCommonStations() {
        return outCommonStations;
    }

    /**
     * Also filled by setOutEndPlace, which keeps it equal to outEndPlace.
     */
    public String getOutEndStation() {
        return outEndStation;
    }

    /**
     * Holds the same List as outGates when that was set through setOutGates.
     */
    public List<String> getOutHighStations() {
        return outHighStations;
    }

    /**
     * Also filled by setOutStartPlace, which keeps it equal to outStartPlace.
     */
    public String getOutStartStation() {
        return outStartStation;
    }

    public List<String> getPackTypes() {
        return packTypes;
    }

    public String getPayType() {
        return payType;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getRemark() {
        return remark;
    }

    public String getRouteName() {
        return routeName;
    }

    public String getSettleType() {
        return settleType;
    }

    public String getShipperName() {
        return shipperName;
    }

    public String getSpecialNotice() {
        return specialNotice;
    }

    public String getStCtnNos() {
        return stCtnNos;
    }

    public void setStCtnNos(String stCtnNos) {
        this.stCtnNos = stCtnNos;
    }

    /**
     * Returns status, which setApplyStatus overwrites; writing status afterwards leaves
     * applyStatus as it was.
     */
    public String getStatus() {
        return status;
    }

    /**
     * Returns time, which setMsgTime keeps equal to msgTime.
     */
    public String getTime() {
        return time;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    /**
     * Returns weight, set through setWeight.
     */
    public String getTotalWeight() {
        return weight;
    }

    /**
     * Returns weightG, set through setWeightG.
     */
    public String getTrailerWeight() {
        return weightG;
    }

    public String getTransType() {
        return transType;
    }

    public String getTransitCtnNos() {
        return transitCtnNos;
    }

    public void setTransitCtnNos(String transitCtnNos) {
        this.transitCtnNos = transitCtnNos;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public String getUnloadingArea() {
        return unloadingArea;
    }

    public String getUnloadingDetail() {
        return unloadingDetail;
    }

    public String getValidPeriod() {
        return validPeriod;
    }

    public List<String> getVehicleTypes() {
        return vehicleTypes;
    }

    /**
     * Second-block setters start here; most store one field only.
     */
    public void setApplyId(int applyId) {
        this.applyId = applyId;
    }

    /**
     * Example: setApplyStatus("A") leaves both applyStatus and status at "A", and a later direct
     * write of "B" to status changes only status.
     */
    public void setApplyStatus(String applyStatus) {
        this.applyStatus = applyStatus;
        this.status = applyStatus; // the list rows read it under this name
    }

    public void setBackCtnNum(String backCtnNum) {
        this.backCtnNum = backCtnNum;
    }

    public void setCodeWritePlace(String codeWritePlace) {
        this.codeWritePlace = codeWritePlace;
    }

    public void setCtn1Status(String ctn1Status) {
        this.ctn1Status = ctn1Status;
    }

    public void setCtn1Type(String ctn1Type) {
        this.ctn1Type = ctn1Type;
    }

    public void setCtn2Status(String ctn2Status) {
        this.ctn2Status = ctn2Status;
    }

    public void setCtn2Type(String ctn2Type) {
        this.ctn2Type = ctn2Type;
    }

    /**
     * doubleFlag has no getter of its own, so getDoubleCode is the only getter that exposes this
     * value.
     */
    public void setDoubleFlag(String doubleFlag) {
        this.doubleFlag = doubleFlag;
        this.doubleCode = doubleFlag; // the list rows read it under this name
    }

    public void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public void setGateInTime(String gateInTime) {
        this.gateInTime = gateInTime;
    }

    public void setGateOutTime(String gateOutTime) {
        this.gateOutTime = gateOutTime;
    }

    public void setGlyhModel(String glyhModel) {
        this.glyhModel = glyhModel;
    }

    public void setGlyhType(String glyhType) {
        this.glyhType = glyhType;
    }

    public void setHighDownTime(String highDownTime) {
        this.highDownTime = highDownTime;
    }

    public void setHighUpTime(String highUpTime) {
        this.highUpTime = highUpTime;
    }

    public void setInApplyStatus(String inApplyStatus) {
        this.inApplyStatus = inApplyStatus;
    }

    public void setInEndPlace(String inEndPlace) {
        this.inEndPlace = inEndPlace;
        this.backEndStation = inEndPlace; // the list rows read it under this name
    }

    public void setInGateYardId(String inGateYardId) {
        this.inGateYardId = inGateYardId;
    }

    /**
     * The same List object is stored twice, so adding a gate through getBackHighStations also
     * shows up in inGates.
     */
    public void setInGates(List<String> inGates) {
        this.inGates = inGates;
        this.backHighStations = inGates; // the list rows read it under this name
    }

    public void setInStartPlace(String inStartPlace) {
        this.inStartPlace = inStartPlace;
        this.backStartStation = inStartPlace; // the list rows read it under this name
    }

    public void setInTeamGates(List<String> inTeamGates) {
        this.inTeamGates = inTeamGates;
        this.backCommonStations = inTeamGates; // the list rows read it under this name
    }

    public void setLinkInfo(String linkInfo) {
        this.linkInfo = linkInfo;
    }

    public void setLoadedGateYardId(String loadedGateYardId) {
        this.loadedGateYardId = loadedGateYardId;
    }

    /**
     * msgTime has no getter of its own, so callers read the value through getTime.
     */
    public void setMsgTime(String msgTime) {
        this.msgTime = msgTime;
        this.time = msgTime; // the list rows read it under this name
    }

    public void setOutApplyStatus(String outApplyStatus) {
        this.outApplyStatus = outApplyStatus;
    }

    public void setOutEndPlace(String outEndPlace) {
        this.outEndPlace = outEndPlace;
        this.outEndStation = outEndPlace; // the list rows read it under this name
    }

    public void setOutGateYardId(String outGateYardId) {
        this.outGateYardId = outGateYardId;
    }

    public void setOutGates(List<String> outGates) {
        this.outGates = outGates;
        this.outHighStations = outGates; // the list rows read it under this name
    }

    public void setOutStartPlace(String outStartPlace) {
        this.outStartPlace = outStartPlace;
        this.outStartStation = outStartPlace; // the list rows read it under this name
    }

    public void setOutTeamGates(List<String> outTeamGates) {
        this.outTeamGates = outTeamGates;
        this.outCommonStations = outTeamGates; // the list rows read it under this name
    }

    public void setStFlag(String stFlag) {
        this.stFlag = stFlag;
    }

    public void setTakeCtnType(String takeCtnType) {
        this.takeCtnType = takeCtnType;
    }

    public void setTranspType(String transpType) {
        this.transpType = transpType;
    }

    /**
     * truckNo has no getter here; its value is read back through getLicensePlateNumber.
     */
    public void setTruckNo(String truckNo) {
        this.truckNo = truckNo;
        this.licensePlateNumber = truckNo; // the list rows read it under this name
    }

    public void setTrucker(String trucker) {
        this.trucker = trucker;
    }

    public void setUploadedPic(String uploadedPic) {
        this.uploadedPic = uploadedPic;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setWeightG(String weightG) {
        this.weightG = weightG;
    }

    public void setWeightH(String weightH) {
        this.weightH = weightH;
    }

    public void setWritePlaceName(String writePlaceName) {
        this.writePlaceName = writePlaceName;
    }

    public void setWriter(String writer) {
        this.writer = writer;
    }

    public void setWtno(String wtno) {
        this.wtno = wtno;
    }

    /**
     * Reads values in exactly the order writeToParcel writes them. The Parcel carries no field
     * names, so one missing or extra read shifts every later field, and a misplaced readInt for
     * applyId would consume part of a string instead.
     */
    public OfferDetailInfo(Parcel in) {
        // createStringArrayList returns null when a null list was written and a new ArrayList
        // otherwise, so mirrored list pairs come back as two separate lists.
        this.backCommonStations = in.createStringArrayList();
        this.backCtnNos = in.readString();
        this.backEndStation = in.readString();
        this.backHighStations = in.createStringArrayList();
        this.backStartStation = in.readString();
        this.cargoNames = in.createStringArrayList();
        this.cargoVolume = in.readString();
        this.cargoWeight = in.readString();
        this.contactName = in.readString();
        this.contactPhones = in.createStringArrayList();
        this.createTime = in.readString();
        this.ctnNo = in.readString();
        this.ctnNo1 = in.readString();
        this.ctnNo2 = in.readString();
        this.ctnNoBack = in.readString();
        this.deposit = in.readString();
        this.distance = in.readString();
        this.doubleCode = in.readString();
        this.doubleList = in.readString();
        this.estimatedFlag = in.readString();
        this.generateDate = in.readString();
        this.id = in.readString();
        this.invoiceType = in.readString();
        this.licensePlateNumber = in.readString();
        this.loadingArea = in.readString();
        this.loadingDate = in.readString();
        this.loadingDetail = in.readString();
        this.loadingPeriod = in.readString();
        this.offerNo = in.readString();
        this.outCommonStations = in.createStringArrayList();
        this.outEndStation = in.readString();
        this.outHighStations = in.createStringArrayList();
        this.outStartStation = in.readString();
        this.packTypes = in.createStringArrayList();
        this.payType = in.readString();
        this.publishTime = in.readString();
        this.remark = in.readString();
        this.routeName = in.readString();
        this.settleType = in.readString();
        this.shipperName = in.readString();
        this.specialNotice = in.readString();
        this.stCtnNos = in.readString();
        // Fields are assigned directly, not through setters, so status and applyStatus each keep
        // what they held when written, even if they had diverged.
        this.status = in.readString();
        this.time = in.readString();
        this.totalPrice = in.readString();
        this.transType = in.readString();
        this.transitCtnNos = in.readString();
        this.unitPrice = in.readString();
        this.unloadingArea = in.readString();
        this.unloadingDetail = in.readString();
        this.validPeriod = in.readString();
        this.vehicleTypes = in.createStringArrayList();
        // applyId is the single int in the sequence; it sits between vehicleTypes and applyStatus
        // on both the read and the write side.
        this.applyId = in.readInt();
        this.applyStatus = in.readString();
        this.backCtnNum = in.readString();
        this.codeWritePlace = in.readString();
        this.ctn1Status = in.readString();
        this.ctn1Type = in.readString();
        this.ctn2Status = in.readString();
        this.ctn2Type = in.readString();
        this.doubleFlag = in.readString();
        this.effectiveDate = in.readString();
        this.gateInTime = in.readString();
        this.gateOutTime = in.readString();
        this.glyhModel = in.readString();
        this.glyhType = in.readString();
        this.highDownTime = in.readString();
        this.highUpTime = in.readString();
        this.inApplyStatus = in.readString();
        this.inEndPlace = in.readString();
        this.inGateYardId = in.readString();
        this.inGates = in.createStringArrayList();
        this.inStartPlace = in.readString();
        this.inTeamGates = in.createStringArrayList();
        this.linkInfo = in.readString();
        this.loadedGateYardId = in.readString();
        this.msgTime = in.readString();
        this.outApplyStatus = in.readString();
        this.outEndPlace = in.readString();
        this.outGateYardId = in.readString();
        this.outGates = in.createStringArrayList();
        this.outStartPlace = in.readString();
        this.outTeamGates = in.createStringArrayList();
        this.stFlag = in.readString();
        this.takeCtnType = in.readString();
        this.transpType = in.readString();
        this.truckNo = in.readString();
        this.trucker = in.readString();
        this.uploadedPic = in.readString();
        this.weight = in.readString();
        this.weightG = in.readString();
        this.weightH = in.readString();
        this.writePlaceName = in.readString();
        this.writer = in.readString();
        this.wtno = in.readString();
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order defines the format the Parcel constructor reads. A new field needs a write
     * here and a read there at the same position.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        // writeStringList accepts a null list and marks it, so the read side returns null for it.
        out.writeStringList(this.backCommonStations);
        out.writeString(this.backCtnNos);
        out.writeString(this.backEndStation);
        out.writeStringList(this.backHighStations);
        out.writeString(this.backStartStation);
        out.writeStringList(this.cargoNames);
        out.writeString(this.cargoVolume);
        out.writeString(this.cargoWeight);
        out.writeString(this.contactName);
        out.writeStringList(this.contactPhones);
        out.writeString(this.createTime);
        out.writeString(this.ctnNo);
        out.writeString(this.ctnNo1);
        out.writeString(this.ctnNo2);
        out.writeString(this.ctnNoBack);
        out.writeString(this.deposit);
        out.writeString(this.distance);
        out.writeString(this.doubleCode);
        out.writeString(this.doubleList);
        out.writeString(this.estimatedFlag);
        out.writeString(this.generateDate);
        out.writeString(this.id);
        out.writeString(this.invoiceType);
        out.writeString(this.licensePlateNumber);
        out.writeString(this.loadingArea);
        out.writeString(this.loadingDate);
        out.writeString(this.loadingDetail);
        out.writeString(this.loadingPeriod);
        out.writeString(this.offerNo);
        out.writeStringList(this.outCommonStations);
        out.writeString(this.outEndStation);
        out.writeStringList(this.outHighStations);
        out.writeString(this.outStartStation);
        out.writeStringList(this.packTypes);
        out.writeString(this.payType);
        out.writeString(this.publishTime);
        out.writeString(this.remark);
        out.writeString(this.routeName);
        out.writeString(this.settleType);
        out.writeString(this.shipperName);
        out.writeString(this.specialNotice);
        out.writeString(this.stCtnNos);
        out.writeString(this.status);
        out.writeString(this.time);
        out.writeString(this.totalPrice);
        out.writeString(this.transType);
        out.writeString(this.transitCtnNos);
        out.writeString(this.unitPrice);
        out.writeString(this.unloadingArea);
        out.writeString(this.unloadingDetail);
        out.writeString(this.validPeriod);
        out.writeStringList(this.vehicleTypes);
        // Written with writeInt to match readInt in the constructor.
        out.writeInt(this.applyId);
        out.writeString(this.applyStatus);
        out.writeString(this.backCtnNum);
        out.writeString(this.codeWritePlace);
        out.writeString(this.ctn1Status);
        out.writeString(this.ctn1Type);
        out.writeString(this.ctn2Status);
        out.writeString(this.ctn2Type);
        out.writeString(this.doubleFlag);
        out.writeString(this.effectiveDate);
        out.writeString(this.gateInTime);
        out.writeString(this.gateOutTime);
        out.writeString(this.glyhModel);
        out.writeString(this.glyhType);
        out.writeString(this.highDownTime);
        out.writeString(this.highUpTime);
        out.writeString(this.inApplyStatus);
        out.writeString(this.inEndPlace);
        out.writeString(this.inGateYardId);
        out.writeStringList(this.inGates);
        out.writeString(this.inStartPlace);
        out.writeStringList(this.inTeamGates);
        out.writeString(this.linkInfo);
        out.writeString(this.loadedGateYardId);
        out.writeString(this.msgTime);
        out.writeString(this.outApplyStatus);
        out.writeString(this.outEndPlace);
        out.writeString(this.outGateYardId);
        out.writeStringList(this.outGates);
        out.writeString(this.outStartPlace);
        out.writeStringList(this.outTeamGates);
        out.writeString(this.stFlag);
        out.writeString(this.takeCtnType);
        out.writeString(this.transpType);
        out.writeString(this.truckNo);
        out.writeString(this.trucker);
        out.writeString(this.uploadedPic);
        out.writeString(this.weight);
        out.writeString(this.weightG);
        out.writeString(this.weightH);
        out.writeString(this.writePlaceName);
        out.writeString(this.writer);
        out.writeString(this.wtno);
    }

    /**
     * Parcelable requires this public static CREATOR. createFromParcel delegates to the Parcel
     * constructor, and newArray only allocates an array of nulls of the given size.
     */
    public static final Creator<OfferDetailInfo> CREATOR = new Creator<OfferDetailInfo>() {
        @Override
        public OfferDetailInfo createFromParcel(Parcel in) {
            return new OfferDetailInfo(in);
        }

        @Override
        public OfferDetailInfo[] newArray(int size) {
            return new OfferDetailInfo[size];
        }
    };
}
