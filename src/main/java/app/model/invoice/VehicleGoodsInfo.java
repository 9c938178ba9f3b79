package app.model.invoice;

/**
 * 车辆及货物信息
 */
public class VehicleGoodsInfo {
}
