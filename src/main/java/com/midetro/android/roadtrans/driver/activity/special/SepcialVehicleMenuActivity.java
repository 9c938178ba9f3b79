/*
 * Shows a two-item grid menu for special vehicles and opens either the declaration list or the
 * vehicle list when an item is tapped. setupMenuGrid turns MenuData's parallel arrays into grid
 * rows. Each tap first passes a login check, which sends logged-out users to LoginActivity. It
 * then passes shouldStartActivity, which drops a second launch of the same screen within 500 ms.
 */
package com.midetro.android.roadtrans.driver.activity.special;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.user.LoginActivity;

import app.api.request.ToolbarHelper;
import app.core.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SepcialVehicleMenuActivity extends AppCompatActivity  {

    /**
     * Holds the uptime of the last launch attempt and the class name or action it targeted.
     * shouldStartActivity uses both for its double-tap check.
     */
    public long lastClickTime;
    public String lastClassName;
    public MenuData menuData = new MenuData();

    /**
     * Icons and titles are matched by index, so both arrays need the same length. setupMenuGrid
     * loops over titles and would index past the end of iconIds if that array were shorter.
     */
    public static class MenuData {
        /**
         * 图标
         */
        public int[] iconIds = new int[]{
                R.mipmap.icon_special_declare,
                R.mipmap.icon_special_vehicle
        };

        /**
         * 功能名称
         */
        public String[] titles = new String[]{
                "进港申报",
                "车辆维护"
        };
    }

    public GridView menuGridView;



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_special_vechile_declare_menu);

        // Binding fills menuGridView, which setupMenuGrid dereferences, so binding has to run
        // first.
        ButterKnife.bind(this);

        setupMenuGrid();

    }




    // 500毫秒内重复启动同一界面时返回false
    public boolean shouldStartActivity(Intent intent) {

        String className;
        // An intent with neither an explicit component nor an action is never debounced.
        ComponentName component = intent.getComponent();
        if (component != null) {
            className = intent.getComponent().getClassName();
        } else if (intent.getAction() != null) {
            className = intent.getAction();
        } else {
            return true;
        }

        boolean shouldStart = true;
        // Example: a launch at uptime 1000 followed by another of the same class at 1400 gives
        // 1000 >= 900, so the second is refused. The timestamp still moves to 1400, so a third tap
        // at 1800 is refused too.
        if (className.equals(lastClassName)
                && lastClickTime >= SystemClock.uptimeMillis() - 500) {
            shouldStart = false;
        }

        lastClassName = className;
        lastClickTime = SystemClock.uptimeMillis();

        return shouldStart;
    }


    /**
     * 取得、初始化菜单GridView
     */
    public final void setupMenuGrid() {
        ToolbarHelper.setupToolbar(SepcialVehicleMenuActivity.this, R.string.special_vehicle_title);

        // These keys must match the "from" array given to SimpleAdapter so each value lands in the
        // right child view.
        List<Map<String, Object>> menuItems = new ArrayList<>();
        for (int i = 0, len = menuData.titles.length; i < len; i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("itemImageView", menuData.iconIds[i]);
            map.put("itemTextView", menuData.titles[i]);
            menuItems.add(map);
        }

        SimpleAdapter adapter = new SimpleAdapter(this, menuItems,
                R.layout.fragment_main_menu_item,
                new String[]{"itemImageView", "itemTextView"},
                new int[]{R.id.itemImageView, R.id.itemTextView});

        menuGridView.setAdapter(adapter);
        menuGridView.setOnItemClickListener(new ItemClickListener());
    }


    public class ItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // 检查登录状态
            boolean isLoggedIn = UserSession.isLoggedIn();
            // Logged-out taps go to login without throttling and do not record a launch time.
            if (!isLoggedIn) {
                // 转到登录界面
                Intent intent = new Intent(SepcialVehicleMenuActivity.this, LoginActivity.class);
                intent.putExtra("from_main_tag", true);
                startActivity(intent);
            } else {
                Intent intent = null;
                // Position follows the order of MenuData: 0 is the declaration list and 1 is the
                // vehicle list. Any other position starts nothing.
                switch (position) {
                    case 0:
                        intent = new Intent(SepcialVehicleMenuActivity.this, SpecialVehicleDeclareListActivity.class);
                        break;
                    case 1:
                        intent = new Intent(SepcialVehicleMenuActivity.this, SpecialVechicleListInfoActivity.class);
                        break;
                    default:
                        break;
                }

                if (intent != null && shouldStartActivity(intent)) {
                    startActivity(intent);
                }
            }
        }
    }
}
