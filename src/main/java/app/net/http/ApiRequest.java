package app.net.http;

import app.net.call.Cancellable;
import app.net.request.ResultCallback;

/**
 * A server call: one callback is registered, then the call is run with its parameters.
 * <p>
 * Screens use several names for the same two steps. Every registration name below only stores the
 * callback (a later registration replaces an earlier one), and every run name below runs the
 * request with the given parameters, exactly as {@link #execute(Object...)} does.
 * </p>
 * <p>
 * The boolean of the two-argument registrations tells where the callback runs: true delivers it
 * on the main thread, false on the thread that ran the request (the callback may then run further
 * requests synchronously). The one-argument registrations deliver on the main thread.
 * </p>
 *
 * @param <R> type of the parsed result
 */
public interface ApiRequest<R> extends Cancellable {

    /**
     * Registers the callback that receives result and server message.
     *
     * @param callback   the callback
     * @param onUiThread true to deliver on the main thread, false on the request's thread
     */
    void setCallback(DataCallback<R> callback, boolean onUiThread);

    /**
     * Registers the callback that receives the result without the server message.
     *
     * @param callback   the callback
     * @param onUiThread true to deliver on the main thread, false on the request's thread
     */
    void setCallback(ResultCallback<R> callback, boolean onUiThread);

    /**
     * Runs the request with the given parameters. On the main thread the run is queued and true is
     * returned at once (false only when the parameters fail validation). On any other thread the
     * request runs before this method returns, and the return value tells whether it succeeded.
     *
     * @param params the request parameters, in the order the request reads them
     * @return whether the request was started (main thread) or succeeded (other threads)
     */
    boolean execute(Object... params);

    /**
     * Runs the request on the calling thread, whatever thread it is.
     *
     * @param params the request parameters
     * @return whether the request succeeded
     */
    boolean executeSync(Object... params);

    /**
     * @return the result of the last successful run, or null
     */
    R getResult();

    default void setCallback(DataCallback<R> callback) {
        setCallback(callback, true);
    }

    default void setCallback(ResultCallback<R> callback) {
        setCallback(callback, true);
    }

    default void setResultCallback(ResultCallback<R> callback) {
        setCallback(callback, true);
    }

    default void setResultCallback(ResultCallback<R> callback, boolean onUiThread) {
        setCallback(callback, onUiThread);
    }

    default void setResultCallbackOnThread(ResultCallback<R> callback, boolean onUiThread) {
        setCallback(callback, onUiThread);
    }

    default void setResultCallbackWithMode(ResultCallback<R> callback, boolean onUiThread) {
        setCallback(callback, onUiThread);
    }

    default void setDataCallback(DataCallback<R> callback) {
        setCallback(callback, true);
    }

    default void setOnResultListener(DataCallback<R> callback) {
        setCallback(callback, true);
    }

    default void setOnResultListener(ResultCallback<R> callback) {
        setCallback(callback, true);
    }

    default void setRequestListener(DataCallback<R> callback) {
        setCallback(callback, true);
    }

    default void setRequestListener(ResultCallback<R> callback) {
        setCallback(callback, true);
    }

    default void setResultListener(DataCallback<R> callback) {
        setCallback(callback, true);
    }

    default void setResultListener(ResultCallback<R> callback) {
        setCallback(callback, true);
    }

    default void setOnFinishListener(DataCallback<R> callback) {
        setCallback(callback, true);
    }

    default void setOnFinishListener(ResultCallback<R> callback) {
        setCallback(callback, true);
    }

    default void setOnWorkFinishListener(DataCallback<R> callback) {
        setCallback(callback, true);
    }

    default void setOnWorkFinishListener(ResultCallback<R> callback) {
        setCallback(callback, true);
    }

    default void setWorkEndListener(DataCallback<R> callback) {
        setCallback(callback, true);
    }

    default void setListener(DataCallback<R> callback) {
        setCallback(callback, true);
    }

    default void setListener(ResultCallback<R> callback) {
        setCallback(callback, true);
    }

    /**
     * Registers only; the run follows with {@link #execute(Object...)} or one of its names.
     */
    default void execute(DataCallback<R> callback) {
        setCallback(callback, true);
    }

    /**
     * Registers only; the run follows with {@link #execute(Object...)} or one of its names.
     */
    default void execute(ResultCallback<R> callback) {
        setCallback(callback, true);
    }

    /**
     * Registers only; the run follows with {@link #execute(Object...)} or one of its names.
     */
    default void execute(DataCallback<R> callback, boolean onUiThread) {
        setCallback(callback, onUiThread);
    }

    /**
     * Registers only; the run follows with {@link #execute(Object...)} or one of its names.
     */
    default void execute(ResultCallback<R> callback, boolean onUiThread) {
        setCallback(callback, onUiThread);
    }

    /**
     * Registers only; the run follows with {@link #execute(Object...)} or one of its names.
     */
    default void send(ResultCallback<R> callback, boolean onUiThread) {
        setCallback(callback, onUiThread);
    }

    default boolean setParams(Object... params) {
        return execute(params);
    }

    default boolean setArgs(Object... params) {
        return execute(params);
    }

    default boolean request(Object... params) {
        return execute(params);
    }

    default boolean start(Object... params) {
        return execute(params);
    }

    default boolean send(Object... params) {
        return execute(params);
    }

    default boolean submit(Object... params) {
        return execute(params);
    }

    default boolean beginExecute(Object... params) {
        return execute(params);
    }
}
