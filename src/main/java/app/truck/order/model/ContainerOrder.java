/*
 * Groups an order number, a truck number, a dispatch place and a list of ContainerInfo entries,
 * filled by Gson from JSON or through the setters, and copies them into a Parcel and back. The
 * container list is written with each entry's own writeToParcel and rebuilt through
 * ContainerInfo.CREATOR, so the Parcel layouts of both classes have to stay in step.
 */
package app.truck.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ContainerOrder implements Parcelable {
    @SerializedName("orderno")
    public String orderNo;

    @SerializedName("truckno")
    public String truckNo;

    @SerializedName("zyplace")
    public String dispatchPlace;

    @SerializedName("ctnInfos")
    public List<ContainerInfo> containers = new ArrayList<>();

    public ContainerOrder() {
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setTruckNo(String truckNo) {
        this.truckNo = truckNo;
    }

    public void setDispatchPlace(String dispatchPlace) {
        this.dispatchPlace = dispatchPlace;
    }

    public void setContainers(List<ContainerInfo> containers) {
        this.containers = containers;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.orderNo);
        dest.writeString(this.truckNo);
        dest.writeString(this.dispatchPlace);
        // A null list is written as the length -1, and createTypedArrayList turns that back into
        // null, not into an empty list. An empty list comes back empty.
        dest.writeTypedList(this.containers);
    }

    public ContainerOrder(Parcel in) {
        this.orderNo = in.readString();
        this.truckNo = in.readString();
        this.dispatchPlace = in.readString();
        this.containers = in.createTypedArrayList(ContainerInfo.CREATOR);
    }

    public static final Creator<ContainerOrder> CREATOR = new Creator<ContainerOrder>() {
        @Override
        public ContainerOrder createFromParcel(Parcel source) {
            return new ContainerOrder(source);
        }

        @Override
        public ContainerOrder[] newArray(int size) {
            return new ContainerOrder[size];
        }
    };
}
