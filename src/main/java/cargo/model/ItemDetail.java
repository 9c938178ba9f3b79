/*
 * Holds one offer as Gson fills it from its keys, with getters returning the fields unchanged. Its
 * keys match GoodsOffer's, so each value can be passed to the GoodsOffer setter of the same key
 * when the offer is edited.
 */
package cargo.model;

import com.google.gson.annotations.SerializedName;

/**
 * One offer (quote) on a goods source, as loaded by its id.
 */
public class ItemDetail {
    @SerializedName("id")
    public String bjId;
    @SerializedName("pallet_id")
    public String palletId;
    @SerializedName("bj")
    public String offerAmount;
    /**
     * Three fields are renamed from their keys: weight becomes offerWeight, remark becomes
     * remarkOffer and status becomes state, and the getters follow the field names.
     */
    @SerializedName("weight")
    public String offerWeight;
    @SerializedName("linker")
    public String linker;
    @SerializedName("linkno")
    public String linkNo;
    @SerializedName("start_time")
    public String startTime;
    @SerializedName("over_time")
    public String overTime;
    @SerializedName("remark")
    public String remarkOffer;
    @SerializedName("status")
    public String state;

    public String getBjId() {
        return this.bjId;
    }

    public String getPalletId() {
        return this.palletId;
    }

    public String getOfferAmount() {
        return this.offerAmount;
    }

    public String getOfferWeight() {
        return this.offerWeight;
    }

    public String getLinker() {
        return this.linker;
    }

    public String getLinkNo() {
        return this.linkNo;
    }

    public String getStartTime() {
        return this.startTime;
    }

    public String getOverTime() {
        return this.overTime;
    }

    public String getRemarkOffer() {
        return this.remarkOffer;
    }

    public String getState() {
        return this.state;
    }
}
