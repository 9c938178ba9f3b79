package app.core.modules.driver.ui.activity.common;

import android.content.Context;

/**
 * The "隐私政策" link of the consent text.
 */
public class PrivacyPolicyClickSpan extends AgreementClickSpan {

    public PrivacyPolicyClickSpan(Context context) {
        super(context, "隐私政策", "privacy.pdf");
    }
}
