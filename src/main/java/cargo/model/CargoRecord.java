/*
 * Holds one short-haul goods row as Gson fills it; each field takes the value of its
 * @SerializedName key and each getter returns a field unchanged.
 */
package cargo.model;

import com.google.gson.annotations.SerializedName;

/**
 * Short-haul goods row: lower-case keys, values kept as strings.
 */
public class CargoRecord {
    @SerializedName("id")
    public String id;
    @SerializedName("cargo_unit")
    public String cargoUnit;
    @SerializedName("cargomark")
    public String cargoMark;
    @SerializedName("code_end_city")
    public String codeEndCity;
    @SerializedName("code_start_city")
    public String codeStartCity;
    /**
     * msgtime is kept as the text sent; nothing here parses it.
     */
    @SerializedName("msgtime")
    public String msgTime;
    @SerializedName("vesseltype")
    public String vesselType;
    /**
     * A missing key leaves its field null, so a row without weight returns null from getWeight
     * rather than an empty string.
     */
    @SerializedName("weight")
    public String weight;
    @SerializedName("yxq")
    public String yxq;

    public String getId() {
        return this.id;
    }

    public String getCargoUnit() {
        return this.cargoUnit;
    }

    public String getCargoMark() {
        return this.cargoMark;
    }

    public String getCodeEndCity() {
        return this.codeEndCity;
    }

    public String getCodeStartCity() {
        return this.codeStartCity;
    }

    public String getMsgTime() {
        return this.msgTime;
    }

    public String getVesselType() {
        return this.vesselType;
    }

    public String getWeight() {
        return this.weight;
    }

    public String getYxq() {
        return this.yxq;
    }
}
