/*
 * Opens the service agreement with an ACTION_VIEW intent. The address is read at click time from
 * the agreement TextView's tag, so a click before the tag is set does nothing.
 */
package common.core.base.app.main.activity.monthlycard;

import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

import com.midetro.android.roadtrans.driver.activity.monthlycard.MonthCardItemBuyActivity;

/**
 * 服务协议链接：以浏览方式打开协议页，地址来自月卡信息（挂在协议文字上）；尚未取得地址时不动作
 */
public class AgreementClickSpan extends ClickableSpan {
    public final MonthCardItemBuyActivity activity;

    public AgreementClickSpan(MonthCardItemBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        Object url = activity.agreementText.getTag();
        if (url != null) {
            // Any tag object is accepted; its toString becomes the URI.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url.toString())));
        }
    }
}
