/*
 * Gson model of one vehicle in the vehicle-list result, with truckno, platecolor and months mapped
 * to its fields.
 */
package common.core.base.app.main.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 可购买月卡的车辆：车牌与车牌颜色代码，及已有月卡的月份
 */
public class VehicleCard {
    @SerializedName("truckno")
    public String truckNo;
    @SerializedName("platecolor")
    public String plateColor;
    @SerializedName("months")
    public List<String> months = new ArrayList<>();

    public String getTruckNo() {
        return truckNo;
    }

    public String getPlateColor() {
        return plateColor;
    }

    /** 已有月卡的月份（yyyy-MM），按卡类型查询时才有 */
    public List<String> getMonths() {
        return months;
    }
}
