package app.module.core.driver.main.function.callback;

/**
 * Takes the text of a scan answered to request 12.
 */
public interface ScanResultHandler {
    void onScanResult(String content);
}
