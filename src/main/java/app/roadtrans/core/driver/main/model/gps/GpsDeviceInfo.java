package app.roadtrans.core.driver.main.model.gps;

import com.google.gson.annotations.SerializedName;

/**
 * A positioning device on record: its device number (scanned from the device's QR code), the
 * number written on it and when it was added.
 */
public class GpsDeviceInfo {
    @SerializedName("id")
    public String id;
    @SerializedName("number")
    public String number;
    @SerializedName("writenumber")
    public String writeNumber;
    @SerializedName("createtime")
    public String createTime;

    public String getNumber() {
        return number;
    }

    public String getWriteNumber() {
        return writeNumber;
    }

    public String getCreateTime() {
        return createTime;
    }
}
