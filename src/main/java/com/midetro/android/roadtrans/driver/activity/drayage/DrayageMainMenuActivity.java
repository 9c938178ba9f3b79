/*
 * Builds the container short-haul main menu as an icon grid whose items depend on the
 * sub-account's unit type. Type 4 first fetches truck data asynchronously through
 * TruckInfoRequest, with VehicleLoadListener handling the result, and the static wrappers expose
 * buildFullMenu and showVehicleErrorDialog to code outside this class; type 5 gets the reduced
 * menu at once. Both menu builders fill menuLabels in grid order, and the click listeners map a
 * tapped position back to a MenuItemType through that list. Launches go through
 * shouldStartActivity, which drops a repeat of the same target within 500 ms.
 */
package com.midetro.android.roadtrans.driver.activity.drayage;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.user.LoginActivity;
import com.midetro.android.roadtrans.driver.activity.wccy.DriverCertificationActivity;

import app.api.request.TitleBarHelper;
import app.core.SubAccountHelper;
import app.net.http.ApiRequest;
import app.notify.ToastHelper;
import app.module.core.driver.main.activity.drayage.VehicleLoadListener;
import app.module.core.driver.main.activity.drayage.VehicleErrorConfirmListener;
import app.module.core.driver.main.activity.drayage.VehicleErrorDismissListener;
import f.n.a.b.a.o.dispatch.TruckInfo;
import app.notify.ProgressHelper;
import common.app.core.driver.module.menu.MenuItemType;
import app.transport.api.TruckInfoRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class DrayageMainMenuActivity extends AppCompatActivity {

    /**
     * Truck for this account; it is never assigned in this class and stays null until set from
     * outside, and the full menu's 今日打卡 item refuses to proceed while it is null.
     */
    public TruckInfo vehicle=null;
    /**
     * 记录当前子账户所归属的单位类型及其相应的要显示的功能模块
     */
    public  ReducedMenuItems reducedMenuItems=new ReducedMenuItems();
    /**
     * Item set for the full menu; its array order becomes the grid order and so the order of
     * menuLabels.
     */
    public  FullMenuItems fullMenuItems=new FullMenuItems();

    // 功能菜单控件，由 DrayageMainMenuActivity_ViewBinding 绑定
    public GridView menuGridView;

    // 功能菜单类型标签列表
    public List<String> menuLabels=new ArrayList<>();


    //-----------------------------------------   方法区域  -----------------------------------------

    /**
     * 搭建完整菜单
     */
    public static void invokeBuildFullMenu(DrayageMainMenuActivity activity) {
        activity.buildFullMenu();
    }

    /**
     * 显示车辆短倒信息获取失败的提示框
     */
    public static void invokeShowVehicleErrorDialog(DrayageMainMenuActivity activity) {
        activity.showVehicleErrorDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drayage_main_menu);

        // 视图初始化
        ButterKnife.bind(this);
        TitleBarHelper.setTitle(this,"集装箱短倒");
        // 功能菜单布局
        menuLabels.clear();
        // Unit type 4 waits for truck data before any menu appears; type 5 needs no truck and gets
        // the reduced menu at once; any other value leaves the grid with no adapter and no items.
        int type=SubAccountHelper.getUnitType();
        switch (type){
            case 4:
                    this.loadTruckData();
                break;

            case 5:
                buildReducedMenu();
                break;
        }

    }


    @Override
    public void  onDestroy(){
        super.onDestroy();
        // Closes any progress indicator still open, such as the one loadTruckData shows, so it
        // does not outlive the activity.
        ProgressHelper.dismiss(Boolean.valueOf(true));

    }

    /**
     * 搭建 level 1 主页面菜单布局
     */
    public final void buildReducedMenu() {

        // 初始化
        menuLabels.clear();

        // 构建功能菜单 图文项数据列表
        List<HashMap<String, Object>> data = new ArrayList<HashMap<String, Object>>();
        HashMap<String, Object> map;

        List<MenuItemType> menuItems = new ArrayList<MenuItemType>();
        menuItems.addAll(Arrays.asList(reducedMenuItems.items));

        // 构建带图标的文字菜单布局
        for (MenuItemType item : menuItems) {
            // Each map is one grid cell; its keys must match the from array given to SimpleAdapter
            // below, which binds them to itemImageView and itemTextView.
            map = new HashMap<String, Object>();
            map.put("itemImageView", item.getIconRes());
            map.put("itemTextView", item.getTitle());
            data.add(map);
            // 记录菜单项标签，点击时用于查找菜单项
            menuLabels.add(item.getTag());
        }

        // 构建适配器
        SimpleAdapter simpleAdapter = new SimpleAdapter(this, data,
                R.layout.fragment_main_menu_item,
                new String[]{"itemImageView", "itemTextView"},
                new int[]{R.id.itemImageView, R.id.itemTextView});

        // 加载菜单列表
        this.menuGridView.setAdapter(simpleAdapter);
        // The reduced listener's switch handles only 车队任务 and 短倒任务统计, the two items this menu
        // shows.
        this.menuGridView.setOnItemClickListener(new ReducedMenuItemClickListener());
    }


    /**
     * 通过异步的方式来获取短倒车辆的信息
     */
    public final void loadTruckData(){
        //禁用view
        ProgressHelper.show(this, "加载短倒车辆数据中...");

        // 查询短倒车辆信息
        ApiRequest task = new TruckInfoRequest();
        // The listener receives this activity so the result can be applied to it; loadTruckData
        // itself returns before any data arrives.
        task.setOnWorkFinishListener(new VehicleLoadListener(this));
        task.beginExecute(new String[]{});
    }

    /**
     * 搭建 level 1 主页面菜单布局
     */
    public final void buildFullMenu() {

        // 初始化
        menuLabels.clear();

        // 构建功能菜单 图文项数据列表
        List<HashMap<String, Object>> data = new ArrayList<HashMap<String, Object>>();
        HashMap<String, Object> map;

        // Same cell-building steps as buildReducedMenu but over the five full items; menuLabels
        // was cleared first so positions never mix with an earlier build.
        List<MenuItemType> menuItems = new ArrayList<MenuItemType>();
        menuItems.addAll(Arrays.asList(fullMenuItems.items));

        // 构建带图标的文字菜单布局
        for (MenuItemType item : menuItems) {
            map = new HashMap<String, Object>();
            map.put("itemImageView", item.getIconRes());
            map.put("itemTextView", item.getTitle());
            data.add(map);
            // 记录菜单项标签，点击时用于查找菜单项
            menuLabels.add(item.getTag());
        }

        // 构建适配器
        SimpleAdapter simpleAdapter = new SimpleAdapter(this, data,
                R.layout.fragment_main_menu_item,
                new String[]{"itemImageView", "itemTextView"},
                new int[]{R.id.itemImageView, R.id.itemTextView});

        // 加载菜单列表
        this.menuGridView.setAdapter(simpleAdapter);
        this.menuGridView.setOnItemClickListener(new FullMenuItemClickListener());
    }

    /**
     * 显示车辆短倒信息获取失败的提示框
     */
    public final void showVehicleErrorDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("获取车辆的短倒信息错误").
                setMessage("未查询到该车辆的短倒信息，如果问题请联系示例平台。").
                setPositiveButton("确定", new VehicleErrorConfirmListener(this));
        // The dismiss listener is set on the builder, so it runs however the dialog closes, not
        // only through the 确定 button.
        builder.setOnDismissListener(new VehicleErrorDismissListener(this));
        builder.show();
    }

    /**
     * 检查是否启动新的 Activity（500 毫秒内重复启动同一目标时返回 false）
     */
    public boolean shouldStartActivity(Intent intent) {

        // The launch target is named by component class, else by action; an intent with neither is
        // always allowed and leaves the stored record untouched.
        String className = "";
        if (intent.getComponent() != null) {
            className = intent.getComponent().getClassName();
        } else if (intent.getAction() != null) {
            className = intent.getAction();
        } else {
            return true;
        }

        boolean shouldStart = false;
        // A different target starts at once, and on the first call lastClassName is null so any
        // target starts; the same target starts only if the last launch was over 500 ms ago.
        // Example: same class at uptime 1000 then 1300 tests 1000 < 800, false; at 1900 it tests
        // 1300 < 1400, true.
        if (!className.equals(lastClassName)) {
            shouldStart = true;
        } else if (lastLaunchTime < SystemClock.uptimeMillis() - 500L) {
            shouldStart = true;
        }

        // 记录当前Activity的classname和启动时间
        this.lastClassName = className;
        // The record is updated even when the launch is refused, so a run of quick taps on one
        // item keeps pushing the 500 ms window forward.
        this.lastLaunchTime = SystemClock.uptimeMillis();

        return shouldStart;
    }

    // 记录上次启动的 activity
    public String lastClassName;
    // 记录上次启动 activity 的时间
    public long lastLaunchTime;

    //--------------------------------------------  listener  --------------------------------------

    /**
     * 一级主菜单项点击事件监听器
     */
    public class ReducedMenuItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View arg1, int index, long arg3) {
            // 用于启动子 Activity
            Intent intent;
            // Without a login every tap goes to LoginActivity with from_main_tag set, whatever
            // item was tapped.
            if (!SubAccountHelper.isLoggedIn()) {
                //未登录需要登录
                intent = new Intent(DrayageMainMenuActivity.this, LoginActivity.class);
                intent.putExtra("from_main_tag", true);
                DrayageMainMenuActivity.this.startActivity(intent);
                return;
            }
            // 获取菜单项的标签
            String itemValue = menuLabels.get(index);
            // index is the grid position, and menuLabels holds tags in the same order, so the tag
            // maps back to the tapped MenuItemType.
            switch (MenuItemType.fromTag(itemValue)) {
                case 车队任务:
                    intent = new Intent(DrayageMainMenuActivity.this, CarriertaskActivity.class);
                    break;

                case 短倒任务统计:
                    intent = new Intent(DrayageMainMenuActivity.this, DrayageTaskTongJiActivity.class);
                    break;
                default:
                    intent = null;
                    break;
            }
            // Unhandled items leave intent null and nothing starts; otherwise shouldStartActivity
            // filters out double taps.
            if (intent != null) {
                if (DrayageMainMenuActivity.this.shouldStartActivity(intent))
                    DrayageMainMenuActivity.this.startActivity(intent);
            }
        }

    }

    /**
     * 一级主菜单项点击事件监听器
     */
    public class FullMenuItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> p, View v, int index, long id) {
            Intent intent;
            if (!SubAccountHelper.isLoggedIn()) {
                //未登录需要登录
                intent = new Intent(DrayageMainMenuActivity.this, LoginActivity.class);
                intent.putExtra("from_main_tag", true);
                DrayageMainMenuActivity.this.startActivity(intent);
                return;
            }
            // 获取菜单项的标签
            String itemValue = menuLabels.get(index);
            switch (MenuItemType.fromTag(itemValue)) {
                case 今日打卡:
                    // 今日打卡 checks in order: no truck loaded, then truck state "3", each showing a
                    // toast and starting nothing; only then does the jurisdiction choose between
                    // driver certification and DuanDaoClockIn.
                    if(vehicle == null) {
                        ToastHelper.show(DrayageMainMenuActivity.this, "获取车辆信息失败，请重试登录账号！");
                        intent = null;
                        break;
                    }
                    if ("3".equals(vehicle.getTruckState())) {
                        ToastHelper.show(DrayageMainMenuActivity.this,"车辆："+vehicle.getTruckNo()+"已停运，请更换账号！");
                        intent = null;
                        break;
                    }
                    if (TextUtils.isEmpty(SubAccountHelper.getJurisdiction())) {
                        // 辖区为空 需要做司机认证
                        intent = new Intent(DrayageMainMenuActivity.this, DriverCertificationActivity.class);
                        // type_tag is 2 from 今日打卡 and 4 from 我的任务, so the certification screen
                        // receives which menu item sent it there.
                        intent.putExtra("type_tag",2);
                    }else {
                        intent = new Intent(DrayageMainMenuActivity.this, DuanDaoClockIn.class);
                    }
                    break;

                case 我的任务:
                    if (TextUtils.isEmpty(SubAccountHelper.getJurisdiction())) {
                        // 辖区为空 需要做司机认证
                        intent = new Intent(DrayageMainMenuActivity.this, DriverCertificationActivity.class);
                        intent.putExtra("type_tag",4);
                    }else{
                        intent = new Intent(DrayageMainMenuActivity.this, MyTaskListActivity.class);
                    }

                    break;

                case 车队任务:
                    intent = new Intent(DrayageMainMenuActivity.this, CarriertaskActivity.class);
                    break;

                case 短倒运输:
                    intent = new Intent(DrayageMainMenuActivity.this, DrayageYeWuXiangActivity.class);
                    // The truck held in vehicle travels to the next screen as the vehicle_tag
                    // extra.
                    intent.putExtra("vehicle_tag",vehicle);
                    break;
                case 短倒任务统计:
                    intent = new Intent(DrayageMainMenuActivity.this, DrayageTaskTongJiActivity.class);
                    break;
                default:
                    intent = null;
                    break;
            }
            if (intent != null) {
                if (DrayageMainMenuActivity.this.shouldStartActivity(intent))
                    DrayageMainMenuActivity.this.startActivity(intent);
            }
        }
    }

    //-----------------------------------------  内部类  --------------------------------------------

    /**
     * 完整的一级菜单项
     */
    private static class FullMenuItems{
        public MenuItemType items[] = {MenuItemType.车队任务, MenuItemType.短倒运输, MenuItemType.今日打卡, MenuItemType.我的任务, MenuItemType.短倒任务统计};
    }

    /**
     * 精简的一级菜单项
     */
    private static class ReducedMenuItems{
        /**
         * Item set for type 5 accounts; the reduced click listener's cases cover exactly these
         * two.
         */
        public MenuItemType items[] = {MenuItemType.车队任务, MenuItemType.短倒任务统计};
    }
}
