/*
 * Holds one offer on a pallet as Gson fills it, each getter returning its field unchanged.
 */
package cargo.model;

import com.google.gson.annotations.SerializedName;

/**
 * Offer on a pallet: lower-case keys, values kept as strings; status "0" running, "1" refused, "2" closed.
 */
public class MyGoodsOfferItem {
    @SerializedName("id")
    public String id;
    @SerializedName("adder")
    public String adder;
    /**
     * bj is the key GoodsOffer sends from setOfferAmount.
     */
    @SerializedName("bj")
    public String bj;
    @SerializedName("linkno")
    public String linkNo;
    @SerializedName("start_time")
    public String startTime;
    @SerializedName("over_time")
    public String overTime;
    @SerializedName("applytime")
    public String applyTime;
    /**
     * status stays text: a JSON number 1 arrives as "1" and so matches the refused code, while
     * values other than "0", "1" and "2" have no meaning given here.
     */
    @SerializedName("status")
    public String status;

    public String getId() {
        return this.id;
    }

    public String getAdder() {
        return this.adder;
    }

    public String getBj() {
        return this.bj;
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

    public String getApplyTime() {
        return this.applyTime;
    }

    public String getStatus() {
        return this.status;
    }
}
