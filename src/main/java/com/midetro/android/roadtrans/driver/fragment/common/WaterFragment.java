/*
 * Shows a grid menu of icon-and-label entries and opens a screen for the entry the user taps.
 * onCreateView inflates the layout, finds menuGridView and fills it from one of two item sets,
 * chosen by whether FilterState's keyword equals "DRIVER". Each load method turns its set's
 * parallel icon and label arrays into adapter rows and attaches the matching click listener. Both
 * listeners first send a user who is not logged in to the login screen, then map the tapped
 * position to an activity. The order of entries in each array must therefore match the order of
 * cases in its listener's switch.
 */
package com.midetro.android.roadtrans.driver.fragment.common;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.administration.AdministrationActivity;
import com.midetro.android.roadtrans.driver.activity.base.vehicle.VehicleListActivity;
import com.midetro.android.roadtrans.driver.activity.capacity.CapacityDeliverActivity;
import com.midetro.android.roadtrans.driver.activity.capacity.MyCapacityActivity;
import com.midetro.android.roadtrans.driver.activity.dispatch.DispatchListActivity;
import com.midetro.android.roadtrans.driver.activity.forum.ForumActivity;
import com.midetro.android.roadtrans.driver.activity.goods.GoodsQuickFindActivity;
import com.midetro.android.roadtrans.driver.activity.information.NewsInformationActivity;
import com.midetro.android.roadtrans.driver.activity.inland.ChannelMessageActivity;
import com.midetro.android.roadtrans.driver.activity.inland.InlandRiverPropagandaActivity;
import com.midetro.android.roadtrans.driver.activity.inland.MyInlandRiverActivity;
import com.midetro.android.roadtrans.driver.activity.inland.ShipArchivesListActivity;
import com.midetro.android.roadtrans.driver.activity.inland.ShipListActivity;
import com.midetro.android.roadtrans.driver.activity.inland.SourceListActivity;
import com.midetro.android.roadtrans.driver.activity.offer.WayOfferListActivity;
import com.midetro.android.roadtrans.driver.activity.quotes.MyQuotesActivity;
import com.midetro.android.roadtrans.driver.activity.trade.MyTradeActivity;
import com.midetro.android.roadtrans.driver.activity.trade.TradeClaimActivity;
import com.midetro.android.roadtrans.driver.activity.transaction.ShipTransactionActivity;
import com.midetro.android.roadtrans.driver.activity.transport.RiverSeaIntermodalTransportActivity;
import com.midetro.android.roadtrans.driver.activity.user.LoginActivity;

import app.core.FilterState;
import app.core.UserSession;
import app.notify.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 水路Fragment
 */
public class WaterFragment extends Fragment {
    // 定义类字段
    public DriverMenuItems driverItems = new DriverMenuItems();                // 司机用户菜单定义项
    /**
     * Both item sets are created along with the fragment. The load methods read their arrays each
     * time they run, so any change to an array before onCreateView shows up in the grid.
     */
    public NonDriverMenuItems nonDriverItems = new NonDriverMenuItems();       // 非司机用户菜单定义项

    // 定义控件
    public GridView menuGridView;                                              // 菜单项GridView

    @Override
    public void onCreate(@Nullable  Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 获取应用上下文和宿主Activity
        Application mApplication = getActivity().getApplication();
        AppCompatActivity mActivity = (AppCompatActivity) getActivity();
        Context mContext = mApplication.getApplicationContext();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. The grid is found and filled below before the view is returned, and
        // both load methods need menuGridView to be set already.
        View view = inflater.inflate(R.layout.fragment_water, container, false);

        // 查找控件
        menuGridView = (GridView) view.findViewById(R.id.menuGridView);

        // 加载菜单
        if(FilterState.getKeyword().equals("DRIVER")){
            // 加载司机用户的MenuGridView
            this.loadDriverMenu();
        } else {
            // 加载非司机用户的MenuGridView
            this.loadNonDriverMenu();
        }

        return view;
    }

    /**
     * 加载非司机用户的MenuGridView子项
     */
    public final void loadNonDriverMenu(){
        // 获取菜单项数组
        int length = NonDriverMenuItems.getLabels(nonDriverItems).length;
        // Each row is a map from the two adapter keys to one icon and one label at the same index.
        // For example, index 0 of the non-driver set pairs R.mipmap.xuanchaun with labels[0];
        // tapping grid position 0 then opens InlandRiverPropagandaActivity.
        final List<Map<String, Object>> itemList = new ArrayList<>();
        // The loop bound comes from the labels array and the icons array is read at the same
        // index. icons must have at least as many entries as labels, or getIcons(...)[i] throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < length; i++) {
            Map<String, Object> map = new HashMap<>();
            // These key strings must match the "from" array given to SimpleAdapter below, or the
            // row's views stay unbound.
            map.put("itemImageView", NonDriverMenuItems.getIcons(nonDriverItems)[i]);
            map.put("itemTextView", NonDriverMenuItems.getLabels(nonDriverItems)[i]);
            itemList.add(map);
        }

        // SimpleAdapter maps each key to the view id at the same position in the two arrays. It
        // sets an Integer value on an ImageView as an image resource and a String value on a
        // TextView as its text.
        SimpleAdapter adapter = new SimpleAdapter(getActivity(),
                itemList, R.layout.fragment_main_menu_item,
                new String[]{"itemImageView", "itemTextView"},
                new int[]{R.id.itemImageView, R.id.itemTextView});
        // 填充GridView
        menuGridView.setAdapter(adapter);
        // 绑定GridView的Item Click事件处理器
        menuGridView.setOnItemClickListener(new NonDriverMenuClickListener());
    }

    /**
     * 加载司机用户的MenuGridView子项
     */
    public final void loadDriverMenu(){
        // 获取菜单项数组
        int length = DriverMenuItems.getLabels(driverItems).length;
        // Built the same way as the non-driver menu, from the driver set. Its 9 icons and 9 labels
        // line up with cases 0 to 8 of DriverMenuClickListener.
        final List<Map<String, Object>> itemList = new ArrayList<>();
        for (int i = 0; i < length; i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("itemImageView", DriverMenuItems.getIcons(driverItems)[i]);
            map.put("itemTextView", DriverMenuItems.getLabels(driverItems)[i]);
            itemList.add(map);
        }

        SimpleAdapter adapter = new SimpleAdapter(getActivity(),
                itemList, R.layout.fragment_main_menu_item,
                new String[]{"itemImageView", "itemTextView"},
                new int[]{R.id.itemImageView, R.id.itemTextView});
        // 填充GridView
        menuGridView.setAdapter(adapter);
        // 绑定GridView的Item Click事件处理器
        menuGridView.setOnItemClickListener(new DriverMenuClickListener());
    }

    /**
     * GridView Items Click Event Listener
     */
    public class DriverMenuClickListener implements AdapterView.OnItemClickListener{

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Login gate: a logged-out user is sent to LoginActivity instead of the chosen screen.
            if(!UserSession.isLoggedIn()) {
                Intent loginIntent = new Intent(getActivity(), LoginActivity.class);
                // Extra passed to LoginActivity with the value true.
                loginIntent.putExtra("from_main_tag", true);
                startActivity(loginIntent);
                // The tap is consumed here and is not replayed after login, so the user has to tap
                // the entry again.
                return;
            }

            // 声明Intent对象
            Intent intent;

            // 根据单击选项执行操作
            switch (position){
                // Case numbers are grid positions, which follow the order of the driver icons and
                // labels arrays; reordering either array without the switch opens the wrong
                // screen.
                case 0:     // 运力发布
                    intent = new Intent(getActivity(), CapacityDeliverActivity.class);
                    break;
                case 1:     // 货源查找
                    intent = new Intent(getActivity(), GoodsQuickFindActivity.class);
                    break;
                case 2:     // 我的报价
                    intent = new Intent(getActivity(), MyQuotesActivity.class);
                    break;
                case 3:     // 我的运力
                    intent = new Intent(getActivity(), MyCapacityActivity.class);
                    break;
                case 4:     // 我的交易
                    intent = new Intent(getActivity(), MyTradeActivity.class);
                    break;
                case 5:     // 交易申索
                    intent = new Intent(getActivity(), TradeClaimActivity.class);
                    break;
                case 6:     // 派车
                    intent = new Intent(getActivity(), DispatchListActivity.class);
                    break;
                case 7:     // 运价
                    intent = new Intent(getActivity(), WayOfferListActivity.class);
                    break;
                case 8:     // 车辆
                    intent = new Intent(getActivity(), VehicleListActivity.class);
                    break;
                // Any position without a case leaves intent null, so nothing is started. With 9
                // entries, positions 0 to 8 all have a case.
                default:    // 默认
                    intent = null;
            }

            // 执行Intent
            if(intent != null) {
                // Runs only when a case assigned an intent.
                startActivity(intent);
            }
        }
    }

    /**
     * GridView Items Click Event Listener
     */
    public class NonDriverMenuClickListener implements AdapterView.OnItemClickListener{

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Same login gate as the driver listener: redirect to LoginActivity with the flag and
            // drop the tap.
            if(!UserSession.isLoggedIn()) {
                Intent loginIntent = new Intent(getActivity(), LoginActivity.class);
                loginIntent.putExtra("from_main_tag", true);
                startActivity(loginIntent);
                return;
            }

            // 声明Intent对象
            Intent intent;

            // 根据单击选项执行操作
            switch (position){
                // Positions follow the 11 entries of the non-driver arrays, so cases 0 to 10 cover
                // every cell.
                case 0:     // 宣传-0
                    intent = new Intent(getActivity(), InlandRiverPropagandaActivity.class);
                    break;
                case 1:     // 交易-1
                    intent = new Intent(getActivity(), ShipTransactionActivity.class);
                    break;
                case 2:     // 我的-2
                    intent = new Intent(getActivity(), MyInlandRiverActivity.class);
                    break;
                case 3:     // 档案-3
                    // This is the only entry that can refuse a logged-in user. The archives list
                    // opens only when UserSession.getCity() equals the literal compared here; any
                    // other city value shows a long toast and leaves intent null, so nothing
                    // starts.
                    if(UserSession.getCity().equals("")) {
                        intent = new Intent(getActivity(), ShipArchivesListActivity.class);
                    }else {
                        ToastUtils.showLong("无权限进入！");
                        intent = null;
                    }
                    break;
                case 4:     // 船源-4
                    intent = new Intent(getActivity(), ShipListActivity.class);
                    break;
                case 5:     // 货源-5
                    intent = new Intent(getActivity(), SourceListActivity.class);
                    break;
                case 6:     // 新闻-6
                    intent = new Intent(getActivity(), NewsInformationActivity.class);
                    // Cases 6, 7, 8 and 10 each pass "channel_type_tag" with the value "1" to the
                    // screen they open; the other cases pass no extra.
                    intent.putExtra("channel_type_tag", "1");
                    break;
                case 7:     // 航道-7
                    intent = new Intent(getActivity(), ChannelMessageActivity.class);
                    intent.putExtra("channel_type_tag", "1");
                    break;
                case 8:     // 论坛-8
                    intent = new Intent(getActivity(), ForumActivity.class);
                    intent.putExtra("channel_type_tag", "1");
                    break;
                case 9:     // 行政-9
                    intent = new Intent(getActivity(), AdministrationActivity.class);
                    break;
                case 10:    // 运输-10
                    intent = new Intent(getActivity(), RiverSeaIntermodalTransportActivity.class);
                    intent.putExtra("channel_type_tag", "1");
                    break;
                default:    // 默认
                    // Unmatched positions start nothing.
                    intent = null;
            }

            // 执行Intent
            if(intent != null) {
                startActivity(intent);
            }
        }
    }

    // 司机用户菜单项
    public static class DriverMenuItems {
        // 定义菜单子项Icons
        public int[] icons = {R.mipmap.ic_huoyuan, R.mipmap.ic_chuanyuan, R.mipmap.ic_dangan,
                R.mipmap.ic_tonghang, R.mipmap.ic_shuishen, R.mipmap.ic_daizha,
                R.mipmap.ic_paishui, R.mipmap.ic_yujing, R.mipmap.ic_dongtai};
        // 定义菜单子项标签Labels
        public String[] labels = {"", "", "",
                "", "", "",
                "", "", ""};

        // Getters
        public static String[] getLabels(DriverMenuItems items) {
            // Returns the instance's own labels array, so writes through the result change what
            // the next load shows.
            return items.labels;
        }

        /**
         * Returns the instance's own icons array; loadDriverMenu indexes it with the label index.
         */
        public static int[] getIcons(DriverMenuItems items) {
            return items.icons;
        }
    }

    // 非司机用户菜单项
    public static class NonDriverMenuItems {
        // 定义菜单子项Icons
        public int[] icons = {R.mipmap.xuanchaun, R.mipmap.ic_ship, R.mipmap.wodeneihe, R.mipmap.ic_dangan,
                R.mipmap.ic_chuanyuan, R.mipmap.ic_huoyuan, R.mipmap.ic_news, R.mipmap.ic_voyage, R.mipmap.luntan, R.mipmap.ic_administration, R.mipmap.ic_transport};
        // 定义菜单子项标签Labels
        public String[] labels = {"", "", "",
                "", "", "",
                "", "", "", "", ""};

        // Getters
        public static String[] getLabels(NonDriverMenuItems items) {
            // Returns the instance's labels array; its length decides how many cells
            // loadNonDriverMenu creates.
            return items.labels;
        }

        /**
         * Returns the instance's icons array, read in step with the labels by index.
         */
        public static int[] getIcons(NonDriverMenuItems items) {
            return items.icons;
        }
    }
}
