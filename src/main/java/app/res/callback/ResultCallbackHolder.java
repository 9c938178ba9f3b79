package app.res.callback;

/**
 * The name some screens use for {@link ResultCallback2}.
 *
 * @param <T> type of the value
 */
public interface ResultCallbackHolder<T> extends ResultCallback2<T> {
}
