package base.core.shared.library.http.work;

import app.net.call.Cancellable;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;

/**
 * A server call run through one of the app's requests, reporting its outcome as one
 * {@link HOperateResultX} on the main thread.
 */
public class AsyncWork implements Cancellable {
    private final ApiRequest<Object> request;

    @SuppressWarnings("unchecked")
    public AsyncWork(ApiRequest<?> request) {
        this.request = (ApiRequest<Object>) request;
    }

    public void setCallBack(final CallBack callBack) {
        request.setCallback(new DataCallback<Object>() {
            @Override
            public void onResult(boolean success, String message, Object data) {
                callBack.callBack(new HOperateResultX(success, message, data));
            }
        });
    }

    /**
     * Runs the call with the given parameters.
     *
     * @return this work, so that the caller can cancel it
     */
    public Cancellable beginExecute(Object... params) {
        request.execute(params);
        return this;
    }

    @Override
    public void cancel() {
        request.cancel();
    }

    /**
     * Receives the outcome of the call.
     */
    public interface CallBack {
        void callBack(HOperateResultX result);

        String getFlag();
    }
}
