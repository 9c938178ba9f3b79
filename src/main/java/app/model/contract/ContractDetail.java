/*
 * Models the detail of one contract: deal and pallet ids, carrier and payer codes and names,
 * creators and times for each side, delivery info, three float amounts, order and payment times,
 * and a pallet type code. Gson fills the fields from the short JSON keys given in each
 * @SerializedName, and the object moves between Android components through Parcelable.
 * writeToParcel and the Parcel constructor walk the same 25 fields in the same order, so the two
 * must be edited together.
 */
package app.model.contract;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 合同明细
 */

public class ContractDetail implements Parcelable{

    /**
     * An id of 0 means the key was absent from the JSON or was itself 0; nothing in this class
     * tells the two apart.
     */
    @Expose
    @SerializedName("ht_id")
    public int contractId = 0;

    @Expose
    @SerializedName("deal_id")
    public int dealId = 0;

    @Expose
    @SerializedName("deal_no")
    public String dealNo = null;

    @Expose
    @SerializedName("pallet_id")
    public int palletId = 0;

    @Expose
    @SerializedName("code_carrier")
    public String carrierCode = null;

    @Expose
    @SerializedName("carrier")
    public String carrier = null;

    @Expose
    @SerializedName("code_fyer")
    public String payerCode = null;

    @Expose
    @SerializedName("fyer")
    public String payer = null;

    @Expose
    @SerializedName("carriercreator")
    public String carrierCreator = null;

    @Expose
    @SerializedName("carriercreatetime")
    public String carrierCreateTime = null;

    @Expose
    @SerializedName("fyercreator")
    public String payerCreator = null;

    @Expose
    @SerializedName("fyercreatetime")
    public String payerCreateTime = null;

    @Expose
    @SerializedName("state")
    public String state = null;

    @Expose
    @SerializedName("delremark")
    public String deliveryRemark = null;

    @Expose
    @SerializedName("delcomp")
    public String deliveryCompany = null;

    /**
     * The three amounts are float, written and read with writeFloat and readFloat. A float keeps
     * about seven significant digits, so 12345678.9, for example, is held as 12345679.0.
     */
    @Expose
    @SerializedName("djje")
    public float depositAmount = 0f;

    @Expose
    @SerializedName("huosun")
    public float lossAmount = 0f;

    @Expose
    @SerializedName("wypc")
    public float penaltyAmount = 0f;

    @Expose
    @SerializedName("remark")
    public String remark = null;

    @Expose
    @SerializedName("ddsj")
    public String orderTime = null;

    @Expose
    @SerializedName("fksj")
    public String paymentTime = null;

    @Expose
    @SerializedName("yfjsfs")
    public String paymentMethod = null;

    @Expose
    @SerializedName("ffrq")
    public String paymentDate = null;

    @SerializedName("applytime")
    public String applyTime = null;

    @Expose
    @SerializedName("code_pallet_type")
    public String palletTypeCode = null;

    public void setDealId(int dealId) {
        this.dealId = dealId;
    }

    public void setPalletId(int palletId) {
        this.palletId = palletId;
    }

    public void setCarrierCode(String carrierCode) {
        this.carrierCode = carrierCode;
    }

    public void setPayerCode(String payerCode) {
        this.payerCode = payerCode;
    }

    public String getDealNo() {
        return dealNo;
    }

    public void setDealNo(String dealNo) {
        this.dealNo = dealNo;
    }

    public void setDeliveryCompany(String deliveryCompany) {
        this.deliveryCompany = deliveryCompany;
    }

    public void setDeliveryRemark(String deliveryRemark) {
        this.deliveryRemark = deliveryRemark;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public String getPayer() {
        return payer;
    }

    public void setPayer(String payer) {
        this.payer = payer;
    }

    public int getContractId() {
        return contractId;
    }

    public float getLossAmount() {
        return lossAmount;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getState() {
        return state;
    }

    public float getPenaltyAmount() {
        return penaltyAmount;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * The write order is the ints contractId and dealId, then dealNo, then the int palletId, then
     * strings through deliveryRemark and deliveryCompany, then the floats depositAmount,
     * lossAmount and penaltyAmount, then the remaining strings ending with palletTypeCode. Parcel
     * slots carry no field names, so a pair of strings read in swapped order simply swaps their
     * values, and reading an int slot as a float gives a wrong number rather than an error.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(contractId);
        parcel.writeInt(dealId);
        parcel.writeString(dealNo);
        parcel.writeInt(palletId);
        parcel.writeString(carrierCode);
        parcel.writeString(carrier);
        parcel.writeString(payerCode);
        parcel.writeString(payer);
        parcel.writeString(carrierCreator);
        parcel.writeString(carrierCreateTime);
        parcel.writeString(payerCreator);
        parcel.writeString(payerCreateTime);
        parcel.writeString(state);
        parcel.writeString(deliveryRemark);
        parcel.writeString(deliveryCompany);
        // The floats sit between deliveryCompany and remark, and the constructor must read them at
        // the same point.
        parcel.writeFloat(depositAmount);
        parcel.writeFloat(lossAmount);
        parcel.writeFloat(penaltyAmount);
        parcel.writeString(remark);
        parcel.writeString(orderTime);
        parcel.writeString(paymentTime);
        parcel.writeString(paymentMethod);
        parcel.writeString(paymentDate);
        parcel.writeString(applyTime);
        parcel.writeString(palletTypeCode);
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public String getCarrier() {
        return carrier;
    }

    public String getCarrierCreator() {
        return carrierCreator;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getDeliveryCompany() {
        return deliveryCompany;
    }

    public float getDepositAmount() {
        return depositAmount;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }

    public String getPayerCreator() {
        return payerCreator;
    }

    public void setPayerCreator(String payerCreator) {
        this.payerCreator = payerCreator;
    }

    public void setPalletTypeCode(String palletTypeCode) {
        this.palletTypeCode = palletTypeCode;
    }

    public String getPalletTypeCode() {
        return palletTypeCode;
    }

    public String getRemark() {
        return remark;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setDepositAmount(float depositAmount) {
        this.depositAmount = depositAmount;
    }

    public void setCarrierCreator(String carrierCreator) {
        this.carrierCreator = carrierCreator;
    }

    public void setPenaltyAmount(float penaltyAmount) {
        this.penaltyAmount = penaltyAmount;
    }

    /**
     * Gson uses this no-arg constructor when it is present, so keys missing from the JSON keep the
     * initial 0, 0f and null values.
     */
    public ContractDetail(){};

    public String getApplyTime() {
        return applyTime;
    }

    public void setLossAmount(float lossAmount) {
        this.lossAmount = lossAmount;
    }

    /**
     * Rebuilds a detail from a Parcel written by writeToParcel. Each read takes the next value, so
     * this list mirrors the write sequence and breaks if either side gains or loses a field on its
     * own.
     */
    public ContractDetail(Parcel parcel) {
        contractId = parcel.readInt();
        dealId = parcel.readInt();
        dealNo = parcel.readString();
        palletId = parcel.readInt();
        carrierCode = parcel.readString();
        carrier = parcel.readString();
        payerCode = parcel.readString();
        payer = parcel.readString();
        carrierCreator = parcel.readString();
        carrierCreateTime = parcel.readString();
        payerCreator = parcel.readString();
        payerCreateTime = parcel.readString();
        state = parcel.readString();
        deliveryRemark = parcel.readString();
        deliveryCompany = parcel.readString();
        depositAmount = parcel.readFloat();
        lossAmount = parcel.readFloat();
        penaltyAmount = parcel.readFloat();
        remark = parcel.readString();
        orderTime = parcel.readString();
        paymentTime = parcel.readString();
        paymentMethod = parcel.readString();
        paymentDate = parcel.readString();
        applyTime = parcel.readString();
        palletTypeCode = parcel.readString();
    }

    /**
     * Android looks up this public static CREATOR field by name when unparcelling.
     * createFromParcel hands off to the Parcel constructor, and newArray only allocates an array
     * of nulls of the requested size; newArray(3), for example, gives three null slots.
     */
    public static final Creator<ContractDetail> CREATOR =
        new Creator<ContractDetail>() {
            @Override
            public ContractDetail createFromParcel(Parcel parcel) {
                return new ContractDetail(parcel);
            }

            @Override
            public ContractDetail[] newArray(int i) {
                return new ContractDetail[i];
            }
         };
}
