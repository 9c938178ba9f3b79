/*
 * Holds one container in/out record as ten strings and implements Parcelable so it can travel
 * between Android components; the Parcel constructor and writeToParcel carry the same fields in
 * the same order.
 */
package app.truck.order.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 集装箱进出记录
 */
public class ContainerItem implements Parcelable {

    /**
     * containerNo and ctnNo are distinct fields, as are containerType and ctnType; each is
     * parceled separately.
     */
    public String containerNo;
    public String containerType;
    public String ctnNo;
    public String ctnSize;
    public String ctnType;
    public String emptyFullFlag;
    public String inOutType;
    public String msgTime;
    public String weight;
    public String wtNo;

    public ContainerItem() {
    }

    public String getContainerNo() {
        return containerNo;
    }

    public String getContainerType() {
        return containerType;
    }

    public String getCtnNo() {
        return ctnNo;
    }

    public String getCtnSize() {
        return ctnSize;
    }

    public String getCtnType() {
        return ctnType;
    }

    public String getEmptyFullFlag() {
        return emptyFullFlag;
    }

    public String getInOutType() {
        return inOutType;
    }

    public String getMsgTime() {
        return msgTime;
    }

    public String getWeight() {
        return weight;
    }

    public String getWtNo() {
        return wtNo;
    }

    /**
     * Field order here mirrors writeToParcel exactly; a reordered or added read without the
     * matching write shifts every following value into the wrong field.
     */
    public ContainerItem(Parcel in) {
        this.containerNo = in.readString();
        this.containerType = in.readString();
        this.ctnNo = in.readString();
        this.ctnSize = in.readString();
        this.ctnType = in.readString();
        this.emptyFullFlag = in.readString();
        this.inOutType = in.readString();
        this.msgTime = in.readString();
        this.weight = in.readString();
        this.wtNo = in.readString();
    }

    /**
     * 0 means the parcel contains no file descriptors; only strings are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // writeString accepts null, so unset fields survive the round trip as null.
        out.writeString(this.containerNo);
        out.writeString(this.containerType);
        out.writeString(this.ctnNo);
        out.writeString(this.ctnSize);
        out.writeString(this.ctnType);
        out.writeString(this.emptyFullFlag);
        out.writeString(this.inOutType);
        out.writeString(this.msgTime);
        out.writeString(this.weight);
        out.writeString(this.wtNo);
    }

    /**
     * The framework looks up this static CREATOR to rebuild a ContainerItem from a Parcel, and
     * uses newArray to allocate arrays of it.
     */
    public static final Creator<ContainerItem> CREATOR = new Creator<ContainerItem>() {
        @Override
        public ContainerItem createFromParcel(Parcel in) {
            return new ContainerItem(in);
        }

        @Override
        public ContainerItem[] newArray(int size) {
            return new ContainerItem[size];
        }
    };
}
