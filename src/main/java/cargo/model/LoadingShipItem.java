/*
 * Holds one ship loading row of a date range as Gson fills it from upper-case keys, each getter
 * returning its field unchanged. It adds GBDISPLAY, VOLUME, REMARK and SPEC to LoadingShip's keys.
 */
package cargo.model;

import com.google.gson.annotations.SerializedName;

/**
 * Ship loading row of a date range: upper-case keys, values kept as strings.
 */
public class LoadingShipItem {
    @SerializedName("GBDISPLAY")
    public String gbDisplay;
    @SerializedName("SIGNDATE")
    public String signDate;
    @SerializedName("BEGINTIME")
    public String beginTime;
    @SerializedName("ENDTIME")
    public String endTime;
    /**
     * PIECEWEIGHT, AMOUNT, WEIGHT and VOLUME stay strings, so any total over rows must parse them;
     * a JSON number such as 3.5 arrives as "3.5".
     */
    @SerializedName("PIECEWEIGHT")
    public String pieceWeight;
    @SerializedName("AMOUNT")
    public String amount;
    @SerializedName("WEIGHT")
    public String weight;
    @SerializedName("VOLUME")
    public String volume;
    /**
     * An absent key leaves its field null, and code reading REMARK or SPEC must allow for that.
     */
    @SerializedName("REMARK")
    public String remark;
    @SerializedName("SPEC")
    public String spec;

    public String getGbDisplay() {
        return this.gbDisplay;
    }

    public String getSignDate() {
        return this.signDate;
    }

    public String getBeginTime() {
        return this.beginTime;
    }

    public String getEndTime() {
        return this.endTime;
    }

    public String getPieceWeight() {
        return this.pieceWeight;
    }

    public String getAmount() {
        return this.amount;
    }

    public String getWeight() {
        return this.weight;
    }

    public String getVolume() {
        return this.volume;
    }

    public String getRemark() {
        return this.remark;
    }

    public String getSpec() {
        return this.spec;
    }
}
