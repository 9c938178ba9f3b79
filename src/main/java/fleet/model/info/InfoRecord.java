/*
 * Holds one info entry: an id, company code, phone, value, time, owner, type and remarks. Gson
 * fills it from JSON, and it crosses Android components as a Parcelable. The Parcel layout is the
 * int id followed by seven strings, and the Parcel constructor must read them in that exact order.
 * There are no nested lists, so a round trip restores every field directly. setShortName is an
 * alias that stores into remarks.
 */
package fleet.model.info;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class InfoRecord implements Parcelable {
    /**
     * Mapped from the JSON key "id". The class has no setter for it, so it changes only through
     * Gson, a Parcel read or direct field access.
     */
    @SerializedName("id")
    public int recordId = 0;

    @SerializedName("comp_code")
    public String compCode = null;

    @SerializedName("phone")
    public String phone = null;

    @SerializedName("info_value")
    public String infoValue = null;

    @SerializedName("msgtime")
    public String msgTime = null;

    @SerializedName("code_belong")
    public String codeBelong = null;

    @SerializedName("type")
    public String type = null;

    @SerializedName("remarks")
    public String remarks = null;

    public InfoRecord() {}

    public String getInfoValue() {
        return infoValue;
    }

    public void setCompCode(String compCode) {
        this.compCode = compCode;
    }

    public void setInfoValue(String infoValue) {
        this.infoValue = infoValue;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int comes first and the strings follow in declaration order. Inserting or reordering
        // a field here without the same change in the Parcel constructor shifts every later value.
        dest.writeInt(this.recordId);
        dest.writeString(this.compCode);
        dest.writeString(this.phone);
        dest.writeString(this.infoValue);
        dest.writeString(this.msgTime);
        dest.writeString(this.codeBelong);
        dest.writeString(this.type);
        dest.writeString(this.remarks);
    }

    public void setCodeBelong(String codeBelong) {
        this.codeBelong = codeBelong;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getType() {
        return type;
    }

    /**
     * A null string written by writeString reads back as null, so unset fields stay null after the
     * trip.
     */
    public InfoRecord(Parcel in) {
        this.recordId = in.readInt();
        this.compCode = in.readString();
        this.phone = in.readString();
        this.infoValue = in.readString();
        this.msgTime = in.readString();
        this.codeBelong = in.readString();
        this.type = in.readString();
        this.remarks = in.readString();
    }

    public static final Parcelable.Creator<InfoRecord> CREATOR = new Parcelable.Creator<InfoRecord>() {
        @Override
        public InfoRecord createFromParcel(Parcel source) {
            return new InfoRecord(source);
        }

        @Override
        public InfoRecord[] newArray(int size) {
            return new InfoRecord[size];
        }
    };

    /** 发布单位简称，即 remarks。 */
    public void setShortName(String shortName) {
        // shortName and remarks share one field. Whichever of setShortName or setRemarks runs last
        // decides what getRemarks returns and what is parceled.
        setRemarks(shortName);
    }
}
