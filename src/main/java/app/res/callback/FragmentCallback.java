package app.res.callback;

/**
 * The name QuotesViewFragment uses for the value {@link ResultCallback}; the fragment calls
 * {@link #onCallback}, the same call as {@link #onResult}.
 *
 * @param <T> type of the value
 */
public interface FragmentCallback<T> extends ResultCallback<T> {

    default void onCallback(T value) {
        onResult(value);
    }
}
