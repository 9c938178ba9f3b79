package app.net.http;

/**
 * Receives the outcome of a request together with the server's message.
 * <p>
 * The request calls only {@link #onResult}. The other names are the same call under the names that
 * some callers override; each default hands the call on to the next name, so overriding any one of
 * them is enough. On failure data is null and message holds the reason.
 * </p>
 *
 * @param <T> type of the parsed result
 */
public interface DataCallback<T> {

    /**
     * @param success whether the server reported success and the result was parsed
     * @param message the server's "msg", or the reason of the failure
     * @param data    the parsed result, null on failure
     */
    default void onResult(boolean success, String message, T data) {
        onData(success, message, data);
    }

    default void onData(boolean success, String message, T data) {
        onComplete(success, message, data);
    }

    default void onComplete(boolean success, String message, T data) {
        onFinish(success, message, data);
    }

    default void onFinish(boolean success, String message, T data) {
        onDataResult(success, message, data);
    }

    default void onDataResult(boolean success, String message, T data) {
    }
}
