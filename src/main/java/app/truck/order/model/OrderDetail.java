/*
 * Models one detail line of a truck order, with two container slots (1 and 2) that each have a
 * number, type, weight, trade, owner and food field, plus receipt, amount, ship, vessel, voyage,
 * bill and status data. Gson fills the 29 annotated fields by their JSON keys, and the setters and
 * getters expose them one at a time. writeToParcel and the Parcel constructor copy the same 29
 * fields in one fixed order, which lets TruckOrder rebuild its details list through CREATOR.
 */
package app.truck.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderDetail implements Parcelable {
    @SerializedName("detailid")
    public int detailId;

    /**
     * Uses the same JSON key, applyid, as TruckOrder.applyId.
     */
    @SerializedName("applyid")
    public int applyId;

    @SerializedName("wtno")
    public String wtNo;

    /**
     * zyType, ctnNo1, ctnNo2 and zyTypeName start as empty strings, not null, on a detail built
     * with the no-arg constructor. The Parcel constructor overwrites them with whatever was
     * written, so a null that was written stays null after the round trip.
     */
    @SerializedName("zytype")
    public String zyType = "";

    /**
     * Kept on its own. Nothing in this class ties it to how many of ctnNo1 and ctnNo2 are filled
     * in.
     */
    @SerializedName("ctnnum")
    public int ctnNum;

    @SerializedName("ctnno1")
    public String ctnNo1 = "";

    @SerializedName("ctnno2")
    public String ctnNo2 = "";

    @SerializedName("confirmflag")
    public String confirmFlag;

    @SerializedName("zytype_name")
    public String zyTypeName = "";

    @SerializedName("ctn1_type")
    public String ctn1Type;

    @SerializedName("ctn1_weight")
    public int ctn1Weight;

    @SerializedName("ctn1_trade")
    public String ctn1Trade;

    @SerializedName("ctn1_own")
    public String ctn1Owner;

    @SerializedName("ctn1_food")
    public String ctn1Food;

    @SerializedName("ctn2_type")
    public String ctn2Type;

    @SerializedName("ctn2_weight")
    public int ctn2Weight;

    @SerializedName("ctn2_trade")
    public String ctn2Trade;

    @SerializedName("ctn2_own")
    public String ctn2Owner;

    @SerializedName("ctn2_food")
    public String ctn2Food;

    @SerializedName("receipt")
    public String receipt;

    /**
     * The amount is a string that defaults to "0", so any arithmetic needs parsing by the caller.
     * The default holds only until Gson, setAmount or a Parcel read replaces it.
     */
    @SerializedName("amount")
    public String amount = "0";

    @SerializedName("shipno")
    public String shipNo;

    @SerializedName("vessel")
    public String vessel;

    @SerializedName("voyage")
    public String voyage;

    @SerializedName("billno")
    public String billNo;

    @SerializedName("isfoodbox")
    public String isFoodBox;

    @SerializedName("status")
    public String status;

    @SerializedName("zyplace")
    public String dispatchPlace;

    @SerializedName("vercode")
    public String verCode;

    /**
     * tags, memo, note and resultPage carry no JSON name annotation and are not part of the Parcel
     * layout, so a copy made by createFromParcel has all four of them null.
     */
    public List<String> tags;
    public String memo = null;
    public String note = null;

    public OrderDetail() {
    }

    public void setResultPage(PageResult resultPage) {
        this.resultPage = resultPage;
    }

    public PageResult resultPage;

    public void setConfirmFlag(String confirmFlag) {
        this.confirmFlag = confirmFlag;
    }

    public void setCtnNum(int ctnNum) {
        this.ctnNum = ctnNum;
    }

    public String getCtn1Type() {
        return ctn1Type;
    }

    public int getCtn1Weight() {
        return ctn1Weight;
    }

    public void setCtn1Type(String ctn1Type) {
        this.ctn1Type = ctn1Type;
    }

    public String getCtn2Trade() {
        return ctn2Trade;
    }

    public String getCtn2Type() {
        return ctn2Type;
    }

    public int getCtn2Weight() {
        return ctn2Weight;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getCtnNo1() {
        return ctnNo1;
    }

    public String getCtnNo2() {
        return ctnNo2;
    }

    public int getCtnNum() {
        return ctnNum;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAmount() {
        return amount;
    }

    public void setShipNo(String shipNo) {
        this.shipNo = shipNo;
    }

    public void setVerCode(String verCode) {
        this.verCode = verCode;
    }

    public String getVerCode() {
        return verCode;
    }

    public PageResult getResultPage() {
        return resultPage;
    }

    public String getWtNo() {
        return wtNo;
    }

    public String getMemo() {
        return memo;
    }

    public void setZyType(String zyType) {
        this.zyType = zyType;
    }

    public String getZyType() {
        return zyType;
    }

    public String getZyTypeName() {
        return zyTypeName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.detailId);
        dest.writeInt(this.applyId);
        dest.writeString(this.wtNo);
        dest.writeString(this.verCode);
        dest.writeString(this.zyType);
        dest.writeString(this.zyTypeName);
        dest.writeInt(this.ctnNum);
        dest.writeString(this.ctnNo1);
        dest.writeString(this.ctnNo2);
        dest.writeString(this.confirmFlag);
        dest.writeString(this.ctn1Type);
        dest.writeInt(this.ctn1Weight);
        dest.writeString(this.ctn1Trade);
        dest.writeString(this.ctn1Owner);
        dest.writeString(this.ctn1Food);
        dest.writeString(this.ctn2Type);
        dest.writeInt(this.ctn2Weight);
        dest.writeString(this.ctn2Trade);
        dest.writeString(this.ctn2Owner);
        dest.writeString(this.ctn2Food);
        dest.writeString(this.receipt);
        dest.writeString(this.amount);
        dest.writeString(this.shipNo);
        dest.writeString(this.vessel);
        dest.writeString(this.voyage);
        dest.writeString(this.billNo);
        dest.writeString(this.isFoodBox);
        dest.writeString(this.status);
        dest.writeString(this.dispatchPlace);
    }

    /**
     * Field initializers such as zyType = "" and amount = "0" run before this body, and then every
     * parcelled field is overwritten. For example, a detail written with a null amount reads back
     * as null, not as "0".
     */
    public OrderDetail(Parcel in) {
        this.detailId = in.readInt();
        this.applyId = in.readInt();
        this.wtNo = in.readString();
        this.verCode = in.readString();
        this.zyType = in.readString();
        this.zyTypeName = in.readString();
        this.ctnNum = in.readInt();
        this.ctnNo1 = in.readString();
        this.ctnNo2 = in.readString();
        this.confirmFlag = in.readString();
        this.ctn1Type = in.readString();
        this.ctn1Weight = in.readInt();
        this.ctn1Trade = in.readString();
        this.ctn1Owner = in.readString();
        this.ctn1Food = in.readString();
        this.ctn2Type = in.readString();
        this.ctn2Weight = in.readInt();
        this.ctn2Trade = in.readString();
        this.ctn2Owner = in.readString();
        this.ctn2Food = in.readString();
        this.receipt = in.readString();
        this.amount = in.readString();
        this.shipNo = in.readString();
        this.vessel = in.readString();
        this.voyage = in.readString();
        this.billNo = in.readString();
        this.isFoodBox = in.readString();
        this.status = in.readString();
        this.dispatchPlace = in.readString();
    }

    /**
     * TruckOrder's Parcel constructor calls this through createTypedArrayList, once per element,
     * to rebuild its details list. It also serves any direct read of an OrderDetail from a Parcel.
     */
    public static final Creator<OrderDetail> CREATOR = new Creator<OrderDetail>() {
        @Override
        public OrderDetail createFromParcel(Parcel source) {
            return new OrderDetail(source);
        }

        @Override
        public OrderDetail[] newArray(int size) {
            return new OrderDetail[size];
        }
    };

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setCtn2Weight(int ctn2Weight) {
        this.ctn2Weight = ctn2Weight;
    }

    public String getCtn1Trade() {
        return ctn1Trade;
    }

    public void setCtn1Owner(String ctn1Owner) {
        this.ctn1Owner = ctn1Owner;
    }

    public void setCtn1Trade(String ctn1Trade) {
        this.ctn1Trade = ctn1Trade;
    }

    public String getCtn2Owner() {
        return ctn2Owner;
    }

    public void setCtn2Food(String ctn2Food) {
        this.ctn2Food = ctn2Food;
    }

    public void setCtn2Owner(String ctn2Owner) {
        this.ctn2Owner = ctn2Owner;
    }

    public void setCtn2Trade(String ctn2Trade) {
        this.ctn2Trade = ctn2Trade;
    }

    public void setCtn2Type(String ctn2Type) {
        this.ctn2Type = ctn2Type;
    }

    public void setCtnNo1(String ctnNo1) {
        this.ctnNo1 = ctnNo1;
    }

    public void setCtnNo2(String ctnNo2) {
        this.ctnNo2 = ctnNo2;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getNote() {
        return note;
    }

    /**
     * isFoodBox is kept as a string flag exactly as it is received. This class does no parsing or
     * checking of it and does not link it to ctn1Food or ctn2Food.
     */
    public void setIsFoodBox(String isFoodBox) {
        this.isFoodBox = isFoodBox;
    }

    public String getIsFoodBox() {
        return isFoodBox;
    }

    public String getReceipt() {
        return receipt;
    }

    public void setVessel(String vessel) {
        this.vessel = vessel;
    }

    public void setVoyage(String voyage) {
        this.voyage = voyage;
    }

    public void setWtNo(String wtNo) {
        this.wtNo = wtNo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getDispatchPlace() {
        return dispatchPlace;
    }

    public void setZyTypeName(String zyTypeName) {
        this.zyTypeName = zyTypeName;
    }

    /**
     * Weights are plain ints with 0 as the default, so nothing here tells a weight of 0 apart from
     * a weight that was never received.
     */
    public void setCtn1Weight(int ctn1Weight) {
        this.ctn1Weight = ctn1Weight;
    }

    public String getCtn1Owner() {
        return ctn1Owner;
    }

    public void setCtn1Food(String ctn1Food) {
        this.ctn1Food = ctn1Food;
    }

    public String getBillNo() {
        return billNo;
    }
    public void setBillNo(String billNo){
        this.billNo=billNo;
    }
}
