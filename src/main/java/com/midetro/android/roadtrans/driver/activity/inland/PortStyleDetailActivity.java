/*
 * Shows a scrolling page of sections and lets the user jump to one through a table-of-contents
 * popup opened from the floating action button. The two id arrays are parallel, so an item's
 * position in POP_IDS picks the section at the same position in SECTION_IDS. Choosing an item
 * scrolls to that section and then closes the popup.
 */
package com.midetro.android.roadtrans.driver.activity.inland;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.midetro.android.roadtrans.driver.R;

import app.popup.PortStylePopup;

/**
 * 河港风采：分段展示的介绍页，浮动按钮弹出目录（PortStylePopup），点选一项滚动到对应段落。
 */
public class PortStyleDetailActivity extends AppCompatActivity {

    /** 目录项 id 与段落 id 一一对应：pop_port_style → lay_port_style，pop_port_style_NN → lay_port_style_NN */
    private static final int[] POP_IDS = {
            R.id.pop_port_style, R.id.pop_port_style_00, R.id.pop_port_style_01, R.id.pop_port_style_02,
            R.id.pop_port_style_03, R.id.pop_port_style_04, R.id.pop_port_style_05, R.id.pop_port_style_06,
            R.id.pop_port_style_07, R.id.pop_port_style_08, R.id.pop_port_style_09, R.id.pop_port_style_10,
            R.id.pop_port_style_11, R.id.pop_port_style_12, R.id.pop_port_style_13, R.id.pop_port_style_14
    };
    /**
     * Must keep the same length and order as POP_IDS, 16 entries each. For example,
     * pop_port_style_03 sits at index 4 and maps to lay_port_style_03.
     */
    private static final int[] SECTION_IDS = {
            R.id.lay_port_style, R.id.lay_port_style_00, R.id.lay_port_style_01, R.id.lay_port_style_02,
            R.id.lay_port_style_03, R.id.lay_port_style_04, R.id.lay_port_style_05, R.id.lay_port_style_06,
            R.id.lay_port_style_07, R.id.lay_port_style_08, R.id.lay_port_style_09, R.id.lay_port_style_10,
            R.id.lay_port_style_11, R.id.lay_port_style_12, R.id.lay_port_style_13, R.id.lay_port_style_14
    };

    private ScrollView scrollView = null;
    /**
     * A new popup is made on each button click, and the item listener reads this field to dismiss
     * whichever popup is currently showing.
     */
    private PortStylePopup popup = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_port_style_detail);
        scrollView = findViewById(R.id.sv_port_style);

        findViewById(R.id.activity_port_style_floatingActionButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item listener gets the clicked view, so it works only if the popup's items
                // carry the ids listed in POP_IDS.
                popup = new PortStylePopup(PortStyleDetailActivity.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View item) {
                        scrollToSection(item.getId());
                        popup.dismiss();
                    }
                });
                popup.showAtLocation(v, Gravity.BOTTOM | Gravity.END, 0, 0);
            }
        });
    }

    /**
     * 滚动到目录项对应的段落
     */
    private void scrollToSection(int popId) {
        // Linear search over the 16 ids. An id that is not in the table is ignored, and the page
        // does not move.
        for (int i = 0; i < POP_IDS.length; i++) {
            if (POP_IDS[i] == popId) {
                View section = findViewById(SECTION_IDS[i]);
                // getTop is measured from the section's parent, so the scroll lands on the section
                // only when it is a direct child of the ScrollView's content.
                scrollView.smoothScrollTo(0, section.getTop());
                return;
            }
        }
    }
}
