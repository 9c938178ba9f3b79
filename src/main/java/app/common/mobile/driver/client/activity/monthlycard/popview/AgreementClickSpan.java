/*
 * Clickable text span that reads the agreement address from the tapped view's tag at click time
 * and starts a system view intent for it from the pop view's context.
 */
package app.common.mobile.driver.client.activity.monthlycard.popview;

import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

import com.midetro.android.roadtrans.driver.activity.monthlycard.popview.CheckSelectBottomPopView;

/**
 * 服务协议链接：以浏览方式打开协议页，地址挂在协议文字的 tag 上；没有地址时不动作
 */
public class AgreementClickSpan extends ClickableSpan {
    public final CheckSelectBottomPopView view;

    public AgreementClickSpan(CheckSelectBottomPopView view) {
        this.view = view;
    }

    @Override
    public void onClick(View widget) {
        Object url = widget.getTag();
        // Any non-null tag is used through its toString form.
        if (url != null) {
            view.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url.toString())));
        }
    }
}
