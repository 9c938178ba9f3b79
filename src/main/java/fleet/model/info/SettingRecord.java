/*
 * Holds one setting entry: an id, company code, setting owner, setting value and time. Gson fills
 * it from JSON, and it moves between Android components as a Parcelable. writeToParcel emits the
 * int id then four strings, and the Parcel constructor reads them back in that order. Three alias
 * setters write into the existing fields, so no field is added by them.
 */
package fleet.model.info;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SettingRecord implements Parcelable {
    @SerializedName("id")
    public int recordId = 0;

    @SerializedName("comp_code")
    public String compCode = null;

    @SerializedName("setting_belong")
    public String settingBelong = null;

    @SerializedName("setting_value")
    public String settingValue = null;

    @SerializedName("msgtime")
    public String msgTime = null;

    /**
     * Leaves recordId at 0 and the strings null. Gson keeps those defaults for keys the JSON
     * lacks.
     */
    public SettingRecord() {}

    public void setCompCode(String compCode) {
        this.compCode = compCode;
    }

    public void setSettingBelong(String settingBelong) {
        this.settingBelong = settingBelong;
    }

    public void setSettingValue(String settingValue) {
        this.settingValue = settingValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.recordId);
        dest.writeString(this.compCode);
        dest.writeString(this.settingBelong);
        dest.writeString(this.settingValue);
        dest.writeString(this.msgTime);
    }

    public SettingRecord(Parcel in) {
        this.recordId = in.readInt();
        this.compCode = in.readString();
        this.settingBelong = in.readString();
        this.settingValue = in.readString();
        this.msgTime = in.readString();
    }

    public static final Parcelable.Creator<SettingRecord> CREATOR = new Parcelable.Creator<SettingRecord>() {
        @Override
        public SettingRecord createFromParcel(Parcel source) {
            return new SettingRecord(source);
        }

        @Override
        public SettingRecord[] newArray(int size) {
            return new SettingRecord[size];
        }
    };

    /** Same as setCompCode. */
    public void setUserId(String userId) {
        // The value lands in compCode, so setUserId and setCompCode overwrite each other.
        setCompCode(userId);
    }

    /** Same as setSettingBelong. */
    public void setTag(String tag) {
        // setTag and setSettingBelong share settingBelong. The last call wins.
        setSettingBelong(tag);
    }

    /** Same as setSettingValue. */
    public void setType(String type) {
        // setType has no field of its own. It replaces settingValue, so a later setSettingValue
        // call discards it, and the reverse holds too.
        setSettingValue(type);
    }
}
