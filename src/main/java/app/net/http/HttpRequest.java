package app.net.http;

import java.util.LinkedHashMap;
import java.util.Map;

import app.api.base.ProgressListener;
import app.res.network.builder.RequestMethod;

/**
 * One prepared HTTP call of the request layer: method, absolute URL, form parameters, read
 * timeout and an optional progress listener.
 */
public class HttpRequest {

    /**
     * Null means the request's own getMethod().
     */
    public RequestMethod method = null;

    public String url = null;

    /**
     * Parameters sent as form fields (POST) or query parameters (GET). Null values are left out.
     */
    public Map<String, String> params = new LinkedHashMap<>();

    /**
     * Read timeout in milliseconds; 0 means none, a negative value keeps the client's default.
     */
    public int readTimeout = -1;

    public ProgressListener progressListener = null;
}
