/*
 * Shows the current length of the reason text in the form's counter view after every change,
 * whether typed or set in code.
 */
package app.shared.core.driver.main.activity.ystask;

import android.text.Editable;
import android.text.TextWatcher;

import com.midetro.android.roadtrans.driver.activity.ystask.AddAndEditAndViewInfoApplyAlterActivity;

/**
 * 申请事由变化时更新字数提示
 */
public class ContentTextWatcher implements TextWatcher {
    public final AddAndEditAndViewInfoApplyAlterActivity activity;

    public ContentTextWatcher(AddAndEditAndViewInfoApplyAlterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // length counts UTF-16 chars, so a character outside the basic plane, such as an emoji,
        // adds 2.
        activity.contentLengthView.setText(String.valueOf(s.toString().length()));
    }
}
