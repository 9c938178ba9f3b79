package app.res.callback;

/**
 * A value {@link ResultCallback} whose implementers override {@link #onData}.
 *
 * @param <T> type of the value
 */
public interface DataListener<T> extends ResultCallback<T> {

    @Override
    default void onResult(T value) {
        onData(value);
    }

    @Override
    void onData(T value);
}
