/*
 * Builds its layout in code: a container for AddCtnInfoFragment on top and a RecyclerView below.
 * The fragment reports each container entry as a PalletInfo through ResultCallback. The activity
 * appends that entry to CtnInfoRecyclerViewAdapter. Only the adapter holds the list.
 */
package com.midetro.android.roadtrans.driver.activity.goods;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.adapter.goods.CtnInfoRecyclerViewAdapter;
import com.midetro.android.roadtrans.driver.fragment.goods.AddCtnInfoFragment;

import app.cargo.order.PalletInfo;
import app.res.callback.ResultCallback;

/**
 * 箱信息：上方填写一条箱信息，下方列出已添加的（存于 ShipmentCache，返回后由发布页读取）
 */
public class AddCtnInfoActivity extends AppCompatActivity {

    public CtnInfoRecyclerViewAdapter adapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        FrameLayout container = new FrameLayout(this);
        // The container needs an id for the fragment transaction to target. generateViewId gives
        // one that does not clash with other ids.
        container.setId(View.generateViewId());
        root.addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CtnInfoRecyclerViewAdapter();
        list.setAdapter(adapter);
        // Zero height with weight 1 lets the list fill whatever space the form leaves.
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        AddCtnInfoFragment fragment = new AddCtnInfoFragment();
        fragment.setListener(new ResultCallback<PalletInfo>() {
            @Override
            public void onResult(PalletInfo info) {
                // Inserting at getItemCount appends, so entries keep the order they were added in.
                adapter.insertCtnInfo(adapter.getItemCount(), info);
            }
        });
        // commit runs asynchronously, so the fragment is attached later, not during this call.
        getSupportFragmentManager().beginTransaction().replace(container.getId(), fragment).commit();
    }
}
