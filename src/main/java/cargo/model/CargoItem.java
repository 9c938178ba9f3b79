package cargo.model;

import com.google.gson.annotations.SerializedName;

/**
 * A row of the my-offers list: the offer joined with the goods source it quotes on.
 */
public class CargoItem {
    @SerializedName("bj_id")
    public String id;
    @SerializedName("pallet_id")
    public String offerId;
    @SerializedName("cargomark")
    public String cargoMark;
    @SerializedName("code_startcity")
    public String codeStartCity;
    @SerializedName("code_endcity")
    public String codeEndCity;
    @SerializedName("weight")
    public String weight;
    @SerializedName("cargounit")
    public String cargoUnit;
    @SerializedName("adder")
    public String codePublisher;
    @SerializedName("linkno")
    public String cargoLinkNo;
    @SerializedName("bj")
    public String bj;
    @SerializedName("msgtime")
    public String applyTime;
    @SerializedName("state")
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
