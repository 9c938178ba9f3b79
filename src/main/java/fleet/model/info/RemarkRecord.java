/*
 * Holds one remark entry: id, company code, phone, remark text, time and user name. Gson fills it
 * from JSON, and it moves between Android components as a Parcelable. writeToParcel emits the int
 * id followed by five strings, and the Parcel constructor reads them back in that order. Setters
 * exist for every field that is written except compCode's getter pair and userName's getter, so
 * those values are read through the public fields.
 */
package fleet.model.info;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RemarkRecord implements Parcelable {

    @SerializedName("id")
    public int recordId = 0;

    @SerializedName("comp_code")
    public String compCode = null;

    @SerializedName("phone")
    public String phone = null;

    @SerializedName("remarks")
    public String remarks = null;

    @SerializedName("msgtime")
    public String msgTime = null;

    @SerializedName("username")
    public String userName = null;

    /**
     * Leaves recordId at 0 and every string null until Gson or a setter fills them. A JSON object
     * missing a key keeps that default.
     */
    public RemarkRecord() { }

    public int getRecordId() {
        return recordId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the Parcel contract. Changing it here needs the matching change in the
        // Parcel constructor.
        dest.writeInt(this.recordId);
        dest.writeString(this.compCode);
        dest.writeString(this.phone);
        dest.writeString(this.remarks);
        dest.writeString(this.msgTime);
        dest.writeString(this.userName);
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public void setMsgTime(String msgTime) {
        this.msgTime = msgTime;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setCompCode(String compCode) {
        this.compCode = compCode;
    }

    /**
     * Mirrors writeToParcel field for field. A mismatch would silently give fields the wrong
     * values.
     */
    public RemarkRecord(Parcel in) {
        this.recordId = in.readInt();
        this.compCode = in.readString();
        this.phone = in.readString();
        this.remarks = in.readString();
        this.msgTime = in.readString();
        this.userName = in.readString();
    }

    public static final Parcelable.Creator<RemarkRecord> CREATOR = new Parcelable.Creator<RemarkRecord>() {
        @Override
        public RemarkRecord createFromParcel(Parcel source) {
            return new RemarkRecord(source);
        }

        @Override
        public RemarkRecord[] newArray(int size) {
            return new RemarkRecord[size];
        }
    };
}
