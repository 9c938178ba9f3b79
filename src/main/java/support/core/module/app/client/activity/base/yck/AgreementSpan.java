/*
 * Clickable span that opens the agreement address with an ACTION_VIEW intent; the address is the
 * tag of tvCheckText, converted with toString. If no installed app handles the URI, startActivity
 * throws ActivityNotFoundException.
 */
package support.core.module.app.client.activity.base.yck;

import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

import com.midetro.android.roadtrans.driver.activity.base.yck.YckShowAndRechargeActivity;

/**
 * 服务协议链接：以浏览方式打开协议页，地址来自充值页信息（挂在说明文字上）；尚未取得地址时不动作
 */
public class AgreementSpan extends ClickableSpan {
    public final YckShowAndRechargeActivity activity;

    public AgreementSpan(YckShowAndRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        Object url = activity.tvCheckText.getTag();
        if (url != null) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url.toString())));
        }
    }
}
