/*
 * Pairs a title with its timedata string; read-only, with getters and no setters.
 */
package cargo.model;

import com.google.gson.annotations.SerializedName;

public class TimedTitle {
    @SerializedName("timedata")
    public String timeData;
    @SerializedName("title")
    public String title;

    public String getTimeData() {
        return timeData;
    }

    public String getTitle() {
        return title;
    }
}
