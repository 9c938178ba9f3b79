/*
 * Models one deal record with its route, cargo, pass, signature and receipt fields. Gson maps it
 * from JSON, and it is passed between Android components as a Parcelable. Gson builds each object
 * with the no-arg constructor, so the field initializers remain for any key the JSON omits: amount
 * starts at 1, and dealId, classignId, markSource and palletId start at 0. writeToParcel and the
 * Parcel constructor are a matched pair. They must list all forty-seven fields in the same order,
 * with the same int, float or string call for each. CREATOR exposes that constructor to the
 * framework.
 */
package app.transport.deal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DealDetail implements Parcelable {
    /**
     *  交易单唯一ID
     */
    @SerializedName("deal_id") public int dealId = 0;
    /**
     * 交易单编号
     */
    @SerializedName("deal_no") public String dealNo = null;

    /**
     * 车辆表ID
     */
    @SerializedName("classign_id") public int classignId = 0;
    // 标记来源
    @SerializedName("mark_source") public int markSource = 0;
    /**
     * 通行证表ID
     */
    @SerializedName("pallet_id") public int palletId = 0;
    /**
     * 拉表类型
     */
    @SerializedName("code_pallet_type") public String palletTypeCode = null;
    /**
     * 拉表补录原因
     */
    @SerializedName("pallent_chkcode") public String palletChkCode = null;
    /**
     * 委托NO通知单号
     */
    @SerializedName("wtno") public String wtNo = null;
    /**
     *  货物描述
     */
    @SerializedName("cargo_describe") public String cargoDescribe = null;
    /**
     * 联系方式
     */
    @SerializedName("linkno") public String linkNo = null;
    /**
     *  定金金额
     */
    @SerializedName("djje") public float djAmount = 0;

    /**
     *运单发起公司名称
     */
    @Expose
    @SerializedName("adder_comp") public String adderComp = null;

    /**
     *归属公司
     */
    @Expose @SerializedName("belong_comp") public String belongComp = null;
    /**
     * 业务申请来源
     */
    @Expose @SerializedName("apply_source") public String applySource = null;
    /**
     * 货物标记
     */
    @SerializedName("cargomark") public String cargoMark = null;
    /**
     * 收货人
     */
    @Expose @SerializedName("consignee") public String consignee = null;
    /**
     * 联系人电话
     */
    @Expose @SerializedName("consignee_phone") public String consigneePhone = null;
    /**
     * 出发地
     */
    @Expose @SerializedName("start_address") public String startAddress = null;
    /**
     * 目的地
     */
    @Expose @SerializedName("end_address") public String endAddress = null;
    /**
     * 数量
     */
    @Expose @SerializedName("amount") public int amount = 1;
    /**
     * 是否允许
     */
    @Expose @SerializedName("isallow") public String isAllow = null;
    /**
     * 装运地
     */
    @SerializedName("zyplace") public String zyPlace = null;
    /**
     * 装运点编码
     */
    @SerializedName("zyplace_code") public String zyPlaceCode = null;
    /**
     * isMulti and isTask keep the flag text exactly as the server sends it. Nothing in this class
     * parses them, so callers that compare them must allow for null, which is their value when the
     * key is missing.
     */
    @SerializedName("is_multi") public String isMulti= null;
    @SerializedName("istask") public String  isTask= null;
    /**
     * 是否打印
     */
    @SerializedName("is_print") public String  isPrint= null;
    /**
     *
     * 运单确认状态
     */
    @SerializedName("confirm_state") public String  confirmState= null;
    /**
     *
     * 交易单申报时间
     */
    @SerializedName("declaretime") public String  declareTime= null;
    /**
     * markSource is an int, so a missing mark_source key leaves 0. An explicit 0 from the server
     * looks the same.
     */
    public int getMarkSource() {
        return markSource;
    }

    /**
     * 车牌
     */
    @Expose @SerializedName("truckno") public String truckNo;
    /**
     * 发起时间
     */
    @Expose @SerializedName("msgtime") public String msgTime;
    /**
     * 交易单状态
     */
    @Expose @SerializedName("state") public String state;
    /**
     * 发起用户
     */
    @Expose @SerializedName("adder") public String adder;
    /**
     * 承运人签字
     */
    @Expose @SerializedName("cyrsure") public String cyrSure;
    /**
     * 承运人时间
     */
    @Expose @SerializedName("cyrtime") public String cyrTime;
    /**
     * 发运人时间
     */
    @Expose @SerializedName("fyrtime") public String fyrTime;
    /**
     * 发运人签字
     */
    @Expose @SerializedName("fyrsure") public String fyrSure;
    /**
     * 回单承运人签字
     */
    @Expose @SerializedName("cyrsure1") public String cyrSure1;
    /**
     *  回单承运人时间
     */
    @Expose @SerializedName("cyrtime1") public String cyrTime1;
    /**
     * 回单发运人时间
     */
    @Expose @SerializedName("fyrtime1") public String fyrTime1;
    /**
     * 回单发运人签字
     */
    @Expose @SerializedName("fyrsure1") public String fyrSure1;
    /**
     * 打印回单标识
     */
    @Expose @SerializedName("ykt_flag") public String yktFlag;
    /**
     * 打印票据备注
     */
    @Expose @SerializedName("ykt_remarks") public String yktRemarks;
    /**
     * 重量
     */
    @Expose @SerializedName("weight") public String weight;
    /**
     * 是否上传票据
     */
    @Expose @SerializedName("gs_flag") public String gsFlag;
    /**
     * 票号
     */
    @Expose @SerializedName("billno") public String billNo;

    /**
     * 驾驶员
     */
    @Expose @SerializedName("driver") public String driver;

    /**
     * 抄送人
     */
    @Expose @SerializedName("cc") public String carbonCopy;

    /**
     * Gson creates instances through this constructor, which runs the initializers above. That is
     * why amount is 1 rather than 0 when the JSON has no amount key.
     */
    public DealDetail() {
    }

    public String getPalletChkCode() {
        return palletChkCode;
    }

    public int getPalletId() {
        return palletId;
    }

    public String getPalletTypeCode() {
        return palletTypeCode;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public String getTruckNo() {
        return truckNo;
    }

    /**
     * weight is text here, unlike the float in TruckWaybill. A caller that needs a number must
     * parse it and handle null or non-numeric content.
     */
    public String getWeight() {
        return weight;
    }

    public String getWtNo() {
        return wtNo;
    }

    public String getYktFlag() {
        return yktFlag;
    }

    public String getYktRemarks() {
        return yktRemarks;
    }
    /**
     * state has no initializer, so it is null until JSON, a parcel or a caller supplies it. No
     * mapping to fixed values happens in this class.
     */
    public String getState() {
        return state;
    }

    public String getZyPlaceCode() {
        return zyPlaceCode;
    }

    public void setDealId(int dealId) {
        this.dealId = dealId;
    }

    public String getBillNo() {
        return billNo;
    }

    public String getCargoDescribe() {
        return cargoDescribe;
    }

    public void setCargoDescribe(String cargoDescribe) {
        this.cargoDescribe = cargoDescribe;
    }

    public String getCargoMark() {
        return cargoMark;
    }

    public String getCarbonCopy() {
        return carbonCopy;
    }

    public int getClassignId() {
        return classignId;
    }

    public void setDealNo(String dealNo) {
        this.dealNo = dealNo;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getConsigneePhone() {
        return consigneePhone;
    }

    public String getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(String msgTime) {
        this.msgTime = msgTime;
    }

    public String getCyrSure1() {
        return cyrSure1;
    }

    public String getCyrTime() {
        return cyrTime;
    }

    public String getCyrTime1() {
        return cyrTime1;
    }

    public int getDealId() {
        return dealId;
    }

    public String getDealNo() {
        return dealNo;
    }

    /**
     * djAmount is a float, so a JSON value finer than float precision is rounded when parsed. For
     * example, 12345678.9 is stored as 12345679.0, because floats near twelve million are spaced
     * one unit apart.
     */
    public float getDjAmount() {
        return djAmount;
    }

    public String getDriver() {
        return driver;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public String getFyrSure() {
        return fyrSure;
    }

    public String getFyrSure1() {
        return fyrSure1;
    }

    public String getFyrTime() {
        return fyrTime;
    }

    public String getFyrTime1() {
        return fyrTime1;
    }

    public String getGsFlag() {
        return gsFlag;
    }

    public String getIsMulti() {
        return isMulti;
    }

    public String getIsTask() {
        return isTask;
    }

    public String getLinkNo() {
        return linkNo;
    }

    public void setMarkSource(int markSource) {
        this.markSource = markSource;
    }

    public void setApplySource(String applySource) {
        this.applySource = applySource;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public void setConsigneePhone(String consigneePhone) {
        this.consigneePhone = consigneePhone;
    }

    public String getConfirmState() {
        return confirmState;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public void setIsAllow(String isAllow) {
        this.isAllow = isAllow;
    }

    public String getCyrSure() {
        return cyrSure;
    }

    public void setPalletTypeCode(String palletTypeCode) {
        this.palletTypeCode = palletTypeCode;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public String getAdder() {
        return adder;
    }

    public void setAdder(String adder) {
        this.adder = adder;
    }

    public void setAdderComp(String adderComp) {
        this.adderComp = adderComp;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the layout the Parcel constructor reads back: dealId, then dealNo,
        // carbonCopy and the signature and time strings. To add a field, append a write here and a
        // read at the same position in the constructor. Otherwise every later value lands in the
        // wrong field.
        dest.writeInt(this.dealId);
        dest.writeString(this.dealNo);
        dest.writeString(this.carbonCopy);
        dest.writeString(this.truckNo);
        dest.writeString(this.msgTime);
        dest.writeString(this.state);
        dest.writeString(this.adder);
        dest.writeString(this.cyrSure);
        dest.writeString(this.cyrTime);
        dest.writeString(this.fyrTime);
        dest.writeString(this.fyrSure);
        dest.writeString(this.cyrSure1);
        dest.writeString(this.cyrTime1);
        dest.writeString(this.fyrTime1);
        dest.writeString(this.fyrSure1);
        // classignId is written as an int in the middle of strings. The reader must call readInt
        // at exactly this point, since a Parcel carries no type or name with the value.
        dest.writeInt(this.classignId);
        dest.writeString(this.yktFlag);
        dest.writeString(this.yktRemarks);
        dest.writeString(this.weight);
        dest.writeString(this.gsFlag);
        dest.writeString(this.billNo);
        // markSource and palletId are ints, written back to back between billNo and
        // palletTypeCode. Swapping their order on one side only would silently exchange the two
        // values.
        dest.writeInt(this.markSource);
        dest.writeInt(this.palletId);
        dest.writeString(this.palletTypeCode);
        dest.writeString(this.palletChkCode);
        dest.writeString(this.wtNo);
        dest.writeString(this.cargoDescribe);
        dest.writeString(this.driver);
        dest.writeString(this.linkNo);
        // djAmount goes out as a float and must be read with readFloat at the same position. A
        // mismatched call would reinterpret the same four bytes as another type.
        dest.writeFloat(this.djAmount);
        dest.writeString(this.adderComp);
        dest.writeString(this.belongComp);
        dest.writeString(this.applySource);
        dest.writeString(this.cargoMark);
        dest.writeString(this.consignee);
        dest.writeString(this.consigneePhone);
        dest.writeString(this.startAddress);
        dest.writeString(this.endAddress);
        // amount is written as an int here, while DealOrder parcels its amount as a String. The
        // two parcel layouts are not interchangeable even where field names match.
        dest.writeInt(this.amount);
        dest.writeString(this.isAllow);
        dest.writeString(this.zyPlace);
        dest.writeString(this.zyPlaceCode);
        dest.writeString(this.isTask);
        dest.writeString(this.isPrint);
        dest.writeString(this.isMulti);
        dest.writeString(this.confirmState);
        // declareTime is the final value. The constructor's reads end at the same point.
        dest.writeString(this.declareTime);
    }

    /**
     * Field initializers run before this body, but every field is then assigned from the parcel.
     * So a default such as amount = 1 survives only if 1 was the value written.
     */
    public DealDetail(Parcel in) {
        // Each read mirrors writeToParcel position by position. A mismatch does not fail loudly:
        // values are assigned to the wrong fields, and reads past the written data yield zeros or
        // nulls.
        this.dealId = in.readInt();
        this.dealNo = in.readString();
        this.carbonCopy = in.readString();
        this.truckNo = in.readString();
        this.msgTime = in.readString();
        this.state = in.readString();
        this.adder = in.readString();
        this.cyrSure = in.readString();
        this.cyrTime = in.readString();
        this.fyrTime = in.readString();
        this.fyrSure = in.readString();
        this.cyrSure1 = in.readString();
        this.cyrTime1 = in.readString();
        this.fyrTime1 = in.readString();
        this.fyrSure1 = in.readString();
        this.classignId = in.readInt();
        this.yktFlag = in.readString();
        this.yktRemarks = in.readString();
        this.weight = in.readString();
        this.gsFlag = in.readString();
        this.billNo = in.readString();
        this.markSource = in.readInt();
        this.palletId = in.readInt();
        this.palletTypeCode = in.readString();
        this.palletChkCode = in.readString();
        this.wtNo = in.readString();
        this.cargoDescribe = in.readString();
        this.driver = in.readString();
        this.linkNo = in.readString();
        // Reads the float that writeToParcel put between linkNo and adderComp.
        this.djAmount = in.readFloat();
        this.adderComp = in.readString();
        this.belongComp = in.readString();
        this.applySource = in.readString();
        this.cargoMark = in.readString();
        this.consignee = in.readString();
        this.consigneePhone = in.readString();
        this.startAddress = in.readString();
        this.endAddress = in.readString();
        this.amount = in.readInt();
        this.isAllow = in.readString();
        this.zyPlace = in.readString();
        this.zyPlaceCode = in.readString();
        this.isTask = in.readString();
        this.isPrint = in.readString();
        this.isMulti = in.readString();
        this.confirmState = in.readString();
        this.declareTime = in.readString();
    }

    /**
     * The framework finds this static field by name to rebuild DealDetail objects from a Parcel.
     * newArray gives typed arrays for parcelled arrays of this class.
     */
    public static final Parcelable.Creator<DealDetail> CREATOR = new Parcelable.Creator<DealDetail>() {
        @Override
        public DealDetail createFromParcel(Parcel source) {
            return new DealDetail(source);
        }

        @Override
        public DealDetail[] newArray(int size) {
            return new DealDetail[size];
        }
    };
}
