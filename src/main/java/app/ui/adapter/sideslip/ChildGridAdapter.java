/*
 * Shows one group's SettlementItems as a grid of check boxes and keeps selectedItems, a list
 * shared with the caller, in step with each item's flagged state. The entry titled "查看更多 >" is
 * styled as a link and, instead of toggling, hands the current selection to the MoreListener. All
 * check boxes share one change listener that finds its item through the position in the view tag,
 * then reports the deduplicated selection to the SelectListener. Both listeners must be set before
 * the user interacts.
 */
package app.ui.adapter.sideslip;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.midetro.android.roadtrans.driver.R;

import java.util.HashSet;
import java.util.List;

import app.model.settlement.SettlementList.SettlementGroup.SettlementItem;
import app.common.listener.ClickListener;

public class ChildGridAdapter extends BaseSelectAdapter<SettlementItem> {

    public List<SettlementItem> selectedItems;
    public SelectListener selectListener;
    public MoreListener moreListener;

    public ChildGridAdapter(Context context, List<SettlementItem> list, List<SettlementItem> selectedItems) {
        super(context, list);
        this.selectedItems = selectedItems;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.gv_right_sideslip_child_layout;
    }

    @Override
    public View bindView(int position, View convertView, ViewHolderHelper helper) {
        CheckBox childCB = helper.findView(R.id.item_frameRb);
        SettlementItem item = getItems().get(position);
        final String childName = item.getTitle();
        childCB.setText(childName);
        // The plain tag carries the position for the shared checkListener.
        childCB.setTag(position);
        childCB.setChecked(item.isFlagged());
        // The original background and text colors are saved once per check box under a keyed tag.
        // A recycled view that was styled as the more entry can then be restored.
        Object[] defaults = (Object[]) childCB.getTag(R.id.item_frameRb);
        if (defaults == null) {
            defaults = new Object[]{childCB.getBackground(), childCB.getTextColors()};
            childCB.setTag(R.id.item_frameRb, defaults);
        }
        if ("查看更多 >".equals(childName)) {
            // Removing the background and using the library's primary color makes this entry look
            // like a link rather than a check box.
            childCB.setBackgroundResource(0);
            Resources resource = childCB.getResources();
            int color = resource.getColor(com.hdgq.locationlib.R.color.colorPrimary);
            childCB.setTextColor(color);
        } else {
            childCB.setBackgroundDrawable((Drawable) defaults[0]);
            childCB.setTextColor((ColorStateList) defaults[1]);
        }
        childCB.setOnCheckedChangeListener(checkListener);

        return convertView;
    }

    public CompoundButton.OnCheckedChangeListener checkListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            int position = (int) buttonView.getTag();
            final SettlementItem item = getItems().get(position);
            // The click handler for the more entry is attached here, on a check change, and only
            // acts when the item is that entry.
            buttonView.setOnClickListener(new ClickListener() {
                @Override
                public void onViewClick(View v) {
                    if ("查看更多 >".equals(item.getTitle())) {
                        moreListener.onMore(selectedItems);
                    }
                }
            });
            if (isChecked) {
                // The more entry never changes its flag or the selection.
                if ("查看更多 >".equals(item.getTitle())) {
                    return;
                }
                item.setFlagged(true);
                selectedItems.add(item);
            } else {
                if ("查看更多 >".equals(item.getTitle())) {
                    return;
                }
                item.setFlagged(false);
                selectedItems.remove(item);
            }
            notifyDataSetChanged();
            // The list is deduplicated in place, so the shared selection itself loses duplicates
            // before it is reported.
            selectListener.onSelect(dedupe(selectedItems));
        }
    };

    // 去除List中重复的项
    public List<SettlementItem> dedupe(List<SettlementItem> names) {
        // Same set-based dedupe as the brand list, so the order of the shared list may change.
        HashSet h = new HashSet(names);
        names.clear();
        names.addAll(h);
        return names;
    }

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public void setSelectedItems(List<SettlementItem> selectedItems) {
        // Replaces the shared list reference, so later check changes add to and remove from the
        // new list.
        this.selectedItems = selectedItems;
    }

    public void setMoreListener(MoreListener moreListener) {
        this.moreListener = moreListener;
    }

    public interface SelectListener {
        void onSelect(List<SettlementItem> checkedItems);
    }

    public interface MoreListener {
        void onMore(List<SettlementItem> selectedItems);
    }
}
