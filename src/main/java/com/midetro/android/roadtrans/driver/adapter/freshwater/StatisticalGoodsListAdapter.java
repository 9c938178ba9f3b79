/*
 * Renders CargoStatistic records as list rows whose layout holds three alternative sections,
 * showing only the one that matches the record's statistical type. BaseQuickAdapter calls convert
 * once per bound row with a possibly recycled view holder. convert hides every section, fills the
 * matching section's text views, then makes that section visible.
 */
package com.midetro.android.roadtrans.driver.adapter.freshwater;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midetro.android.roadtrans.driver.R;

import cargo.model.CargoStatistic;

import java.util.List;

public class StatisticalGoodsListAdapter extends BaseQuickAdapter<CargoStatistic, BaseViewHolder> {

    public StatisticalGoodsListAdapter(int layoutResId, @Nullable List<CargoStatistic> data) {
        super(layoutResId, data);
        // Enables the library's built-in item load animation, selected by its numeric type 1, for
        // rows as they appear.
        this.openLoadAnimation(1);
    }

    @Override
    public void convert(BaseViewHolder helper, final CargoStatistic cargoStatistic) {
        LinearLayout listItemOne = (LinearLayout) helper.getView(R.id.list_item_one);
        LinearLayout listItemTwo = (LinearLayout) helper.getView(R.id.list_item_two);
        LinearLayout listItemThree = (LinearLayout) helper.getView(R.id.list_item_three);
        // Rows are reused, so all three sections are hidden first; without this, a row that last
        // showed a type 0 record could keep that section visible when rebound to a type 2 record.
        listItemOne.setVisibility(View.GONE);
        listItemTwo.setVisibility(View.GONE);
        listItemThree.setVisibility(View.GONE);

        // Type 0 fills the route section (list_item_one), type 1 fills the publisher section
        // (list_item_three) and type 2 fills the cargo mark section (list_item_two); any other
        // value leaves all three hidden, giving an empty row.
        switch (cargoStatistic.getStatisticalType()) {
            case 0:
                helper.setText(R.id.cargocount, cargoStatistic.getCargoCount());
                helper.setText(R.id.code_end_city, cargoStatistic.getCodeEndCity());
                helper.setText(R.id.code_start_city, cargoStatistic.getCodeStartCity());
                listItemOne.setVisibility(View.VISIBLE);
                break;
            case 1:
                helper.setText(R.id.cargocount_three, cargoStatistic.getCargoCount());
                helper.setText(R.id.name_publisher, cargoStatistic.getNamePublisher());
                listItemThree.setVisibility(View.VISIBLE);
                break;
            case 2:
                helper.setText(R.id.cargocount_two, cargoStatistic.getCargoCount());
                helper.setText(R.id.cargomark, cargoStatistic.getCargoMark());
                listItemTwo.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

    }

}
