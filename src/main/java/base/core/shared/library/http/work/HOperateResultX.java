package base.core.shared.library.http.work;

/**
 * Outcome of an {@link AsyncWork}: whether the server accepted the call, its message and the
 * parsed data.
 */
public class HOperateResultX {
    private final boolean operateSuccess;
    private final String message;
    private final Object resultData;

    public HOperateResultX(boolean operateSuccess, String message, Object resultData) {
        this.operateSuccess = operateSuccess;
        this.message = message;
        this.resultData = resultData;
    }

    public boolean isOperateSuccess() {
        return operateSuccess;
    }

    public String getMessage() {
        return message;
    }

    public Object getResultData() {
        return resultData;
    }
}
