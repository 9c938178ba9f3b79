package app.res.callback;

/**
 * Something that hands values to a {@link ResultCallback}: presenters, adapters and fragments that
 * report a selection or the end of an action. Each implementer overrides the setter it uses; the
 * others do nothing.
 *
 * @param <T> type of the value
 */
public interface ResultCallback2<T> {

    default void setCallback(ResultCallback<T> callback) {
    }

    /**
     * Same as {@link #setCallback(ResultCallback)} (a FragmentCallback is a ResultCallback).
     */
    default void setCallback(FragmentCallback<T> callback) {
        setCallback((ResultCallback<T>) callback);
    }

    default void setSelectionListener(ResultCallback<T> listener) {
    }

    /**
     * Same as {@link #setSelectionListener}.
     */
    default void setOnSelectionChangeListener(ResultCallback<T> listener) {
        setSelectionListener(listener);
    }

    default void setListener(ResultCallback<T> listener) {
    }

    default void setChangeListener(ResultCallback<T> listener) {
    }

    default void onResult(ResultCallback<T> callback) {
    }
}
