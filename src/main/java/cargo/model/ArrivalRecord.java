/*
 * Holds one ship schedule row as Gson fills it from JSON, each field bound to its upper-case key
 * through @SerializedName, with getters that return the fields unchanged.
 */
package cargo.model;

import com.google.gson.annotations.SerializedName;

/**
 * Container ship schedule row: upper-case keys, values kept as strings.
 */
public class ArrivalRecord {
    /**
     * Keys match by exact case, so a row sent with i_voyage instead of I_VOYAGE leaves this field
     * null, as does any absent key.
     */
    @SerializedName("I_VOYAGE")
    public String iVoyage;
    @SerializedName("O_VOYAGE")
    public String oVoyage;
    /**
     * The arrival and sailing times stay as the text the server sends; nothing here parses or
     * checks their format.
     */
    @SerializedName("PLAN_ARRIVED_TIME")
    public String planArrivedTime;
    @SerializedName("PLAN_SAILING_TIME")
    public String planSailingTime;
    @SerializedName("SHIP_AGENCY_NAME")
    public String shipAgencyName;
    @SerializedName("TRADE_NAME")
    public String tradeName;
    @SerializedName("VESSEL_EN")
    public String vesselEn;

    public String getIVoyage() {
        return this.iVoyage;
    }

    public String getOVoyage() {
        return this.oVoyage;
    }

    public String getPlanArrivedTime() {
        return this.planArrivedTime;
    }

    public String getPlanSailingTime() {
        return this.planSailingTime;
    }

    public String getShipAgencyName() {
        return this.shipAgencyName;
    }

    public String getTradeName() {
        return this.tradeName;
    }

    public String getVesselEn() {
        return this.vesselEn;
    }
}
