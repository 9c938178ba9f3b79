package app.net.http;

/**
 * A {@link DataCallback} with {@link #onResult} as its single abstract method, so that callers
 * can pass it as a lambda, e.g. {@code (OnFinishListener<String>) (success, message, data) -> ...}.
 *
 * @param <T> type of the parsed result
 */
public interface OnFinishListener<T> extends DataCallback<T> {

    @Override
    void onResult(boolean success, String message, T data);
}
