package com.midetro.android.roadtrans.driver.activity.fymanger;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * A divider line between the rows of a vertical list.
 */
public class DividerDecoration extends DividerItemDecoration {
    public DividerDecoration(Context context) {
        super(context, VERTICAL);
    }
}
