package common.core.base.app.main.model.pay;

import app.model.invoice.WxPayInfo;

/**
 * 微信支付参数（同 {@link WxPayInfo}：服务端订单号 orderid 与拉起支付所需各项）
 */
public class WxPayParams extends WxPayInfo {
}
