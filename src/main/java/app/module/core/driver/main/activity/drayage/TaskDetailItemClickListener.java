/*
 * Routes child-view clicks in the detail list to a delete of that row's record, through the
 * activity's static invokeDeleteRecord.
 */
package app.module.core.driver.main.activity.drayage;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.drayage.DrayageTaskTongJiDetailListActivity;

import core.road.app.driver.module.model.drayagestat.DrayageTongJiItem;

/**
 * 点击一条记录的“删除”按钮：删除该记录
 */
public class TaskDetailItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final DrayageTaskTongJiDetailListActivity activity;

    public TaskDetailItemClickListener(DrayageTaskTongJiDetailListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        DrayageTongJiItem item = (DrayageTongJiItem) adapter.getItem(position);
        // The adapter reports clicks from every registered child view, so the id check limits the
        // action to the delete button; the null check skips positions that have no item behind
        // them.
        if (item != null && view.getId() == R.id.list_item_drayage_tongji_detaillist_delete_btn) {
            DrayageTaskTongJiDetailListActivity.invokeDeleteRecord(activity, item);
        }
    }
}
