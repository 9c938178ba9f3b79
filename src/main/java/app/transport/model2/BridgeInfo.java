/*
 * Carries a bridge's code, name and route type, which Gson fills from the keys in the
 * SerializedName annotations, and sends them through an Android Parcel as three strings.
 * writeToParcel writes bridgeCode, bridgeName and routeType in that order, and the Parcel
 * constructor reads them back in the same order, so both must change together.
 */
package app.transport.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BridgeInfo implements Parcelable {

    @SerializedName("code_bridge")
    public String bridgeCode = null;

    @SerializedName("bridge_name")
    public String bridgeName = null;

    @SerializedName("route_type")
    public String routeType = null;

    public String getBridgeName() {
        return bridgeName;
    }

    public String getBridgeCode() {
        return bridgeCode;
    }



    public static final Parcelable.Creator<BridgeInfo> CREATOR = new Parcelable.Creator<BridgeInfo>() {
        @Override
        public BridgeInfo createFromParcel(Parcel in) {
            return new BridgeInfo(in);
        }

        @Override
        public BridgeInfo[] newArray(int size) {
            return new BridgeInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bridgeCode);
        dest.writeString(bridgeName);
        dest.writeString(routeType);
    }

    public BridgeInfo() {
    }

    public BridgeInfo(Parcel parcel) {
        // A null string written by writeToParcel comes back as null here, so unset fields survive
        // the round trip unchanged.
        bridgeCode = parcel.readString();
        bridgeName = parcel.readString();
        routeType = parcel.readString();
    }


}
