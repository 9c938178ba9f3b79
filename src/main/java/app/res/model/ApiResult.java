package app.res.model;

/**
 * A province of the city database: its id and name.
 */
public class ApiResult {

    public int code;
    public String message;

    public ApiResult(int code, String message) {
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
