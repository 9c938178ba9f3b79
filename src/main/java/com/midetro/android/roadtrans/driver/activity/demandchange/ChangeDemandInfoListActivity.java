/*
 * Shows the transport-capacity change request list screen: onCreate runs the base setup, inflates
 * activity_demand_change_info_list, then calls setupViews, which does nothing in the code shown;
 * pageNumber starts at 1 and floatingButton starts null.
 */
package com.midetro.android.roadtrans.driver.activity.demandchange;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.midetro.android.roadtrans.driver.R;

/**
 *  运力申请-变更信息 申请单列表页面
 *
 */
public class ChangeDemandInfoListActivity extends AppCompatActivity {

    //-------------------------------------------- 变量区域 --------------------------------------------
    // 用于页码
    volatile public int pageNumber = 1;
    // 悬浮按钮
    public FloatingActionButton floatingButton = null;

    //-------------------------------------------- 方法区域 --------------------------------------------

    /**
     * 创建
     */
    @Override
    public void onCreate(@Nullable  Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        // 设置用户界面
        setContentView(R.layout.activity_demand_change_info_list);

        // 初始化视图
        setupViews();
    }


    //----------------------------------------- 自定义方法 ----------------------------------------

    public final void setupViews() {


    }
}
