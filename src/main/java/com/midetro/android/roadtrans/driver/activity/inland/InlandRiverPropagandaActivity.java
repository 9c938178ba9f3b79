/*
 * Shows a two-item grid menu of promotional pages and, once the user is logged in, opens a
 * different screen for each item. onCreate binds the grid, then initMenu builds SimpleAdapter rows
 * by pairing menuIcons and menuTitles by index and attaches PropagandaItemClickListener. A
 * logged-out user is sent to LoginActivity with from_main_tag set to true.
 */
package com.midetro.android.roadtrans.driver.activity.inland;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.user.LoginActivity;

import app.api.request.ToolbarHelper;
import app.core.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ClassName    : InlandRiverPropagandaActivity
 * Description  : 内河宣传
 */
public class InlandRiverPropagandaActivity extends AppCompatActivity {

    @BindView(R.id.menuGridView)
    public GridView menuGridView;

    /**
     * Paired by index with menuTitles and with the cases of the click switch, so adding an item
     * needs an entry in all three.
     */
    public int[] menuIcons = new int[]{
            R.mipmap.yuanqu,
            R.mipmap.ic_fengcai
    };

    public String[] menuTitles = new String[]{
            "上合园区",
            "河港风采"
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inland_river_propaganda);
        // Has to run before initMenu, which uses the bound menuGridView.
        ButterKnife.bind(this);
        initMenu();
    }

    public void initMenu(){
        ToolbarHelper.setupToolbar(this,R.string.title_Inland_River_Propaganda);

        List<Map<String, Object>> dataList = new ArrayList<Map<String, Object>>();

        // The row count follows menuTitles; if menuIcons were shorter, the loop would throw
        // ArrayIndexOutOfBoundsException.
        int listSize = menuTitles.length;
        for (int i = 0; i < listSize; i++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("itemImageView", menuIcons[i]);
            map.put("itemTextView", menuTitles[i]);
            dataList.add(map);
        }

        SimpleAdapter adapter = new SimpleAdapter(this, dataList, R.layout.fragment_main_menu_item,
                new String[] {"itemImageView", "itemTextView"},
                new int[] {R.id.itemImageView, R.id.itemTextView});

        menuGridView.setAdapter(adapter);
        menuGridView.setOnItemClickListener(new PropagandaItemClickListener());
    }

    public class PropagandaItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // The return keeps a logged-out user from reaching the destination switch.
            if (!UserSession.isLoggedIn()) {
                Intent intent = new Intent(InlandRiverPropagandaActivity.this, LoginActivity.class);
                intent.putExtra("from_main_tag",true);
                startActivity(intent);
                return;
            }

            Intent intent=null;
            // Both cases send channel_type_tag "1", so the destination is set by the activity
            // class rather than by the tag. Any position other than 0 or 1 leaves intent null, and
            // nothing starts.
            switch (position){
                case 0://上合园区
                    intent=new Intent(InlandRiverPropagandaActivity.this, ParkOfShangHeActivity.class);
                    intent.putExtra("channel_type_tag","1");//类型1为上合园区
                    break;
                case 1://河港风采
                    intent=new Intent(InlandRiverPropagandaActivity.this,PortStyleDetailActivity.class);
                    intent.putExtra("channel_type_tag","1");//类型1为河港风采
                    break;
            }
            if (intent!=null){
                startActivity(intent);
            }
        }
    }
}
