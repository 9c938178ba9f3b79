/*
 * Holds one container movement event: bill number, container number, status and type, event
 * description and time, sender, trademark, vessel and voyage, all as Strings under upper-case JSON
 * keys. There are no setters, so values enter only through deserialization or direct writes to the
 * public fields.
 */
package cargo.model;

import com.google.gson.annotations.SerializedName;

public class ContainerRecord {
    @SerializedName("BLNO")
    public String blNo;
    @SerializedName("CTNNO")
    public String ctnNo;
    @SerializedName("CTNSTATUS")
    public String ctnStatus;
    @SerializedName("CTNTYPE")
    public String ctnType;
    @SerializedName("DYDESC")
    public String dyDesc;
    /**
     * DYTIME stays unparsed, so ordering events by this string matches time order only when every
     * value has the same fixed-width format.
     */
    @SerializedName("DYTIME")
    public String dyTime;
    @SerializedName("SENDER")
    public String sender;
    @SerializedName("TRADEMARK")
    public String trademark;
    @SerializedName("VESSEL_SH")
    public String vesselSh;
    @SerializedName("VOYAGE")
    public String voyage;

    public String getBlNo() {
        return this.blNo;
    }

    public String getCtnNo() {
        return this.ctnNo;
    }

    public String getCtnStatus() {
        return this.ctnStatus;
    }

    public String getCtnType() {
        return this.ctnType;
    }

    public String getDyDesc() {
        return this.dyDesc;
    }

    public String getDyTime() {
        return this.dyTime;
    }

    public String getSender() {
        return this.sender;
    }

    public String getTrademark() {
        return this.trademark;
    }

    public String getVesselSh() {
        return this.vesselSh;
    }

    public String getVoyage() {
        return this.voyage;
    }
}
