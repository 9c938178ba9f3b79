/*
 * Holds one rail collection row of a date range as Gson fills it from its lower-case keys, with
 * getters returning the fields unchanged.
 */
package cargo.model;

import com.google.gson.annotations.SerializedName;

/**
 * Rail collection row of a date range: lower-case keys, values kept as strings.
 */
public class DateRangeRecord {
    @SerializedName("cs")
    public String cs;
    @SerializedName("luju_name")
    public String lujuName;
    /**
     * It carries the same keys as DateSummaryRecord plus teu, all kept as text.
     */
    @SerializedName("teu")
    public String teu;
    @SerializedName("pmhz")
    public String pmhz;
    @SerializedName("ds")
    public String ds;

    public String getCs() {
        return this.cs;
    }

    public String getLujuName() {
        return this.lujuName;
    }

    public String getTeu() {
        return this.teu;
    }

    public String getPmhz() {
        return this.pmhz;
    }

    public String getDs() {
        return this.ds;
    }
}
