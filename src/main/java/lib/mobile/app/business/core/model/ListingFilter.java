/*
 * Holds the truck list filter as plain mutable fields. Each end of the route is kept as display
 * text plus province, city and district parts, and transport type, truck type and port are single
 * values. The getters and setters only copy values in and out, with no checks.
 */
package lib.mobile.app.business.core.model;

/**
 * The truck list filter: start/end area (text and province, city, district), transport type, truck type and port.
 */
public class ListingFilter {

    /**
     * The address text and its parts below are set independently; nothing here keeps them
     * consistent.
     */
    public String startAddress;
    public String startProvince;
    public String startCity;
    /**
     * District, not county as in AreaFilter, is the smallest start level.
     */
    public String startDistrict;
    public String endAddress;
    public String endProvince;
    public String endCity;
    /**
     * End parts follow the same three levels as the start parts.
     */
    public String endDistrict;
    /**
     * These three are single values with no area parts.
     */
    public String transType;
    public String truckType;
    public String cityPort;

    /**
     * Fields are public, so callers may bypass these accessors.
     */
    public String getStartAddress() {
        return startAddress;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public String getStartProvince() {
        return startProvince;
    }

    public void setStartProvince(String startProvince) {
        this.startProvince = startProvince;
    }

    public String getStartCity() {
        return startCity;
    }

    public void setStartCity(String startCity) {
        this.startCity = startCity;
    }

    public String getStartDistrict() {
        return startDistrict;
    }

    public void setStartDistrict(String startDistrict) {
        this.startDistrict = startDistrict;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public String getEndProvince() {
        return endProvince;
    }

    public void setEndProvince(String endProvince) {
        this.endProvince = endProvince;
    }

    public String getEndCity() {
        return endCity;
    }

    public void setEndCity(String endCity) {
        this.endCity = endCity;
    }

    public String getEndDistrict() {
        return endDistrict;
    }

    public void setEndDistrict(String endDistrict) {
        this.endDistrict = endDistrict;
    }

    public String getTransType() {
        return transType;
    }

    public void setTransType(String transType) {
        this.transType = transType;
    }

    public String getTruckType() {
        return truckType;
    }

    public void setTruckType(String truckType) {
        this.truckType = truckType;
    }

    public String getCityPort() {
        return cityPort;
    }

    public void setCityPort(String cityPort) {
        this.cityPort = cityPort;
    }
}
