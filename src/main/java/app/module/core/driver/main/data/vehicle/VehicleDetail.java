package app.module.core.driver.main.data.vehicle;

/**
 * A port task of one truck (TruckRecord) under the names the highway check screen reads: the
 * source as data status, the place code as type code, the release state and the GPS flag. A task
 * without id is no record (flag "0"), one with id is a record (flag "1").
 */
public class VehicleDetail extends platform.roadtrans.shared.driver.module.model.vehicle.VehicleDetail {

    public String getRecordFlag() {
        return recordId == null ? "0" : "1";
    }

    public String getGpsFlag() {
        return hasLocation;
    }

    public String getDataStatus() {
        return type;
    }

    public String getTypeCode() {
        return zyPlace;
    }

    public String getVehicleNo() {
        return truckNo;
    }

    public String getZyplace() {
        return zyPlaceName;
    }

    public String getReleaseState() {
        return permitState;
    }
}
