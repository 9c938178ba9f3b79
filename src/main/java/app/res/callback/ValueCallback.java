package app.res.callback;

/**
 * A value {@link ResultCallback} whose implementers override {@link #onResult}, {@link #onValue}
 * or {@link #onChanged}; the holder's onResult reaches whichever of them is overridden.
 *
 * @param <T> type of the value
 */
public interface ValueCallback<T> extends ResultCallback<T> {

    @Override
    default void onResult(T value) {
        onValue(value);
    }

    default void onValue(T value) {
        onChanged(value);
    }

    default void onChanged(T value) {
    }
}
