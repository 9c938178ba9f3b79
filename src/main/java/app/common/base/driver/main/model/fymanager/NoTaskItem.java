package app.common.base.driver.main.model.fymanager;

import com.google.gson.annotations.SerializedName;

/**
 * One highway-exit confirm of a truck that had no task: who confirmed it, when, and whether the
 * truck had GPS ("1" has).
 */
public class NoTaskItem {
    @SerializedName("truckno")
    public String truckNo;
    @SerializedName("taskno")
    public String taskNo;
    @SerializedName("confirmername")
    public String confirmerName;
    @SerializedName("confirmtime")
    public String confirmTime;
    @SerializedName("isgps")
    public String isGps;

    public String getTruckNo() {
        return truckNo;
    }

    public String getTaskNo() {
        return taskNo;
    }

    public String getConfirmerName() {
        return confirmerName;
    }

    public String getConfirmTime() {
        return confirmTime;
    }

    public String getIsGps() {
        return isGps;
    }
}
