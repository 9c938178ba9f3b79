/*
 * Carries a pallet id, a container type and a container count, filled by Gson and passed between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must keep the same
 * int, string, int order.
 */
package app.cargo.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PalletInfo implements Parcelable {

    @Expose
    @SerializedName("pallet_id")
    public int palletId = 0;

    @Expose
    @SerializedName("ctntype")
    public String ctnType = null;

    @Expose
    @SerializedName("ctnnum")
    public int ctnNum = 0;

    public PalletInfo(){}

    @Override
    public int describeContents() {
        return 0;
    }

    public void setCtnType(String ctnType) {
        this.ctnType = ctnType;
    }

    public String getCtnType() {
        return ctnType;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        out.writeInt(palletId);
        out.writeString(ctnType);
        out.writeInt(ctnNum);
    }

    public int getCtnNum() {
        return ctnNum;
    }

    public void setCtnNum(int ctnNum) {
        this.ctnNum = ctnNum;
    }

    public static final Creator<PalletInfo> CREATOR = new Creator<PalletInfo>() {
        @Override
        public PalletInfo createFromParcel(Parcel in) {
            return new PalletInfo(in);
        }

        @Override
        public PalletInfo[] newArray(int size) {
            return new PalletInfo[size];
        }
    };
    /**
     * Reads back in write order. Both palletId and ctnNum are ints, so mixing up their order would
     * swap them with no error.
     */
    public PalletInfo(Parcel in) {
        palletId = in.readInt();
        ctnType = in.readString();
        ctnNum = in.readInt();
    }

}
