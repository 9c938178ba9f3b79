/*
 * Holds one row of a dispatch summary as Gson maps it from JSON: vehicle, driver, request time,
 * deal counts, route city codes and cargo details, read back through getters.
 */
package app.transport.deal;

import com.google.gson.annotations.SerializedName;

/**
 * Unlike the deal classes, this one does not implement Parcelable and has no setters. Its values
 * come only from parsing or from direct writes to the public fields.
 */
public class DispatchSummary {

    /**
     * 车牌号
     */
    @SerializedName("truckno") public String truckNo = null;
    /**
     * 司机
     */
    @SerializedName("driver") public String driver = null;
    /**
     * 申请日期
     */
    @SerializedName("msgtime") public String msgTime = null;
    /**
     * 交易单数量
     */
    @SerializedName("allcount") public String allCount = null;
    /**
     * 已执行数量
     */
    @SerializedName("execount") public String exeCount = null;
    /**
     * 交易单编号
     */
    @SerializedName("deal_no") public String dealNo = null;

    /**
     * carrier is null unless the JSON supplies the key, so getCarrier can return null.
     */
    @SerializedName("carrier") public String carrier = null;

    /**
     * 货物标记
     */
    @SerializedName("cargomark") public String cargoMark = null;
    /**
     * 拉表类型
     */
    @SerializedName("code_pallet_type") public String palletTypeCode = null;
    /**
     * 起始城市编码
     */
    @SerializedName("code_start_city") public String startCityCode = null;
    /**
     * 目的城市编码
     */
    @SerializedName("code_end_city") public String endCityCode = null;
    /**
     * 发运人
     */
    @SerializedName("fyer") public String sender = null;
    /**
     * 归属单位
     */
    @SerializedName("belong_comp") public String belongComp = null;
    /**
     * 货物描述
     */
    @SerializedName("cargo_describe") public String cargoDescribe = null;

    /**
     * allCount and exeCount are Strings, so a caller computing the remaining count must parse both
     * and handle null or non-numeric text. For example, "5" and "3" give 2.
     */
    public String getAllCount() {
        return allCount;
    }

    public String getBelongComp() {
        return belongComp;
    }

    public String getCargoDescribe() {
        return cargoDescribe;
    }

    public String getCargoMark() {
        return cargoMark;
    }

    public String getCarrier() {
        return carrier;
    }

    /**
     * startCityCode and endCityCode hold codes, not names. Any conversion to readable city names
     * happens outside this class.
     */
    public String getEndCityCode() {
        return endCityCode;
    }

    public String getPalletTypeCode() {
        return palletTypeCode;
    }

    public String getStartCityCode() {
        return startCityCode;
    }

    public String getDealNo() {
        return dealNo;
    }

    public String getDriver() {
        return driver;
    }

    public String getExeCount() {
        return exeCount;
    }

    public String getSender() {
        return sender;
    }

    public String getMsgTime() {
        return msgTime;
    }

    public String getTruckNo() {
        return truckNo;
    }

}
