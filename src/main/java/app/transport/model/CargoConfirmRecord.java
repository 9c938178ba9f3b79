/*
 * Holds one cargo record that Gson parses from server JSON, filling each public String field from
 * the key in its @SerializedName annotation, and lets the record pass between Android components
 * as a Parcelable. writeToParcel and the Parcel constructor share one fixed layout, and CREATOR
 * hands each parcel to that constructor. Besides the plain getters, a few extra getters return
 * existing fields under other names for a detail screen. confirmUserOne is the only field with a
 * setter.
 */
package app.transport.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Its first 30 fields and their JSON keys match CargoConfirmRecord's sibling CargoGateRecord, but
 * the two parcel layouts differ, because this class also writes the four confirmation fields and
 * state.
 */
public class CargoConfirmRecord implements Parcelable{
    /**
     * Every field is a String, weights and times included, so a JSON number is kept as its text. A
     * key missing from the JSON leaves its field null, and callers of any getter must allow for
     * null.
     */
    @SerializedName("id")
    public String id;
    @SerializedName("blue_id")
    public String blueId;
    @SerializedName("gate_out_time")
    public String gateOutTime;
    @SerializedName("taskno")
    public String taskNo;
    @SerializedName("vessel")
    public String vessel;
    @SerializedName("voyage")
    public String voyage;
    @SerializedName("cargo")
    public String cargo;
    @SerializedName("blno")
    public String blNo;
    @SerializedName("vehicle")
    public String vehicle;
    @SerializedName("metage_end")
    public String metageEnd;
    @SerializedName("receive")
    public String receive;
    @SerializedName("ingateno")
    public String inGateNo;
    @SerializedName("client")
    public String client;
    @SerializedName("metage_full")
    public String metageFull;
    @SerializedName("metage_empty")
    public String metageEmpty;
    @SerializedName("netweight")
    public String netWeight;
    @SerializedName("metage_cargo")
    public String metageCargo;
    @SerializedName("mark")
    public String mark;
    @SerializedName("remark")
    public String remark;

    @SerializedName("amount")
    public String amount;
    @SerializedName("department")
    public String department;
    /**
     * The JSON key is spelled "submiteclient" and must stay spelled exactly so, or Gson leaves
     * this field null.
     */
    @SerializedName("submiteclient")
    public String submitClient;
    @SerializedName("fullname")
    public String fullName;
    @SerializedName("send")
    public String send;
    @SerializedName("sendplace")
    public String sendPlace;
    @SerializedName("receiveplace")
    public String receivePlace;
    @SerializedName("weight")
    public String weight;
    @SerializedName("storage")
    public String storage;
    @SerializedName("orweight")
    public String orWeight;
    @SerializedName("audittime")
    public String auditTime;

    /**
     * The two user/time pairs come from four separate keys, and nothing in this class requires a
     * time to be present when its user is, or the other way round.
     */
    @SerializedName("confirm_userone")
    public String confirmUserOne;
    @SerializedName("confirm_timeone")
    public String confirmTimeOne;
    @SerializedName("confirm_usertwo")
    public String confirmUserTwo;
    @SerializedName("confirm_timetwo")
    public String confirmTimeTwo;

    /**
     * stateDesc and state are read from separate keys, and no code here derives one from the
     * other.
     */
    @SerializedName("state_desc")
    public String stateDesc;
    @SerializedName("state")
    public String state;

    /**
     * Gson creates instances through this no-argument constructor and then sets fields directly by
     * reflection, so parsing needs no setters.
     */
    public CargoConfirmRecord() {
    }

    public String getTaskNo() {
        return taskNo;
    }

    public String getVehicle() {
        return vehicle;
    }

    public String getVessel() {
        return vessel;
    }

    public String getVoyage() {
        return voyage;
    }

    public String getWeight() {
        return weight;
    }

    public String getAmount() {
        return amount;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public String getBlNo() {
        return blNo;
    }

    public String getCargo() {
        return cargo;
    }

    public String getClient() {
        return client;
    }

    public String getConfirmTimeOne() {
        return confirmTimeOne;
    }

    public String getConfirmTimeTwo() {
        return confirmTimeTwo;
    }

    public String getConfirmUserOne() {
        return confirmUserOne;
    }

    public String getConfirmUserTwo() {
        return confirmUserTwo;
    }

    public String getDepartment() {
        return department;
    }

    public String getGateOutTime() {
        return gateOutTime;
    }

    public String getId() {
        return id;
    }

    public String getMark() {
        return mark;
    }

    public String getMetageCargo() {
        return metageCargo;
    }

    public String getMetageEmpty() {
        return metageEmpty;
    }

    public String getMetageEnd() {
        return metageEnd;
    }

    public String getMetageFull() {
        return metageFull;
    }

    public String getOrWeight() {
        return orWeight;
    }

    public String getReceive() {
        return receive;
    }

    public String getReceivePlace() {
        return receivePlace;
    }

    public String getRemark() {
        return remark;
    }

    public String getSend() {
        return send;
    }

    public String getSendPlace() {
        return sendPlace;
    }

    public String getStateDesc() {
        return stateDesc;
    }

    public String getStorage() {
        return storage;
    }

    public String getSubmitClient() {
        return submitClient;
    }

    /**
     * A value set here replaces the parsed one and travels with the record the next time it is
     * written to a parcel.
     */
    public void setConfirmUserOne(String confirmUserOne) {
        this.confirmUserOne = confirmUserOne;
    }

    /**
     * Zero tells Android the parcel holds no file descriptors, which holds here because only
     * strings are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 36 strings in a fixed order. The Parcel constructor must read them back in the same
     * order, since nothing in the parcel identifies which value belongs to which field. Null
     * values are written and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.blueId);
        dest.writeString(this.gateOutTime);
        dest.writeString(this.taskNo);
        dest.writeString(this.vessel);
        dest.writeString(this.voyage);
        dest.writeString(this.cargo);
        dest.writeString(this.blNo);
        dest.writeString(this.vehicle);
        dest.writeString(this.metageEnd);
        dest.writeString(this.receive);
        dest.writeString(this.inGateNo);
        dest.writeString(this.client);
        dest.writeString(this.metageFull);
        dest.writeString(this.metageEmpty);
        dest.writeString(this.netWeight);
        dest.writeString(this.metageCargo);
        dest.writeString(this.mark);
        dest.writeString(this.remark);
        dest.writeString(this.amount);
        dest.writeString(this.department);
        dest.writeString(this.submitClient);
        dest.writeString(this.fullName);
        dest.writeString(this.send);
        dest.writeString(this.sendPlace);
        dest.writeString(this.receivePlace);
        dest.writeString(this.weight);
        dest.writeString(this.storage);
        dest.writeString(this.orWeight);
        dest.writeString(this.auditTime);
        dest.writeString(this.confirmUserOne);
        dest.writeString(this.confirmTimeOne);
        dest.writeString(this.confirmUserTwo);
        dest.writeString(this.confirmTimeTwo);
        dest.writeString(this.stateDesc);
        dest.writeString(this.state);
    }

    /**
     * Each read takes the next string in the parcel, so this list must mirror writeToParcel one
     * for one. A new field needs its read at the same position as its write, or every later field
     * shifts by one.
     */
    public CargoConfirmRecord(Parcel in) {
        this.id = in.readString();
        this.blueId = in.readString();
        this.gateOutTime = in.readString();
        this.taskNo = in.readString();
        this.vessel = in.readString();
        this.voyage = in.readString();
        this.cargo = in.readString();
        this.blNo = in.readString();
        this.vehicle = in.readString();
        this.metageEnd = in.readString();
        this.receive = in.readString();
        this.inGateNo = in.readString();
        this.client = in.readString();
        this.metageFull = in.readString();
        this.metageEmpty = in.readString();
        this.netWeight = in.readString();
        this.metageCargo = in.readString();
        this.mark = in.readString();
        this.remark = in.readString();
        this.amount = in.readString();
        this.department = in.readString();
        this.submitClient = in.readString();
        this.fullName = in.readString();
        this.send = in.readString();
        this.sendPlace = in.readString();
        this.receivePlace = in.readString();
        this.weight = in.readString();
        this.storage = in.readString();
        this.orWeight = in.readString();
        this.auditTime = in.readString();
        // For example, the four confirmation values are the 31st to 34th strings, after auditTime
        // and before stateDesc and state.
        this.confirmUserOne = in.readString();
        this.confirmTimeOne = in.readString();
        this.confirmUserTwo = in.readString();
        this.confirmTimeTwo = in.readString();
        this.stateDesc = in.readString();
        this.state = in.readString();
    }

    /**
     * Android looks up a public static field named CREATOR to rebuild a record from a parcel, such
     * as an Intent extra. createFromParcel passes the parcel to the constructor above, and
     * newArray returns an array whose slots are all null.
     */
    public static final Creator<CargoConfirmRecord> CREATOR = new Creator<CargoConfirmRecord>() {
        @Override
        public CargoConfirmRecord createFromParcel(Parcel source) {
            return new CargoConfirmRecord(source);
        }

        @Override
        public CargoConfirmRecord[] newArray(int size) {
            return new CargoConfirmRecord[size];
        }
    };

    /** The detail screen's names: the company is the department, the entrust number the task number. */
    public String getCompany() {
        return department;
    }

    /**
     * Returns the same field as getTaskNo, so the two getters always agree.
     */
    public String getWtNo() {
        return taskNo;
    }

    /**
     * Returns the state field as parsed; getStateDesc reads the other key.
     */
    public String getState() {
        return state;
    }
}
