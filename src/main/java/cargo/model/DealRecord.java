/*
 * Holds one row of a deal list: deal id and number, carrier, type, djje, state, creation time,
 * yz_weight and the applying user's id, with getters only.
 */
package cargo.model;

import com.google.gson.annotations.SerializedName;

public class DealRecord {
    @SerializedName("apply_user_id")
    public String applyUserId;
    @SerializedName("carrier")
    public String carrier;
    @SerializedName("createtime")
    public String createTime;
    @SerializedName("deal_id")
    public String dealId;
    @SerializedName("deal_no")
    public String dealNo;
    @SerializedName("deltype")
    public String delType;
    @SerializedName("djje")
    public String djje;
    /**
     * Without a SerializedName, Gson matches this field by its own name, extraInfo; with no setter
     * either, it stays null unless the payload has that exact key or the field is written
     * directly.
     */
    public String extraInfo;
    @SerializedName("state")
    public String state;
    @SerializedName("yz_weight")
    public String yzWeight;

    public String getCarrier() {
        return this.carrier;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public String getDealId() {
        return this.dealId;
    }

    public String getDealNo() {
        return this.dealNo;
    }

    public String getYzWeight() {
        return this.yzWeight;
    }

    public String getDelType() {
        return this.delType;
    }

    public String getDjje() {
        return this.djje;
    }

    public String getExtraInfo() {
        return this.extraInfo;
    }

    public String getState() {
        return this.state;
    }

    public String getApplyUserId() {
        return this.applyUserId;
    }
}
