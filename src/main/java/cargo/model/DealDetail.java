/*
 * Holds the detail of one deal: contract and pallet ids, carrier and fyer fields with their codes,
 * start and end city codes, cargo mark, unit, weight, vessel type, and the del* and state fields,
 * all as Strings. There are no setters, so a DealDetail gets values only from deserialization or
 * direct writes to its public fields. It reads deal_id, ht_id, code_fyer and code_carrier under
 * the same JSON keys that DealContract uses.
 */
package cargo.model;

import com.google.gson.annotations.SerializedName;

public class DealDetail {
    @SerializedName("cargo_unit")
    public String cargoUnit;
    @SerializedName("cargomark")
    public String cargoMark;
    @SerializedName("carrier")
    public String carrier;
    @SerializedName("code_carrier")
    public String codeCarrier;
    @SerializedName("code_end_city")
    public String codeEndCity;
    @SerializedName("code_fyer")
    public String codeFyer;
    @SerializedName("code_start_city")
    public String codeStartCity;
    @SerializedName("createtime")
    public String createTime;
    @SerializedName("deal_id")
    public String dealId;
    @SerializedName("deal_no")
    public String dealNo;
    @SerializedName("delcomp")
    public String delComp;
    @SerializedName("delremark")
    public String delRemark;
    /**
     * delState and state come from separate keys; neither is derived from the other, and either
     * may be null when its key is absent.
     */
    @SerializedName("delstate")
    public String delState;
    @SerializedName("deltype")
    public String delType;
    @SerializedName("djje")
    public String djje;
    @SerializedName("fyer")
    public String fyer;
    /**
     * Same ht_id key that DealContract exposes through getId and getHtId.
     */
    @SerializedName("ht_id")
    public String htId;
    @SerializedName("pallet_id")
    public String palletId;
    @SerializedName("state")
    public String state;
    @SerializedName("vesseltype")
    public String vesselType;
    /**
     * weight is text, so parsing it, and handling a null or empty value, fall to the caller.
     */
    @SerializedName("weight")
    public String weight;

    public String getCargoUnit() {
        return this.cargoUnit;
    }

    public String getCargoMark() {
        return this.cargoMark;
    }

    public String getCarrier() {
        return this.carrier;
    }

    public String getCodeCarrier() {
        return this.codeCarrier;
    }

    public String getCodeEndCity() {
        return this.codeEndCity;
    }

    public String getCodeFyer() {
        return this.codeFyer;
    }

    public String getCodeStartCity() {
        return this.codeStartCity;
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

    public String getDelComp() {
        return this.delComp;
    }

    public String getDelRemark() {
        return this.delRemark;
    }

    public String getDelState() {
        return this.delState;
    }

    public String getDelType() {
        return this.delType;
    }

    public String getDjje() {
        return this.djje;
    }

    public String getFyer() {
        return this.fyer;
    }

    public String getHtId() {
        return this.htId;
    }

    public String getPalletId() {
        return this.palletId;
    }

    public String getState() {
        return this.state;
    }

    public String getVesselType() {
        return this.vesselType;
    }

    public String getWeight() {
        return this.weight;
    }
}
