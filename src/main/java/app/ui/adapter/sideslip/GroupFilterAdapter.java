/*
 * Lists filter groups, each row showing the group name, a label summing up its selection, and a
 * nested grid bound to a ChildGridAdapter. Tapping a row's header toggles the group's expanded
 * state: expanded groups show their remaining items with an up arrow, and collapsed ones show an
 * empty grid with a down arrow. Selections in the child grid flow back through bindChildGrid,
 * which updates the group's checked list and label, redraws, and tells the outer SelectListener or
 * ConfirmListener. Both listeners must be set before the user interacts.
 */
package app.ui.adapter.sideslip;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.view.AutoMeasureHeightGridView;

import java.util.ArrayList;
import java.util.List;

import app.model.settlement.SettlementList.SettlementGroup;
import app.model.settlement.SettlementList.SettlementGroup.SettlementItem;
import app.common.listener.ClickListener;

public class GroupFilterAdapter extends BaseSelectAdapter<SettlementGroup> {

    public SelectListener selectListener;
    public ConfirmListener confirmListener;

    public GroupFilterAdapter(Context context, List<SettlementGroup> groups) {
        super(context, groups);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_right_sideslip_lay;
    }

    @Override
    public View bindView(final int position, View convertView, ViewHolderHelper helper) {
        final TextView frame_Tv = helper.findView(R.id.item_frameTv);
        final TextView select_Tv = helper.findView(R.id.item_selectTv);
        final LinearLayout select_lay = helper.findView(R.id.item_select_lay);
        final AutoMeasureHeightGridView gvDisplay = helper.findView(R.id.item_selectGv);
        gvDisplay.setVisibility(View.VISIBLE);

        final SettlementGroup item = getItems().get(position);

        frame_Tv.setText(item.getName());
        select_Tv.setText(item.getLabel());

        // A group whose details are null is still counted but its row is hidden.
        if (item.getDetails() == null) {
            convertView.setVisibility(View.GONE);
        } else {
            convertView.setVisibility(View.VISIBLE);
            if (item.isSelected()) {
                select_Tv.setTag(gvDisplay);
                select_Tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_up_prodcatelist, 0);
                List<SettlementItem> fetchItems = item.getRemainingItems();
                bindChildGrid(item, fetchItems, gvDisplay, position);
                // select_lay's tag points at the grid, and the grid's tag (set below) holds the
                // position, which clickListener follows to find the group.
                select_lay.setTag(gvDisplay);
            } else {
                List<SettlementItem> fetchItems = item.getRemainingItems();
                // An empty sublist keeps the grid's adapter in place but shows no children while
                // collapsed.
                fetchItems = fetchItems.subList(0, 0);
                bindChildGrid(item, fetchItems, gvDisplay, position);
                select_Tv.setText(item.getLabel());
                select_Tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down_prodcatelist, 0);
                select_lay.setTag(gvDisplay);
                select_Tv.setVisibility(View.VISIBLE);
            }
            select_lay.setOnClickListener(clickListener);
        }
        // Set on every bind, so a recycled grid always holds the current position.
        gvDisplay.setTag(position);
        return convertView;
    }

    public final void bindChildGrid(final SettlementGroup item,
                               List<SettlementItem> fetchItems, AutoMeasureHeightGridView gvDisplay, final int position) {
        // Giving the group an empty checked list first means the child adapter always shares a
        // non-null list with the group.
        if (item.getCheckedItems() == null) {
            item.setCheckedItems(new ArrayList<SettlementItem>());
        }
        ChildGridAdapter adapter;
        // The child adapter is created once per grid view. A recycled grid keeps its adapter and
        // receives this group's checked list and items instead.
        if (gvDisplay.getAdapter() == null) {
            adapter = new ChildGridAdapter(context, fetchItems, item.getCheckedItems());
            gvDisplay.setAdapter(adapter);
        } else {
            adapter = (ChildGridAdapter) gvDisplay.getAdapter();
            item.setCheckedItems(item.getCheckedItems());
            List list = item.getCheckedItems();
            adapter.setSelectedItems(list);
            adapter.replaceItems(fetchItems);
        }
        // Listeners are replaced on each bind so they capture the group and position now shown.
        adapter.setSelectListener(new ChildGridAdapter.SelectListener() {
            @Override
            public void onSelect(List<SettlementItem> checkedItems) {
                // For titles A and B the label becomes "A,B", and the outer listener receives the
                // titles plus the group name.
                item.setLabel(joinNames(checkedItems));
                item.setCheckedItems(checkedItems);
                notifyDataSetChanged();
                selectListener.onSelect(extractNames(checkedItems), item.getName());
            }
        });
        adapter.setMoreListener(new ChildGridAdapter.MoreListener() {
            @Override
            public void onMore(List<SettlementItem> selects) {
                item.setCheckedItems(selects);
                item.setLabel(joinNames(selects));
                confirmListener.onConfirm(selects, item.getDetails(), position, item.getName());
            }
        });
    }

    public ClickListener clickListener = new ClickListener() {
        @Override
        public void onViewClick(View v) {
            if (v.getId() == R.id.item_select_lay) {
                AutoMeasureHeightGridView gv = (AutoMeasureHeightGridView) v.getTag();
                int index = (int) gv.getTag();
                // Flipping isSelected and refreshing rebinds the row as expanded or collapsed.
                SettlementGroup item = items.get(index);
                boolean selected = item.isSelected();
                item.setSelected(!selected);
                notifyDataSetChanged();
            }
        }
    };

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public final List<String> extractNames(List<SettlementItem> checkedItems) {
        List<String> names = new ArrayList<>();
        if (checkedItems != null) {
            for (int i = 0; i < checkedItems.size(); i++) {
                String name = checkedItems.get(i).getTitle();
                names.add(name);
            }
            return names;
        } else {
            // Null input gives null, while an empty list gives an empty list.
            return null;
        }
    }

    public final String joinNames(List<SettlementItem> checkedItems) {
        StringBuilder sb = new StringBuilder();
        if (checkedItems != null) {
            for (int i = 0; i < checkedItems.size(); i++) {
                // Every title but the last gets a trailing comma, so [A, B, C] gives "A,B,C" and a
                // single item gives "A". Empty or null input gives "".
                if (checkedItems.size() == 1) {
                    String name = checkedItems.get(i).getTitle();
                    sb.append(name);
                } else if (i == checkedItems.size() - 1) {
                    String name = checkedItems.get(i).getTitle();
                    sb.append(name);
                } else {
                    String name = checkedItems.get(i).getTitle();
                    sb.append(name + ",");
                }
            }
            return new String(sb);
        } else {
            return "";
        }
    }

    public interface SelectListener {
        void onSelect(List<String> checkedItems, String groupName);
    }

    public interface ConfirmListener {
        void onConfirm(List<SettlementItem> selects, List<SettlementItem> details, int index, String name);
    }
}
