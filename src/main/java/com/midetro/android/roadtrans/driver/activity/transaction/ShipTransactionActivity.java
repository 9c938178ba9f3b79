/*
 * Menu screen for ship trading. It shows four icon-and-title entries in a grid and routes a tap to
 * the matching sale, wanted-to-buy, lease or rent screen. initMenu builds one map per entry from
 * two parallel arrays and hands the maps to a SimpleAdapter. MenuItemClickListener sends users
 * without a login to LoginActivity instead.
 */
package com.midetro.android.roadtrans.driver.activity.transaction;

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

public class ShipTransactionActivity extends AppCompatActivity
{
    public GridView menuGridView;

    /**
     * Icons and titles are parallel arrays: entry i shows menuIcons[i] with menuTitles[i] at grid
     * position i, and the click switch relies on that position.
     */
    public int[] menuIcons = {
            R.mipmap.ship_chushou,
            R.mipmap.ship_qiugou,
            R.mipmap.ship_chuzu,
            R.mipmap.ship_qiuzu
    };
    public String[] menuTitles = {
            "船舶出售",
            "船舶求购",
            "船舶出租",
            "船舶求租"
    };

    @Override
    public void onCreate(Bundle state)
    {
        super.onCreate(state);
        setContentView(R.layout.activity_ship_transaction);
        // Binding fills menuGridView, which initMenu then uses.
        ButterKnife.bind(this);
        initMenu();
    }

    public void initMenu()
    {
        ToolbarHelper.setupToolbar(this, R.string.title_ship_transaction_edit);
        List<Map<String, Object>> menuItems = new ArrayList<Map<String, Object>>();
        // The loop runs over menuTitles' length, so menuIcons needs at least as many entries.
        for (int i = 0, n = menuTitles.length; i < n; i++)
        {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("itemImageView", menuIcons[i]);
            map.put("itemTextView", menuTitles[i]);
            menuItems.add(map);
        }
        // Each key in the from array is shown in the view whose id sits at the same index in the
        // to array.
        SimpleAdapter adapter = new SimpleAdapter(this, menuItems, R.layout.fragment_main_menu_item,
                new String[] {"itemImageView", "itemTextView"},
                new int[] {R.id.itemImageView, R.id.itemTextView});
        menuGridView.setAdapter(adapter);
        menuGridView.setOnItemClickListener(new MenuItemClickListener());
    }

    public class MenuItemClickListener implements AdapterView.OnItemClickListener
    {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
        {
            // Whatever position was tapped, a user who is not logged in is sent to login; the
            // tapped entry is not passed along.
            if (!UserSession.isLoggedIn())
            {
                // 转到登录页面
                Intent intent = new Intent(ShipTransactionActivity.this, LoginActivity.class);
                intent.putExtra("from_main_tag", true);
                startActivity(intent);
            }
            else
            {
                // 转到对应的模块页面
                Intent intent = null;
                switch (position)
                {
                    case 0:
                        intent = new Intent(ShipTransactionActivity.this, ShipSellActivity.class);
                        break;
                    case 1:
                        intent = new Intent(ShipTransactionActivity.this, WantToBuyShipActivity.class);
                        // Only the wanted-to-buy entry passes a channel_type_tag extra, with the
                        // value "8".
                        intent.putExtra("channel_type_tag", "8");
                        break;
                    case 2:
                        intent = new Intent(ShipTransactionActivity.this, ShipLeaseActivity.class);
                        break;
                    case 3:
                        intent = new Intent(ShipTransactionActivity.this, ShipRentActivity.class);
                        break;
                    default:
                        break;
                }
                // A position outside 0 to 3 leaves intent null, and nothing starts.
                if (intent != null)
                {
                    startActivity(intent);
                }
            }
        }
    }
}
