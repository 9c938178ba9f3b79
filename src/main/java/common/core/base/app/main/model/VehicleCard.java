package common.core.base.app.main.model;

import com.google.gson.annotations.SerializedName;

/**
 * 可购买月卡的车辆：车牌与车牌颜色代码
 */
public class VehicleCard {
    @SerializedName("truckno")
    public String truckNo;
    @SerializedName("platecolor")
    public String plateColor;

    public String getTruckNo() {
        return truckNo;
    }

    public String getPlateColor() {
        return plateColor;
    }
}
