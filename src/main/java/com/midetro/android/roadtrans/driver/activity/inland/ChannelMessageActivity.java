/*
 * Shows a six-item grid menu of waterway information categories and, for a logged-in user, opens
 * the shared list screen with a type tag that depends on the tapped cell. onCreate inflates the
 * layout, binds the grid through ButterKnife and then calls initMenu. initMenu pairs menuIcons and
 * menuTitles by index into adapter rows and attaches ChannelItemClickListener. A user who is not
 * logged in is sent to LoginActivity instead, with the from_main_tag extra set to true.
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
 * ClassName    : ChannelMessageActivity
 * Description  : 通航信息
 */
public class ChannelMessageActivity extends AppCompatActivity {

    @BindView(R.id.menuGridView)
    public GridView menuGridView;

    /**
     * Icons in display order; index i must line up with menuTitles[i] and with the switch in
     * ChannelItemClickListener, because all three rely on the same grid position.
     */
    public int[] menuIcons = new int[]{
            R.mipmap.ic_tonghang,
            R.mipmap.ic_shuishen,
            R.mipmap.ic_daizha,
            R.mipmap.ic_paishui,
            R.mipmap.ic_yujing,
            R.mipmap.ic_dongtai};

    /**
     * The length of this array sets the row count in initMenu, so menuIcons must be at least as
     * long or the loop throws ArrayIndexOutOfBoundsException.
     */
    public String[] menuTitles = new String[]{
            "通航信息",
            "航道实时水深",
            "待闸信息",
            "排水计划",
            "航道预警",
            "海河动态"
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_message);
        // Binding has to run before initMenu, which dereferences menuGridView; the field stays
        // null until ButterKnife fills it.
        ButterKnife.bind(this);
        initMenu();
    }

    public void initMenu(){
        ToolbarHelper.setupToolbar(this,R.string.title_channel_message_edit);

        // Each map becomes one grid cell, and its keys must match the from-array passed to
        // SimpleAdapter below or the cell stays blank.
        List<Map<String, Object>> dataList = new ArrayList<Map<String, Object>>();

        int listSize = menuTitles.length;
        for (int i = 0; i < listSize; i++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("itemImageView", menuIcons[i]);
            map.put("itemTextView", menuTitles[i]);
            dataList.add(map);
        }

        // SimpleAdapter pairs keys with view ids by position: the int under itemImageView is set
        // as an image resource and the string under itemTextView as the text.
        SimpleAdapter adapter = new SimpleAdapter(this, dataList, R.layout.fragment_main_menu_item,
                new String[] {"itemImageView", "itemTextView"},
                new int[] {R.id.itemImageView, R.id.itemTextView});

        menuGridView.setAdapter(adapter);
        menuGridView.setOnItemClickListener(new ChannelItemClickListener());
    }

    /**
     * Chooses the destination from the tapped cell's position alone; the id argument is not used.
     */
    public class ChannelItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // The login check comes first, and the return keeps a logged-out user from reaching
            // any channel screen.
            if (!UserSession.isLoggedIn()) {
                Intent intent = new Intent(ChannelMessageActivity.this, LoginActivity.class);
                intent.putExtra("from_main_tag",true);
                startActivity(intent);
                return;
            }

            // Stays null for a position outside 0 to 5, so the guard at the end then starts
            // nothing.
            Intent intent=null;

            // The tag does not follow grid order: tapping the second cell (position 1) sends type
            // "6", while position 2 sends "2". Reordering the arrays therefore also means moving
            // these tag values.
            switch (position){
                case 0://通航信息
                    intent=new Intent(ChannelMessageActivity.this,ChannelListActivity.class);
                    intent.putExtra("channel_type_tag","1");//类型1为通航信息
                    break;
                case 1://航道实时水深
                    intent=new Intent(ChannelMessageActivity.this,ChannelListActivity.class);
                    intent.putExtra("channel_type_tag","6");//类型6为航道实时水深
                    break;
                case 2://待闸
                    intent=new Intent(ChannelMessageActivity.this,ChannelListActivity.class);
                    intent.putExtra("channel_type_tag","2");//类型2为待闸
                    break;
                case 3://排水计划
                    intent=new Intent(ChannelMessageActivity.this, ChannelListActivity.class);
                    intent.putExtra("channel_type_tag","3");//类型3为排水计划
                    break;
                case 4://航道预警
                    intent=new Intent(ChannelMessageActivity.this,ChannelListActivity.class);
                    intent.putExtra("channel_type_tag","4");//类型4为航道预警
                    break;
                case 5://海河动态
                    intent=new Intent(ChannelMessageActivity.this,ChannelListActivity.class);
                    intent.putExtra("channel_type_tag","5");//类型5为海河动态
                    break;
            }
            if(intent!=null){startActivity(intent);}

        }
    }



}
