/*
 * Carries one order return application as Strings: who applied and when, the review by a checker,
 * the amounts and the return states. It implements Parcelable so an instance can be passed between
 * Android components. writeToParcel flattens the fifteen fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order.
 */
package app.model.invoice;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 订单退单信息
 */
public class OrderReturn implements Parcelable {

    /**
     * amount and returnPrice are stored as text, not numbers, so any arithmetic needs parsing by
     * the caller.
     */
    public String amount;
    public String applicant;
    public String applyTime;
    public String applyer;
    public String businessState;
    public String checkRemark;
    public String checkTime;
    public String checker;
    public String msgTime;
    public String reason;
    public String returnEndTime;
    public String returnPrice;
    public String returnState;
    public String returnType;
    public String state;

    /**
     * Leaves every field null; values then come from direct assignment to the public fields.
     */
    public OrderReturn() {
    }

    public String getAmount() {
        return amount;
    }

    public String getApplicant() {
        return applicant;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public String getApplyer() {
        return applyer;
    }

    public String getBusinessState() {
        return businessState;
    }

    public String getCheckRemark() {
        return checkRemark;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public String getChecker() {
        return checker;
    }

    public String getMsgTime() {
        return msgTime;
    }

    public String getReason() {
        return reason;
    }

    public String getReturnEndTime() {
        return returnEndTime;
    }

    public String getReturnPrice() {
        return returnPrice;
    }

    public String getReturnState() {
        return returnState;
    }

    public String getReturnType() {
        return returnType;
    }

    public String getState() {
        return state;
    }

    /**
     * Reads strings by position, so the sequence here must match writeToParcel exactly, since a
     * Parcel has no field names. Inserting a field in one method but not the other shifts every
     * later value; for example, checker would receive msgTime's text. Null strings survive the
     * round trip as null.
     */
    public OrderReturn(Parcel in) {
        this.amount = in.readString();
        this.applicant = in.readString();
        this.applyTime = in.readString();
        this.applyer = in.readString();
        this.businessState = in.readString();
        this.checkRemark = in.readString();
        this.checkTime = in.readString();
        this.checker = in.readString();
        this.msgTime = in.readString();
        this.reason = in.readString();
        this.returnEndTime = in.readString();
        this.returnPrice = in.readString();
        this.returnState = in.readString();
        this.returnType = in.readString();
        this.state = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero signals that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.amount);
        out.writeString(this.applicant);
        out.writeString(this.applyTime);
        out.writeString(this.applyer);
        out.writeString(this.businessState);
        out.writeString(this.checkRemark);
        out.writeString(this.checkTime);
        out.writeString(this.checker);
        out.writeString(this.msgTime);
        out.writeString(this.reason);
        out.writeString(this.returnEndTime);
        out.writeString(this.returnPrice);
        out.writeString(this.returnState);
        out.writeString(this.returnType);
        out.writeString(this.state);
    }

    /**
     * Android needs this public static CREATOR to rebuild instances; newArray only allocates,
     * leaving every slot null.
     */
    public static final Creator<OrderReturn> CREATOR = new Creator<OrderReturn>() {
        @Override
        public OrderReturn createFromParcel(Parcel in) {
            return new OrderReturn(in);
        }

        @Override
        public OrderReturn[] newArray(int size) {
            return new OrderReturn[size];
        }
    };
}
