package app.res.model;

/**
 * A district of the city database: its id and name.
 */
public class ResultStatus {

    public int code;
    public String message;

    public ResultStatus(int code, String message) {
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
