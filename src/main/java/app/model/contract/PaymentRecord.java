/*
 * Represents one payment entry for a member: the member id, name and owner, the payer-side creator
 * and time, deposit, loss and penalty amounts, a remark, and the order time, payment time and
 * payment method. Gson maps it from JSON keys such as mb_id, djje and yfjsfs, and Parcelable lets
 * it be handed between Android components. writeToParcel writes the twelve fields and the Parcel
 * constructor reads them back in one fixed order, which both sides must keep.
 */
package app.model.contract;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentRecord implements Parcelable{

    @Expose
    @SerializedName("mb_id")
    public int memberId = 0;

    @Expose
    @SerializedName("mbname")
    public String memberName = null;

    @Expose
    @SerializedName("mbowner")
    public String memberOwner = null;

    @Expose
    @SerializedName("fyercreator")
    public String payerCreator = null;

    @Expose
    @SerializedName("fyercreatetime")
    public String payerCreateTime = null;

    /**
     * The amounts are float and default to 0f, so a record whose JSON lacks djje, huosun or wypc
     * reports 0 for that amount.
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

    public void setDepositAmount(float depositAmount) {
        this.depositAmount = depositAmount;
    }

    public float getDepositAmount() {
        return depositAmount;
    }

    public void setPayerCreator(String payerCreator) {
        this.payerCreator = payerCreator;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setMemberOwner(String memberOwner) {
        this.memberOwner = memberOwner;
    }

    public int getMemberId() {
        return memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getRemark() {
        return remark;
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
     * Writes the int memberId, then four strings, then the floats depositAmount, lossAmount and
     * penaltyAmount, then four more strings. A reader that skips or reorders one slot misreads
     * every value after it.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(memberId);
        parcel.writeString(memberName);
        parcel.writeString(memberOwner);
        parcel.writeString(payerCreator);
        parcel.writeString(payerCreateTime);
        parcel.writeFloat(depositAmount);
        parcel.writeFloat(lossAmount);
        parcel.writeFloat(penaltyAmount);
        parcel.writeString(remark);
        parcel.writeString(orderTime);
        parcel.writeString(paymentTime);
        parcel.writeString(paymentMethod);
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setLossAmount(float lossAmount) {
        this.lossAmount = lossAmount;
    }

    public void setPenaltyAmount(float penaltyAmount) {
        this.penaltyAmount = penaltyAmount;
    }

    public float getLossAmount() {
        return lossAmount;
    }

    public String getPayerCreateTime() {
        return payerCreateTime;
    }

    /**
     * Gson uses this no-arg constructor when it is present, so the initial values remain for keys
     * absent from the JSON.
     */
    public PaymentRecord(){};

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    /**
     * Reads in the same sequence writeToParcel wrote: memberId from the first int, then memberName
     * and memberOwner from the next two strings, and so on to paymentMethod.
     */
    public PaymentRecord(Parcel parcel) {
        memberId = parcel.readInt();
        memberName = parcel.readString();
        memberOwner = parcel.readString();
        payerCreator = parcel.readString();
        payerCreateTime = parcel.readString();
        depositAmount = parcel.readFloat();
        lossAmount = parcel.readFloat();
        penaltyAmount = parcel.readFloat();
        remark = parcel.readString();
        orderTime = parcel.readString();
        paymentTime = parcel.readString();
        paymentMethod = parcel.readString();
    }

    /**
     * Android finds this CREATOR by name to rebuild records, and newArray(n) returns an array of n
     * nulls for the framework to fill.
     */
    public static final Creator<PaymentRecord> CREATOR =
        new Creator<PaymentRecord>() {
            @Override
            public PaymentRecord createFromParcel(Parcel parcel) {
                return new PaymentRecord(parcel);
            }

            @Override
            public PaymentRecord[] newArray(int i) {
                return new PaymentRecord[i];
            }
         };
}
