package app.core.android.client.driver.model.message;

import java.io.Serializable;

/**
 * One main message (notice, news, file) as the server lists it: type, title, time and the address
 * of its content.
 */
public class MainMessage implements Serializable {

    public String id;
    public String type;
    public String title;
    public String time;
    public String url;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public String getUrl() {
        return url;
    }
}
