/*
 * Read-only row that Gson fills from the on-site vehicle list; each field binds a server key
 * through SerializedName and every getter returns the raw string.
 */
package app.consign.ticket;

import com.google.gson.annotations.SerializedName;

/**
 * One on-site vehicle row of the road-port list (yqfk/GetGlgZaiChangVehicleList).
 */
public class TruckRecordItem {

    @SerializedName("truckno")
    public String truckNo;
    /**
     * Entry time is kept as an unparsed string.
     */
    @SerializedName("jinchangtime")
    public String jinchangTime;
    /**
     * The two phone-like fields come from separate keys, driverlinkno and driverphone, and are not
     * merged here.
     */
    @SerializedName("driverlinkno")
    public String driverLinkNo;
    @SerializedName("driverphone")
    public String driverPhone;
    @SerializedName("zyplacename")
    public String zyPlaceName;
    @SerializedName("taskstate")
    public String taskState;

    public String getTruckNo() {
        return truckNo;
    }

    public String getJinchangTime() {
        return jinchangTime;
    }

    public String getDriverLinkNo() {
        return driverLinkNo;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public String getZyPlaceName() {
        return zyPlaceName;
    }

    public String getTaskState() {
        return taskState;
    }
}
