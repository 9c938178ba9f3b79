/*
 * Holds one seaport transfer row as Gson fills it from upper-case keys, each getter returning its
 * field unchanged.
 */
package cargo.model;

import com.google.gson.annotations.SerializedName;

/**
 * Seaport transfer row: upper-case keys, values kept as strings.
 */
public class GbnoListRecord {
    /**
     * Keys match by exact case, so CGNO fills cgNo, but a lower-case cgno would leave it null.
     */
    @SerializedName("CGNO")
    public String cgNo;
    @SerializedName("TASKNO")
    public String taskNo;
    @SerializedName("CLIENT")
    public String client;
    @SerializedName("TRADE")
    public String trade;
    @SerializedName("GBDISPLAY")
    public String gbDisplay;
    @SerializedName("PACK")
    public String pack;
    @SerializedName("OPERATION")
    public String operation;
    /**
     * PLANAMOUNT, PLANWEIGHT and PLANVOLUME carry the plan values that EntrustItem reads under
     * lower-case keys; here they keep the text sent, so 25.000 stays "25.000" with its trailing
     * zeros.
     */
    @SerializedName("PLANAMOUNT")
    public String planAmount;
    @SerializedName("PLANWEIGHT")
    public String planWeight;
    @SerializedName("PLANVOLUME")
    public String planVolume;

    public String getCgNo() {
        return this.cgNo;
    }

    public String getTaskNo() {
        return this.taskNo;
    }

    public String getClient() {
        return this.client;
    }

    public String getTrade() {
        return this.trade;
    }

    public String getGbDisplay() {
        return this.gbDisplay;
    }

    public String getPack() {
        return this.pack;
    }

    public String getOperation() {
        return this.operation;
    }

    public String getPlanAmount() {
        return this.planAmount;
    }

    public String getPlanWeight() {
        return this.planWeight;
    }

    public String getPlanVolume() {
        return this.planVolume;
    }
}
