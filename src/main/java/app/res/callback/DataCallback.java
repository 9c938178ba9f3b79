package app.res.callback;

/**
 * The name some screens use for the value {@link ResultCallback}; holders call
 * {@link #onData} or {@link #onResult}, implementers override {@link #onResult}.
 *
 * @param <T> type of the value
 */
public interface DataCallback<T> extends ResultCallback<T> {
}
