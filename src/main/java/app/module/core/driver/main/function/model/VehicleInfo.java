package app.module.core.driver.main.function.model;

/**
 * A vehicle of the highway check screen, by plate.
 */
public class VehicleInfo {
    public String vehicleNo;
}
