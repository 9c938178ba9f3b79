// Stand-in for the UnionPay app-pay SDK (not served by any registry): one payment to dispatch.
package app.pay.sdk.api;

public class PayRequest {

    /** "01" WeChat, "04" Alipay. */
    public String channel;
    /** The app-pay request data that the merchant server returned. */
    public String data;
}
