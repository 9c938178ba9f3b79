package app.res.callback;

/**
 * The name some handlers use for the value {@link ResultCallback}.
 *
 * @param <T> type of the value
 */
public interface ResultListener<T> extends ResultCallback<T> {
}
