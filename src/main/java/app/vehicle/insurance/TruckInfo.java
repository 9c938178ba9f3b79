package app.vehicle.insurance;

/**
 * Blacklisted truck of the company's own list, as the routine-car black list returns it (Gson).
 */
public class TruckInfo {
    public String truckNo;
    public String reason;
    public String markCompany;
    public String markMan;
    public String markTime;

    public String getTruckNo() {
        return truckNo;
    }

    public String getReason() {
        return reason;
    }

    public String getMarkCompany() {
        return markCompany;
    }

    public String getMarkMan() {
        return markMan;
    }

    public String getMarkTime() {
        return markTime;
    }
}
