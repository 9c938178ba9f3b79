package app.api.base;

import java.util.Map;

/**
 * What a request is about to send: the request, its parameters and the form built from them.
 * Handed to {@link BaseRequest#getValidationError(RequestContext)}.
 *
 * @param <P> parameter type of the request
 * @param <R> result type of the request
 * @param <K> key type of the form
 * @param <V> value type of the form
 */
public class RequestContext<P, R, K, V> {

    public final BaseRequest<P, R> request;

    public final P[] params;

    /**
     * Null while the parameters have not been turned into a form yet.
     */
    public final Map<K, V> form;

    public RequestContext(BaseRequest<P, R> request, P[] params, Map<K, V> form) {
        this.request = request;
        this.params = params;
        this.form = form;
    }
}
