/*
 * Holds the start and end areas of a filter as plain mutable fields. Each end is kept both as the
 * picked display text and as its province, city and county parts. The getters and setters only
 * read and write these fields.
 */
package lib.common.app.business.core.model;

/**
 * A start/end area filter: each end as the picked text and as province, city and county (null for "any").
 */
public class AreaFilter {

    /**
     * Nothing here keeps this text in step with the three part fields below, so callers must set
     * both.
     */
    public String startAddress;
    /**
     * Parts narrow from province to county; a null at one level leaves that level open.
     */
    public String startProvince;
    public String startCity;
    public String startCounty;
    /**
     * The end fields mirror the start fields one for one, with the same null meaning.
     */
    public String endAddress;
    public String endProvince;
    public String endCity;
    public String endCounty;

    /**
     * The fields are public, so code may bypass these accessors; the setters add no checks.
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

    public String getStartCounty() {
        return startCounty;
    }

    public void setStartCounty(String startCounty) {
        this.startCounty = startCounty;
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

    public String getEndCounty() {
        return endCounty;
    }

    public void setEndCounty(String endCounty) {
        this.endCounty = endCounty;
    }
}
