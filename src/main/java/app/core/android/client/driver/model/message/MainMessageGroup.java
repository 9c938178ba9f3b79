package app.core.android.client.driver.model.message;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The main messages of one type, shown as one tab: the tab title and its messages.
 */
public class MainMessageGroup implements Serializable {

    public String title;
    public List<MainMessage> messages = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public List<MainMessage> getMessages() {
        return messages;
    }
}
