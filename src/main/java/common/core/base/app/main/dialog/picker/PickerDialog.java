/*
 * Wraps PercentDialog's select dialog so that callers work with PickerItem objects instead of
 * strings. Callers set the items, title and listener, then call build, which copies each item's
 * text into the dialog and maps a tapped position back to the item at that index. show must come
 * after build, because dialog stays null until build runs.
 */
package common.core.base.app.main.dialog.picker;

import android.app.Activity;
import android.content.Context;

import common.core.base.app.main.model.picker.PickerItem;

import java.util.ArrayList;
import java.util.List;

import app.notify.PercentDialog;

/**
 * 单选列表框：按项的文字列出，选中一项后关闭并回调该项（建在 {@link PercentDialog} 的选择框上）
 */
public class PickerDialog {
    public final Context context;
    /**
     * setItems replaces this reference. The tap callback indexes this list, so it must keep the
     * order its texts had when build ran.
     */
    public List<PickerItem> items = new ArrayList<>();
    public boolean singleSelect = true;
    public String title = "";
    public OnItemSelectListener listener;
    public PercentDialog dialog;

    public PickerDialog(Context context) {
        this.context = context;
    }

    public void setItems(List<PickerItem> items) {
        this.items = items;
    }

    public void setSingleSelect(boolean singleSelect) {
        this.singleSelect = singleSelect;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    /**
     * The title and texts are copied when build runs. The listener and items are read only when a
     * row is tapped, so swapping them later changes what is reported but not what is shown.
     */
    public PickerDialog build() {
        List<String> texts = new ArrayList<>();
        for (PickerItem item : items) {
            texts.add(item.getText());
        }
        PercentDialog.SelectDialogBuilder builder = new PercentDialog.SelectDialogBuilder(context);
        builder.setItems(texts);
        builder.setTitle(title);
        builder.setListener(new PercentDialog.SelectDialogBuilder.OnItemSelectListener() {
            @Override
            public void onItemSelected(String text, int position) {
                // With no listener set, a tap only does whatever the select dialog does itself.
                if (listener != null) {
                    listener.onItemSelected(items.get(position), position);
                }
            }
        });
        dialog = builder.build();
        return this;
    }

    /**
     * 按屏幕宽高比例显示
     */
    public void show(double widthRatio, double heightRatio, Activity activity) {
        // The size ratio is applied after show; for example, 0.8 and 0.5 ask for 80% of the screen
        // width and half its height.
        dialog.show();
        dialog.setSizeRatio(widthRatio, heightRatio, activity);
    }

    public interface OnItemSelectListener {
        void onItemSelected(PickerItem item, int position);
    }
}
