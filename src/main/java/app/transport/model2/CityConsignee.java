/*
 * Pairs a city with a consignee and a jsflag value that Gson reads from JSON, adds a local enabled
 * switch, and passes the data through an Android Parcel. Only the three annotated strings travel,
 * because writeToParcel and the Parcel constructor move city, jsFlag and consignee in that order.
 */
package app.transport.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CityConsignee implements Parcelable {
    @SerializedName("city")
    public String city=null;

    @SerializedName("jsflag")
    public String jsFlag=null;

    @SerializedName("consignee")
    public String consignee=null;

    /**
     * Because it is transient, enabled is skipped by Gson and is also absent from the Parcel. A
     * freshly parsed or unparceled object therefore starts with true, and a false set earlier does
     * not carry over.
     */
    public transient boolean enabled =true;

    public String getCity() {
        return city;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getJsFlag() {
        return jsFlag;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public static final Parcelable.Creator<CityConsignee> CREATOR = new Parcelable.Creator<CityConsignee>() {
        @Override
        public CityConsignee createFromParcel(Parcel in) {
            return new CityConsignee(in);
        }

        @Override
        public CityConsignee[] newArray(int size) {
            return new CityConsignee[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(city);
        dest.writeString(jsFlag);
        dest.writeString(consignee);
    }

    public CityConsignee() {
    }


    public CityConsignee(Parcel parcel) {
        city=parcel.readString();
        jsFlag=parcel.readString();
        consignee=parcel.readString();
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public void setJsFlag(String jsFlag) {
        this.jsFlag = jsFlag;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
