/*
 * Holds one deal record as Gson fills it from JSON. Each public field is bound to a wire key
 * through @SerializedName, and each field has a getter that returns it unchanged. There are no
 * setters and no checks. Gson builds the object through the implicit no-argument constructor,
 * which runs the field initializers, so any key missing from the JSON leaves the default shown
 * below.
 */
package app.deal.dto;

import com.google.gson.annotations.SerializedName;

public class DealInfo {

    @SerializedName("cargomark")
    public String cargoMark = null;

    public String getStartAddress() {
        return startAddress;
    }

    public String getZyPlace() {
        return zyPlace;
    }

    public String getZyPlaceCode() {
        return zyPlaceCode;
    }

    public String getCargoDescription() {
        return cargoDescription;
    }

    public String getCargoMark() {
        return cargoMark;
    }

    public String getCarrierCode() {
        return carrierCode;
    }

    public String getCarrier() {
        return carrier;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getConsigneePhone() {
        return consigneePhone;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDealId() {
        return dealId;
    }

    public String getDealNo() {
        return dealNo;
    }

    public String getDeleteType() {
        return deleteType;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public String getEndCityCode() {
        return endCityCode;
    }

    public String getWtNo() {
        return wtNo;
    }

    public String getFyerCode() {
        return fyerCode;
    }

    public String getFyer() {
        return fyer;
    }

    public int getHpState() {
        return hpState;
    }

    public String getSettleFlag() {
        return settleFlag;
    }

    public float getDealAmount() {
        return dealAmount;
    }

    public int getState() {
        return state;
    }

    public String getMarkAppoint() {
        return markAppoint;
    }

    @SerializedName("code_carrier")
    public String carrierCode = null;

    @SerializedName("carrier")
    public String carrier = null;

    @SerializedName("code_end_city")
    public String endCityCode = null;

    /**
     * The address, consignee and zyPlace fields start as "" rather than null, so their getters
     * return "" when the key is absent, while most code fields beside them start as null. An
     * explicit JSON null still stores null.
     */
    @SerializedName("end_address")
    public String endAddress = "";

    @SerializedName("code_fyer")
    public String fyerCode = null;

    @SerializedName("fyer")
    public String fyer = null;

    @SerializedName("start_address")
    public String startAddress = "";

    @SerializedName("createtime")
    public String createTime = null;

    /**
     * A primitive cannot hold null, so a missing deal_id reads as 0 and cannot be told apart from
     * a real zero.
     */
    @SerializedName("deal_id")
    public int dealId = 0;

    @SerializedName("deal_no")
    public String dealNo = null;

    /**
     * Gson accepts a JSON number or a numeric string here: both 12.5 and "12.5" give 12.5f. A
     * non-numeric string makes parsing fail.
     */
    @SerializedName("djje")
    public float dealAmount = 0f;

    @SerializedName("deltype")
    public String deleteType = null;

    @SerializedName("mark_source")
    public int markSource = 0;

    @SerializedName("mark_wtno")
    public int markEntrustNo = 0;

    @SerializedName("pallet_id")
    public int palletId = 0;

    /**
     * Bound as an int here, while DealParcel binds the same state key as a String.
     */
    @SerializedName("state")
    public int state = 0;

    @SerializedName("code_pallet_type")
    public String palletTypeCode = null;

    @SerializedName("cargo_describe")
    public String cargoDescription = null;

    /**
     * When jsflag is absent this defaults to "S", unlike the other string fields.
     */
    @SerializedName("jsflag")
    public String settleFlag = "S";

    @SerializedName("consignee")
    public String consignee = "";

    @SerializedName("consignee_phone")
    public String consigneePhone = "";

    @SerializedName("hpstate")
    public int hpState = 0;

    @SerializedName("zyplace")
    public String zyPlace = "";

    @SerializedName("zyplace_code")
    public String zyPlaceCode = null;

    /**
     * Gson binds a field only when its key matches exactly, so this key must stay as written.
     * DealParcel and WaybillInfo bind the same key.
     */
    @SerializedName("pallent_chkcode")
    public String palletCheckCode = null;

    @SerializedName("mark_appoint")
    public String markAppoint = null;

    @SerializedName("wtno")
    public String wtNo = null;

    @SerializedName("nbwtno")
    public String nbWtNo = null;

    /**
     * Returns the deal number alone, or null when deal_no was not supplied.
     */
    @Override
    public String toString() {
        return this.dealNo;
    }

    public int getMarkSource() {
        return markSource;
    }

    public int getMarkEntrustNo() {
        return markEntrustNo;
    }

    public String getNbWtNo() {
        return nbWtNo;
    }

    public String getPalletCheckCode() {
        return palletCheckCode;
    }

    public int getPalletId() {
        return palletId;
    }

    public String getPalletTypeCode() {
        return palletTypeCode;
    }
}
