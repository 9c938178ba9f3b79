package app.res.callback;

/**
 * A value {@link DataCallback} whose implementers override {@link #onData}.
 *
 * @param <T> type of the value
 */
public interface OnDataListener<T> extends DataCallback<T> {

    @Override
    default void onResult(T value) {
        onData(value);
    }

    @Override
    void onData(T value);
}
