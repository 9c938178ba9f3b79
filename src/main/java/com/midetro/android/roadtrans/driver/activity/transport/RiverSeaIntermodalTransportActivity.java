/*
 * Shows a grid menu of ten entries, with each icon paired by index with a title, and opens a
 * different screen for the position that is tapped. onCreate sets the layout, binds the grid and
 * calls initMenu. initMenu builds one map per title for a SimpleAdapter and attaches the click
 * listener. Every tap first checks UserSession, so a signed-out user is sent to the login screen
 * whatever entry was tapped. Positions map to activities by the same index as menuTitles and
 * menuIcons, so reordering one means reordering the other array and the switch cases too.
 */
package com.midetro.android.roadtrans.driver.activity.transport;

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

import app.api.request.ToolbarHelper;
import app.core.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RiverSeaIntermodalTransportActivity extends AppCompatActivity {
    public GridView menuGridView;

    /**
     * menuIcons[i] is drawn next to menuTitles[i], and tapping that cell runs switch case i.
     */
    public int[] menuIcons = new int[]{
            R.mipmap.duandao_huoyuan,
            R.mipmap.gangkou_huoyuan,
            R.mipmap.hiagang_zhuangchang,
            R.mipmap.gongqiu_fenxi,
            R.mipmap.box_dingwei,
            R.mipmap.sanhuo_dingwei,
            R.mipmap.matou_bill,
            R.mipmap.bangdan,
            R.mipmap.zhuangxie_ship,
            R.mipmap.weituo_onlain
    };

    /**
     * The loop walks these titles and indexes menuIcons with the same counter, so menuIcons needs
     * at least as many entries or it throws ArrayIndexOutOfBoundsException.
     */
    public String[] menuTitles = new String[]{
            "短捣货盘",
            "海港货源",
            "海港转场",
            "供求分析",
            "集装箱追踪",
            "散件货追踪",
            "新云台账单",
            "新云台榜单",
            "码头装卸船",
            "在线委托"
    };

    public void initMenu() {
        ToolbarHelper.setupToolbar(this, R.string.title_river_sea_edit);

        List<Map<String, Object>> menuList = new ArrayList<>();
        int i = 0;
        for (String menuTitle : menuTitles) {
            Map<String, Object> map = new HashMap<>();
            // These keys must match the from array given to SimpleAdapter below, or the cell is
            // left blank.
            map.put("itemImageView", menuIcons[i]);
            map.put("itemTextView", menuTitle);

            menuList.add(map);
            i++;
        }

        // SimpleAdapter copies each map value into the view whose id is at the same index: the
        // Integer under itemImageView is set as the image resource, and the title under
        // itemTextView as the text.
        SimpleAdapter simpleAdapter = new SimpleAdapter(
                this,
                menuList,
                R.layout.fragment_main_menu_item,
                new String[]{
                        "itemImageView",
                        "itemTextView"
                },
                new int[]{
                        R.id.itemImageView,
                        R.id.itemTextView
                }
        );

        menuGridView.setAdapter(simpleAdapter);
        menuGridView.setOnItemClickListener(new RiverSeaIntermodalTransportActivity.MenuItemClickListener());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_river_sea_intermodal_transport);
        ButterKnife.bind(this);
        initMenu();
    }

    /**
     * An inner class, so it can use the activity as the Intent context and call startActivity.
     */
    public class MenuItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            //未登录时先跳转到登录页
            if (!UserSession.isLoggedIn()) {
                Intent loginIntent = new Intent(RiverSeaIntermodalTransportActivity.this,LoginActivity.class);
                // The login screen receives from_main_tag set to true, and no destination is
                // remembered, so the user has to tap again after logging in.
                loginIntent.putExtra("from_main_tag",true);
                startActivity(loginIntent);
                return;
            }

            Intent intent = null;

            // i is the grid position. Tapping the first cell (i = 0) opens
            // ShortTransportGoodsActivity, and tapping the tenth (i = 9) opens
            // OnlineEntrustActivity.
            switch (i) {
                case 0:
                    intent = new Intent(RiverSeaIntermodalTransportActivity.this, ShortTransportGoodsActivity.class);
                    break;
                case 1:
                    intent = new Intent(RiverSeaIntermodalTransportActivity.this, SeaportGoodsActivity.class);
                    break;
                case 2:
                    intent = new Intent(RiverSeaIntermodalTransportActivity.this, HarbourDiversionActivity.class);
                    break;
                case 3:
                    intent = new Intent(RiverSeaIntermodalTransportActivity.this, DemandAnalysisActivity.class);
                    break;
                case 4:
                    intent = new Intent(RiverSeaIntermodalTransportActivity.this, BoxTrackActivity.class);
                    break;
                case 5:
                    intent = new Intent(RiverSeaIntermodalTransportActivity.this, LoosePartsTrackActivity.class);
                    break;
                case 6:
                    intent = new Intent(RiverSeaIntermodalTransportActivity.this, XinYunTaiBillActivity.class);
                    break;
                case 7:
                    intent = new Intent(RiverSeaIntermodalTransportActivity.this, XinYunTaiListActivity.class);
                    break;
                case 8:
                    intent = new Intent(RiverSeaIntermodalTransportActivity.this, XinYunTaiLoadingAndUnloadingShipActivity.class);
                    break;
                case 9:
                    intent = new Intent(RiverSeaIntermodalTransportActivity.this, OnlineEntrustActivity.class);
                    break;
            }

            // A position outside 0 to 9 leaves intent null, so nothing is started.
            if (intent != null) {
                startActivity(intent);
            }
        }
    }
}
