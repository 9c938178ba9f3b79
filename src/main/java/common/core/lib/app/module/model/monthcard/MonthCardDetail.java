/*
 * Gson model of one consumption-detail entry returned by MonthCardCustomDetailRequest, with
 * biztype, truckno, platecolor, msgtime and addername mapped to readable fields.
 */
package common.core.lib.app.module.model.monthcard;

import com.google.gson.annotations.SerializedName;

/**
 * 月卡消费明细一条：业务类型、车牌与车牌颜色、消费时间、操作人
 */
public class MonthCardDetail {
    @SerializedName("biztype")
    public String bizType;
    @SerializedName("truckno")
    public String truckNo;
    @SerializedName("platecolor")
    public String plateColor;
    @SerializedName("msgtime")
    public String messageTime;
    @SerializedName("addername")
    public String adderName;

    public String getBizType() {
        return bizType;
    }

    public String getTruckNo() {
        return truckNo;
    }

    public String getPlateColor() {
        return plateColor;
    }

    public String getMessageTime() {
        return messageTime;
    }

    public String getAdderName() {
        return adderName;
    }
}
