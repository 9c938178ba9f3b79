/*
 * Holds one cargo record that Gson fills from JSON and that Android passes between components as a
 * Parcelable. Gson binds JSON keys to the public fields through @SerializedName, and several
 * fields accept an alternate key so two payload shapes fill the same field. writeToParcel and the
 * Parcel constructor share one positional field order, and CREATOR sends unparceling to that
 * constructor. The getters and two setters only expose the fields.
 */
package app.cargo.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CargoInfo implements Parcelable {

    /**
     * Gson fills this field from either "cargoname" or "cargomark". The same primary-or-alternate
     * pattern applies to ctnInfo, gsFlag, checkCode, cargoDescribe and msgTime below.
     */
    @SerializedName(value = "cargoname", alternate = "cargomark")
    public String cargoName = null;
    @SerializedName("amount")
    public int amount = 0;
    @SerializedName("blno")
    public String blNo = null;
    @SerializedName("cargo_unit")
    public String cargoUnit = null;
    @SerializedName(value = "ctn_info", alternate = "amountInfo")
    public String ctnInfo = null;
    @SerializedName("ctn_corp")
    public String ctnCorp = null;
    @SerializedName("cnvessel")
    public String cnVessel = null;
    @SerializedName("envessel")
    public String enVessel = null;
    @SerializedName("code_pallet_type")
    public String palletType = null;
    @SerializedName(value = "gsflag", alternate = "jsflag")
    public String gsFlag = null;
    /**
     * Defaults to the string "0", not null, so a Gson payload without "isdanger" still yields "0".
     * Unparceling replaces it with whatever was written, null included.
     */
    @SerializedName("isdanger")
    public String isDanger = "0";
    @SerializedName("voyage")
    public String voyage = null;
    @SerializedName(value = "check_cod", alternate = "pallent_chkcode")
    public String checkCode = null;
    @SerializedName("weight")
    public float weight = 0f;
    @SerializedName("wtno")
    public String wtNo = null;
    @SerializedName("zydd")
    public String dispatchNote = null;
    @SerializedName(value = "remark", alternate = "cargo_describe")
    public String cargoDescribe = null;
    /**
     * Gson matches keys case-sensitively, so the primary key binds only when it arrives spelled
     * exactly "cONTRACT_DTE". Otherwise "msgtime" is the fallback.
     */
    @SerializedName(value = "cONTRACT_DTE", alternate = "msgtime")
    public String msgTime = null;
    @SerializedName("truck_length")
    public String truckLength = null;
    @SerializedName("code_vehicletype")
    public String vehicleType = null;
    @SerializedName("base_name")
    public String baseName = null;
    @SerializedName("work_type")
    public String workType = null;
    @SerializedName("nbwtno")
    public String nbWtNo = null;

    /**
     * Gson uses this no-arg constructor, so the field initializers above (null, 0, 0f, "0") stay
     * in place for any key missing from the JSON.
     */
    public CargoInfo(){}

    public int getAmount() {
        return amount;
    }

    public String getCargoUnit() {
        return cargoUnit;
    }

    public String getCargoName() {
        return cargoName;
    }

    public String getCheckCode() {
        return checkCode;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public String getMsgTime() {
        return msgTime;
    }

    public String getCtnInfo() {
        return ctnInfo;
    }

    public String getWtNo() {
        return wtNo;
    }

    public String getGsFlag() {
        return gsFlag;
    }

    public String getNbWtNo() {
        return nbWtNo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        out.writeString(cargoName);
        out.writeInt(amount);
        out.writeString(blNo);
        out.writeString(cargoUnit);
        out.writeString(ctnInfo);
        out.writeString(ctnCorp);
        out.writeString(cnVessel);
        out.writeString(enVessel);
        out.writeString(palletType);
        out.writeString(gsFlag);
        out.writeString(isDanger);
        out.writeString(voyage);
        out.writeString(checkCode);
        out.writeFloat(weight);
        out.writeString(wtNo);
        out.writeString(dispatchNote);
        out.writeString(cargoDescribe);
        out.writeString(msgTime);
        out.writeString(truckLength);
        out.writeString(vehicleType);
        out.writeString(baseName);
        out.writeString(workType);
        out.writeString(nbWtNo);
    }

    public String getPalletType() {
        return palletType;
    }

    public String getCargoDescribe() {
        return cargoDescribe;
    }

    public String getDispatchNote() {
        return dispatchNote;
    }

    public String getTruckLength() {
        return truckLength;
    }

    public float getWeight() {
        return weight;
    }

    public String getWorkType() {
        return workType;
    }

    public void setPalletType(String palletType) {
        this.palletType = palletType;
    }

    public void setDispatchNote(String dispatchNote) {
        this.dispatchNote = dispatchNote;
    }

    /**
     * Android finds this static field by name to rebuild CargoInfo objects, and createFromParcel
     * defers to the Parcel constructor.
     */
    public static final Creator<CargoInfo> CREATOR = new Creator<CargoInfo>() {
        @Override
        public CargoInfo createFromParcel(Parcel in) {
            return new CargoInfo(in);
        }

        @Override
        public CargoInfo[] newArray(int size) {
            return new CargoInfo[size];
        }
    };
    public CargoInfo(Parcel in) {
        // Reads mirror writeToParcel one for one. writeString and readString carry null, so null
        // fields come back as null.
        cargoName = in.readString();
        amount = in.readInt();
        blNo = in.readString();
        cargoUnit = in.readString();
        ctnInfo = in.readString();
        ctnCorp = in.readString();
        cnVessel = in.readString();
        enVessel = in.readString();
        palletType = in.readString();
        gsFlag = in.readString();
        isDanger = in.readString();
        voyage = in.readString();
        checkCode = in.readString();
        weight = in.readFloat();
        wtNo = in.readString();
        dispatchNote = in.readString();
        cargoDescribe = in.readString();
        msgTime = in.readString();
        truckLength = in.readString();
        vehicleType = in.readString();
        baseName = in.readString();
        workType = in.readString();
        nbWtNo = in.readString();
    }
}
