/*
 * Holds one ship weighing record of twenty-two strings that Gson maps from JSON, and passes it
 * between Android components as a Parcelable. Several values come in pairs: waitTime, confirmTime,
 * confirm and confirmUserName each have a twin ending in 2, alongside weight1/weight2 and
 * record1/record2. Each member of a pair is read from its own JSON key. Weights stay as received
 * text, so any arithmetic needs parsing elsewhere. writeToParcel and the Parcel constructor walk
 * the fields in declaration order, which both must keep.
 */
package app.consign.ticket;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 船舶称重记录
 */
public class ShipWeighingRecord implements Parcelable {

    @SerializedName("ship")
    public String ship;
    /**
     * The key is lowercase "billnumber" here but "billNumber" in ShipCargoSummary. Gson matches
     * keys exactly, so each class reads only its own spelling.
     */
    @SerializedName("billnumber")
    public String billNumber;
    @SerializedName("berth")
    public String berth;
    @SerializedName("ticket")
    public String ticket;
    @SerializedName("truck")
    public String truck;
    @SerializedName("waitTime")
    public String waitTime;
    @SerializedName("waitTime2")
    public String waitTime2;
    @SerializedName("weight1")
    public String weight1;
    @SerializedName("record1")
    public String record1;
    @SerializedName("record2")
    public String record2;
    /**
     * Keys in this class mix styles, such as "confirm_Time", "waitTime2" and "type_New". Each must
     * match the payload character for character, or the field stays null.
     */
    @SerializedName("confirm_Time")
    public String confirmTime;
    @SerializedName("confirm_Time2")
    public String confirmTime2;
    @SerializedName("weight2")
    public String weight2;
    @SerializedName("client")
    public String client;
    /**
     * The only field in this class with no getter. It is still parceled, so callers reach it
     * through the public field.
     */
    @SerializedName("errorWeight")
    public String errorWeight;
    @SerializedName("allocWeight")
    public String allocWeight;
    @SerializedName("netWeight")
    public String netWeight;
    @SerializedName("confirm")
    public String confirm;
    @SerializedName("confirm_User_Name")
    public String confirmUserName;
    @SerializedName("confirm2")
    public String confirm2;
    @SerializedName("confirm_User_Name2")
    public String confirmUserName2;
    /**
     * Read from "type_New", with an underscore and a capital N.
     */
    @SerializedName("type_New")
    public String typeNew;

    public String getAllocWeight () {
        return allocWeight;
    }

    public String getBerth () {
        return berth;
    }

    public String getBillNumber () {
        return billNumber;
    }

    public String getClient () {
        return client;
    }

    public String getConfirm () {
        return confirm;
    }

    public String getConfirm2 () {
        return confirm2;
    }

    public String getConfirmTime () {
        return confirmTime;
    }

    public String getConfirmTime2 () {
        return confirmTime2;
    }

    public String getConfirmUserName () {
        return confirmUserName;
    }

    public String getConfirmUserName2 () {
        return confirmUserName2;
    }

    public String getNetWeight () {
        return netWeight;
    }

    public String getRecord1 () {
        return record1;
    }

    public String getRecord2 () {
        return record2;
    }

    public String getShip () {
        return ship;
    }

    public String getTicket () {
        return ticket;
    }

    public String getTruck () {
        return truck;
    }

    public String getTypeNew () {
        return typeNew;
    }

    public String getWaitTime () {
        return waitTime;
    }

    public String getWaitTime2 () {
        return waitTime2;
    }

    public String getWeight1 () {
        return weight1;
    }

    public String getWeight2 () {
        return weight2;
    }

    @Override
    public int describeContents () {
        return 0;
    }

    @Override
    public void writeToParcel (Parcel dest, int flags) {
        dest.writeString(this.ship);
        dest.writeString(this.billNumber);
        dest.writeString(this.berth);
        dest.writeString(this.ticket);
        dest.writeString(this.truck);
        dest.writeString(this.waitTime);
        dest.writeString(this.waitTime2);
        dest.writeString(this.weight1);
        dest.writeString(this.record1);
        dest.writeString(this.record2);
        dest.writeString(this.confirmTime);
        dest.writeString(this.confirmTime2);
        dest.writeString(this.weight2);
        dest.writeString(this.client);
        dest.writeString(this.errorWeight);
        dest.writeString(this.allocWeight);
        dest.writeString(this.netWeight);
        dest.writeString(this.confirm);
        dest.writeString(this.confirmUserName);
        dest.writeString(this.confirm2);
        dest.writeString(this.confirmUserName2);
        dest.writeString(this.typeNew);
    }

    public ShipWeighingRecord () {
    }

    /**
     * Must read in exactly the order writeToParcel wrote. A field that was null when written reads
     * back as null.
     */
    public ShipWeighingRecord (Parcel in) {
        this.ship = in.readString();
        this.billNumber = in.readString();
        this.berth = in.readString();
        this.ticket = in.readString();
        this.truck = in.readString();
        this.waitTime = in.readString();
        this.waitTime2 = in.readString();
        this.weight1 = in.readString();
        this.record1 = in.readString();
        this.record2 = in.readString();
        this.confirmTime = in.readString();
        this.confirmTime2 = in.readString();
        this.weight2 = in.readString();
        this.client = in.readString();
        this.errorWeight = in.readString();
        this.allocWeight = in.readString();
        this.netWeight = in.readString();
        this.confirm = in.readString();
        this.confirmUserName = in.readString();
        this.confirm2 = in.readString();
        this.confirmUserName2 = in.readString();
        this.typeNew = in.readString();
    }

    /**
     * Android finds this public static field by name when rebuilding records from a parcel.
     */
    public static final Creator<ShipWeighingRecord> CREATOR = new Creator<ShipWeighingRecord>() {
        @Override
        public ShipWeighingRecord createFromParcel (Parcel source) {
            return new ShipWeighingRecord(source);
        }

        @Override
        public ShipWeighingRecord[] newArray (int size) {
            return new ShipWeighingRecord[size];
        }
    };
}
