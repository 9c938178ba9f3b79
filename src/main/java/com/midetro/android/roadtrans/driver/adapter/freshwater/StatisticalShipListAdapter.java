/*
 * Renders CargoStatistic records as rows with three alternative sections, like the goods
 * statistics list, but the count shown in every section comes from getCyCount instead of the cargo
 * count. For each row, convert hides all sections, writes the count and the type-specific fields,
 * and reveals one section according to the statistical type.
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

public class StatisticalShipListAdapter extends BaseQuickAdapter<CargoStatistic, BaseViewHolder> {

    public StatisticalShipListAdapter(int layoutResId, @Nullable List<CargoStatistic> data) {
        super(layoutResId, data);
        // Turns on the library's load animation for items, chosen by its numeric type 1.
        this.openLoadAnimation(1);
    }

    @Override
    public void convert(BaseViewHolder helper, final CargoStatistic cargoStatistic) {
        LinearLayout listItemOne = (LinearLayout) helper.getView(R.id.list_item_one);
        LinearLayout listItemTwo = (LinearLayout) helper.getView(R.id.list_item_two);
        LinearLayout listItemThree = (LinearLayout) helper.getView(R.id.list_item_three);
        // Resetting all three sections on every bind keeps a recycled row from showing a section
        // left over from its previous record.
        listItemOne.setVisibility(View.GONE);
        listItemTwo.setVisibility(View.GONE);
        listItemThree.setVisibility(View.GONE);

        // 0 shows start and end cities, 1 shows the publisher in section three, and 2 shows the
        // cargo mark in section two; unknown types fall to default and every section stays hidden.
        switch (cargoStatistic.getStatisticalType()) {
            case 0:
                helper.setText(R.id.cargocount, cargoStatistic.getCyCount());
                helper.setText(R.id.code_end_city, cargoStatistic.getCodeEndCity());
                helper.setText(R.id.code_start_city, cargoStatistic.getCodeStartCity());
                listItemOne.setVisibility(View.VISIBLE);
                break;
            case 1:
                helper.setText(R.id.cargocount_three, cargoStatistic.getCyCount());
                helper.setText(R.id.name_publisher, cargoStatistic.getNamePublisher());
                listItemThree.setVisibility(View.VISIBLE);
                break;
            case 2:
                helper.setText(R.id.cargocount_two, cargoStatistic.getCyCount());
                helper.setText(R.id.cargomark, cargoStatistic.getCargoMark());
                listItemTwo.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

    }

}
