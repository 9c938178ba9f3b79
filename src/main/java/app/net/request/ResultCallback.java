package app.net.request;

/**
 * Receives the outcome of a request without the server's message.
 * <p>
 * The request calls only {@link #onResult}. The other names are the same call under the names that
 * some callers override; each default hands the call on to the next name. On failure data is
 * null.
 * </p>
 *
 * @param <T> type of the parsed result
 */
public interface ResultCallback<T> {

    /**
     * @param success whether the server reported success and the result was parsed
     * @param data    the parsed result, null on failure
     */
    default void onResult(boolean success, T data) {
        onComplete(success, data);
    }

    default void onComplete(boolean success, T data) {
        onFinish(success, data);
    }

    default void onFinish(boolean success, T data) {
        onResponse(success, data);
    }

    default void onResponse(boolean success, T data) {
    }
}
