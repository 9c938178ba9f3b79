package app.net.call;

/**
 * A running piece of work that can be cancelled. Screens keep their current request in a field of
 * this type and cancel it before they start a new load or when they close.
 */
public interface Cancellable {

    /**
     * Stops the work. A cancelled request delivers no result to its callback.
     */
    void cancel();
}
