/*
 * Holds one storage record: amount, weight and volume, first and booth in-dates, sign date and
 * remark, all as Strings under upper-case keys.
 */
package cargo.model;

import com.google.gson.annotations.SerializedName;

public class StorageRecord {
    /**
     * Quantities stay text, so a caller that sums them must parse each value and handle null when
     * a key is absent.
     */
    @SerializedName("AMOUNT")
    public String amount;
    @SerializedName("BOOTH_INDATE")
    public String boothInDate;
    @SerializedName("FIRST_INDATE")
    public String firstInDate;
    @SerializedName("REMARK")
    public String remark;
    @SerializedName("SIGNDATE")
    public String signDate;
    @SerializedName("VOLUME")
    public String volume;
    @SerializedName("WEIGHT")
    public String weight;

    public String getAmount() {
        return this.amount;
    }

    public String getBoothInDate() {
        return this.boothInDate;
    }

    public String getFirstInDate() {
        return this.firstInDate;
    }

    public String getRemark() {
        return this.remark;
    }

    public String getSignDate() {
        return this.signDate;
    }

    public String getVolume() {
        return this.volume;
    }

    public String getWeight() {
        return this.weight;
    }
}
