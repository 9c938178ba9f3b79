/*
 * Holds one row of the offers list, filled by Gson from lower-case JSON keys. Several Java field
 * names differ from their keys, so the @SerializedName values, not the field names, decide the
 * mapping, and the getters return the fields unchanged.
 */
package cargo.model;

import com.google.gson.annotations.SerializedName;

/**
 * A row of the my-offers list: the offer joined with the goods source it quotes on.
 */
public class CargoItem {
    @SerializedName("id")
    public String id;
    /**
     * offerId is filled from pallet_id, the same key that GoodsOffer.setGoodsId and setOfferId
     * write, so it holds the goods source's id while id holds the row's own.
     */
    @SerializedName("pallet_id")
    public String offerId;
    @SerializedName("cargomark")
    public String cargoMark;
    @SerializedName("code_start_city")
    public String codeStartCity;
    @SerializedName("code_end_city")
    public String codeEndCity;
    /**
     * weight and bj stay strings; a JSON number such as 30 arrives as the text "30" through Gson's
     * string handling.
     */
    @SerializedName("weight")
    public String weight;
    @SerializedName("cargo_unit")
    public String cargoUnit;
    @SerializedName("code_publisher")
    public String codePublisher;
    @SerializedName("linkno")
    public String cargoLinkNo;
    @SerializedName("bj")
    public String bj;
    @SerializedName("applytime")
    public String applyTime;
    @SerializedName("status")
    public String status;

    public String getId() {
        return this.id;
    }

    public String getOfferId() {
        return this.offerId;
    }

    public String getCargoMark() {
        return this.cargoMark;
    }

    public String getCodeStartCity() {
        return this.codeStartCity;
    }

    public String getCodeEndCity() {
        return this.codeEndCity;
    }

    public String getWeight() {
        return this.weight;
    }

    public String getCargoUnit() {
        return this.cargoUnit;
    }

    public String getCodePublisher() {
        return this.codePublisher;
    }

    public String getCargoLinkNo() {
        return this.cargoLinkNo;
    }

    public String getBj() {
        return this.bj;
    }

    public String getApplyTime() {
        return this.applyTime;
    }

    public String getStatus() {
        return this.status;
    }
}
