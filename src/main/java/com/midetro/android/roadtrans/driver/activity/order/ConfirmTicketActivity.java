/*
 * Hosts a JcyyOrderListFragment in the order-list screen's frame layout, under a "生成账单" toolbar.
 */
package com.midetro.android.roadtrans.driver.activity.order;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.fragment.order.JcyyOrderListFragment;

import app.api.request.ToolbarHelper;

/**列表页容器*/
public class ConfirmTicketActivity extends AppCompatActivity{
    private void showOrderListFragment(){
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment subFragment = new JcyyOrderListFragment();
        // replace removes any fragment already in the container, and commit schedules the
        // transaction instead of running it right away.
        ft.replace(R.id.activity_order_list_content_frameLayout, subFragment).commit();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before showOrderListFragment, because the target container is part of this
        // layout.
        setContentView(R.layout.activity_order_list);
        ToolbarHelper.setupToolbar(this, "生成账单");
        this.showOrderListFragment();
    }
}
