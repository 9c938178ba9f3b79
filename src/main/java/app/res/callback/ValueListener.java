package app.res.callback;

/**
 * The name some screens use for {@link ValueCallback}.
 *
 * @param <T> type of the value
 */
public interface ValueListener<T> extends ValueCallback<T> {
}
