/*
 * Holds one statement line between a consignor and a consignee: a reconciled and an actual amount,
 * a state, a message time, the adder and a numeric id, mapped by Gson from keys such as fhr, dzje
 * and zdid. The ten Gson-mapped fields declared first travel through Parcelable in a fixed order,
 * while the submission fields declared after CREATOR are Gson-only. Several extra setters, and
 * getId, are aliases that read or write the same fields under other names.
 */
package app.model.settlement;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 获取对账单明细
 */

public class SettlementDetail implements Parcelable{

    @SerializedName("fhr")
    public String consignorCode = null;
    @SerializedName("cn_fhr")
    public String consignorName = null;
    @SerializedName("skr")
    public String consigneeCode = null;
    @SerializedName("cn_skr")
    public String consigneeName = null;
    @SerializedName("dzje")
    public float reconciledAmount = 0f;
    @SerializedName("sjje")
    public float actualAmount = 0f;
    /**
     * state starts as the string "0", not null, and Gson keeps this initial value when the state
     * key is missing, because the no-arg constructor runs first.
     */
    @SerializedName("state")
    public String state = "0";
    @SerializedName("msgtime")
    public String messageTime = null;
    @SerializedName("adder")
    public String adder = null;
    @SerializedName("zdid")
    public int terminalId = 0;

    public float getReconciledAmount() {
        return reconciledAmount;
    }

    public void setConsignorCode(String consignorCode) {
        this.consignorCode = consignorCode;
    }

    public void setConsigneeCode(String consigneeCode) {
        this.consigneeCode = consigneeCode;
    }

    public float getActualAmount() {
        return actualAmount;
    }

    public String getConsigneeName() {
        return consigneeName;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getState() {
        return state;
    }

    public int getTerminalId() {
        return terminalId;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * The write order is four strings, the two floats, two more strings, then terminalId as an int
     * last. After a round trip through a Parcel, remark, userId and account come back null even if
     * they were set before.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(consignorCode);
        parcel.writeString(consignorName);
        parcel.writeString(consigneeCode);
        parcel.writeString(consigneeName);
        parcel.writeFloat(reconciledAmount);
        parcel.writeFloat(actualAmount);
        parcel.writeString(state);
        parcel.writeString(messageTime);
        parcel.writeString(adder);
        parcel.writeInt(terminalId);
    }

    public SettlementDetail(){};

    public void setReconciledAmount(float reconciledAmount) {
        this.reconciledAmount = reconciledAmount;
    }

    public String getConsignorName() {
        return consignorName;
    }

    public String getMessageTime() {
        return messageTime;
    }

    public void setAdder(String adder) {
        this.adder = adder;
    }

    public void setActualAmount(float actualAmount) {
        this.actualAmount = actualAmount;
    }

    /**
     * Reads the same ten values in write order. The field initializers run first, so state holds
     * "0" only until readString replaces it, and readString returns null if null was written.
     */
    public SettlementDetail(Parcel parcel) {
        consignorCode = parcel.readString();
        consignorName = parcel.readString();
        consigneeCode = parcel.readString();
        consigneeName = parcel.readString();
        reconciledAmount = parcel.readFloat();
        actualAmount = parcel.readFloat();
        state = parcel.readString();
        messageTime = parcel.readString();
        adder = parcel.readString();
        terminalId = parcel.readInt();
    }

    public static final Creator<SettlementDetail> CREATOR =
        new Creator<SettlementDetail>() {
            @Override
            public SettlementDetail createFromParcel(Parcel parcel) {
                return new SettlementDetail(parcel);
            }

            @Override
            public SettlementDetail[] newArray(int i) {
                return new SettlementDetail[i];
            }
         };

    /**
     * 提交对账单时填写的备注、用户与账号（不随 Parcel 传递）
     */
    @SerializedName("remark")
    public String remark = null;
    @SerializedName("userid")
    public String userId = null;
    @SerializedName("account")
    public String account = null;

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    /** 对账金额 */
    public void setTotalFee(float totalFee) {
        // Writes reconciledAmount, the same field setReconciledAmount sets, so getReconciledAmount
        // returns the last value set through either one.
        this.reconciledAmount = totalFee;
    }

    /** 实际金额 */
    public void setActualFee(float actualFee) {
        // Works the same as setActualAmount; both assign actualAmount.
        this.actualAmount = actualFee;
    }

    public void setStatus(String status) {
        // Has the same effect as setState: setStatus("1") followed by getState() returns "1".
        this.state = status;
    }

    /** 对账单号 */
    public int getId() {
        // Returns terminalId, the value Gson reads from the zdid key.
        return terminalId;
    }
}
