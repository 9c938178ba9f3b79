/*
 * Server stand-in (test/run helper, not part of the app): the endpoints of one topic. Each topic keeps
 * its entries in its own class under server.endpoints and is listed once in StubServer.endpoints().
 */
package server;

public interface Endpoints {

    /**
     * Registers this topic's paths (relative to /roadtrans-webservice/api/, e.g. "code/login").
     */
    void register(Routes r);
}
