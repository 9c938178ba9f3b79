/*
 * Holds a transport contract between a shipper (fyer) and a carrier, filled by Gson or assembled
 * through setters. The party getters at the end are read-only views over the same fields, party
 * one on the fyer side and party two on the carrier side, so setFyerName also changes what
 * getPartyOneCompany returns. carrierRealName, fyerRealName and htId have no setter, so
 * getPartyOneName, getPartyTwoName, getId and getHtId return null on a contract built through
 * setters alone.
 */
package cargo.model;

import com.google.gson.annotations.SerializedName;

public class DealContract {
    /**
     * Read as party two's company by getPartyTwoCompany, so setCarrierName changes that result
     * too.
     */
    @SerializedName("carrier_name")
    public String carrierName;
    /**
     * No setter writes this; getPartyTwoName returns it, so it is null unless Gson or a direct
     * field write filled it.
     */
    @SerializedName("carrier_realname")
    public String carrierRealName;
    @SerializedName("carriercreatetime")
    public String carrierCreateTime;
    /**
     * Not used by any party getter here, whereas CarrierRecord's party-two company setter writes
     * its carriercreator field.
     */
    @SerializedName("carriercreator")
    public String carrierCreator;
    /**
     * Returned by getPartyTwoId, so setCodeCarrier changes that id.
     */
    @SerializedName("code_carrier")
    public String codeCarrier;
    /**
     * Returned by getPartyOneId, so setCodeFyer changes that id.
     */
    @SerializedName("code_fyer")
    public String codeFyer;
    @SerializedName("ddsj")
    public String ddsj;
    @SerializedName("deal_id")
    public String dealId;
    @SerializedName("deal_no")
    public String dealNo;
    @SerializedName("delcomp")
    public String delComp;
    @SerializedName("delremark")
    public String delRemark;
    @SerializedName("djje")
    public String djje;
    @SerializedName("ffrq")
    public String ffrq;
    /**
     * Read as party one's company by getPartyOneCompany; CarrierRecord stores party one's company
     * in fyercreator instead, so the two classes map that value to different keys.
     */
    @SerializedName("fyer_name")
    public String fyerName;
    @SerializedName("fyercreatetime")
    public String fyerCreateTime;
    /**
     * No setter writes this; getPartyOneName returns it, so it is null on a contract built through
     * setters.
     */
    @SerializedName("fyer_realname")
    public String fyerRealName;
    @SerializedName("fyercreator")
    public String fyerCreator;
    /**
     * No setter writes htId, so both getHtId and getId return null unless Gson filled it.
     */
    @SerializedName("ht_id")
    public String htId;
    @SerializedName("huosun")
    public String huosun;
    @SerializedName("pallet_id")
    public String palletId;
    @SerializedName("remark")
    public String remark;
    @SerializedName("state")
    public String state;
    @SerializedName("wypc")
    public String wypc;
    @SerializedName("yfjsfs")
    public String yfjsfs;

    public String getCarrierName() {
        return this.carrierName;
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

    public String getCodeCarrier() {
        return this.codeCarrier;
    }

    public String getCodeFyer() {
        return this.codeFyer;
    }

    public String getDdsj() {
        return this.ddsj;
    }

    public String getDealId() {
        return this.dealId;
    }

    public String getDealNo() {
        return this.dealNo;
    }

    public String getDelComp() {
        return this.delComp;
    }

    public String getDelRemark() {
        return this.delRemark;
    }

    public String getDjje() {
        return this.djje;
    }

    public String getFfrq() {
        return this.ffrq;
    }

    public String getFyerName() {
        return this.fyerName;
    }

    public String getFyerCreateTime() {
        return this.fyerCreateTime;
    }

    public String getFyerRealName() {
        return this.fyerRealName;
    }

    public String getFyerCreator() {
        return this.fyerCreator;
    }

    public String getHtId() {
        return this.htId;
    }

    public String getHuosun() {
        return this.huosun;
    }

    public String getPalletId() {
        return this.palletId;
    }

    public String getRemark() {
        return this.remark;
    }

    public String getState() {
        return this.state;
    }

    public String getWypc() {
        return this.wypc;
    }

    public String getYfjsfs() {
        return this.yfjsfs;
    }

    public void setCarrierName(String carrierName) {
        this.carrierName = carrierName;
    }

    public void setCarrierCreateTime(String carrierCreateTime) {
        this.carrierCreateTime = carrierCreateTime;
    }

    public void setCarrierCreator(String carrierCreator) {
        this.carrierCreator = carrierCreator;
    }

    public void setCodeCarrier(String codeCarrier) {
        this.codeCarrier = codeCarrier;
    }

    public void setCodeFyer(String codeFyer) {
        this.codeFyer = codeFyer;
    }

    public void setDdsj(String ddsj) {
        this.ddsj = ddsj;
    }

    public void setDealId(String dealId) {
        this.dealId = dealId;
    }

    public void setDealNo(String dealNo) {
        this.dealNo = dealNo;
    }

    public void setDelComp(String delComp) {
        this.delComp = delComp;
    }

    public void setDelRemark(String delRemark) {
        this.delRemark = delRemark;
    }

    public void setDjje(String djje) {
        this.djje = djje;
    }

    public void setFfrq(String ffrq) {
        this.ffrq = ffrq;
    }

    public void setFyerName(String fyerName) {
        this.fyerName = fyerName;
    }

    public void setFyerCreateTime(String fyerCreateTime) {
        this.fyerCreateTime = fyerCreateTime;
    }

    public void setFyerCreator(String fyerCreator) {
        this.fyerCreator = fyerCreator;
    }

    public void setHuosun(String huosun) {
        this.huosun = huosun;
    }

    public void setPalletId(String palletId) {
        this.palletId = palletId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setWypc(String wypc) {
        this.wypc = wypc;
    }

    public void setYfjsfs(String yfjsfs) {
        this.yfjsfs = yfjsfs;
    }

    /** The contract id (ht_id). */
    public String getId() {
        // Returns the same field as getHtId under a generic name, so both always agree.
        return this.htId;
    }

    /** Party one is the shipper (fyer) side of the contract. */
    public String getPartyOneId() {
        // Returns codeFyer, the shipper's code, not a separate id field.
        return this.codeFyer;
    }

    public String getPartyOneName() {
        return this.fyerRealName;
    }

    public String getPartyOneCompany() {
        // Reads fyerName rather than fyerCreator, so setFyerCreator does not affect this result.
        return this.fyerName;
    }

    /** Party two is the carrier side of the contract. */
    public String getPartyTwoId() {
        // Returns codeCarrier, the same value getCodeCarrier gives.
        return this.codeCarrier;
    }

    public String getPartyTwoName() {
        // Reads carrierRealName, which has no setter here.
        return this.carrierRealName;
    }

    public String getPartyTwoCompany() {
        // Reads carrierName rather than carrierCreator, so setCarrierCreator does not affect this
        // result.
        return this.carrierName;
    }
}
