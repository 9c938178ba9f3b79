/*
 * Carries a supplement to a contract between a shipper (fyer) and a carrier, filled by Gson or
 * built through setters before sending. Two sets of setters write the same fields: the party-one
 * setters write the fyer fields and the party-two setters write the carrier fields, so
 * setPartyOneName and setFyerRealName are interchangeable and the later call wins. setContent
 * likewise writes remark, and bc_id enters only through Gson because setBcId keeps nothing.
 */
package cargo.model;

import com.google.gson.annotations.SerializedName;

public class CarrierRecord {
    /**
     * Stays null on a record built through setters, since setBcId discards its argument, so
     * getBcId then returns null.
     */
    @SerializedName("bc_id")
    public String bcId;
    @SerializedName("carrier_realname")
    public String carrierRealName;
    @SerializedName("carriercreatetime")
    public String carrierCreateTime;
    @SerializedName("carriercreator")
    public String carrierCreator;
    @SerializedName("fyer_realname")
    public String fyerRealName;
    @SerializedName("fyercreatetime")
    public String fyerCreateTime;
    @SerializedName("fyercreator")
    public String fyerCreator;
    /**
     * Written by both setRemark and setContent, so the supplement's content and the remark are one
     * value; getRemark returns whichever was set last.
     */
    @SerializedName("remark")
    public String remark;
    @SerializedName("state")
    public String state;

    public String getBcId() {
        return this.bcId;
    }

    public String getCarrierRealName() {
        return this.carrierRealName;
    }

    public String getCarrierCreateTime() {
        return this.carrierCreateTime;
    }

    public String getCarrierCreator() {
        return this.carrierCreator;
    }

    public String getFyerRealName() {
        return this.fyerRealName;
    }

    public String getFyerCreateTime() {
        return this.fyerCreateTime;
    }

    public String getFyerCreator() {
        return this.fyerCreator;
    }

    public String getRemark() {
        return this.remark;
    }

    public String getState() {
        return this.state;
    }

    public void setCarrierRealName(String carrierRealName) {
        this.carrierRealName = carrierRealName;
    }

    public void setCarrierCreateTime(String carrierCreateTime) {
        this.carrierCreateTime = carrierCreateTime;
    }

    public void setCarrierCreator(String carrierCreator) {
        this.carrierCreator = carrierCreator;
    }

    public void setFyerRealName(String fyerRealName) {
        this.fyerRealName = fyerRealName;
    }

    public void setFyerCreateTime(String fyerCreateTime) {
        this.fyerCreateTime = fyerCreateTime;
    }

    public void setFyerCreator(String fyerCreator) {
        this.fyerCreator = fyerCreator;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setState(String state) {
        this.state = state;
    }

    // No-op: the value is not stored.
    public void setBcId(String bcId) {}

    /** Id of the contract this supplement belongs to. */
    @SerializedName("ht_id")
    public String contractId;

    /**
     * Besides Gson this is the only writer of contractId, and no getter exists, so readers must
     * use the public field.
     */
    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    /** The supplement's text, kept as remark. */
    public void setContent(String content) {
        this.remark = content;
    }

    /** Party one is the shipper (fyer) side. */
    public void setPartyOneName(String value) {
        this.fyerRealName = value;
    }

    /**
     * Party one's company goes into fyerCreator, the same field setFyerCreator writes;
     * DealContract instead reads party one's company from fyer_name.
     */
    public void setPartyOneCompany(String value) {
        this.fyerCreator = value;
    }

    /**
     * The time is kept as free text; no format is checked or parsed.
     */
    public void setPartyOneTime(String value) {
        this.fyerCreateTime = value;
    }

    /** Party two is the carrier side. */
    public void setPartyTwoName(String value) {
        this.carrierRealName = value;
    }

    /**
     * Party two's company goes into carrierCreator, shared with setCarrierCreator; DealContract
     * reads party two's company from carrier_name instead.
     */
    public void setPartyTwoCompany(String value) {
        this.carrierCreator = value;
    }

    public void setPartyTwoTime(String value) {
        this.carrierCreateTime = value;
    }
}
