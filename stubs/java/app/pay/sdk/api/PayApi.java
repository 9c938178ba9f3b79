// Stand-in for the UnionPay app-pay SDK (not served by any registry). No payment service is
// reached: every request is answered "not paid" through the caller's PayResultListener.
package app.pay.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PayApi {

    /** Result code of a payment that was not made. */
    public static final String RESULT_UNPAID = "1000";

    private final Context context;

    private PayApi(Context context) {
        this.context = context;
    }

    public static PayApi getInstance(Context context) {
        return new PayApi(context);
    }

    /** Answers the request on the main thread: unpaid, since no payment app is reached here. */
    public void send(final PayRequest request) {
        if (!(context instanceof PayResultListener)) {
            return;
        }
        final PayResultListener listener = (PayResultListener) context;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(RESULT_UNPAID, "未支付（渠道 " + request.channel + "）");
            }
        });
    }
}
