// Stand-in for KingKeyboard (com.github.jenly1314:KingKeyboard, not served): a licence-plate keyboard
// shown in a given container while a registered EditText has focus.
package com.king.keyboard;

import android.app.Activity;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Keyboard view for the registered fields: the first character of a plate is chosen from the
 * province abbreviations, the rest from letters and digits.
 */
public class KingKeyboard {

    /** Keyboard type of licence plates. */
    public static final int KEYBOARD_LICENSE_PLATE = 1028;

    private static final String PROVINCES = "京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼";

    private static final String LETTERS_DIGITS = "1234567890QWERTYUPASDFGHJKLZXCVBNM";

    private final Activity activity;

    private final LinearLayout keyboardView;

    private EditText current;

    public KingKeyboard(Activity activity, ViewGroup parent) {
        this.activity = activity;
        this.keyboardView = new LinearLayout(activity);
        keyboardView.setOrientation(LinearLayout.VERTICAL);
        keyboardView.setVisibility(View.GONE);
        parent.addView(keyboardView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Uses this keyboard (instead of the system one) for the field. */
    public void register(final EditText editText, int keyboardType) {
        // keyboardType is ignored, so every registered field gets the plate keys, while
        // KingKeyboard chooses its layout from this type.
        editText.setShowSoftInputOnFocus(false);
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                show(editText);
            } else if (current == editText) {
                hide();
            }
        });
        editText.setOnClickListener(v -> show(editText));
    }

    public void onResume() {
        if (current != null && current.hasFocus()) {
            show(current);
        }
    }

    public void onDestroy() {
        hide();
        current = null;
    }

    private void show(EditText editText) {
        current = editText;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
        buildKeys(editText.length() == 0 ? PROVINCES : LETTERS_DIGITS);
        keyboardView.setVisibility(View.VISIBLE);
    }

    private void hide() {
        keyboardView.setVisibility(View.GONE);
    }

    private void buildKeys(String keys) {
        keyboardView.removeAllViews();
        int perRow = 10;
        LinearLayout row = null;
        for (int i = 0; i < keys.length(); i++) {
            if (i % perRow == 0) {
                row = newRow();
            }
            final String key = String.valueOf(keys.charAt(i));
            row.addView(newKey(key, v -> input(key)));
        }
        LinearLayout last = newRow();
        last.addView(newKey("删除", v -> delete()));
        last.addView(newKey("完成", v -> {
            hide();
            if (current != null) {
                current.clearFocus();
            }
        }));
    }

    private LinearLayout newRow() {
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        keyboardView.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    private Button newKey(String text, View.OnClickListener listener) {
        Button button = new Button(activity);
        button.setText(text);
        button.setAllCaps(false);
        button.setPadding(0, 0, 0, 0);
        button.setMinWidth(0);
        button.setOnClickListener(listener);
        button.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return button;
    }

    private void input(String key) {
        if (current == null) {
            return;
        }
        Editable text = current.getText();
        int start = Math.max(current.getSelectionStart(), 0);
        int end = Math.max(current.getSelectionEnd(), 0);
        text.replace(Math.min(start, end), Math.max(start, end), key);
        show(current);
    }

    private void delete() {
        if (current == null) {
            return;
        }
        Editable text = current.getText();
        int start = Math.max(current.getSelectionStart(), 0);
        int end = Math.max(current.getSelectionEnd(), 0);
        if (start != end) {
            text.delete(Math.min(start, end), Math.max(start, end));
        } else if (start > 0) {
            text.delete(start - 1, start);
        }
        show(current);
    }
}
