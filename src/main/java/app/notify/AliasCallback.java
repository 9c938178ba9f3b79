/*
 * Single-method callback that hands an alias result string to its implementer.
 */
package app.notify;

public interface AliasCallback {
    void onAliasResult(String result);
}
