package app.common.base.driver.main.activity.fymanager;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.midetro.android.roadtrans.driver.activity.fymanger.GaoSuCancelNoTaskConfirmActivity;

/**
 * A tap on a row opens nothing; only the row's cancel button acts (ChildClickListener).
 */
public class ItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    private final GaoSuCancelNoTaskConfirmActivity activity;

    public ItemClickListener(GaoSuCancelNoTaskConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
