/*
 * Shows the ticket-handling menu as a grid. onCreate inflates the layout and binds menuGridView,
 * then reads the session user type: type 5 gets the four-entry menu and type 4 gets the two-entry
 * one. Each setup method turns its icon and title arrays into SimpleAdapter rows and attaches the
 * matching click listener. A click on an item opens the login screen if there is no session.
 * Otherwise the listener maps the grid position to a screen and passes that intent through
 * shouldStartActivity, whose lastClassName and lastClickTime are shared by both menus.
 */
package com.midetro.android.roadtrans.driver.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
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

/**
 * 票务处理主页
 */
public class HandleTicketActivity extends AppCompatActivity {
    /**
     * Set on every check that finds a target name, including rejected ones, so it holds the time
     * of the latest attempt rather than the latest successful start.
     */
    public long lastClickTime;
    public String lastClassName;

    public GridView menuGridView;

    public FullMenuItems fullMenu = new FullMenuItems();
    public ShortMenuItems shortMenu = new ShortMenuItems();

    // Ignores a repeated start of the same target within 500 ms
    public boolean shouldStartActivity(Intent intent) {
        boolean shouldStart = true;
        // The target key is the component class name, or the action string if there is no
        // component. An intent with neither always starts and leaves the stored state unchanged.
        String className = null;

        if (intent.getComponent() != null) {
            className = intent.getComponent().getClassName();
        } else {
            if (intent.getAction() != null) {
                className = intent.getAction();
            } else {
                return shouldStart;
            }
        }

        // Example: the last attempt was at 10000 ms. At 10400, 10000 >= 9900 holds, so the start
        // is blocked. At 10600, 10000 >= 10100 fails, so the activity starts.
        if (className.equals(lastClassName) && (lastClickTime >= (SystemClock.uptimeMillis() - 500))) {
            shouldStart = false;
        }

        // Both fields are refreshed even when the start is blocked. Taps on the same item every
        // 400 ms therefore keep extending the window, and none of them start the activity.
        lastClassName = className;
        lastClickTime = SystemClock.uptimeMillis();
        return shouldStart;
    }

    /**
     * The two arrays are read in parallel, and index i becomes grid position i, which
     * FullMenuClickListener maps to a screen. Reordering one means reordering the titles, the
     * icons and the switch together.
     */
    public static class FullMenuItems {
        public int[] icons;
        public String[] titles;

        public FullMenuItems() {
            icons = new int[] {
                    R.mipmap.changepiaowu,
                    R.mipmap.changefapiao,
                    R.mipmap.ic_bill_create,
                    R.mipmap.ic_lookbill
            };

            titles = new String[] {
                    "设置票务处理人",
                    "设置发票抬头人",
                    "生成账单",
                    "账单查看"
            };
        }
    }

    /**
     * Holds the first two entries of the full menu, and ShortMenuClickListener sends them to the
     * same first two screens.
     */
    public static class ShortMenuItems {
        public int[] icons;
        public String[] titles;

        public ShortMenuItems() {
            icons = new int[] {
                    R.mipmap.changepiaowu,
                    R.mipmap.changefapiao
            };

            titles = new String[] {
                    "设置票务处理人",
                    "设置发票抬头人"
            };
        }
    }

    public class FullMenuClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The session is checked on every click, not when the menu is built, so a login or
            // logout after onCreate still takes effect.
            if (!UserSession.isLoggedIn()) {
                Intent intent = new Intent(HandleTicketActivity.this, LoginActivity.class);
                intent.putExtra("from_main_tag", true);
                // The login screen is started directly and does not go through the repeat check.
                startActivity(intent);
                return;
            }

            Intent intent = null;

            // Any position outside 0 to 3 leaves intent null, so the click does nothing.
            switch (position) {
                case 0:
                    intent = new Intent(HandleTicketActivity.this, SetPeopleHandleTicketActivity.class);
                    break;
                case 1:
                    intent = new Intent(HandleTicketActivity.this, JcyyTicketListActivity.class);
                    break;
                case 2:
                    intent = new Intent(HandleTicketActivity.this, ConfirmTicketActivity.class);
                    break;
                case 3:
                    intent = new Intent(HandleTicketActivity.this, BillTicketListActivity.class);
                    break;
            }

            if (intent != null && shouldStartActivity(intent)) {
                HandleTicketActivity.this.startActivity(intent);
            }
        }
    }

    public class ShortMenuClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (!UserSession.isLoggedIn()) {
                Intent intent = new Intent(HandleTicketActivity.this, LoginActivity.class);
                intent.putExtra("from_main_tag", true);
                startActivity(intent);
                return;
            }

            Intent intent = null;

            switch (position) {
                case 0:
                    intent = new Intent(HandleTicketActivity.this, SetPeopleHandleTicketActivity.class);
                    break;
                case 1:
                    intent = new Intent(HandleTicketActivity.this, JcyyTicketListActivity.class);
                    break;
            }

            if (intent != null && shouldStartActivity(intent)) {
                HandleTicketActivity.this.startActivity(intent);
            }
        }
    }

    public void setupFullMenu() {
        ToolbarHelper.initTitle((AppCompatActivity)this, R.string.handle_ticket);

        List<HashMap<String, Object>> items =  new ArrayList<>();

        // The loop runs to titles.length, so icons needs at least as many entries or indexing
        // throws ArrayIndexOutOfBoundsException.
        for (int i=0; i<fullMenu.titles.length; i++) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("itemImageView", fullMenu.icons[i]);
            map.put("itemTextView", fullMenu.titles[i]);

            items.add(map);
        }

        // SimpleAdapter copies each key's value into the view with the same position in the id
        // array. The Integer icon is set as an image resource and the String as the label text.
        SimpleAdapter simpleAdapter = new SimpleAdapter(this, items, R.layout.fragment_main_menu_item,
                new String[] {"itemImageView", "itemTextView"},
                new int[] {R.id.itemImageView, R.id.itemTextView});

        menuGridView.setAdapter(simpleAdapter);
        menuGridView.setOnItemClickListener(new FullMenuClickListener());
    }

    public final void setupShortMenu() {
        ToolbarHelper.initTitle((AppCompatActivity)this, R.string.handle_ticket);

        List<HashMap<String, Object>> items =  new ArrayList<>();

        for (int i=0; i<shortMenu.titles.length; i++) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("itemImageView", shortMenu.icons[i]);
            map.put("itemTextView", shortMenu.titles[i]);

            items.add(map);
        }
        SimpleAdapter simpleAdapter = new SimpleAdapter(this, items, R.layout.fragment_main_menu_item,
                new String[] {"itemImageView", "itemTextView"},
                new int[] {R.id.itemImageView, R.id.itemTextView});

        menuGridView.setAdapter(simpleAdapter);
        menuGridView.setOnItemClickListener(new ShortMenuClickListener());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_handleticket);

        // Binding must come after setContentView, because the lookup searches the inflated layout.
        // Both setup methods use menuGridView, which is only set here.
        ButterKnife.bind((AppCompatActivity)this);

        int userType = UserSession.getUserType();
        // Any other user type gets no adapter and no toolbar title, since initTitle is only called
        // inside the setup methods.
        switch (userType) {
            case 4:
                setupShortMenu();
                break;
            case 5:
                setupFullMenu();
                break;
        }
    }
}
