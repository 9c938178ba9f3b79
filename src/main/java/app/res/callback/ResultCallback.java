package app.res.callback;

/**
 * Receives one value: a selection, a changed filter, the end of an action. Holders call
 * {@link #onResult}; {@link #onSuccess}, {@link #onData} and {@link #setResult} are the same call
 * under the names some holders use.
 *
 * @param <T> type of the value
 */
public interface ResultCallback<T> {

    void onResult(T value);

    default void onSuccess(T value) {
        onResult(value);
    }

    default void onData(T value) {
        onResult(value);
    }

    default void setResult(T value) {
        onResult(value);
    }
}
