/*
 * Receives the WeChat Pay parameters from a Gson parse. Each SerializedName maps a lowercase JSON
 * key onto a camel-case field, so a field can be renamed while its annotation stays, but changing
 * a key string breaks that field's mapping. timeStamp stays a String, exactly as delivered.
 */
package app.model.invoice;

import com.google.gson.annotations.SerializedName;

/**
 * 微信支付参数（服务端统一下单后返回）
 */
public class WxPayInfo {
    @SerializedName("orderid")
    public String orderId;      //服务端订单号
    @SerializedName("appid")
    public String appId;
    @SerializedName("partnerid")
    public String partnerId;
    @SerializedName("prepayid")
    public String prepayId;
    @SerializedName("noncestr")
    public String nonceStr;
    @SerializedName("timestamp")
    public String timeStamp;
    @SerializedName("sign")
    public String sign;

    public String getOrderId() {
        return orderId;
    }

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }
}
