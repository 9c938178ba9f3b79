/*
 * Collects an offer through setters and is turned into JSON by Gson from its public fields; it has
 * no getters. Several setters share a field, so the last call before sending decides the value.
 */
package cargo.model;

import com.google.gson.annotations.SerializedName;

/**
 * An offer (quote) on a goods source as the app sends it. The goods id and the offer's goods id are one
 * value (pallet_id); bjId names an existing offer when it is edited.
 */
public class GoodsOffer {
    /**
     * bjId uses the key id, which ItemDetail reads into its own bjId, so an offer loaded there can
     * be edited by passing getBjId to setBjId.
     */
    @SerializedName("id")
    public String bjId;
    @SerializedName("pallet_id")
    public String palletId;
    @SerializedName("bj")
    public String offerAmount;
    @SerializedName("weight")
    public String weight;
    @SerializedName("linker")
    public String linker;
    @SerializedName("linkno")
    public String linkNo;
    @SerializedName("start_time")
    public String startTime;
    @SerializedName("over_time")
    public String overTime;
    @SerializedName("remark")
    public String remark;
    @SerializedName("adder")
    public String account;
    @SerializedName("user_id")
    public String userId;

    public void setBjId(String value) {
        this.bjId = value;
    }

    /**
     * setGoodsId and setOfferId both write palletId: calling setGoodsId("12") and then
     * setOfferId("15") sends pallet_id as "15".
     */
    public void setGoodsId(String value) {
        this.palletId = value;
    }

    public void setOfferId(String value) {
        this.palletId = value;
    }

    public void setOfferAmount(String value) {
        this.offerAmount = value;
    }

    public void setWeight(String value) {
        this.weight = value;
    }

    public void setLinker(String value) {
        this.linker = value;
    }

    public void setLinkNo(String value) {
        this.linkNo = value;
    }

    public void setStartTime(String value) {
        this.startTime = value;
    }

    public void setOverTime(String value) {
        this.overTime = value;
    }

    public void setRemark(String value) {
        this.remark = value;
    }

    /**
     * setRemarkOffer writes the same field as setRemark, so the later of the two wins.
     */
    public void setRemarkOffer(String value) {
        this.remark = value;
    }

    public void setAccount(String value) {
        this.account = value;
    }

    public void setUserId(String value) {
        this.userId = value;
    }
}
