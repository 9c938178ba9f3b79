package app.net.request;

/**
 * The name some screens use for {@link ResultCallback}; it is registered and called the same way.
 *
 * @param <T> type of the parsed result
 */
public interface RequestCallback<T> extends ResultCallback<T> {
}
