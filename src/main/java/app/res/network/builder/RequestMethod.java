package app.res.network.builder;

/**
 * HTTP method of a request. POST sends the parameters as a form body, GET as the query string.
 */
public enum RequestMethod {
    GET,
    POST
}
