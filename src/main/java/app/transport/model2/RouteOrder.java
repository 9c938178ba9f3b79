/*
 * Describes one transport route from a start city to an end city, as Gson reads it from JSON.
 * Beside the cities it keeps string flags for speed, overseas and outside, a consignee, a route
 * id, a bridge and a jsflag. Two extra values, extraCount and extraText, sit alongside for callers
 * and travel through the Parcel as well. writeToParcel sends nine strings, then one int, then one
 * more string, and the Parcel constructor reads them in that same order.
 */
package app.transport.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RouteOrder implements Parcelable{

    @SerializedName("startcity")
    public String startCity=null;

    @SerializedName("endcity")
    public String endCity=null;

    /**
     * isSpeed, isOverseas and isOutside are kept as raw strings; no code here turns them into
     * booleans, so callers compare the string values themselves.
     */
    @SerializedName("isspeed")
    public String isSpeed=null;

    @SerializedName("consignee")
    public String consignee=null;

    @SerializedName("isoverseas")
    public String isOverseas=null;

    @SerializedName("isoutside")
    public String isOutside=null;

    @SerializedName("transport_route_id")
    public String transportRouteId=null;

    @SerializedName("bridge")
    public String bridge=null;

    @SerializedName("jsflag")
    public String jsFlag=null;

    /**
     * This field has no SerializedName and is not transient, so Gson still serializes and fills it
     * under its Java name extraCount; the same holds for extraText.
     */
    public int extraCount =0;

    public String extraText=null;

    public String getBridge() {
        return bridge;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getEndCity() {
        return endCity;
    }

    public String getIsOutside() {
        return isOutside;
    }

    public String getIsOverseas() {
        return isOverseas;
    }

    public String getIsSpeed() {
        return isSpeed;
    }

    public String getJsFlag() {
        return jsFlag;
    }

    public String getTransportRouteId() {
        return transportRouteId;
    }

    public void setStartCity(String startCity) {
        this.startCity = startCity;
    }

    public String getStartCity() {
        return startCity;
    }

    public String getExtraText() {
        return extraText;
    }

    /**
     * Android requires this field to be named CREATOR to rebuild RouteOrder objects, including
     * arrays of them, from a Parcel.
     */
    public static final Parcelable.Creator<RouteOrder> CREATOR = new Parcelable.Creator<RouteOrder>() {
        @Override
        public RouteOrder createFromParcel(Parcel in) {
            return new RouteOrder(in);
        }

        @Override
        public RouteOrder[] newArray(int size) {
            return new RouteOrder[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(startCity);
        dest.writeString(endCity);
        dest.writeString(isSpeed);
        dest.writeString(consignee);
        dest.writeString(isOverseas);
        dest.writeString(isOutside);
        dest.writeString(transportRouteId);
        dest.writeString(bridge);
        dest.writeString(jsFlag);
        // extraCount is the only int in this layout; writing it as a string or moving it would
        // misalign extraText when it is read back.
        dest.writeInt(extraCount);
        dest.writeString(extraText);
    }

    public void setBridge(String bridge) {
        this.bridge = bridge;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public void setEndCity(String endCity) {
        this.endCity = endCity;
    }

    public void setIsOutside(String isOutside) {
        this.isOutside = isOutside;
    }

    public void setIsOverseas(String isOverseas) {
        this.isOverseas = isOverseas;
    }

    public void setIsSpeed(String isSpeed) {
        this.isSpeed = isSpeed;
    }

    public void setJsFlag(String jsFlag) {
        this.jsFlag = jsFlag;
    }

    public void setTransportRouteId(String transportRouteId) {
        this.transportRouteId = transportRouteId;
    }

    public RouteOrder() {
    }

    public int getExtraCount() {
        return extraCount;
    }

    public void setExtraText(String extraText) {
        this.extraText = extraText;
    }

    public void setExtraCount(int extraCount) {
        this.extraCount = extraCount;
    }

    public RouteOrder(Parcel parcel) {

        startCity=parcel.readString();
        endCity=parcel.readString();
        isSpeed=parcel.readString();
        consignee=parcel.readString();
        isOverseas=parcel.readString();
        isOutside=parcel.readString();
        transportRouteId=parcel.readString();
        bridge=parcel.readString();
        jsFlag=parcel.readString();
        // This mirrors writeToParcel: the int is the tenth value, after jsFlag, and extraText is
        // the last.
        extraCount =parcel.readInt();
        extraText=parcel.readString();

    }
}
