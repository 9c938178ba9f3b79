/*
 * Holds one row of cargo statistics: the cargo count and mark, start and end city codes, the cy
 * count and the publisher name come from JSON as Strings, while StatisticalType is an int.
 */
package cargo.model;

import com.google.gson.annotations.SerializedName;

public class CargoStatistic {
    @SerializedName("cargocount")
    public String cargoCount;
    @SerializedName("cargomark")
    public String cargoMark;
    @SerializedName("code_end_city")
    public String codeEndCity;
    @SerializedName("code_start_city")
    public String codeStartCity;
    @SerializedName("cycount")
    public String cyCount;
    @SerializedName("name_publisher")
    public String namePublisher;
    /**
     * As an int, statisticalType reads 0 when the JSON omits StatisticalType, and a value that is
     * not a number makes Gson's parse fail; setStatisticalType, the only setter here, lets a
     * caller tag a row after parsing.
     */
    @SerializedName("StatisticalType")
    public int statisticalType;

    public String getCargoCount() {
        return this.cargoCount;
    }

    public String getCargoMark() {
        return this.cargoMark;
    }

    public String getCodeEndCity() {
        return this.codeEndCity;
    }

    public String getCodeStartCity() {
        return this.codeStartCity;
    }

    public String getCyCount() {
        return this.cyCount;
    }

    public String getNamePublisher() {
        return this.namePublisher;
    }

    public int getStatisticalType() {
        return this.statisticalType;
    }

    public void setStatisticalType(int statisticalType) {
        this.statisticalType = statisticalType;
    }
}
