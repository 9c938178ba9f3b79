/*
 * Holds one apply record that Gson fills from JSON, each @SerializedName key feeding the public
 * field under it, and passes it between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor must handle the eleven strings and then the PersonInfo list in one shared
 * order, because the parcel stores values only by position. The four alias getters return the same
 * fields as existing getters, so either name gives the same value.
 */
package app.consign.ticket;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApplyRecord implements Parcelable {

    @SerializedName("applyid")
    public String applyId;
    @SerializedName("truckno")
    public String truckNo;
    @SerializedName("type")
    public String type;
    @SerializedName("gaosu_state")
    public String gaosuState;
    @SerializedName("permitstate")
    public String permitState;
    @SerializedName("msgtime")
    public String msgTime;
    /**
     * The JSON key here is "task_state" with an underscore, while DriverRecord maps "taskstate",
     * so the two classes expect differently spelled keys.
     */
    @SerializedName("task_state")
    public String taskState;
    @SerializedName("zyplace")
    public String zyPlace;
    @SerializedName("confirmstar")
    public String confirmStar;
    @SerializedName("confirmname")
    public String confirmName;
    @SerializedName("confirmtime")
    public String confirmTime;
    /**
     * Filled from a JSON array of objects and left null when the key is absent; the parcel round
     * trip keeps that null rather than turning it into an empty list.
     */
    @SerializedName("personList")
    public List<PersonInfo> personList;

    public String getApplyId () {
        return applyId;
    }

    public String getConfirmName () {
        return confirmName;
    }

    public String getConfirmStar () {
        return confirmStar;
    }

    public String getConfirmTime () {
        return confirmTime;
    }

    public String getGaosuState () {
        return gaosuState;
    }

    public String getMsgTime () {
        return msgTime;
    }

    public String getPermitState () {
        return permitState;
    }

    public List<PersonInfo> getPersonList () {
        return personList;
    }

    public String getTaskState () {
        return taskState;
    }

    public String getTruckNo () {
        return truckNo;
    }

    public String getType () {
        return type;
    }

    public String getZyPlace () {
        return zyPlace;
    }

    /** 同 getConfirmStar **/
    public String getConfirmState () {
        return confirmStar;
    }

    /** 同 getApplyId（任务Id） **/
    public String getTaskId () {
        return applyId;
    }

    /** 同 getType（任务要素串） **/
    public String getTaskElement () {
        return type;
    }

    /** 同 getZyPlace（作业地） **/
    public String getWorkPlace () {
        return zyPlace;
    }

    public ApplyRecord () {

    }

    @Override
    public int describeContents () {
        return 0;
    }

    @Override
    public void writeToParcel (Parcel dest, int flags) {
        dest.writeString(this.applyId);
        dest.writeString(this.truckNo);
        dest.writeString(this.type);
        dest.writeString(this.gaosuState);
        dest.writeString(this.permitState);
        dest.writeString(this.msgTime);
        dest.writeString(this.taskState);
        dest.writeString(this.zyPlace);
        dest.writeString(this.confirmStar);
        dest.writeString(this.confirmName);
        dest.writeString(this.confirmTime);
        // Written after all eleven strings, and each PersonInfo is flattened through its own
        // writeToParcel.
        dest.writeTypedList(this.personList);
    }

    public ApplyRecord (Parcel in) {
        this.applyId = in.readString();
        this.truckNo = in.readString();
        this.type = in.readString();
        this.gaosuState = in.readString();
        this.permitState = in.readString();
        this.msgTime = in.readString();
        this.taskState = in.readString();
        this.zyPlace = in.readString();
        this.confirmStar = in.readString();
        this.confirmName = in.readString();
        this.confirmTime = in.readString();
        // Rebuilt through PersonInfo.CREATOR, so the result is a new ArrayList of new PersonInfo
        // objects.
        this.personList = in.createTypedArrayList(PersonInfo.CREATOR);
    }

    /**
     * Android looks this field up by name when unparceling, so it must stay public, static and
     * named CREATOR.
     */
    public static final Creator<ApplyRecord> CREATOR = new Creator<ApplyRecord>() {
        @Override
        public ApplyRecord createFromParcel (Parcel source) {
            return new ApplyRecord(source);
        }

        @Override
        public ApplyRecord[] newArray (int size) {
            return new ApplyRecord[size];
        }
    };
}
