package app.base.result;

import java.util.Map;

/**
 * The outcome of one run of a request, handed to BaseRequest.getErrorMessage(RequestResult).
 *
 * @param <P> parameter type of the request
 * @param <R> result type of the request
 * @param <K> key type of the form that was sent
 * @param <V> value type of the form that was sent
 */
public class RequestResult<P, R, K, V> {

    public boolean success = false;

    /**
     * The server's "msg", or a description of the HTTP or parse failure.
     */
    public String message = null;

    /**
     * The parsed result; null on failure.
     */
    public R data = null;

    /**
     * HTTP status code, or 0 when no response arrived.
     */
    public int httpCode = 0;

    /**
     * The exception that ended the run, if any.
     */
    public Throwable error = null;

    public P[] params = null;

    public Map<K, V> form = null;
}
