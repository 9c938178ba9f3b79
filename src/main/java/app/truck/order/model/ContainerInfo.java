/*
 * Holds one container's number, type and weight, read from JSON under the keys ctnno, ctntype and
 * weight or set through the setters. It is also flattened into an Android Parcel and rebuilt from
 * one, so that ContainerOrder can carry a list of these between components.
 */
package app.truck.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ContainerInfo implements Parcelable {
    @SerializedName("ctnno")
    public String containerNo;

    @SerializedName("ctntype")
    public String containerType;

    @SerializedName("weight")
    public int weight;

    public ContainerInfo() {
    }

    public void setContainerNo(String containerNo) {
        this.containerNo = containerNo;
    }

    public void setContainerType(String containerType) {
        this.containerType = containerType;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.containerNo);
        dest.writeString(this.containerType);
        dest.writeInt(this.weight);
    }

    public ContainerInfo(Parcel in) {
        this.containerNo = in.readString();
        this.containerType = in.readString();
        this.weight = in.readInt();
    }

    public static final Creator<ContainerInfo> CREATOR = new Creator<ContainerInfo>() {
        @Override
        public ContainerInfo createFromParcel(Parcel source) {
            return new ContainerInfo(source);
        }

        @Override
        public ContainerInfo[] newArray(int size) {
            return new ContainerInfo[size];
        }
    };
}
