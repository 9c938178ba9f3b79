/*
 * Shows the seaport cargo menu as a grid of icon-and-label cells and sends a tap to one of seven
 * transport screens, or to the login screen when no user session is active. onCreate inflates the
 * layout, binds menuGridView through ButterKnife, then builds the grid in initView. The binding
 * must come first because initView dereferences menuGridView. The position a user taps is the
 * index into labels and iconIds, and the click listener's switch maps that same index to a target
 * activity, so all three must stay in the same order.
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

import app.core.UserSession;
import app.api.request.ToolbarHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SeaportGoodsActivity extends AppCompatActivity {
    /**
     * Null until ButterKnife.bind assigns it from the layout's menuGridView view.
     */
    public GridView menuGridView;

    //定义一个int型数组用于存放图片资源
    public int[] iconIds = new int[]{R.mipmap.duandao_huoyuan,
            R.mipmap.hiagang_zhuangchang,
            R.mipmap.gangkou_huoyuan,
            R.drawable.tielu,
            R.mipmap.ship_qiugou,
            R.drawable.xiehuo,
            R.drawable.jizhungxiang};

    //定义一个String型的数据用于存放网格项的名称
    public String[] labels = new String[]{"主港区港存", "主港区船期", "主港区装卸船", "铁路集港", "集装箱船期", "集装箱装卸船", "集装箱集港"};


    public void initView(){
        ToolbarHelper.setupToolbar(this, "海港货源");
        //定义一个动态数组用于封装应该显示的图片的ID以及图片下面的文本
        List<Map<String, Object>> list = new ArrayList<>();

        // The loop bound comes from labels alone, so iconIds needs at least as many entries or
        // iconIds[i] throws; both currently hold seven, giving seven cells.
        for (int i = 0, length = labels.length; i < length; i++) {
            Map<String, Object> map = new HashMap<>();
            // These keys must match the from array given to SimpleAdapter below, which binds the
            // Integer resource id to the ImageView as an image resource and the String to the
            // TextView.
            map.put("itemImageView", iconIds[i]);
            map.put("itemTextView", labels[i]);
            list.add(map);
        }
        //创建一个SimpleAdapter用于包装动态数组的列表项
        SimpleAdapter simpleAdapter = new SimpleAdapter(this,
                list,
                R.layout.fragment_main_menu_item,
                new String[]{"itemImageView", "itemTextView"},
                new int[]{R.id.itemImageView, R.id.itemTextView});
        //为GridView设置显示的adapter
        menuGridView.setAdapter(simpleAdapter);
        //为GridView组件添加监听器
        menuGridView.setOnItemClickListener(new MenuItemClickListener());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seaport_goods);
        ButterKnife.bind(this);
        initView();

    }
    public class MenuItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Every tap depends on the session: when logged out, the chosen position is dropped
            // and the login screen opens instead, with from_main_tag set to true.
            if (!UserSession.isLoggedIn()) {
                Intent intent = new Intent(SeaportGoodsActivity.this, LoginActivity.class);
                intent.putExtra("from_main_tag", true);
                startActivity(intent);
            } else {
                Intent intent = null;
                // Position equals the index in labels; for example, a tap on the fourth cell gives
                // 3 and opens RailwayCollectionPortActivity, and a position with no case leaves
                // intent null.
                switch (position) {
                    case 0:
                        intent = new Intent(SeaportGoodsActivity.this, GangCunActivity.class);
                        break;
                    case 1:
                        intent = new Intent(SeaportGoodsActivity.this, ShippingDateActivity.class);
                        break;
                    case 2:
                        intent = new Intent(SeaportGoodsActivity.this, ZhuGangLoadShipActivity.class);
                        break;
                    case 3:
                        intent = new Intent(SeaportGoodsActivity.this, RailwayCollectionPortActivity.class);
                        break;
                    case 4:
                        intent = new Intent(SeaportGoodsActivity.this, BoxShipDateActivity.class);
                        break;
                    case 5:
                        intent = new Intent(SeaportGoodsActivity.this, BoxLoadShipActivity.class);
                        break;
                    case 6:
                        intent = new Intent(SeaportGoodsActivity.this, BoxRailwayCollectionPortActivity.class);
                        break;

                }

                // Positions outside 0 to 6 reach here with a null intent and start nothing.
                if (intent != null)
                    startActivity(intent);
            }

        }

    }
}
