/*
 * Renders each option of the selector dialog as a row with its value, a radio button or checkbox
 * that reflects its selector flag, and a different background for selected rows. The mode passed
 * in by DialogSelector decides which control is used.
 */
package com.midetro.android.roadtrans.driver.components.dialog;

import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midetro.android.roadtrans.driver.R;

import app.model.codevalue.CodeValueOption;

import java.util.List;

public class DialogSelectorAdapter extends BaseQuickAdapter<CodeValueOption, BaseViewHolder> {
    /**
     * A value of 1 means single select and any other value means multi select; the constructor
     * always overwrites this default.
     */
    public int selectionMode = 1;

    public DialogSelectorAdapter(@LayoutRes int layoutResId, int selectionMode, @Nullable List<CodeValueOption> data) {
        super(layoutResId, data);
        this.selectionMode = selectionMode;
    }

    @Override
    public void convert(BaseViewHolder helper, CodeValueOption item) {
        // 勾选对象名称
        helper.setText(R.id.txt_tree_name, item.getValue());
        ((TextView) helper.getView(R.id.txt_tree_name)).setText(item.getValue());

        // 加载是否选中图标
        if (selectionMode == 1) {
            // 单选
            helper.setChecked(R.id.rb_contact, item.isSelector());
        } else {
            // 多选
            helper.setGone(R.id.cb_contact, true);
            // With the library's setGone, true keeps a view visible and false removes it, so multi
            // mode shows the checkbox and hides the radio button.
            helper.setGone(R.id.rb_contact, false);
            helper.setChecked(R.id.cb_contact, item.isSelector());
        }

        // 加载选中背景
        if (item.isSelector()) {
            // The background is set in both branches, so a recycled row drops the highlight of the
            // option it showed before.
            helper.setBackgroundRes(R.id.rl_branch_item_root, R.drawable.selector_pressed);
        } else {
            helper.setBackgroundRes(R.id.rl_branch_item_root, R.drawable.selector_normal);
        }
    }
}
