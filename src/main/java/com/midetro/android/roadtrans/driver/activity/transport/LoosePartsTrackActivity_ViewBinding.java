/*
 * Connects the loose-parts tracking layout to LoosePartsTrackActivity's public fields and sends
 * search-button clicks to its no-argument onClick. Only the button view is kept, so that unbind
 * can remove its listener. unbind clears every field and throws if it is called twice.
 */
package com.midetro.android.roadtrans.driver.activity.transport;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.midetro.android.roadtrans.driver.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoosePartsTrackActivity_ViewBinding implements Unbinder {
    public LoosePartsTrackActivity target;
    /**
     * The only view with a listener, kept so unbind can detach it.
     */
    public View btnSearchView;

    @UiThread
    public LoosePartsTrackActivity_ViewBinding(final LoosePartsTrackActivity activity, View view) {
        this.target = activity;
        // Each lookup fails with its description if the layout lacks the id or the view is of
        // another type.
        activity.sanHuoWeiTuoHao = Utils.findRequiredViewAsType(view, R.id.san_huo_wei_tuo_hao, "field 'sanHuoWeiTuoHao'", EditText.class);
        activity.carNum = Utils.findRequiredViewAsType(view, R.id.car_num, "field 'carNum'", EditText.class);
        activity.weiTuoNum = Utils.findRequiredViewAsType(view, R.id.wei_tuo_num, "field 'weiTuoNum'", EditText.class);
        View btnSearchTarget = Utils.findRequiredView(view, R.id.btn_search, "field 'btnSearch' and method 'onClick'");
        activity.btnSearch = Utils.castView(btnSearchTarget, R.id.btn_search, "field 'btnSearch'", Button.class);
        this.btnSearchView = btnSearchTarget;
        // Rapid repeat taps are collapsed, so one tap starts at most one query.
        btnSearchTarget.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick();
            }
        });
        activity.RecycleView = Utils.findRequiredViewAsType(view, R.id.RecycleView, "field 'RecycleView'", RecyclerView.class);
        activity.SwipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.SwipeRefreshLayout, "field 'SwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoosePartsTrackActivity activity = this.target;
        // target is nulled first, so a later unbind call hits this check and throws.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        activity.sanHuoWeiTuoHao = null;
        activity.carNum = null;
        activity.weiTuoNum = null;
        activity.btnSearch = null;
        activity.RecycleView = null;
        activity.SwipeRefreshLayout = null;
        // Detaching the listener drops the listener's reference to the activity.
        this.btnSearchView.setOnClickListener(null);
        this.btnSearchView = null;
    }
}
