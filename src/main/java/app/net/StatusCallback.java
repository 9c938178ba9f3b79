package app.net;

import app.net.request.ResultCallback;

/**
 * The name QuotePresenter uses for {@link ResultCallback}; it is registered and called the same
 * way.
 *
 * @param <T> type of the parsed result
 */
public interface StatusCallback<T> extends ResultCallback<T> {
}
