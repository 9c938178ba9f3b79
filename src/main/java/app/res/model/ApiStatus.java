package app.res.model;

/**
 * A city of the city database: its id and name.
 */
public class ApiStatus {

    public int code;
    public String message;

    public ApiStatus(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
