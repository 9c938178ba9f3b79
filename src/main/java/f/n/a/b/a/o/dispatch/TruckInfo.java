/*
 * Models one truck record read from JSON by Gson and passed between Android components as a
 * Parcelable. truckId is a boxed Integer and goes through writeValue and readValue so that a null
 * id survives the round trip. The other eleven fields are strings that use writeString and
 * readString. The Parcel constructor, reached through CREATOR, reads them in the order they were
 * written.
 */
package f.n.a.b.a.o.dispatch;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TruckInfo implements Parcelable {

    /**
     * Boxed, so a payload without "ddtruchid" leaves it null rather than 0. Code that unboxes it
     * must check for null first.
     */
    @SerializedName("ddtruchid")
    public Integer truckId;

    @SerializedName("truckno")
    public String truckNo;

    @SerializedName("isloaded")
    public String isLoaded;

    @SerializedName("axle")
    public String axle;

    @SerializedName("carriercompcode")
    public String carrierCompCode;

    @SerializedName("addtime")
    public String addTime;

    @SerializedName("truckstate")
    public String truckState;

    @SerializedName("truckstatename")
    public String truckStateName;

    @SerializedName("remark")
    public String remark;

    @SerializedName("pooltype")
    public String poolType;

    @SerializedName("yxq")
    public String validUntil;

    @SerializedName("onlinetime")
    public String onlineTime;

    public TruckInfo(){};



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        // writeValue writes a type tag ahead of the value, which lets a null and an Integer be
        // told apart on read. writeInt takes a primitive int and could not carry null.
        out.writeValue(truckId);
        out.writeString(truckNo);
        out.writeString(isLoaded);
        out.writeString(axle);
        out.writeString(carrierCompCode);
        out.writeString(addTime);
        out.writeString(truckState);
        out.writeString(truckStateName);
        out.writeString(remark);
        out.writeString(poolType);
        out.writeString(validUntil);
        out.writeString(onlineTime);
    }

    public static final Creator<TruckInfo> CREATOR = new Creator<TruckInfo>() {
        @Override
        public TruckInfo createFromParcel(Parcel parcel) {
            return new TruckInfo(parcel);
        }

        @Override
        public TruckInfo[] newArray(int i) {
            return new TruckInfo[i];
        }
    };
    public TruckInfo(Parcel in) {
        // readValue decodes the type tag that writeValue wrote and returns Object, hence the cast.
        // A parceled null comes back as null.
        truckId = (Integer) in.readValue(Integer.class.getClassLoader());

        truckNo = in.readString();
        isLoaded = in.readString();
        axle = in.readString();
        carrierCompCode = in.readString();
        addTime = in.readString();
        truckState = in.readString();
        truckStateName = in.readString();
        remark = in.readString();
        poolType = in.readString();
        validUntil = in.readString();
        onlineTime = in.readString();

    }

    public String getTruckNo() {
        return truckNo;
    }

    public String getTruckState() {
        return truckState;
    }
}
