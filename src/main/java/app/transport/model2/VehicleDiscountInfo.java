/*
 * Holds a vehicle's head and tail weights as strings plus two discount qualification flags, each
 * reading "1" when held; the class does no checks or conversion.
 */
package app.transport.model2;

/**
 * 车辆优惠资质
 */
public class VehicleDiscountInfo {

    public String headWeight;
    public String tailWeight;
    // 港口优惠资质，"1" 为具备
    public String discountFlag1;
    // 中欧班列优惠资质，"1" 为具备
    public String discountFlag2;

    public VehicleDiscountInfo() {
    }

    public String getHeadWeight() {
        return headWeight;
    }

    public String getTailWeight() {
        return tailWeight;
    }

    public String getDiscountFlag1() {
        return discountFlag1;
    }

    public String getDiscountFlag2() {
        return discountFlag2;
    }
}
