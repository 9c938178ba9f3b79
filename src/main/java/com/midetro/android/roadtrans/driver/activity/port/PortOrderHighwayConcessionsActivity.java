/*
 * Shows the highway-toll discount confirmation for one container-transport port order. onCreate
 * reads orderNo, inOut and title from the launching intent, binds the text views and attaches four
 * picture-selector fragments. The first window-focus event then sends a single request keyed by
 * orderNo and inOut, handing it a HighwayInfoResultListener built around this activity. The data
 * is rendered by fillOrderInfo, which the static showOrderInfo wrapper also reaches. The running
 * request is kept in a field so onDestroy can cancel it and turn the progress dialog's cancelable
 * flag back on, which requestDiscountInfo turns off.
 */
package com.midetro.android.roadtrans.driver.activity.port;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.midetro.android.library.view.pictureselector.PicSelector;
import com.midetro.android.roadtrans.driver.R;

import common.app.core.driver.module.api.port.PortHighwayInfoApi;
import common.app.core.driver.module.callback.port.HighwayInfoResultListener;
import common.app.core.driver.module.model.port.PortHighwayInfo;
import app.notify.ProgressHelper;
import app.api.base.BaseRequest;
import app.net.http.ApiRequest;
import app.api.request.TitleBarHelper;

import org.apache.commons.lang3.StringUtils;

/**
 * 港口系统高速优惠确认界面（集装箱运输）
 */
public class PortOrderHighwayConcessionsActivity extends AppCompatActivity {

    /**
     * Sent as the first request parameter; read once in onCreate and null when the intent lacks
     * the extra.
     */
    public String orderNo = null;      //订单编号

    /**
     * Second request parameter, and it picks the gate-time label: "1" is entry, "2" is exit, and
     * anything else, including null, gets a combined label.
     */
    public String inOut = null;        //进出标记

    public String title = "";          //标题

    public TextView gateTimeTitleView;     //进出时间标题

    public TextView gateTimeView;          //进出时间

    public TextView gateNameView;          //进出闸口名称

    public TextView ctn1TypeView;          //集装箱大小类型1

    public TextView ctn1IsLoadedView;      //集装箱1是否空重

    public TextView ctnNo1View;            //集装箱号1

    /**
     * Whole second-container row; it is hidden whenever the order has no second container number.
     */
    public LinearLayout ctnNo2Layout;      //集装箱号2 控件组

    public TextView ctn2TypeView;          //集装箱大小类型2

    public TextView ctn2IsLoadedView;      //集装箱2是否空重

    public TextView ctnNo2View;            //集装箱号2

    public TextView glyhTypeView;          //高速优惠信息

    /**
     * The four selectors are assigned in initPicSelectors, either freshly created or recovered
     * from the fragment manager, and fillOrderInfo only writes pictures into them.
     */
    public PicSelector truckPicSelector;       //车头照片 框

    public PicSelector container1PicSelector;  //1#集装箱照片框

    public PicSelector container2PicSelector;  //2#集装箱照片框

    public PicSelector tailPicSelector;        //车尾照片框

    /**
     * Kept so onDestroy can cancel a request still running when the screen closes; it is null
     * until the first window-focus event.
     */
    public ApiRequest request;      //请求api

    /**
     * One-shot flag, cleared before the request is sent, so later focus changes do not fetch again
     * while this instance lives.
     */
    public Boolean needsLoad = true;   //标识是否需要加载数据，用于onWindowFocusChanged

    /**
     * Static wrapper that forwards to the instance's fillOrderInfo, taking the activity as an
     * explicit argument.
     */
    public static void showOrderInfo(PortOrderHighwayConcessionsActivity activity, PortHighwayInfo orderInfo) {
        activity.fillOrderInfo(orderInfo);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The layout must be set before bindViews, because findViewById only finds these ids once
        // this view hierarchy exists.
        setContentView(R.layout.activity_port_order_highway_concession);    //显示布局

        // 从intent中获取数据
        orderNo = this.getIntent().getStringExtra("orderNo");       //订单编号

        inOut = this.getIntent().getStringExtra("inOut");           //进出标记

        // Read before bindViews, which passes it to the title bar; a missing extra leaves it null
        // rather than the empty default.
        title = this.getIntent().getStringExtra("title");           //标题

        //定位控件
        bindViews();

        //初始化图片选择器控件
        initPicSelectors(savedInstanceState);

    }

    @Override
    public void onDestroy() {

        super.onDestroy();

        //取消请求
        if (request != null) {
            request.cancel();
        }

        // Undoes the setCancelable(false) made by requestDiscountInfo, so the progress helper is
        // left cancelable after this screen is gone.
        ProgressHelper.setCancelable(true);

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        super.onWindowFocusChanged(hasFocus);

        // Loading here rather than in onCreate waits until the window is shown; the flag limits it
        // to the first call, whether focus was gained or lost.
        if (needsLoad) {
            needsLoad = false;

            //填充高速优惠信息
            requestDiscountInfo();
        }

    }

    /**
     * 定位并绑控件
     */
    public final void bindViews() {

        //设置 TitleBar
        TitleBarHelper.setTitle(this, title);

        //进出时间标题
        gateTimeTitleView = findViewById(R.id.activity_port_order_high_way_concessions_gate_time_title_textView);
        // Cleared here; fillOrderInfo chooses the real label from inOut once the data, or its
        // absence, is known.
        gateTimeTitleView.setText("");

        //进出时间
        gateTimeView = findViewById(R.id.activity_port_order_high_way_concessions_gate_time_textView);

        //进出闸口名称
        gateNameView = findViewById(R.id.activity_port_order_high_way_concessions_gate_name_textView);

        //集装箱大小类型1
        ctn1TypeView = findViewById(R.id.activity_port_order_high_way_concessions_ctn1_type_textView);

        //集装箱1是否空重
        ctn1IsLoadedView = findViewById(R.id.activity_port_order_high_way_concessions_ctn1_isloaded_textView);

        //集装箱号1
        ctnNo1View = findViewById(R.id.activity_port_order_high_way_concessions_ctnNo1_textView);

        //集装箱号2 控件组
        ctnNo2Layout = findViewById(R.id.activity_port_order_high_way_concessions_ctnNo2_linear);

        //集装箱大小类型2
        ctn2TypeView = findViewById(R.id.activity_port_order_high_way_concessions_ctn2_type_textView);

        //集装箱2是否空重
        ctn2IsLoadedView = findViewById(R.id.activity_port_order_high_way_concessions_ctn2_isloaded_textView);

        //集装箱号2
        ctnNo2View = findViewById(R.id.activity_port_order_high_way_concessions_ctnNo2_textView);

        //高速优惠信息
        glyhTypeView = findViewById(R.id.activity_port_order_high_way_concessions_glyh_type_textView);

    }

    /**
     * 获取港口高速信息
     */
    public final void requestDiscountInfo() {

        //弹出进度框
        ProgressHelper.show(this, "获取优惠确认信息中。。。" );

        BaseRequest apiPortHighWayInfo = new PortHighwayInfoApi();
        apiPortHighWayInfo.setResultListener(new HighwayInfoResultListener(this));
        // Parameters are positional, orderNo first and then inOut; either may be null if the
        // intent lacked it.
        apiPortHighWayInfo.execute(new String[]{orderNo, inOut});

        // Stored so onDestroy can cancel it; each focus-triggered call would replace this
        // reference, but the flag allows only one.
        this.request = apiPortHighWayInfo;      //请求api

        // While the request runs, the user cannot dismiss the progress dialog; onDestroy turns
        // this back on.
        ProgressHelper.setCancelable(false);
    }

    /**
     * 显示高速优惠信息
     * @param orderInfo
     */
    public final void fillOrderInfo(PortHighwayInfo orderInfo) {

        // StringUtils.equals accepts null, so a missing inOut falls through to the combined label
        // instead of throwing.
        if (StringUtils.equals("1", inOut)){
            gateTimeTitleView.setText("入闸时间");          //进出时间
        }else if (StringUtils.equals("2", inOut)){
            gateTimeTitleView.setText("出闸时间");          //进出时间
        }else {
            gateTimeTitleView.setText("入闸/出闸时间");          //进出时间
        }

        // A null orderInfo means no data. Every text becomes the 暂无数据 placeholder, the second row
        // is hidden and all four pictures are cleared.
        if (orderInfo != null) {

            gateTimeView.setText(orderInfo.getGateTime());          //进出时间
            gateNameView.setText(orderInfo.getGateName());          //进出闸口名称
            ctn1TypeView.setText(orderInfo.getCtn1Type());          //集装箱大小类型1
            ctn1IsLoadedView.setText(getContainerTypeText(orderInfo.getCtn1IsLoaded()));  //是否空重
            ctnNo1View.setText(orderInfo.getCtnNo1());            //集装箱号1

            // The second container is judged by its number alone: a blank or whitespace-only
            // ctnNo2 hides the row even when its type or load flag is filled.
            if (StringUtils.isNotBlank(orderInfo.getCtnNo2())) {
                ctnNo2Layout.setVisibility(View.VISIBLE);
                ctn2TypeView.setText(orderInfo.getCtn2Type());        //集装箱大小类型2
                ctn2IsLoadedView.setText(getContainerTypeText(orderInfo.getCtn2IsLoaded()));  //是否空重
                ctnNo2View.setText(orderInfo.getCtnNo2());          //集装箱号2
            } else {
                ctnNo2Layout.setVisibility(View.GONE);
            }

            glyhTypeView.setText(getDiscountTypeText(orderInfo.getGlyhType()));          //高速优惠信息

            //车头照片
            truckPicSelector.showPicture(orderInfo.getTruckPic());

            //1#集装箱照片
            container1PicSelector.showPicture(orderInfo.getContainer1Pic());

            //2#集装箱照片
            container2PicSelector.showPicture(orderInfo.getContainer2Pic());

            //车尾照片
            tailPicSelector.showPicture(orderInfo.getTailPic());

        } else {

            gateTimeView.setText("暂无数据");          //进出时间
            gateNameView.setText("暂无数据");          //进出闸口名称
            ctn1TypeView.setText("暂无数据");          //集装箱大小类型1
            ctn1IsLoadedView.setText("暂无数据");      //是否空重
            ctnNo1View.setText("暂无数据");      //集装箱号1

            // The row is hidden, yet its fields still get the placeholder, so old values cannot
            // reappear if the row is shown again.
            ctnNo2Layout.setVisibility(View.GONE);

            ctn2TypeView.setText("暂无数据");    //集装箱大小类型2
            ctn2IsLoadedView.setText("暂无数据");    //集装箱2是否空重
            ctnNo2View.setText("暂无数据");      //集装箱号2
            glyhTypeView.setText("暂无数据");    //高速优惠信息

            //车头照片
            truckPicSelector.showPicture((String) null);

            //1#集装箱照片
            container1PicSelector.showPicture((String) null);

            //2#集装箱照片
            container2PicSelector.showPicture((String) null);

            //车尾照片
            tailPicSelector.showPicture((String) null);

        }

    }

    /**
     * Maps the glyhType code to a label: "0" not applied, "1" port discount, "2" rail-freight
     * discount. Any other value, such as "3", is returned unchanged, and null comes back as null.
     */
    public final String getDiscountTypeText(String discountType) {

        String resultStr = discountType;

        if (StringUtils.equals(discountType, "0")) {
            resultStr = "未申请";
        } else if (StringUtils.equals(discountType, "1")) {
            resultStr = "港口优惠";
        } else if (StringUtils.equals(discountType, "2")) {
            resultStr = "班列优惠";
        }

        return resultStr;
    }

    /**
     * 集装箱空重
     * @param type "0"：重箱  "1"：空箱
     * @return
     */
    public final String getContainerTypeText(String type) {

        // Starts from the raw value, so an unknown code such as "2" is shown as is instead of
        // blank.
        String resultStr = type;
        if (StringUtils.equals("0", type)) {
            resultStr = "重箱";
        } else if (StringUtils.equals("1", type)){
            resultStr = "空箱";
        }

        return resultStr;
    }

    /**
     * 初始化图片选择器控件
     */
    public final void initPicSelectors(Bundle savedInstanceState) {

        // A null bundle means a first creation, so the selectors are created and added. After
        // recreation the fragment manager has already restored them, and adding again would stack
        // duplicates in each container. All four share the tag "picture", so the restored ones are
        // looked up by container id.
        if (savedInstanceState == null) {

            //车头照片
            truckPicSelector = new PicSelector().configure(1, 1, 1, false);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.activity_port_order_high_way_concessions_truck_pic_fragment,
                            truckPicSelector, "picture")
                    .show(truckPicSelector).commit();

            //集装箱照片1
            container1PicSelector = new PicSelector().configure(1, 1, 1, false);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.activity_port_order_high_way_concessions_container1_fragment,
                            container1PicSelector, "picture")
                    .show(container1PicSelector).commit();


            //集装箱照片2
            container2PicSelector = new PicSelector().configure(1, 1, 1, false);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.activity_port_order_high_way_concessions_container2_fragment,
                            container2PicSelector, "picture")
                    .show(container2PicSelector).commit();


            //车尾照片
            tailPicSelector = new PicSelector().configure(1, 1, 1, false);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.activity_port_order_high_way_concessions_tail_fragment,
                            tailPicSelector, "picture")
                    .show(tailPicSelector).commit();

        } else {

            //四个选择器共用同一个标签，按所在容器区分
            truckPicSelector = (PicSelector)getSupportFragmentManager()
                    .findFragmentById(R.id.activity_port_order_high_way_concessions_truck_pic_fragment);
            // findFragmentById returns null if that container holds no fragment, which leaves the
            // matching field null.
            container1PicSelector = (PicSelector)getSupportFragmentManager()
                    .findFragmentById(R.id.activity_port_order_high_way_concessions_container1_fragment);
            container2PicSelector = (PicSelector)getSupportFragmentManager()
                    .findFragmentById(R.id.activity_port_order_high_way_concessions_container2_fragment);
            tailPicSelector = (PicSelector)getSupportFragmentManager()
                    .findFragmentById(R.id.activity_port_order_high_way_concessions_tail_fragment);
        }
    }
}
