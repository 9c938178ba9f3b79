package platform.roadtrans.shared.driver.module.model.vehicle;

import app.consign.ticket.TruckRecord;

/**
 * A port task of one truck (TruckRecord) under the names the "other units" check screen reads.
 * There the place is its name and the code is getZyPlaceCode; passed on as a TruckRecord (Parcel)
 * it is read with TruckRecord's own names again.
 */
public class VehicleDetail extends TruckRecord {

    public String getVehicle() {
        return truckNo;
    }

    public String getVehicleFrom() {
        return type;
    }

    public String getZyPlaceCode() {
        return zyPlace;
    }

    @Override
    public String getZyPlace() {
        return zyPlaceName;
    }

    public String getReleaseStatus() {
        return permitState;
    }

    public String getConfirmFlag() {
        return gaosuConfirm;
    }

    public String getGpsExist() {
        return hasLocation;
    }
}
