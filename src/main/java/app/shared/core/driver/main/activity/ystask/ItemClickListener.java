/*
 * Handles the delete, edit and view buttons inside each row of the apply list. Edit and view open
 * the form with the row's item under DATA plus the list's YWID and APPLYTYPE. Delete asks for
 * confirmation, sends the row id and, on success, reloads the list from the first page.
 */
package app.shared.core.driver.main.activity.ystask;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.ystask.AddAndEditAndViewInfoApplyAlterActivity;
import com.midetro.android.roadtrans.driver.activity.ystask.InfoApplyAlterListActivity;

import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.notify.ToastUtils;
import app.shared.core.driver.main.model.infoapply.InfoApplyItem;
import app.shared.core.driver.main.task.infoapply.DeleteApplyTask;

/**
 * 申请条目的按键：删除（确认后）、修改（EDIT）和查看详情（VIEW）
 */
public class ItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final InfoApplyAlterListActivity activity;

    public ItemClickListener(InfoApplyAlterListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position is used as an index into applyItems, so that list must be the one the adapter
        // shows.
        InfoApplyItem item = activity.applyItems.get(position);
        int id = view.getId();
        if (id == R.id.list_item_infoapplyalter_delete_btn) {
            // Canceling only closes the dialog; the delete request is sent only after confirming.
            new AlertDialog.Builder(activity)
                    .setTitle("操作提示")
                    .setMessage("确认删除该申请？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", (dialog, which) -> delete(item))
                    .show();
        } else if (id == R.id.list_item_infoapplyalter_edit_btn) {
            open(item, "EDIT");
        } else if (id == R.id.list_item_infoapplyalter_viewdetail_btn) {
            open(item, "VIEW");
        }
    }

    /**
     * mode goes out under type, the same key the add button sets to ADD.
     */
    public final void open(InfoApplyItem item, String mode) {
        Intent intent = new Intent(activity, AddAndEditAndViewInfoApplyAlterActivity.class);
        intent.putExtra("type", mode);
        intent.putExtra("DATA", item);
        intent.putExtra("YWID", activity.ywId);
        intent.putExtra("APPLYTYPE", activity.applyType);
        activity.startActivity(intent);
    }

    public final void delete(InfoApplyItem item) {
        ApiRequest request = new DeleteApplyTask();
        // On success the list reloads from the first page; on failure the message from the request
        // is shown as a long toast.
        request.setCallback(new DataCallback<String>() {
            @Override
            public void onResult(boolean success, String message, String data) {
                if (success) {
                    Toast.makeText(activity, "删除成功！", Toast.LENGTH_SHORT).show();
                    InfoApplyAlterListActivity.callLoadList(activity, true);
                } else {
                    ToastUtils.show(activity, message, Toast.LENGTH_LONG);
                }
            }
        });
        // Only the item's id is sent, as the single value of the request.
        request.execute(new String[]{item.getId()});
    }
}
