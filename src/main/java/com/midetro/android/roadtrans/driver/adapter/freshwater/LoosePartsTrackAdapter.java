/*
 * Lists timed entries for a loose-parts track, writing each TimedTitle's time and title into two
 * text views of a reused row when the base adapter calls convert.
 */
package com.midetro.android.roadtrans.driver.adapter.freshwater;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midetro.android.roadtrans.driver.R;

import cargo.model.TimedTitle;

import java.util.List;

public class LoosePartsTrackAdapter extends BaseQuickAdapter<TimedTitle, BaseViewHolder> {
    /**
     * Enables load animation type 1 after handing the list to the base class.
     */
    public LoosePartsTrackAdapter(int layoutResId, @Nullable List<TimedTitle> data) {
        super(layoutResId, data);
        super.openLoadAnimation(1);
    }

    @Override
    public void convert(BaseViewHolder holder, TimedTitle item) {
      holder.setText(R.id.timedata,item.getTimeData());
      holder.setText(R.id.title,item.getTitle());
    }
}
