/*
 * Carries one approval record of a contract: creator and time fields for the carrier and payer
 * sides, a state, a remark and ids, which Gson reads from keys such as ht_id and bc_id. It crosses
 * Android component boundaries through Parcelable. writeToParcel writes nine fields and the Parcel
 * constructor reads them back in the same sequence, with ints and strings interleaved, so any new
 * field must go in at the same position in both.
 */
package app.model.contract;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 合同状态审批
 */

public class ContractApproval implements Parcelable{

    @Expose
    @SerializedName("ht_id")
    public int contractId = 0;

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
    @SerializedName("remark")
    public String remark = null;

    @Expose
    @SerializedName("bc_id")
    public int bcId = 0;

    @SerializedName("applytime")
    public String applyTime = null;

    public void setContractId(int contractId) {
        this.contractId = contractId;
    }

    public void setCarrierCreator(String carrierCreator) {
        this.carrierCreator = carrierCreator;
    }

    public String getCarrierCreator() {
        return carrierCreator;
    }

    public String getPayerCreator() {
        return payerCreator;
    }

    public String getRemark() {
        return remark;
    }

    public String getState() {
        return state;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order is contractId, carrierCreator, carrierCreateTime, payerCreator,
        // payerCreateTime, state, remark, bcId, applyTime. Swapping any two strings would silently
        // swap their values on the reading side, and moving an int would misalign every later
        // read.
        parcel.writeInt(contractId);
        parcel.writeString(carrierCreator);
        parcel.writeString(carrierCreateTime);
        parcel.writeString(payerCreator);
        parcel.writeString(payerCreateTime);
        parcel.writeString(state);
        parcel.writeString(remark);
        parcel.writeInt(bcId);
        parcel.writeString(applyTime);
    }

    public ContractApproval(Parcel parcel) {
        contractId = parcel.readInt();
        carrierCreator = parcel.readString();
        carrierCreateTime = parcel.readString();
        payerCreator = parcel.readString();
        payerCreateTime = parcel.readString();
        state = parcel.readString();
        remark = parcel.readString();
        bcId = parcel.readInt();
        applyTime = parcel.readString();
    }

    /**
     * Gson uses a no-arg constructor when one exists, so keys missing from the JSON keep the
     * defaults 0 and null.
     */
    public ContractApproval(){};

    public void setCarrierCreateTime(String carrierCreateTime) {
        this.carrierCreateTime = carrierCreateTime;
    }

    public static final Creator<ContractApproval> CREATOR =
        new Creator<ContractApproval>() {
            @Override
            public ContractApproval createFromParcel(Parcel parcel) {
                return new ContractApproval(parcel);
            }

            @Override
            public ContractApproval[] newArray(int i) {
                return new ContractApproval[i];
            }
        };

    public int getBcId() {
        return bcId;
    }

    public void setPayerCreateTime(String payerCreateTime) {
        this.payerCreateTime = payerCreateTime;
    }

    public void setPayerCreator(String payerCreator) {
        this.payerCreator = payerCreator;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getApplyTime() {
        return applyTime;
    }


}
