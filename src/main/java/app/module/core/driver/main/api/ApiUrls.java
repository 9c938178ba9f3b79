package app.module.core.driver.main.api;

/**
 * Addresses of the highway check screen's own calls, on the app's server (app.net.api.ApiUrls).
 */
public interface ApiUrls {
    /** The plate recognition of a photo (multipart: username, licensePlate). */
    String PLATE_RECOGNIZE_URL = app.net.api.ApiUrls.baseUrl + "yqfk/recognizeLicensePlate";
    /** Binding of this terminal (mac code, device id) to the user. */
    String BIND_TERMINAL_URL = app.net.api.ApiUrls.baseUrl + "yqfk/bindTerminal";
}
