/*
 * Fills each row of the cargo confirmation list from a CargoConfirmRecord and registers the row
 * and its confirm button as child click targets for the hosting screen. Confirmer names are joined
 * with two spaces, so "A" and "B" show as "A  B". The second confirm time is placed on its own
 * line. An empty submitting client shows "暂无". When a row is pressed, its touch listener sends the
 * row's data index to the hosting Activity through ActivityCallbackRegistry. The static
 * selectIndex is shared by every instance of this adapter.
 */
package com.midetro.android.roadtrans.driver.adapter.ystask;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midetro.android.roadtrans.driver.R;

import app.transport.model.CargoConfirmRecord;
import base.core.shared.app.driver.event.callback.ActivityCallbackRegistry;
import app.toast.StringUtils2;

import java.util.List;

public class YsYktNfcConfirmListAdapter extends BaseQuickAdapter<CargoConfirmRecord, BaseViewHolder> {

    /**
     * Rows use the caller's layout id and list, and the constructor also turns on the library's
     * row load animation.
     */
    public YsYktNfcConfirmListAdapter(int layoutResId, @Nullable List<CargoConfirmRecord> data) {
        super(layoutResId, data);
        openLoadAnimation(1);
    }

    /**
     * Returns an empty string whenever StringUtils2.isEmpty reports the content as empty;
     * otherwise it returns the content unchanged.
     */
    public final String emptyToBlank(String content) {
        return StringUtils2.isEmpty(content) ? "" : content;
    }

    /**
     * Adds a line break before the content, so "09:00" becomes "\n09:00"; empty content adds
     * nothing, so no blank line follows the first time.
     */
    public String prefixWithNewline(String content) {
        if (StringUtils2.isEmpty(content)) {
            return "";
        }
        return "\n" + content;
    }

    @Override
    public void convert(BaseViewHolder helper, CargoConfirmRecord item) {
        // 单位名称
        helper.setText(R.id.list_item_ysyktnfc_confirminfo_company, item.getDepartment());
        // 作业编号
        helper.setText(R.id.list_item_ysyktnfc_confirminfo_wtno, item.getTaskNo());
        // 车辆名称
        helper.setText(R.id.list_item_ysyktnfc_confirminfo_vehicle, item.getVehicle());
        // 标记签收人员
        helper.setText(R.id.list_item_ysyktnfc_confirminfo_confirmuser, emptyToBlank(item.getConfirmUserOne()) + "  " + emptyToBlank(item.getConfirmUserTwo()));

        // 签收时间
        helper.setText(R.id.list_item_ysyktnfc_confirminfo_confirmtime, emptyToBlank(item.getConfirmTimeOne()) + prefixWithNewline(item.getConfirmTimeTwo()));
        // 标签中货物名称
        helper.setText(R.id.list_item_ysyktnfc_confirminfo_cargo, item.getCargo());
        // 提交客户端
        helper.setText(R.id.list_item_ysyktnfc_confirminfo_submitclient, StringUtils2.isEmpty(item.getSubmitClient()) ? "暂无" : item.getSubmitClient());
        // 备注
        helper.setText(R.id.list_item_ysyktnfc_confirminfo_remark, item.getRemark());
        // The list screen handles the row and confirm-button clicks; the row's position reaches it
        // through its registered position callback when the row is touched.
        helper.addOnClickListener(R.id.list_item_activity_ysyktnfc_confirminfo_layout);
        helper.addOnClickListener(R.id.list_item_activity_ysyktnfc_confirminfo_lh_confirm_btn);
        // The holder is captured so the touch handler reads the row's position at touch time
        // rather than at bind time.
        final BaseViewHolder holder = helper;
        helper.getView(R.id.list_item_activity_ysyktnfc_confirminfo_layout).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the initial press dispatches, so one tap sends one position, and a context
                // that is not an Activity skips the dispatch.
                if (event.getAction() == MotionEvent.ACTION_DOWN && v.getContext() instanceof Activity) {
                    // Subtracting the header count turns the adapter position into an index into
                    // the data list; for example, with one header, adapter position 3 is record 2.
                    ActivityCallbackRegistry.dispatch((Activity) v.getContext(), holder.getAdapterPosition() - getHeaderLayoutCount());
                }
                // Returning false leaves the touch unconsumed, so the row's normal click handling
                // still runs after the position is dispatched.
                return false;
            }
        });
    }

    /** Row that a row click opens; the list screen sets it through its position callback. */
    private static int selectIndex;

    /**
     * Because the field is static, a value set here is seen by every instance of this adapter.
     */
    public static void setSelectIndex(int index) {
        selectIndex = index;
    }

    public int getSelectIndex() {
        return selectIndex;
    }
}
