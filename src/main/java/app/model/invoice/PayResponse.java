/*
 * Maps the order-placement reply through Gson. code decides whether data or message is the
 * meaningful part, and data stays an unparsed JSON string that callers must parse separately.
 */
package app.model.invoice;

import com.google.gson.annotations.SerializedName;

/**
 * 下单结果："0000" 成功（data 为微信支付参数的 JSON 文本），"9999" 失败（message 为原因）
 */
public class PayResponse {
    @SerializedName("code")
    public String code;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public String data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
