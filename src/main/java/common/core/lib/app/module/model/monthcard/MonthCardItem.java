/*
 * Gson model of one vehicle's month card offered for purchase. Gson parses price into a BigDecimal
 * from the JSON. count is not mapped from JSON; it starts at zero and changes only through
 * setCount.
 */
package common.core.lib.app.module.model.monthcard;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

/**
 * 可购买的一张车辆月卡：车牌与车牌颜色（购物车按这两项区分，即 propI/propII）、名称、单价、当前到期时间、所选张数
 */
public class MonthCardItem {
    @SerializedName("truckno")
    public String truckNo;
    @SerializedName("platecolor")
    public String plateColor;
    @SerializedName("label")
    public String label;
    @SerializedName("price")
    public BigDecimal price;
    @SerializedName("endtime")
    public String endTime;
    public int count;

    public String getTruckNo() {
        return truckNo;
    }

    public String getPlateColor() {
        return plateColor;
    }

    /**
     * getPropI and getPropII return the same fields as getTruckNo and getPlateColor.
     */
    public String getPropI() {
        return truckNo;
    }

    public String getPropII() {
        return plateColor;
    }

    public String getLabel() {
        return label;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
