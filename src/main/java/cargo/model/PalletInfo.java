/*
 * Holds one goods source as Gson fills it from lower-case keys. Every getter returns a field
 * unchanged, and five fields are read through two getters each, so either name may be used and the
 * two always agree.
 */
package cargo.model;

import com.google.gson.annotations.SerializedName;

/**
 * A goods source (pallet) as shown on the offer and deal detail screens. Some values have two getter
 * names because the screens read them under different names.
 */
public class PalletInfo {
    @SerializedName("pallet_id")
    public String palletId;
    @SerializedName("code_start_city")
    public String codeStartCity;
    @SerializedName("code_end_city")
    public String codeEndCity;
    @SerializedName("cargomark")
    public String cargoMark;
    @SerializedName("weight")
    public String weight;
    @SerializedName("cargo_unit")
    public String cargoUnit;
    @SerializedName("yxq")
    public String yxq;
    @SerializedName("vesseltype")
    public String vesselType;
    @SerializedName("fhtime")
    public String fhTime;
    @SerializedName("duetime")
    public String dueTime;
    /**
     * The key intendprice is read into price, so a search for the key name finds only this
     * annotation.
     */
    @SerializedName("intendprice")
    public String price;
    /**
     * remark, linker and linkno are the keys ItemDetail and GoodsOffer use for the offer; the
     * goods prefix on these fields and getters tells them apart from the offer's values.
     */
    @SerializedName("remark")
    public String goodsRemark;
    /**
     * adder is the same key GoodsOffer sends from setAccount; both hold the text as sent.
     */
    @SerializedName("adder")
    public String adder;
    @SerializedName("linker")
    public String goodsLinker;
    @SerializedName("linkno")
    public String goodsLinkNo;

    public String getPalletId() {
        return this.palletId;
    }

    public String getCodeStartCity() {
        return this.codeStartCity;
    }

    public String getCodeEndCity() {
        return this.codeEndCity;
    }

    public String getCargoMark() {
        return this.cargoMark;
    }

    /**
     * getCargomark and getCargoMark both return cargoMark; keep both while any caller uses either
     * name.
     */
    public String getCargomark() {
        return this.cargoMark;
    }

    public String getWeight() {
        return this.weight;
    }

    public String getCargoUnit() {
        return this.cargoUnit;
    }

    public String getYxq() {
        return this.yxq;
    }

    public String getValidity() {
        return this.yxq;
    }

    public String getVesseltype() {
        return this.vesselType;
    }

    public String getVesselType() {
        return this.vesselType;
    }

    public String getFhtime() {
        return this.fhTime;
    }

    public String getFhTime() {
        return this.fhTime;
    }

    public String getDuetime() {
        return this.dueTime;
    }

    public String getDueTime() {
        return this.dueTime;
    }

    public String getPrice() {
        return this.price;
    }

    public String getGoodsRemark() {
        return this.goodsRemark;
    }

    public String getAdder() {
        return this.adder;
    }

    public String getGoodsLinker() {
        return this.goodsLinker;
    }

    public String getGoodsLinkNo() {
        return this.goodsLinkNo;
    }
}
