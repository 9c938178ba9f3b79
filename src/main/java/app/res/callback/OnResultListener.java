package app.res.callback;

/**
 * A value {@link ResultCallback} whose implementers override {@link #onReceived}.
 *
 * @param <T> type of the value
 */
public interface OnResultListener<T> extends ResultCallback<T> {

    @Override
    default void onResult(T value) {
        onReceived(value);
    }

    void onReceived(T value);
}
