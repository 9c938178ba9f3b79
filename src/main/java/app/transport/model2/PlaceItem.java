/*
 * Holds one frequently used order-entry place: its name and three qualification flag strings,
 * where "1" marks a flag as held; values are set through public fields.
 */
package app.transport.model2;

/**
 * 常用录单地点
 */
public class PlaceItem {

    public String name;
    // 具有装卸资质标志，"1" 为具有
    public String loadedFlag;
    // 港口优惠资质标志，"1" 为具有
    public String portFlag;
    // 中欧班列优惠资质标志，"1" 为具有
    public String trainFlag;

    public PlaceItem() {
    }

    public String getName() {
        return name;
    }

    public String getLoadedFlag() {
        return loadedFlag;
    }

    public String getPortFlag() {
        return portFlag;
    }

    public String getTrainFlag() {
        return trainFlag;
    }
}
