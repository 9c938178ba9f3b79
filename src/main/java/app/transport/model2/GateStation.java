/*
 * Describes one station on a gate's route, mapped from JSON by Gson and carried across components
 * as a Parcelable. It holds detail and gate ids, station code and name, route type, a transport
 * order number and a flag. writeToParcel emits three ints and four strings interleaved: detailId
 * and gateId, then three strings, then transportOrder, then flag. The Parcel constructor must
 * consume them in exactly that sequence.
 */
package app.transport.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GateStation implements Parcelable {

    @SerializedName("detail_id")
    public int detailId=0;

    @SerializedName("gate_id")
    public int gateId=0;

    @SerializedName("code_station")
    public String stationCode=null;

    @SerializedName("station_name")
    public String stationName=null;

    @SerializedName("route_type")
    public String routeType=null;

    /**
     * transportOrder is an int, so a value that Gson cannot read as an int fails the parse, while
     * a missing transport_order key leaves 0.
     */
    @SerializedName("transport_order")
    public int transportOrder=0;

    @SerializedName("flag")
    public String flag=null;

    public String getStationCode() {
        return stationCode;
    }

    public String getRouteType() {
        return routeType;
    }

    public String getStationName() {
        return stationName;
    }

    public static final Parcelable.Creator<GateStation> CREATOR = new Parcelable.Creator<GateStation>() {
        @Override
        public GateStation createFromParcel(Parcel in) {
            return new GateStation(in);
        }

        @Override
        public GateStation[] newArray(int size) {
            return new GateStation[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(detailId);
        dest.writeInt(gateId);
        dest.writeString(stationCode);
        dest.writeString(stationName);
        dest.writeString(routeType);
        // transportOrder sits between routeType and flag here, and its readInt in the constructor
        // holds the same slot.
        dest.writeInt(transportOrder);
        dest.writeString(flag);
    }

    public GateStation() {
    }

    public GateStation(Parcel parcel) {
        detailId=parcel.readInt();
        gateId=parcel.readInt();
        stationCode=parcel.readString();
        stationName=parcel.readString();
        routeType=parcel.readString();
        transportOrder=parcel.readInt();
        flag=parcel.readString();
    }

    public void setStationCode(String stationCode) {
        this.stationCode = stationCode;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setRouteType(String routeType) {
        this.routeType = routeType;
    }

    public void setTransportOrder(int transportOrder) {
        this.transportOrder = transportOrder;
    }
}
