/*
 * Span that opens ViewPdfActivity for one agreement file; title and file are fixed when the span
 * is built, while the address is put together at click time from the current server setting.
 */
package app.core.modules.driver.ui.activity.common;

import android.content.Context;
import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.midetro.android.roadtrans.driver.activity.base.ViewPdfActivity;

import app.core.Global;

/**
 * A tapped agreement link: opens the agreement PDF, served by the configured server, in
 * ViewPdfActivity ("title" and "url" extras).
 */
public class AgreementClickSpan extends ClickableSpan {

    public final Context context;
    public final String title;
    public final String file;

    public AgreementClickSpan(Context context, String title, String file) {
        this.context = context;
        this.title = title;
        this.file = file;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(context, ViewPdfActivity.class);
        intent.putExtra("title", title);
        // The server value is read on each click, so a settings change reaches spans already
        // shown; the file name is appended as given.
        intent.putExtra("url", Global.getSettings().serverUrl + "/roadtrans-webservice/agreement/" + file);
        context.startActivity(intent);
    }
}
