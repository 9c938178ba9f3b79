/*
 * Puts one single-line EditText in a LinearLayout and forwards its text to the listener after each
 * edit.
 */
package com.midetro.android.roadtrans.driver.utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Search box of the selection dialog: one text field whose every change goes to the listener.
 */
public class DialogSearchView extends LinearLayout {

    /**
     * Receives the search text after each change.
     */
    public interface SearchQueryListener {
        /**
         * Called with the full current text. The return value is not used by this view.
         */
        boolean onQueryTextChange(String newText);
    }

    public EditText editText;
    public SearchQueryListener listener;

    public DialogSearchView(Context context) {
        this(context, null);
    }

    public DialogSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The field is created in code, not inflated, and fills the width.
        editText = new EditText(context);
        editText.setSingleLine(true);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Edits made before a listener is set are not reported, and no report is replayed
                // later.
                if (listener != null) {
                    listener.onQueryTextChange(s.toString());
                }
            }
        });
    }

    /**
     * Replaces any earlier listener. Only one listener is held.
     */
    public void setDialogSearchViewListener(SearchQueryListener listener) {
        this.listener = listener;
    }
}
