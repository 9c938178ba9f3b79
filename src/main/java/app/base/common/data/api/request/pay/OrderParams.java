/*
 * Holds the six fields of one order request as public strings, read back through plain getters.
 * toString renders all six in declaration order on one line.
 */
package app.base.common.data.api.request.pay;

/**
 * 统一下单请求参数
 */
public class OrderParams {
    public String appId;        //应用ID
    public String payWay;       //支付方式：WXPAY、ALIPAY
    public String productId;    //商品ID
    public String totalAmount;  //金额（分）
    public String goodsTag;     //商品标记
    public String orderDesc;    //订单描述

    public String getAppId() {
        return appId;
    }

    public String getPayWay() {
        return payWay;
    }

    public String getProductId() {
        return productId;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getGoodsTag() {
        return goodsTag;
    }

    public String getOrderDesc() {
        return orderDesc;
    }

    /**
     * String concatenation prints an unset field as the text null, e.g. payWay=null, so missing
     * values stay visible in the output.
     */
    @Override
    public String toString() {
        return "OrderParams{appId=" + appId + ", payWay=" + payWay + ", productId=" + productId
                + ", totalAmount=" + totalAmount + ", goodsTag=" + goodsTag + ", orderDesc=" + orderDesc + "}";
    }
}
