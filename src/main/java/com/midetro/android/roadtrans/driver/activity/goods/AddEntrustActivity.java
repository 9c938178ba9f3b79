/*
 * Same layout as the container screen: AddEntrustFragment on top and EntrustRecyclerViewAdapter
 * below. The fragment gets the three intent extras before it is attached. Each CargoInfo it
 * reports is appended to the list.
 */
package com.midetro.android.roadtrans.driver.activity.goods;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.adapter.goods.EntrustRecyclerViewAdapter;
import com.midetro.android.roadtrans.driver.fragment.goods.AddEntrustFragment;

import java.util.List;

import app.cargo.order.CargoInfo;
import app.res.callback.ResultCallback;
import fleet.model.CodeRelation;

/**
 * 委托单：上方按委托号/校验码等查找委托，下方列出已添加的（存于 ReceiptCache，返回后由发布页读取）。
 * Extras: cargo_type_tag 货源类型, zy_place_tag 装货地点代码, basecode_tag 装货地点列表.
 */
public class AddEntrustActivity extends AppCompatActivity {

    public EntrustRecyclerViewAdapter adapter = null;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        root.addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new EntrustRecyclerViewAdapter();
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        AddEntrustFragment fragment = new AddEntrustFragment();
        // An extra that is absent is passed on as null. The setters are called before commit, so
        // the fragment has them when it is attached.
        fragment.setEntrustType(getIntent().getStringExtra("cargo_type_tag"));
        fragment.setSiteCode(getIntent().getStringExtra("zy_place_tag"));
        // Unchecked cast. The extra has to be a serializable list of CodeRelation, or the cast
        // fails when the list is used.
        fragment.setSites((List<CodeRelation>) getIntent().getSerializableExtra("basecode_tag"));
        fragment.setListener(new ResultCallback<CargoInfo>() {
            @Override
            public void onResult(CargoInfo info) {
                // Inserting at getItemCount appends, so entries appear in the order they were
                // reported.
                adapter.insertEntrust(adapter.getItemCount(), info);
            }
        });
        getSupportFragmentManager().beginTransaction().replace(container.getId(), fragment).commit();
    }
}
