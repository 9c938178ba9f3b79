/*
 * Shows the routine-vehicle home screen: a grid built from MenuConfig's icon and title arrays. A
 * tap sends a logged-out user to LoginActivity, or otherwise opens the screen that matches the
 * tapped position. ButterKnife.bind fills menuGridView through the generated binding before
 * initMenu fills and wires it. Launches pass through shouldLaunch, which drops a repeat tap on the
 * same target within 500 ms.
 */
package com.midetro.android.roadtrans.driver.activity.ysrounine;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.user.LoginActivity;

import app.core.UserSession;
import app.api.request.ToolbarHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YsRoutineMainActivity extends AppCompatActivity {
    /**
     * Parallel arrays: initMenu pairs icons[i] with titles[i] for every title, so icons needs at
     * least as many entries as titles.
     */
    public static class MenuConfig {
        public int[] icons = {
                R.mipmap.ic_yscoutinecar_apply,
                R.mipmap.ic_yscoutinecar_manger,
                R.mipmap.routcar_black
        };

        public String[] titles = {
                "车辆进港申报",
                "车辆信息维护",
                "黑名单记录"
        };

    }

    public MenuConfig menuConfig = new MenuConfig();

    /**
     * Class name (or action) of the last launch attempt, which shouldLaunch stores alongside
     * lastClickTime, its uptime in milliseconds, to suppress double taps.
     */
    public String lastClassName;

    public long lastClickTime;

    public GridView menuGridView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yscoutinemain);
        // Must run before initMenu, which uses the menuGridView that the binding assigns.
        ButterKnife.bind(this);

        initMenu();
    }


    /**
     * 实现菜单项点击事件监听器
     */
    public class MenuItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (!UserSession.isLoggedIn()) {
                Intent intent = new Intent(YsRoutineMainActivity.this, LoginActivity.class);
                // Tells LoginActivity that it was opened from this menu.
                intent.putExtra("from_main_tag", true);
                startActivity(intent);
            } else {
                Intent intent = null;

                switch (position) {
                    case 0:
                        intent = new Intent(YsRoutineMainActivity.this, YsRoutineCarApplyActivity.class);
                        break;
                    case 1:
                        intent = new Intent(YsRoutineMainActivity.this, YsRountineCarActivity.class);
                        break;
                    case 2:
                        intent = new Intent(YsRoutineMainActivity.this, YsRountineCarBlackActivity.class);
                        break;
                    case 3:
                        intent = new Intent(YsRoutineMainActivity.this, YsRoutineCarManActivity.class);
                        break;
                }

                if (intent != null && shouldLaunch(intent))
                    startActivity(intent);
            }
        }
    }

    /**
     * Returns false only for a repeat of the same target within 500 ms of the last attempt. For
     * example, a tap at uptime 10,000 launches. The same tap at 10,300 fails both tests (same
     * class, and 10,000 is not before 9,800), so it is dropped. Every call, dropped or not, stores
     * the time, so taps kept 300 ms apart are all dropped after the first. An intent with neither
     * component nor action is always allowed and is not recorded.
     */
    public boolean shouldLaunch(Intent intent) {
        String className;

        if (intent.getComponent() != null) {
            className = intent.getComponent().getClassName();
        } else {
            if (intent.getAction() == null) {
                return true;
            } else {
                className = intent.getAction();
            }
        }

        boolean differentClickTarget = !className.equals(lastClassName);
        boolean failedInterval = (lastClickTime < SystemClock.uptimeMillis() - 500);

        boolean shouldLaunch = differentClickTarget || failedInterval;

        lastClassName = className;
        lastClickTime = SystemClock.uptimeMillis();

        return shouldLaunch;
    }

    public final void initMenu() {

        ToolbarHelper.setupToolbar(this, R.string.yscoutinecar);

        // 创建用于显示菜单项的列表
        List<Map<String, Object>> listItems = new ArrayList<>();

        // 根据菜单配置生成菜单项
        int menuItemQuantity = menuConfig.titles.length;
        // Each map holds the icon resource and the title under the keys that SimpleAdapter maps to
        // itemImageView and itemTextView in the item layout.
        for (int i = 0; i < menuItemQuantity; i++) {
            Map<String, Object> item = new HashMap<>();
            item.put("itemImageView", menuConfig.icons[i]);
            item.put("itemTextView", menuConfig.titles[i]);
            listItems.add(item);
        }

        // 创建适配器，为生成的菜单项分配布局以显示图标及标题
        SimpleAdapter adapter = new SimpleAdapter(
                this,
                listItems,
                R.layout.fragment_main_menu_item,
                new String[]{"itemImageView", "itemTextView"},
                new int[]{R.id.itemImageView, R.id.itemTextView}
        );

        menuGridView.setAdapter(adapter);

        // 设置点击事件监听器
        menuGridView.setOnItemClickListener(new MenuItemClickListener());
    }
}
