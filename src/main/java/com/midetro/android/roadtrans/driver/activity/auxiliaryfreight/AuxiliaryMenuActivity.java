/*
 * Shows a two-item menu grid and opens the screen each item stands for. onCreate sets the layout,
 * lets ButterKnife fill menuGridView, then calls initMenuGrid. initMenuGrid turns the paired
 * arrays in MenuData into adapter rows and attaches the click listener. A click sends a user who
 * is not logged in to the login screen. Otherwise the grid position picks a target, and
 * shouldStartActivity can drop a repeated launch using the last target and time it keeps in two
 * fields.
 */
package com.midetro.android.roadtrans.driver.activity.auxiliaryfreight;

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
import com.midetro.android.roadtrans.driver.activity.base.vehicle.VehicleListActivity;
import com.midetro.android.roadtrans.driver.activity.user.LoginActivity;

import app.api.request.ToolbarHelper;
import app.core.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AuxiliaryMenuActivity extends AppCompatActivity {
    /**
     * Key of the most recent launch request, taken from the component class name or else the
     * intent action; read and written only by shouldStartActivity.
     */
    public String lastClassName;
    public long lastClickTime;

    // Blocks a second launch of the same target within 500 ms
    public boolean shouldStartActivity(final Intent newIntent) {
        // With no component the action serves as the key; with neither, the launch is allowed and
        // the stored key and time stay unchanged.
        ComponentName component = newIntent.getComponent();
        boolean startActivity = true;
        String className;
        if(component != null) {
            className = newIntent.getComponent().getClassName();
        }
        else {
            if(newIntent.getAction() == null) {
                return startActivity;
            }
            className = newIntent.getAction();
        }

        // Example: same key last seen at uptime 10000, now 10400 gives 10000 >= 9900, so the
        // launch is blocked; at 10600, 10000 >= 10100 fails, so it is allowed.
        if(className.equals(this.lastClassName) && this.lastClickTime >= SystemClock.uptimeMillis() - 500L) {
            startActivity = false;
        }
        // Updated even when the launch is blocked, so taps each under 500 ms apart keep blocking.
        this.lastClassName = className;
        this.lastClickTime = SystemClock.uptimeMillis();
        return startActivity;
    }

    public MenuData menuData = new MenuData();

    public static class MenuData {
        /**
         * Paired with menuTitles by index; the loop runs over menuTitles, so a shorter icon array
         * would throw ArrayIndexOutOfBoundsException.
         */
        public int[] menuIcons = {
                R.mipmap.ic_qita_declare,
                R.mipmap.ic_vehicle
        };
        public String[] menuTitles = {
                "进港申报",
                "车辆管理"
        };
    }

    /**
     * Null until ButterKnife.bind runs in onCreate; initMenuGrid needs it set.
     */
    public GridView menuGridView;

    public final void initMenuGrid() {
        //		===== 设置 Toolbar =====
        ToolbarHelper.setupToolbar(this, "其他货运车辆进港");

//		===== 绑定数据 =====
        List<Map<String, Object>> dataList = new ArrayList<Map<String, Object>>();
        Map<String, Object> map;
        for(int count = 0; count < menuData.menuTitles.length; count++) {
            map = new HashMap<String, Object>();
            // Row keys must match the from array below, whose entries pair by position with the
            // view ids in the to array.
            map.put("itemImageView", menuData.menuIcons[count]);
            map.put("itemTextView", menuData.menuTitles[count]);
            dataList.add(map);
        }
        SimpleAdapter adapter = new SimpleAdapter(
                this, dataList,
                R.layout.fragment_main_menu_item,
                new String[] { "itemImageView", "itemTextView" },
                new int[] { R.id.itemImageView, R.id.itemTextView } );
        this.menuGridView.setAdapter(adapter);

//		===== 响应单击事件 =====
        this.menuGridView.setOnItemClickListener(new MenuItemClickListener());
    }

    public class MenuItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The login redirect happens before the position check and skips the repeat-launch
            // filter.
            if(! UserSession.isLoggedIn()) {
                Intent intent = new Intent(AuxiliaryMenuActivity.this, LoginActivity.class);
                intent.putExtra("from_main_tag", true);
                startActivity(intent);
                return;
            }
            Intent intent = null;
            // Positions follow MenuData order; any other position leaves intent null, and nothing
            // starts.
            switch(position) {
                case 0:
                    intent = new Intent(AuxiliaryMenuActivity.this, AuxiliaryFreightInfoListActivity.class);
                    break;
                case 1:
                    intent = new Intent(AuxiliaryMenuActivity.this, VehicleListActivity.class);
                    break;
            }

            if(intent != null && shouldStartActivity(intent)) {
                startActivity(intent);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auxiliary_declare_menu);
        // Must come before initMenuGrid, which uses the bound grid view.
        ButterKnife.bind(this);
        initMenuGrid();
    }
}
