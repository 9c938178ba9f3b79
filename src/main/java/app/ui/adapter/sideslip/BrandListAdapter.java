/*
 * Lists SettlementItem brands as tap-to-toggle rows and keeps a separate selectedBrands list in
 * step with each item's flagged state. A tap flips the flag, enforces a cap on the selection,
 * updates the list and then notifies the ChangeListener, which must be set before any row is
 * tapped. The check box is shown only for flagged brands.
 */
package app.ui.adapter.sideslip;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.midetro.android.roadtrans.driver.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.model.settlement.SettlementList.SettlementGroup.SettlementItem;
import app.common.listener.ClickListener;

public class BrandListAdapter extends BaseSelectAdapter<SettlementItem> {

    public List<SettlementItem> selectedBrands = new ArrayList<>();

    public BrandListAdapter(Context context, List<SettlementItem> items) {
        super(context, items);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_right_sideslip_child_layout;
    }

    @Override
    public View bindView(final int position, View convertView, ViewHolderHelper helper) {
        TextView brandTextView = helper.findView(R.id.brand_list_Tv);
        CheckBox selectCB = helper.findView(R.id.select_brand_cb);
        LinearLayout selectBrandLay = helper.findView(R.id.select_brand_lay);
        final SettlementItem brand = getItems().get(position);
        selectCB.setVisibility(brand.isFlagged() ? View.VISIBLE : View.GONE);
        brandTextView.setText(brand.getTitle());
        selectCB.setChecked(brand.isFlagged());
        // Each bind replaces the previous listener with one capturing the brand for this position.
        selectBrandLay.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                boolean isSelected = brand.isFlagged();
                brand.setFlagged(!isSelected);
                notifyDataSetChanged();
                if (!isSelected) {
                    // 最多选择9个品牌
                    if (dedupe(getSelectedBrands()).size() >= 9) {
                        Toast.makeText(context, "抱歉，最多只能选择9个", Toast.LENGTH_SHORT).show();
                        brand.setFlagged(false);
                        notifyDataSetChanged();
                        return;
                    } else {
                        dedupe(getSelectedBrands()).add(brand);
                    }
                } else {
                    dedupe(getSelectedBrands()).remove(brand);
                }
                changeListener.onChanged();
            }
        });
        return convertView;
    }

    // 去除List中重复的项
    public List<SettlementItem> dedupe(List<SettlementItem> list) {
        // Duplicates are judged by equals and hashCode, and the list is refilled from the set, so
        // its order may change.
        HashSet h = new HashSet(list);
        list.clear();
        list.addAll(h);
        return list;
    }

    public List<SettlementItem> getSelectedBrands() {
        return selectedBrands;
    }

    public void setChangeListener(ChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public ChangeListener changeListener;

    public interface ChangeListener {
        void onChanged();
    }
}
