/*
 * Plain record that Gson fills from one element of the month card list result; each field is bound
 * to a short lowercase JSON key through SerializedName, and the getters only return the raw
 * strings.
 */
package app.common.mobile.driver.client.model.monthlycard;

import com.google.gson.annotations.SerializedName;

/**
 * 车辆月卡记录：卡号、卡类型（MC 普通版 / ML 升级版）、状态（"1" 有效）、车牌与车牌颜色、起止与购买时间、车队与购买人
 */
public class VehicleMonthCard {
    /**
     * Field names can change freely; the annotation string is what must match the server key.
     */
    @SerializedName("mcno")
    public String cardNo;
    @SerializedName("mctype")
    public String cardType;
    /**
     * State stays a string as sent, so compare it with "1" as text, not as a number.
     */
    @SerializedName("state")
    public String state;
    @SerializedName("truckno")
    public String truckNo;
    @SerializedName("platecolor")
    public String plateColor;
    /**
     * Times are kept as unparsed strings in whatever format the server sends.
     */
    @SerializedName("effecttime")
    public String effectTime;
    @SerializedName("invalidtime")
    public String invalidTime;
    @SerializedName("purchasetime")
    public String purchaseTime;
    @SerializedName("fleetname")
    public String fleetName;
    @SerializedName("addername")
    public String adderName;

    public String getCardNo() {
        return cardNo;
    }

    public String getCardType() {
        return cardType;
    }

    public String getState() {
        return state;
    }

    public String getTruckNo() {
        return truckNo;
    }

    public String getPlateColor() {
        return plateColor;
    }

    public String getEffectTime() {
        return effectTime;
    }

    public String getInvalidTime() {
        return invalidTime;
    }

    public String getPurchaseTime() {
        return purchaseTime;
    }

    public String getFleetName() {
        return fleetName;
    }

    public String getAdderName() {
        return adderName;
    }
}
