/*
 * Applies the result of the preferential-policy list request to the fragment. On success, the
 * fragment's setupList is replaced with the returned items and its adapter is refreshed. On
 * failure, the server message is shown as a toast and the list is left as it was.
 */
package com.roadtrans.common.app.driver.fragment.listener;

import android.widget.Toast;

import com.midetro.android.roadtrans.driver.fragment.aftermarket.ShowPreferentialSetupFragment;
import com.roadtrans.common.app.driver.model.bean.PreferentialSetUp;

import java.util.List;

import app.net.http.DataCallback;
import app.toast.CommonUtil;

/**
 * 优惠政策到达：替换列表内容并刷新分页（每项一页）；失败时提示
 */
public class PreferentialSetupLoadListener implements DataCallback<List<PreferentialSetUp>> {
    public final ShowPreferentialSetupFragment fragment;

    public PreferentialSetupLoadListener(ShowPreferentialSetupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(boolean success, String message, List<PreferentialSetUp> data) {
        // No activity means the fragment is not attached, so the result is dropped instead of
        // touching its views.
        if (fragment.getActivity() == null) {
            return;
        }
        if (!success) {
            CommonUtil.showToast(fragment.getActivity(), message, Toast.LENGTH_SHORT);
            return;
        }
        // The list is cleared before adding, so a success with a null body leaves an empty list.
        fragment.setupList.clear();
        if (data != null) {
            fragment.setupList.addAll(data);
        }
        // The refresh is skipped when the adapter has not been created yet.
        if (fragment.adapter != null) {
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
