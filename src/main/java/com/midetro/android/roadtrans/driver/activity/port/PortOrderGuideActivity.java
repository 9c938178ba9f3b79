/*
 * Shows a read-only list of UnitInfo guide entries supplied by the calling screen, together with a
 * place name, plus a button that closes the screen. onCreate reads both intent extras, hands them
 * to the adapter and turns load-more off, since the whole list arrives at once.
 */
package com.midetro.android.roadtrans.driver.activity.port;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.port.PortOrderGuideRecyclerAdapter;

import app.api.request.ToolbarHelper;
import app.truck.order.model.UnitInfo;

import java.util.List;

/**
 * <p>Description: 预约操作指南显示界面类。</p>
 */
public class PortOrderGuideActivity extends AppCompatActivity {
    //导航列表视图
    public RecyclerView recyclerView;

    //导航列表适配器
    public PortOrderGuideRecyclerAdapter adapter = null;

    /**
     * Guide entries taken from the "item_tag" extra; they are null when the extra is absent.
     */
    public List<UnitInfo> items = null;

    //码头地点
    public String placeName = "";


    /**
     * 初始化退出按钮。
     */
    public final void initCloseButton() {
        AppCompatButton returnButton = (AppCompatButton) findViewById(R.id.port_order_guide_close_button);
        returnButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                PortOrderGuideActivity.this.finish();
            }
        });
    }

    /**
     * 初始化界面数据和控件。
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_port_order_guide);

        //接收导航实体信息。
        this.items = (List<UnitInfo>) this.getIntent().getSerializableExtra("item_tag");
        // 接收码头地点。
        this.placeName = this.getIntent().getStringExtra("zyplace");

        //初始化界面标题。
        ToolbarHelper.setupToolbar(this, R.string.title_port_order_guide);

        // The place name from the "zyplace" extra goes to the adapter together with the entries.
        this.adapter = new PortOrderGuideRecyclerAdapter(R.layout.list_item_port_order_guide, this.items,this.placeName);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        this.recyclerView = (RecyclerView) findViewById(R.id.port_order_guide_recyclerView);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        adapter.bindToRecyclerView(recyclerView);
        // There is no paging: every entry comes from the intent, so load-more stays off.
        adapter.setEnableLoadMore(false);
        adapter.openLoadAnimation();
        adapter.setEmptyView(R.layout.layout_view_empty);

        //初始化界面退出按钮
        this.initCloseButton();
    }
}
