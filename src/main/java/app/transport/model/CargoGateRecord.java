/*
 * Holds one cargo gate record that Gson parses from server JSON, filling each public String field
 * from the key named in its @SerializedName annotation, and passes it between Android components
 * as a Parcelable. writeToParcel fixes an order of 31 strings, the Parcel constructor reads them
 * back in that order, and CREATOR routes parcels to that constructor. The getters only read fields
 * and there is no setter, so after parsing the values change only through direct assignment to the
 * public fields.
 */
package app.transport.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Uses the same JSON keys as CargoConfirmRecord for its first 30 fields but has no confirmation
 * fields and no state field, so its parcel is five strings shorter. A parcel written by one of the
 * two classes must not be read by the other.
 */
public class CargoGateRecord implements Parcelable {
    /**
     * All values are Strings, so numbers from the JSON are kept as text. Any key absent from the
     * JSON leaves its field null.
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
     * The key "submiteclient" must keep that exact spelling; a JSON key spelled any other way
     * would leave submitClient null.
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
     * Only the state description is read. A "state" key in the JSON is skipped, since Gson ignores
     * keys that have no matching field.
     */
    @SerializedName("state_desc")
    public String stateDesc;

    /**
     * Gson uses this no-argument constructor to create the object before it sets fields by
     * reflection.
     */
    public CargoGateRecord() {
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

    public String getDepartment() {
        return department;
    }

    public String getGateOutTime() {
        return gateOutTime;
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

    /**
     * Zero means the parcel carries no file descriptors; only strings are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Writes 31 strings from id to stateDesc, and a null field is written as null and read back as
     * null. This order is the contract the Parcel constructor depends on.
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
        dest.writeString(this.stateDesc);
    }

    /**
     * Reads the strings back in exactly the order writeToParcel wrote them. A read added, dropped
     * or moved on one side only shifts every later value. For example, without the blueId read,
     * gateOutTime would receive the blue_id value and stateDesc would receive the auditTime value.
     */
    public CargoGateRecord(Parcel in) {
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
        this.stateDesc = in.readString();
    }

    /**
     * Android finds this public static CREATOR field by name when it rebuilds a record from a
     * parcel. createFromParcel delegates to the constructor above, and newArray returns an array
     * of nulls of the requested size.
     */
    public static final Parcelable.Creator<CargoGateRecord> CREATOR = new Parcelable.Creator<CargoGateRecord>() {
        @Override
        public CargoGateRecord createFromParcel(Parcel source) {
            return new CargoGateRecord(source);
        }

        @Override
        public CargoGateRecord[] newArray(int size) {
            return new CargoGateRecord[size];
        }
    };
}
