/*
 * Server stand-in (test/run helper, not part of the app): one part's endpoints. Each part keeps its
 * entries in its own class under server.endpoints and is listed once in StubServer.PARTS.
 */
package server;

public interface Endpoints {

    /**
     * Registers this part's paths (relative to /roadtrans-webservice/api/, e.g. "code/login").
     */
    void register(Routes r);
}
