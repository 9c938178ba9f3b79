/*
 * Shows a grid of six news categories and opens the matching channel list when one is tapped.
 * initMenu builds one map per title, pairing icons[i] with titles[i], and a SimpleAdapter binds
 * each map to the item layout's image and text views. Taps go through MenuItemClickListener. Users
 * who are not logged in are sent to LoginActivity; everyone else gets ChannelListActivity with a
 * channel type tag.
 */
package com.midetro.android.roadtrans.driver.activity.information;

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
import com.midetro.android.roadtrans.driver.activity.inland.ChannelListActivity;
import com.midetro.android.roadtrans.driver.activity.user.LoginActivity;

import app.api.request.ToolbarHelper;
import app.core.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsInformationActivity  extends AppCompatActivity {


    /**
     * Assigned by ButterKnife.bind in onCreate, so initMenu must run after binding.
     */
    @BindView(R.id.menuGridView) public GridView menuGridView;

    /**
     * icons and titles are parallel arrays, and index i of each makes one grid cell. Both must
     * keep the same length and order, and that order must match the switch cases in the click
     * listener.
     */
    public int[] icons = {
            R.mipmap.kouan_news,
            R.mipmap.wuliu_news,
            R.mipmap.jingmao_news,
            R.mipmap.zonghe_news,
            R.mipmap.ic_zhengce,
            R.mipmap.ic_shizheng};

    public String[] titles = {"口岸资讯", "物流资讯", "经贸资讯","综合资讯","政策法规","时政资讯"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_information);
        ButterKnife.bind(this);

        this.initMenu();
    }

    public void initMenu() {

        ToolbarHelper.setupToolbar(this, R.string.title_news_edit);


        List<Map<String, Object>> data = new ArrayList<>();

        // The loop is bounded by titles.length, so an icons array shorter than titles would throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0, count = titles.length; i < count; ++i) {

            Map<String, Object> map = new HashMap<>();
            map.put("itemImageView", icons[i]);
            map.put("itemTextView", titles[i]);

            data.add(map);
        }

        // Keys map to view ids by position: "itemImageView" to R.id.itemImageView and
        // "itemTextView" to R.id.itemTextView. SimpleAdapter treats the Integer bound to the
        // ImageView as an image resource id.
        SimpleAdapter menuItemAdapter = new SimpleAdapter(
                this,
                data,
                R.layout.fragment_main_menu_item,
                new String[]{
                        "itemImageView",
                        "itemTextView"
                },
                new int[]{R.id.itemImageView, R.id.itemTextView}
        );

        menuGridView.setAdapter(menuItemAdapter);
        menuGridView.setOnItemClickListener(new NewsInformationActivity.MenuItemClickListener());
    }

    /**
     * 主菜单项目点击监听器
     */
    public class MenuItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // The login check comes before the position is read, so a logged-out user never
            // reaches a channel list.
            if (!UserSession.isLoggedIn()) {

                Intent intent = new Intent(NewsInformationActivity.this, LoginActivity.class);

                //为登录界面指示开始 activity 的Tag
                intent.putExtra("from_main_tag", true);
                startActivity(intent);
                return;
            }

            Intent intent = null;
            // The position selects the channel tag string, and the tags are not in grid order. For
            // example, tapping the fifth cell (position 4, 政策法规) sends "7".
            switch (position) {
                case 0:     //口岸资讯
                    intent = new Intent(NewsInformationActivity.this, ChannelListActivity.class);
                    intent.putExtra("channel_type_tag","9");
                    break;
                case 1:     //物流资讯
                    intent = new Intent(NewsInformationActivity.this, ChannelListActivity.class);
                    intent.putExtra("channel_type_tag","10");
                    break;
                case 2:     //经贸资讯
                    intent = new Intent(NewsInformationActivity.this, ChannelListActivity.class);
                    intent.putExtra("channel_type_tag","11");
                    break;
                case 3:     //综合资讯
                    intent = new Intent(NewsInformationActivity.this, ChannelListActivity.class);
                    intent.putExtra("channel_type_tag","12");
                    break;
                case 4:     //政策法规
                    intent = new Intent(NewsInformationActivity.this, ChannelListActivity.class);
                    intent.putExtra("channel_type_tag","7");
                    break;
                case 5:     //时政资讯
                    intent = new Intent(NewsInformationActivity.this, ChannelListActivity.class);
                    intent.putExtra("channel_type_tag","8");
                    break;
            }

            // A position with no case leaves intent null, and nothing is started.
            if (intent != null) {

                startActivity(intent);
            }
        }
    }
}
