// Stand-in for LinkTextView (com.alex.textview, origin unknown, not served): a TextView whose phone
// numbers, mail addresses and web addresses are tappable and reported to a listener.
package com.alex.textview.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * TextView with tappable phone, mail and web links.
 */
public class LinkTextView extends AppCompatTextView {

    private static final int TEL = 0;

    private static final int MAIL = 1;

    private static final int WEB = 2;

    private OnLinkClickListener linkClickListener;

    public LinkTextView(Context context) {
        this(context, null);
    }

    public LinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(LinkMovementMethod.getInstance());
        setText(getText());
    }

    public void setOnLinkClickListener(OnLinkClickListener listener) {
        this.linkClickListener = listener;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (text == null) {
            super.setText(null, type);
            return;
        }
        SpannableString spannable = new SpannableString(text);
        addLinks(spannable, Patterns.EMAIL_ADDRESS, MAIL);
        addLinks(spannable, Patterns.WEB_URL, WEB);
        addLinks(spannable, Pattern.compile("(\\+?\\d[\\d-]{5,}\\d)"), TEL);
        super.setText(spannable, BufferType.SPANNABLE);
    }

    private void addLinks(SpannableString text, Pattern pattern, final int kind) {
        Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            if (text.getSpans(start, end, ClickableSpan.class).length > 0) {
                continue;
            }
            final String link = matcher.group();
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (linkClickListener == null) {
                        return;
                    }
                    if (kind == TEL) {
                        linkClickListener.onTelLinkClick(link);
                    } else if (kind == MAIL) {
                        linkClickListener.onMailLinkClick(link);
                    } else {
                        linkClickListener.onWebUrlLinkClick(link);
                    }
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Receives taps on links.
     */
    public interface OnLinkClickListener {
        void onTelLinkClick(String phoneNumber);

        void onMailLinkClick(String mailAddress);

        void onWebUrlLinkClick(String url);
    }
}
