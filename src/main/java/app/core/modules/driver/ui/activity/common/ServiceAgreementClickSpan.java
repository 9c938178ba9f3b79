package app.core.modules.driver.ui.activity.common;

import android.content.Context;

/**
 * The "服务协议" link of the consent text.
 */
public class ServiceAgreementClickSpan extends AgreementClickSpan {

    public ServiceAgreementClickSpan(Context context) {
        super(context, "服务协议", "service.pdf");
    }
}
