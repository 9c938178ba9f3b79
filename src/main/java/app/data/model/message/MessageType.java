package app.data.model.message;

/**
 * A push notice of one type as the server keeps it: whether to show it ("1"), its title and text.
 */
public class MessageType {

    public String type;
    public String showFlag;
    public String title;
    public String content;

    public String getType() {
        return type;
    }

    public String getShowFlag() {
        return showFlag;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    /** The show flag under the name the declaration screens read. */
    public String getStatus() {
        return showFlag;
    }

    /** The text under the name the declaration screens read. */
    public String getMessage() {
        return content;
    }
}
