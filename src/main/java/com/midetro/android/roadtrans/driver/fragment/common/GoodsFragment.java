/*
 * Shows the pallet search tab: a list of cargo orders whose content comes only from the embedded
 * filter fragment, and a tap that opens the detail screen for one row. onCreateView builds the
 * list and its adapter. onViewCreated then hooks the filter's result callback to that adapter, so
 * the adapter must already exist when the filter first reports. Each report replaces the whole
 * list.
 */
package com.midetro.android.roadtrans.driver.fragment.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.library.util.RecyclerViewDivider;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.goods.GoodsDetailActivity;
import com.midetro.android.roadtrans.driver.adapter.goods.GoodsRecyclerViewAdapter;
import com.midetro.android.roadtrans.driver.fragment.goods.GoodsQuickFindFilterFragment;
import com.midetro.android.roadtrans.driver.holder.MyGoodsViewHolder;

import app.cargo.order.CargoOrder;
import app.listener.ItemClickListener;
import app.res.callback.DataListener;

import java.util.List;

/**
 * 货盘信息tab：按筛选条件查找货盘，点击一行打开该货盘的详情。
 */
public class GoodsFragment extends Fragment {

    /**
     * Created in onCreateView. The filter callback registered in onViewCreated writes to it, which
     * relies on onCreateView running first.
     */
    public GoodsRecyclerViewAdapter adapter = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_goods, container, false);

        RecyclerView recyclerView = rootView.findViewById(R.id.fragment_goods_recyclerView);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new RecyclerViewDivider(1));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new GoodsRecyclerViewAdapter();
        // The listener receives the adapter's whole backing list plus the tapped holder. The row
        // is found by the holder's current adapter position, not by a position captured at bind
        // time.
        adapter.setListener(new ItemClickListener<List<CargoOrder>, MyGoodsViewHolder>() {
            @Override
            public void onItemClick(List<CargoOrder> cos, MyGoodsViewHolder holder) {
                Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
                // Only the pallet id is passed to the detail screen, under the key "palletid_tag".
                // The detail screen has to read it under that same key.
                intent.putExtra("palletid_tag", cos.get(holder.getAdapterPosition()).getPalletId());
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The filter is a child fragment declared in fragment_goods. Its view exists once the
        // layout is inflated, so it can be looked up here by id in the child manager.
        GoodsQuickFindFilterFragment filterFragment = (GoodsQuickFindFilterFragment)
                getChildFragmentManager().findFragmentById(R.id.fragment_goods_filter_fragment);
        filterFragment.setCallback(new DataListener<List<CargoOrder>>() {
            @Override
            public void onData(List<CargoOrder> list) {
                // Clearing and then inserting at 0 makes each filter result replace the earlier
                // rows rather than add to them.
                adapter.clearGoods();
                adapter.insertGoods(0, list);
            }
        });
    }
}
