/*
 * Holds one berth or vessel record that Gson fills from upper-case JSON keys, one String field per
 * key. There are no setters, so values arrive only through deserialization or direct writes to the
 * public fields. Times such as ARRIVETIME, BERTH_TIME and SAILING_TIME, and counts such as XHSL
 * and ZHSL, stay raw strings, so any parsing, formatting or null handling falls to the caller.
 */
package cargo.model;

import com.google.gson.annotations.SerializedName;

public class BerthVessel {
    /**
     * Gson matches key names case-sensitively, so each SerializedName must use the payload's exact
     * upper-case spelling; a key that differs only in case leaves its field null.
     */
    @SerializedName("ARRIVETIME")
    public String arriveTime;
    @SerializedName("BERTH_POSITION")
    public String berthPosition;
    @SerializedName("BERTH_TIME")
    public String berthTime;
    @SerializedName("CHI_VESSEL")
    public String chiVessel;
    @SerializedName("DECLARETIME")
    public String declareTime;
    @SerializedName("ENG_VESSEL")
    public String engVessel;
    @SerializedName("KGC")
    public String kgc;
    @SerializedName("SAILING_TIME")
    public String sailingTime;
    @SerializedName("SERIAL")
    public String serial;
    @SerializedName("SHIP_OWNER")
    public String shipOwner;
    @SerializedName("SHIP_OWNER_NATION")
    public String shipOwnerNation;
    /**
     * SIGNDATE is stored unparsed, like DECLARETIME and the other times, so comparing two records
     * by it compares text, not instants.
     */
    @SerializedName("SIGNDATE")
    public String signDate;
    @SerializedName("XHM")
    public String xhm;
    @SerializedName("XHSL")
    public String xhsl;
    @SerializedName("ZHM")
    public String zhm;
    @SerializedName("ZHSL")
    public String zhsl;

    public String getArriveTime() {
        return this.arriveTime;
    }

    public String getBerthPosition() {
        return this.berthPosition;
    }

    public String getBerthTime() {
        return this.berthTime;
    }

    public String getChiVessel() {
        return this.chiVessel;
    }

    public String getDeclareTime() {
        return this.declareTime;
    }

    public String getEngVessel() {
        return this.engVessel;
    }

    public String getKgc() {
        return this.kgc;
    }

    public String getSailingTime() {
        return this.sailingTime;
    }

    public String getSerial() {
        return this.serial;
    }

    public String getShipOwner() {
        return this.shipOwner;
    }

    public String getShipOwnerNation() {
        return this.shipOwnerNation;
    }

    public String getSignDate() {
        return this.signDate;
    }

    public String getXhm() {
        return this.xhm;
    }

    public String getXhsl() {
        return this.xhsl;
    }

    public String getZhm() {
        return this.zhm;
    }

    public String getZhsl() {
        return this.zhsl;
    }
}
