/*
 * Carries one entrust line of a port order as fifteen string fields and implements Parcelable so
 * it can be passed between Android components in an Intent or Bundle. The Parcel constructor reads
 * the fields in exactly the order writeToParcel writes them, and CREATOR is what the framework
 * calls to rebuild instances and arrays.
 */
package app.truck.order.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 港口订单委托项
 */
public class PortOrderEntrustItem implements Parcelable {

    /**
     * Every field, including counts such as orderedNum, workedNum and total, is a String, so
     * callers must parse numbers themselves.
     */
    public String cargoDescribe;
    public String completed;
    public String entrustNo;
    public String ordered;
    public String orderedNum;
    public String partners;
    public String remark;
    public String state;
    public String status;
    public String total;
    public String type;
    public String workedNum;
    public String wtNo;
    /**
     * zyPlace and zyplace are two separate fields differing only in case; each has its own getter
     * and parcel slot, and nothing copies one into the other.
     */
    public String zyPlace;
    public String zyplace;

    public PortOrderEntrustItem() {
    }

    public String getCargoDescribe() {
        return cargoDescribe;
    }

    public String getCompleted() {
        return completed;
    }

    public String getEntrustNo() {
        return entrustNo;
    }

    public String getOrdered() {
        return ordered;
    }

    public String getOrderedNum() {
        return orderedNum;
    }

    public String getPartners() {
        return partners;
    }

    public String getRemark() {
        return remark;
    }

    public String getState() {
        return state;
    }

    public String getStatus() {
        return status;
    }

    public String getTotal() {
        return total;
    }

    public String getType() {
        return type;
    }

    public String getWorkedNum() {
        return workedNum;
    }

    public String getWtNo() {
        return wtNo;
    }

    public String getZyPlace() {
        return zyPlace;
    }

    public String getZyplace() {
        return zyplace;
    }

    /**
     * Reads must follow writeToParcel field for field; a new field has to go at the same position
     * in both methods, or later values shift into the wrong fields.
     */
    public PortOrderEntrustItem(Parcel in) {
        this.cargoDescribe = in.readString();
        this.completed = in.readString();
        this.entrustNo = in.readString();
        this.ordered = in.readString();
        this.orderedNum = in.readString();
        this.partners = in.readString();
        this.remark = in.readString();
        this.state = in.readString();
        this.status = in.readString();
        this.total = in.readString();
        this.type = in.readString();
        this.workedNum = in.readString();
        this.wtNo = in.readString();
        this.zyPlace = in.readString();
        this.zyplace = in.readString();
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.cargoDescribe);
        out.writeString(this.completed);
        out.writeString(this.entrustNo);
        out.writeString(this.ordered);
        out.writeString(this.orderedNum);
        out.writeString(this.partners);
        out.writeString(this.remark);
        out.writeString(this.state);
        out.writeString(this.status);
        out.writeString(this.total);
        out.writeString(this.type);
        out.writeString(this.workedNum);
        out.writeString(this.wtNo);
        out.writeString(this.zyPlace);
        out.writeString(this.zyplace);
    }

    /**
     * Parcelable classes need this static CREATOR; newArray lets the framework allocate typed
     * arrays when unparceling lists.
     */
    public static final Creator<PortOrderEntrustItem> CREATOR = new Creator<PortOrderEntrustItem>() {
        @Override
        public PortOrderEntrustItem createFromParcel(Parcel in) {
            return new PortOrderEntrustItem(in);
        }

        @Override
        public PortOrderEntrustItem[] newArray(int size) {
            return new PortOrderEntrustItem[size];
        }
    };
}
