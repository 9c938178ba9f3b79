/*
 * Holds one truck record of twenty-one strings that Gson maps from JSON, each field filled from
 * the key on its @SerializedName, and passes it between Android components as a Parcelable. Every
 * field has a plain getter, and no code in this class changes a field after parsing. writeToParcel
 * and the Parcel constructor walk the fields in declaration order. That shared order is the only
 * thing that ties each parceled value back to its field.
 */
package app.consign.ticket;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TruckRecord implements Parcelable {

    /**
     * The JSON key is "id", but the field and getter are named recordId; the annotation keeps that
     * mapping when the field is renamed.
     */
    @SerializedName("id")
    public String recordId;
    @SerializedName("truckno")
    public String truckNo;
    @SerializedName("wtno")
    public String wtNo;
    @SerializedName("zyplacename")
    public String zyPlaceName;
    @SerializedName("msgtime")
    public String msgTime;
    /**
     * Kept as the text received. Nothing in this class maps it to a fixed set of values, so
     * comparisons on it are plain string matches.
     */
    @SerializedName("codecolor")
    public String codeColor;
    @SerializedName("driver")
    public String driver;
    @SerializedName("linkno")
    public String linkNo;
    @SerializedName("idnumber")
    public String idNumber;
    @SerializedName("zyplace")
    public String zyPlace;
    @SerializedName("type")
    public String type;
    @SerializedName("nucleictime")
    public String nucleicTime;
    @SerializedName("star")
    public String star;
    @SerializedName("cargomark")
    public String cargoMark;
    /**
     * Same "permitstate" key and field name as in ApplyRecord and DriverRecord.
     */
    @SerializedName("permitstate")
    public String permitState;
    @SerializedName("whereaboutsname")
    public String whereaboutsName;
    @SerializedName("gaosuconfirm")
    public String gaosuConfirm;
    /**
     * Shares the "ishaslocation" key with GaosuCheckInfo.locationFlag, but under a different field
     * name.
     */
    @SerializedName("ishaslocation")
    public String hasLocation;
    @SerializedName("mtinconfirm")
    public String mtInConfirm;
    @SerializedName("mtconfirmname")
    public String mtConfirmName;
    @SerializedName("mtconfirmtime")
    public String mtConfirmTime;

    public String getCargoMark () {
        return cargoMark;
    }

    public String getCodeColor () {
        return codeColor;
    }

    public String getDriver () {
        return driver;
    }

    public String getGaosuConfirm () {
        return gaosuConfirm;
    }

    public String getRecordId () {
        return recordId;
    }

    public String getIdNumber () {
        return idNumber;
    }

    public String getHasLocation () {
        return hasLocation;
    }

    public String getLinkNo () {
        return linkNo;
    }

    public String getMsgTime () {
        return msgTime;
    }

    public String getMtConfirmName () {
        return mtConfirmName;
    }

    public String getMtConfirmTime () {
        return mtConfirmTime;
    }

    public String getMtInConfirm () {
        return mtInConfirm;
    }

    public String getNucleicTime () {
        return nucleicTime;
    }

    public String getPermitState () {
        return permitState;
    }

    public String getStar () {
        return star;
    }

    public String getTruckNo () {
        return truckNo;
    }

    public String getType () {
        return type;
    }

    public String getWhereaboutsName () {
        return whereaboutsName;
    }

    public String getWtNo () {
        return wtNo;
    }

    public String getZyPlace () {
        return zyPlace;
    }

    public String getZyPlaceName () {
        return zyPlaceName;
    }

    public TruckRecord () {

    }

    @Override
    public int describeContents () {
        return 0;
    }

    @Override
    public void writeToParcel (Parcel dest, int flags) {
        dest.writeString(this.recordId);
        dest.writeString(this.truckNo);
        dest.writeString(this.wtNo);
        dest.writeString(this.zyPlaceName);
        dest.writeString(this.msgTime);
        dest.writeString(this.codeColor);
        dest.writeString(this.driver);
        dest.writeString(this.linkNo);
        dest.writeString(this.idNumber);
        dest.writeString(this.zyPlace);
        dest.writeString(this.type);
        dest.writeString(this.nucleicTime);
        dest.writeString(this.star);
        dest.writeString(this.cargoMark);
        dest.writeString(this.permitState);
        dest.writeString(this.whereaboutsName);
        dest.writeString(this.gaosuConfirm);
        dest.writeString(this.hasLocation);
        dest.writeString(this.mtInConfirm);
        dest.writeString(this.mtConfirmName);
        dest.writeString(this.mtConfirmTime);
    }

    /**
     * Reads the fields in the same sequence writeToParcel wrote them; null strings come back as
     * null.
     */
    public TruckRecord (Parcel in) {
        this.recordId = in.readString();
        this.truckNo = in.readString();
        this.wtNo = in.readString();
        this.zyPlaceName = in.readString();
        this.msgTime = in.readString();
        this.codeColor = in.readString();
        this.driver = in.readString();
        this.linkNo = in.readString();
        this.idNumber = in.readString();
        this.zyPlace = in.readString();
        this.type = in.readString();
        this.nucleicTime = in.readString();
        this.star = in.readString();
        this.cargoMark = in.readString();
        this.permitState = in.readString();
        this.whereaboutsName = in.readString();
        this.gaosuConfirm = in.readString();
        this.hasLocation = in.readString();
        this.mtInConfirm = in.readString();
        this.mtConfirmName = in.readString();
        this.mtConfirmTime = in.readString();
    }

    /**
     * Parcel finds this field by its exact name, so single records, typed lists and arrays of
     * TruckRecord all depend on it.
     */
    public static final Creator<TruckRecord> CREATOR = new Creator<TruckRecord>() {
        @Override
        public TruckRecord createFromParcel (Parcel source) {
            return new TruckRecord(source);
        }

        @Override
        public TruckRecord[] newArray (int size) {
            return new TruckRecord[size];
        }
    };
}
