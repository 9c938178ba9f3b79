/*
 * Holds one ship and cargo summary row that Gson maps from JSON, and passes it as a Parcelable.
 * Weights and truck counts stay as the strings received, so any sum or comparison needs parsing by
 * the caller, and nothing here checks that they are numeric. The ten strings are written and read
 * back in one fixed order. consign and typeStr have no getters and are reached through their
 * public fields.
 */
package app.consign.ticket;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 船货汇总信息
 */
public class ShipCargoSummary implements Parcelable {

    @SerializedName("consign")
    public String consign;
    @SerializedName("ship")
    public String ship;
    /**
     * Mapped from "billNumber", while ShipWeighingRecord expects the lowercase "billnumber" for
     * its field of the same name.
     */
    @SerializedName("billNumber")
    public String billNumber;
    @SerializedName("cargo")
    public String cargo;
    /**
     * The key is "plan_Weight", with an underscore and a capital W. Gson matches keys exactly, so
     * "planWeight" or "plan_weight" in the payload would leave this field null.
     */
    @SerializedName("plan_Weight")
    public String planWeight;
    @SerializedName("netWeight")
    public String netWeight;
    @SerializedName("truckCount")
    public String truckCount;
    @SerializedName("typestr")
    public String typeStr;
    /**
     * Read from its own JSON key; nothing in this class derives it from netWeight.
     */
    @SerializedName("sumNetWeight")
    public String sumNetWeight;
    @SerializedName("sumTruckCount")
    public String sumTruckCount;

    public String getBillNumber () {
        return billNumber;
    }

    public String getCargo () {
        return cargo;
    }

    public String getNetWeight () {
        return netWeight;
    }

    public String getPlanWeight () {
        return planWeight;
    }

    public String getShip () {
        return ship;
    }

    public String getSumNetWeight () {
        return sumNetWeight;
    }

    public String getSumTruckCount () {
        return sumTruckCount;
    }

    public String getTruckCount () {
        return truckCount;
    }

    public ShipCargoSummary () {

    }

    @Override
    public int describeContents () {
        return 0;
    }

    /**
     * The Parcel constructor repeats this sequence line for line. Since every value is a string, a
     * mismatch shifts text between fields and raises no error.
     */
    @Override
    public void writeToParcel (Parcel dest, int flags) {
        dest.writeString(this.consign);
        dest.writeString(this.ship);
        dest.writeString(this.billNumber);
        dest.writeString(this.cargo);
        dest.writeString(this.planWeight);
        dest.writeString(this.netWeight);
        dest.writeString(this.truckCount);
        dest.writeString(this.typeStr);
        dest.writeString(this.sumNetWeight);
        dest.writeString(this.sumTruckCount);
    }

    public ShipCargoSummary (Parcel in) {
        this.consign = in.readString();
        this.ship = in.readString();
        this.billNumber = in.readString();
        this.cargo = in.readString();
        this.planWeight = in.readString();
        this.netWeight = in.readString();
        this.truckCount = in.readString();
        this.typeStr = in.readString();
        this.sumNetWeight = in.readString();
        this.sumTruckCount = in.readString();
    }

    public static final Creator<ShipCargoSummary> CREATOR = new Creator<ShipCargoSummary>() {
        @Override
        public ShipCargoSummary createFromParcel (Parcel source) {
            return new ShipCargoSummary(source);
        }

        @Override
        public ShipCargoSummary[] newArray (int size) {
            return new ShipCargoSummary[size];
        }
    };
}
