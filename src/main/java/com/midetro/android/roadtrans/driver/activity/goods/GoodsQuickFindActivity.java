/*
 * Quick find screen in which a filter fragment from the layout delivers lists of cargo orders and
 * each list replaces the adapter's contents. Tapping a row opens GoodsDetailActivity for that
 * row's pallet id. setupFilterFragment registers a callback that reads the adapter field, which
 * setupRecyclerView assigns afterwards. That order works only because the callback reads the field
 * when data arrives, not when it is registered.
 */
package com.midetro.android.roadtrans.driver.activity.goods;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.library.util.RecyclerViewDivider;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.goods.GoodsRecyclerViewAdapter;
import com.midetro.android.roadtrans.driver.fragment.goods.GoodsQuickFindFilterFragment;
import com.midetro.android.roadtrans.driver.holder.MyGoodsViewHolder;

import app.api.request.ToolbarHelper;
import app.cargo.order.CargoOrder;
import app.res.callback.DataListener;
import app.listener.ItemClickListener;

import java.util.List;

public class GoodsQuickFindActivity extends AppCompatActivity
{
    private GoodsRecyclerViewAdapter adapter = null;

    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_goods_quick_find);

        initContent();
    }

    private void initContent()
    {
        ToolbarHelper.setupToolbar(this, R.string.title_quick_find);

        setupFilterFragment();

        setupRecyclerView();
    }

    private void setupFilterFragment()
    {
        // The fragment is declared in the layout, so it already exists after setContentView; the
        // cast expects it to be that fragment class.
        GoodsQuickFindFilterFragment filterFragment = (GoodsQuickFindFilterFragment) getSupportFragmentManager().findFragmentById(R.id.activity_goods_quick_find_filter_fragment);

        // Each delivery replaces the list instead of appending: the adapter is cleared, then the
        // new list is inserted at the top.
        filterFragment.setCallback(new DataListener<List<CargoOrder>>() {
            @Override
            public void onData(List<CargoOrder> list)
            {
                // Clear all goods
                GoodsQuickFindActivity.this.adapter.clearGoods();

                // Insert the new goods into the adapter at position 0
                GoodsQuickFindActivity.this.adapter.insertGoods(0, list);
            }
        });
    }

    private void setupRecyclerView()
    {
        RecyclerView recyclerView = findViewById(R.id.activity_goods_quick_find_recycleView);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        RecyclerViewDivider recyclerViewDivider = new RecyclerViewDivider(1);
        recyclerView.addItemDecoration(recyclerViewDivider);

        // Set layout manager
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Improve performance
        recyclerView.setHasFixedSize(true);

        this.adapter = new GoodsRecyclerViewAdapter();

        this.adapter.setListener(new ItemClickListener<List<CargoOrder>, MyGoodsViewHolder>()
        {
            @Override
            public void onItemClick(List<CargoOrder> cos, MyGoodsViewHolder myGoodsViewHolder)
            {
                // The holder's position indexes the list that the adapter passes with the click.
                int position = myGoodsViewHolder.getPosition();

                CargoOrder cargoOrder = cos.get(position);

                Intent intent = new Intent(GoodsQuickFindActivity.this, GoodsDetailActivity.class);
                // GoodsDetailActivity reads this extra in onCreate as the pallet to load.
                intent.putExtra("palletid_tag", cargoOrder.getPalletId());

                startActivity(intent);
            }
        });

        // Setup adapter
        recyclerView.setAdapter(this.adapter);
    }
}
