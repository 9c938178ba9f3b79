/*
 * Shows a grid menu of transport functions for the logged-in sub-account, and onCreate picks one
 * of two fixed item sets by role id: role 4 gets the transport-task set, role 5 the list set, and
 * any other role an empty grid. Each show method rebuilds menuTitles in the same order as the
 * adapter rows and installs the matching click listener. That listener maps the tapped position
 * back to a MenuItemType through menuTitles. Both listeners send a logged-out user to the login
 * screen first and pass every other launch through shouldLaunch, which drops a repeat tap on the
 * same target within 500 ms.
 */
package com.midetro.android.roadtrans.driver.activity.wccy;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.user.LoginActivity;

import common.app.core.driver.module.menu.MenuItemType;
import app.core.SubAccountHelper;
import app.api.request.TitleBarHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LanbStarTransportMenuActivity extends AppCompatActivity {

    /**
     * Filled by ButterKnife.bind in onCreate; null until then.
     */
    @BindView(R.id.lanbstar_transport_menuGridView)
    public GridView menuGridView;

    /**
     * 实现延时，防止快速点击
     */
    public String lastClassName;   //上次点击的类名

    /**
     * Together with lastClassName, this is the only state shouldLaunch keeps; both are updated on
     * every call that names a target, whether it is blocked or not.
     */
    public long lastClickTime; //上次点击的时间

    /**
     * 防止快速点击
     */
    public boolean shouldLaunch(Intent intent) {
        String className;
        // The target is identified by the explicit component's class name, falling back to the
        // action; an intent with neither is always allowed and leaves the stored state untouched.
        if (intent.getComponent() != null) {
            className = intent.getComponent().getClassName();
        } else if (intent.getAction() != null) {
            className = intent.getAction();
        } else {
            return true;
        }
        boolean result = true;
        // Blocked only when the same target was tapped no more than 500 ms earlier on the uptime
        // clock. Example: with taps at 1000, 1300 and 1900 ms, the one at 1300 is blocked (1000 >=
        // 800). The time is still refreshed to 1300, so 1900 passes (1300 < 1400). A tap on a
        // different target is never blocked.
        if (className.equals(lastClassName) && lastClickTime >= SystemClock.uptimeMillis() - 500) {
            result = false;
        }

        // Recorded even for a blocked tap, so a burst of rapid taps keeps extending the window
        // until a 500 ms gap occurs.
        lastClassName = className;
        lastClickTime = SystemClock.uptimeMillis();
        return result;
    }

    /**
     * 菜单点击事件
     */
    public class ListMenuClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // 判断登录状态
            if (!SubAccountHelper.isLoggedIn()) {
                //跳转到登陆界面
                Intent intent = new Intent(LanbStarTransportMenuActivity.this,
                        LoginActivity.class);
                // The login launch does not go through shouldLaunch, so it is never throttled.
                intent.putExtra("from_main_tag", true);
                startActivity(intent);
                return;
            }

            Intent intent = null;

            // The position indexes menuTitles, which showListMenu filled in the same order as the
            // adapter rows. A title that matches none of these cases leaves intent null, and the
            // tap does nothing.
            switch (MenuItemType.fromTitle(menuTitles.get(position))) {
                case 运单列表:  //运单信息列表
                    intent = new Intent(LanbStarTransportMenuActivity.this,
                            ShippingNoteInfoListActivity.class);
                    break;
                case 派车列表:  //派车信息列表
                    intent = new Intent(LanbStarTransportMenuActivity.this,
                            JobOrderInfoListActivity.class);
                    break;
                // In this listener the deal-number screen opens without checking for a bound
                // vehicle, unlike in the transport listener.
                case 交易码派车:    //交易码派车
                    intent = new Intent(LanbStarTransportMenuActivity.this,
                            DealnoClaimActivity.class);
                    break;
                case 生成账单:  //生成账单
                    intent = new Intent(LanbStarTransportMenuActivity.this,
                            BillInfoListActivity.class);
                    break;
                case 抢单列表:
                    intent = new Intent(LanbStarTransportMenuActivity.this,
                            ScrambleShippingNoteInfoListActivity.class);
                    break;
                default:
                    break;
            }
            //检测快速点击
            if (intent != null && shouldLaunch(intent)) {
                startActivity(intent);
            }
        }
    }

    /**
     * 菜单点击事件
     */
    public class TransportMenuClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // 判断登录状态
            if (!SubAccountHelper.isLoggedIn()) {
                //跳转到登陆界面
                Intent intent = new Intent(LanbStarTransportMenuActivity.this,
                        LoginActivity.class);
                intent.putExtra("from_main_tag", true);
                startActivity(intent);
                return;
            }

            Intent intent = null;

            switch (MenuItemType.fromTitle(menuTitles.get(position))) {
                case 运输任务_无车:    //运输任务
                    // True when no vehicle number is stored; such a user is sent to driver
                    // certification with type_tag 0 instead of the task list.
                    boolean inBinded = TextUtils.isEmpty(SubAccountHelper.getVehicleNo());  //是否未绑定车辆
                    if (inBinded) {
                        intent = new Intent(LanbStarTransportMenuActivity.this,
                                DriverCertificationActivity.class);
                        intent.putExtra("type_tag", 0);
                    } else {
                        intent = new Intent(LanbStarTransportMenuActivity.this,
                                TransportListActivity.class);
                        intent.putExtra("flag_tag", "0");
                    }
                    break;
                case 交易码派车:    //交易码派车
                    if (TextUtils.isEmpty(SubAccountHelper.getVehicleNo())) {
                        //没有绑定车辆，先去认证
                        intent = new Intent(LanbStarTransportMenuActivity.this,
                                DriverCertificationActivity.class);
                        // type_tag is 1 here and 0 for the transport task, so the certification
                        // screen gets a different value depending on which entry led there.
                        intent.putExtra("type_tag", 1);
                    } else {
                        //去交易码派车
                        intent = new Intent(LanbStarTransportMenuActivity.this,
                                DealnoClaimActivity.class);
                    }
                    break;
                default:
                    break;
            }
            //检测快速点击
            if (intent != null && shouldLaunch(intent)) {
                startActivity(intent);
            }
        }
    }

    /**
     * 保存菜单项
     * 用于配置不同角色对应的主菜单
     */
    private static class ListMenuItems {

        public ListMenuItems() {
        }

        /**
         * Array order is the grid order, and so the position order the click listener relies on.
         */
        public MenuItemType[] items = new MenuItemType[] {
                MenuItemType.运单列表,
                MenuItemType.派车列表,
                MenuItemType.交易码派车,
                MenuItemType.生成账单,
                MenuItemType.抢单列表
        };
    }

    /**
     * 保存菜单项
     * 用于配置不同角色对应的主菜单
     */
    private static class TransportMenuItems {

        public TransportMenuItems() {
        }

        public MenuItemType[] items = new MenuItemType[] {
                MenuItemType.运输任务_无车,
                MenuItemType.交易码派车,
        };
    }

    public ListMenuItems listMenuItems = new ListMenuItems();

    public TransportMenuItems transportMenuItems = new TransportMenuItems();

    /**
     * Aligned with the current grid by position: entry i is the title of row i, rebuilt from
     * scratch by whichever show method ran last.
     */
    public List<String> menuTitles = new ArrayList<>();    //用以保存菜单文本标签

    /**
     * 显示运输任务的菜单列表
     */
    public final void showTransportMenu() {

        // Cleared first so positions restart at 0 and match the new adapter; otherwise titles from
        // an earlier fill would shift every index.
        menuTitles.clear();

        List<Map<String, Object>> data = new ArrayList<>();
        List<Map<String, Object>> item = new ArrayList<>();

        for (MenuItemType menuItem: Arrays.asList(transportMenuItems.items)) {
            Map<String, Object> map = new HashMap<>();
            map.put("itemImageView", menuItem.getIconRes());
            map.put("itemTextView", menuItem.getLabel());
            data.add(map);

            //保存填充菜单的数据
            menuTitles.add(menuItem.getTitle());
        }

        // The key array must match the keys put into each map, and it pairs them with the two view
        // ids: the icon resource goes to itemImageView and the label to itemTextView.
        SimpleAdapter gridListAdapter = new SimpleAdapter(this,
                data,
                R.layout.fragment_main_menu_item,
                new String[]{"itemImageView", "itemTextView"},
                new int[]{R.id.itemImageView, R.id.itemTextView});

        menuGridView.setAdapter(gridListAdapter);

        //监听相应事件
        menuGridView.setOnItemClickListener(new TransportMenuClickListener());
    }

    /**
     * 显示列表菜单
     */
    public final void showListMenu() {

        menuTitles.clear();

        List<Map<String, Object>> data = new ArrayList<>();
        List<Map<String, Object>> item = new ArrayList<>();

        for (MenuItemType menuItem: Arrays.asList(listMenuItems.items)) {
            Map<String, Object> map = new HashMap<>();
            map.put("itemImageView", menuItem.getIconRes());
            map.put("itemTextView", menuItem.getLabel());
            data.add(map);

            //保存填充菜单的数据
            menuTitles.add(menuItem.getTitle());
        }

        SimpleAdapter gridListAdapter = new SimpleAdapter(this,
                data,
                R.layout.fragment_main_menu_item,
                new String[]{"itemImageView", "itemTextView"},
                new int[]{R.id.itemImageView, R.id.itemTextView});

        menuGridView.setAdapter(gridListAdapter);

        // Listener and data come from the same item set, so position i always resolves to the
        // title added for row i.
        menuGridView.setOnItemClickListener(new ListMenuClickListener());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lanbstar_transport);

        // Must run before showTransportMenu or showListMenu, both of which use menuGridView.
        ButterKnife.bind(this);

        //设置 TitleBar
        TitleBarHelper.setTitle(this, "云帆运输");

        //清空并填充主菜单标签
        menuTitles.clear();

        int roleId = SubAccountHelper.getRoleId();
        // Any role id other than 4 or 5 leaves the grid with no adapter or listener, so nothing is
        // listed in it.
        switch (roleId) {
            case 4:
                showTransportMenu();
                break;
            case 5:
                showListMenu();
                break;
            default:
                break;
        }
    }
}
