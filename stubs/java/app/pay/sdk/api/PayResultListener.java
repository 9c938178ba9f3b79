// Stand-in for the UnionPay app-pay SDK (not served by any registry): the result callback that the
// paying Activity implements.
package app.pay.sdk.api;

public interface PayResultListener {

    /** resultCode and resultInfo of one payment. */
    void onResult(String resultCode, String resultInfo);
}
