/*
 * The administration menu, shown as a grid of four tiles. initView turns each title and icon pair
 * into a map and binds the maps to the grid through a SimpleAdapter. Taps go to
 * MenuItemClickListener. It sends a logged-out user to LoginActivity and otherwise picks a target
 * screen from the tile position. The fourth tile opens only when the session's getCity value
 * matches a fixed string.
 */
package com.midetro.android.roadtrans.driver.activity.administration;

import android.content.Intent;
import android.os.Bundle;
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

/**
 * 行政管理
 */

public class AdministrationActivity extends AppCompatActivity {

    /**
     * Filled by ButterKnife.bind in onCreate.
     */
    public GridView menuGridView;

    /**
     * Parallel to menuTitles: the same index gives the icon and the title of one tile.
     */
    public int[] menuIcons = new int[]{
            R.mipmap.ic_kehu,
            R.mipmap.ic_mudidi,
            R.mipmap.ic_huoyuan,
            R.mipmap.ic_chuanyuan
    };

    /**
     * This order fixes the positions handled in onItemClick; reordering the titles changes which
     * screen each tile opens.
     */
    public String[] menuTitles = new String[]{"客户管理", "目的地管理", "货源统计", "船源统计"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_administration);
        // Binding must follow setContentView, and initView depends on menuGridView being set.
        ButterKnife.bind(this);


        initView();
    }

    public void initView() {
        ToolbarHelper.setupToolbar(this, R.string.title_Administration_edit);

        final List<Map<String, Object>> menuItems = new ArrayList<>();
        // Loops over the titles, so menuIcons needs at least as many entries as menuTitles.
        for (int i = 0, n = menuTitles.length; i < n; i++) {
            Map<String, Object> item = new HashMap<>();
            item.put("itemImageView", menuIcons[i]);
            item.put("itemTextView", menuTitles[i]);
            menuItems.add(item);
        }

        // Key i of the from-array fills view id i: the icon resource goes into itemImageView and
        // the title into itemTextView.
        SimpleAdapter simpleAdapter = new SimpleAdapter(this, menuItems,
                R.layout.fragment_main_menu_item,
                new String[]{"itemImageView", "itemTextView"},
                new int[]{R.id.itemImageView, R.id.itemTextView});
        menuGridView.setAdapter(simpleAdapter);
        menuGridView.setOnItemClickListener(new MenuItemClickListener());
    }

    //--GridView点击事件--//
    public class MenuItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // A logged-out user goes to LoginActivity with from_main_tag set to true, and no menu
            // screen opens.
            if (!UserSession.isLoggedIn()) {
                Intent intent = new Intent(AdministrationActivity.this,
                        LoginActivity.class);
                intent.putExtra("from_main_tag", true);
                startActivity(intent);
                return;
            }

            Intent intent = null;

            // Example: tapping the second tile, position 1, opens DestinationManagementActivity
            // with channel_type_tag "8".
            switch (position) {
                case 0: {
                    intent = new Intent(AdministrationActivity.this,
                            CustomerManagementActivity.class);
                    // The customer screen gets channel_type_tag "7".
                    intent.putExtra("channel_type_tag", "7");
                    break;
                }

                case 1: {
                    intent = new Intent(AdministrationActivity.this,
                            DestinationManagementActivity.class);
                    intent.putExtra("channel_type_tag", "8");
                    break;
                }

                case 2: {
                    // The goods statistics tile passes no extras.
                    intent = new Intent(AdministrationActivity.this, SourceOfGoodsStatisticsActivity.class);
                    break;
                }

                case 3: {
                    //--只有管理员有船源统计权限--//
                    if (UserSession.getCity().equals("内河管理员")) {
                        intent = new Intent(AdministrationActivity.this, ShipSourceStatisticsActivity.class);
                    }
                    break;
                }
            }

            // Null here means the position matched no case or the ship statistics check failed, so
            // nothing is started.
            if (intent != null) {
                startActivity(intent);
            }
        }
    }

}
