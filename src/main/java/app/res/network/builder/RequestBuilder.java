package app.res.network.builder;

import app.api.base.ProgressListener;
import app.net.http.HttpRequest;

/**
 * Builds the {@link HttpRequest} that a request's createRequest() hands to the request layer, for
 * requests that need their own read timeout or progress listener. The layer fills in URL and
 * parameters.
 */
public class RequestBuilder {

    private final RequestMethod method;
    private ProgressListener progressListener = null;
    private int readTimeout = -1;

    public RequestBuilder(RequestMethod method) {
        this.method = method;
    }

    public RequestBuilder setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
        return this;
    }

    /**
     * @param readTimeout read timeout in milliseconds; 0 means no timeout
     */
    public RequestBuilder setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
        return this;
    }

    public HttpRequest build() {
        HttpRequest request = new HttpRequest();
        request.method = method;
        request.progressListener = progressListener;
        request.readTimeout = readTimeout;
        return request;
    }
}
