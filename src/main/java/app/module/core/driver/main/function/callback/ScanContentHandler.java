package app.module.core.driver.main.function.callback;

/**
 * Takes the text of a scan answered to request 15.
 */
public interface ScanContentHandler {
    void onScanContent(String content);
}
