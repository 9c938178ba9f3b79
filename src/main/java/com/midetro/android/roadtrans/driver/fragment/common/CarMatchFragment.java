/*
 * Shows a three-entry grid menu and routes each tap to an activity. Users who are not logged in
 * always go to the login screen. For a logged-in user, the position picks the demand list, the
 * quote list or the history screen, and position 0 is refused for user type 4. The grid is built
 * in onCreateView from two parallel arrays through a SimpleAdapter.
 */
package com.midetro.android.roadtrans.driver.fragment.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.demand.DemandBjListActivity;
import com.midetro.android.roadtrans.driver.activity.demand.DemandHzInfoActivity;
import com.midetro.android.roadtrans.driver.activity.demand.DemandListActivity;
import com.midetro.android.roadtrans.driver.activity.user.LoginActivity;

import app.core.UserSession;
import app.toast.CommonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarMatchFragment extends Fragment {
    GridView gridView;

    /**
     * iconIds and titles are parallel: the same index gives one menu entry. The loop runs over
     * titles.length, so iconIds must be at least as long.
     */
    int[] iconIds = {R.mipmap.ic_car_demand, R.mipmap.ic_find_goods, R.mipmap.ic_history};
    String[] titles = {"我要找车", "我要找货", "历史信息"};

    /**
     * Each entry is a map whose keys match the adapter's "from" names, and SimpleAdapter binds
     * from[i] to the view id to[i].
     */
    private void populateMenu() {
        List<Map<String, Object>> menuItems = new ArrayList<Map<String, Object>>();
        for (int index = 0, len = titles.length; index < len; index++) {
            Map<String, Object> menuItem = new HashMap<String, Object>();
            menuItem.put("itemImageView", iconIds[index]);
            menuItem.put("itemTextView", titles[index]);
            menuItems.add(menuItem);
        }

        // For example, index 1 puts R.mipmap.ic_find_goods into R.id.itemImageView and "我要找货" into
        // R.id.itemTextView.
        SimpleAdapter adapter = new SimpleAdapter(getActivity(), menuItems,
                R.layout.fragment_main_menu_item, new String[] {"itemImageView",
                "itemTextView",}, new int[] {R.id.itemImageView,
                R.id.itemTextView,});

        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new MenuItemClickListener());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = this.getActivity().getApplication().getApplicationContext();
        AppCompatActivity activity = (AppCompatActivity) this.getActivity();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_water, container, false);

        // gridView has to be assigned before populateMenu, which sets its adapter and click
        // listener.
        gridView = (GridView) layout.findViewById(R.id.menuGridView);
        populateMenu();

        return layout;
    }

    /**
     * 菜单项点击监听器
     */
    class MenuItemClickListener implements AdapterView.OnItemClickListener {
        /**
         * 当菜单项被点击后的回调方法
         *
         * @param parent 事件源，GridView对象
         * @param view 被点击的菜单项对象
         * @param position 被点击的菜单项编号
         * @param id 被点击的菜单项编号
         */
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Stays null unless a branch picks a target, so the later check prevents launching
            // anything for refused or unmatched positions.
            Intent intent = null;
            // The session is checked on each tap rather than once, so logging in or out takes
            // effect on the next tap.
            if (UserSession.isLoggedIn()) {
                switch (position) {
                    case 0: {
                        // User type 4 gets a long toast instead of the demand list for position 0.
                        if (UserSession.getUserType() != 4) {
                            intent = new Intent(getActivity(), DemandListActivity.class);
                        } else {
                            CommonUtil.showToast(getActivity(), "抱歉，您的账户没有访问权限！", Toast.LENGTH_LONG);
                        }
                        break;
                    }
                    case 1: {
                        intent = new Intent(getActivity(), DemandBjListActivity.class);
                        break;
                    }
                    case 2: {
                        intent = new Intent(getActivity(), DemandHzInfoActivity.class);
                        break;
                    }
                }
            } else {
                // Not logged in: any position opens the login screen, flagged with the boolean
                // extra "from_main_tag".
                intent = new Intent(getActivity(), LoginActivity.class);
                intent.putExtra("from_main_tag", true);
            }
            if (intent != null) {
                startActivity(intent);
            }
        }
    }
}
