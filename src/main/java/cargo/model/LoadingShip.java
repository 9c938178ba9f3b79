/*
 * Holds one main-port ship loading row as Gson fills it from upper-case keys, each getter
 * returning its field unchanged.
 */
package cargo.model;

import com.google.gson.annotations.SerializedName;

/**
 * Main port ship loading row: upper-case keys, values kept as strings.
 */
public class LoadingShip {
    /**
     * It has the keys of LoadingShipItem without GBDISPLAY, VOLUME, REMARK and SPEC; dates, times
     * and quantities all stay as the text sent.
     */
    @SerializedName("SIGNDATE")
    public String signDate;
    @SerializedName("BEGINTIME")
    public String beginTime;
    @SerializedName("ENDTIME")
    public String endTime;
    @SerializedName("PIECEWEIGHT")
    public String pieceWeight;
    @SerializedName("AMOUNT")
    public String amount;
    @SerializedName("WEIGHT")
    public String weight;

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
}
