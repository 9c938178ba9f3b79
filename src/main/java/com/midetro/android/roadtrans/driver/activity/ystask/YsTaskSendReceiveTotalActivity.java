/*
 * Shows a grid of four operation entries and makes sure a token for the current day is stored in
 * the "xinHaiWanToken" preferences. onCreate builds the grid and then calls checkToken. checkToken
 * compares the stored time, name and token with today's date and calls fetchSyncData when any of
 * them is stale. A successful fetch writes name, date and token back, and the 24-hour list screen
 * reads the token from there. Grid taps first require a logged-in session, then map the tapped
 * position to a target activity and pass it through a 500 ms repeat-tap guard, and the options
 * menu can blank the token to force a new fetch.
 */
package com.midetro.android.roadtrans.driver.activity.ystask;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.user.LoginActivity;

import confirm.LoginTask;
import app.notify.ProgressHelper;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.core.UserSession;
import app.api.request.ToolbarHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class YsTaskSendReceiveTotalActivity extends AppCompatActivity {

    public GridView menuGridView;

    public String currentDate = "";

    public MenuData menuData = new MenuData();
    /**
     * icons and labels are parallel arrays. initMenuGrid indexes icons by the labels' length, so
     * both need the same count. Their order must also match the positions handled in
     * MenuItemClickListener's switch.
     */
    public static class MenuData {
        public int[] icons = new int[] {
                R.mipmap.xinhaiwan_fahuo,
                R.mipmap.xinhaiwan_shouhuo,
                R.mipmap.xinhaiwan_24hour,
                R.mipmap.xinhaiwan_dangban,
        };
        public String[] labels = new String[] {
                "发货确认",
                "收货确认",
                "24小时数据",
                "当班统计",
        };
    }

    /**
     * Builds one map per label, with keys that match the SimpleAdapter "from" array:
     * "itemImageView" feeds R.id.itemImageView and "itemTextView" feeds R.id.itemTextView.
     * menuGridView has to be bound already (ButterKnife.bind runs first in onCreate), or
     * setAdapter fails on a null field.
     */
    public final void initMenuGrid() {
        ToolbarHelper.setupToolbar(this, "理货操作");

        List<HashMap<String, Object>> menuItems = new ArrayList<>();
        for (int i = 0, n = menuData.labels.length; i < n; i++) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("itemImageView", menuData.icons[i]);
            map.put("itemTextView", menuData.labels[i]);
            menuItems.add(map);
        }
        SimpleAdapter adapter = new SimpleAdapter(
                this,
                menuItems,
                R.layout.fragment_main_menu_item,
                new String[] {"itemImageView", "itemTextView"},
                new int[] {R.id.itemImageView, R.id.itemTextView }
        );
        menuGridView.setAdapter(adapter);
        menuGridView.setOnItemClickListener(new MenuItemClickListener());
    }

    /**
     * Without a logged-in session it opens LoginActivity with from_main_tag set to true, and no
     * target screen is started. A position outside 0 to 3 leaves intent null, so nothing starts.
     */
    public class MenuItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (!UserSession.isLoggedIn()) {
                Intent intent = new Intent(YsTaskSendReceiveTotalActivity.this, LoginActivity.class);
                intent.putExtra("from_main_tag", true);
                startActivity(intent);
                return;
            }

            // 按position响应不同的关联Activity
            Intent intent = null;
            // Position 0 opens send confirm, 1 receive confirm, 2 the 24-hour list and 3 the shift
            // statistics, in the same order as MenuData.
            switch (position) {
                case 0:
                    intent = new Intent(YsTaskSendReceiveTotalActivity.this, YsTaskXinHaiWanSendConfirmActivity.class);
                    break;
                case 1:
                    intent = new Intent(YsTaskSendReceiveTotalActivity.this, YsTaskXinHaiWanReceiveConfirmActivity.class);
                    break;
                case 2:
                    intent = new Intent(YsTaskSendReceiveTotalActivity.this, YsTaskXinHaiWan24HourActivity.class);
                    break;
                case 3:
                    intent = new Intent(YsTaskSendReceiveTotalActivity.this, YsTaskXinHaiWanDangBanActivity.class);
                    break;
            }

            // 启动关联Activity
            if (intent != null && shouldStartActivity(intent)) {
                startActivity(intent);
            }
        }
    }

    /**
     * The last requested target and the uptime of that request. Every grid tap of this activity
     * shares them.
     */
    public String lastClassName;
    public long lastClickTime;
    // 同一目标在500ms内重复点击时不再启动
    public boolean shouldStartActivity(Intent intent) {
        boolean startable = true;
        String className = null;
        if (intent.getComponent() != null) {
            className = intent.getComponent().getClassName();
        } else if (intent.getAction() != null ) {
            className = intent.getAction();
        } else {
            return startable;
        }
        if (className.equals(lastClassName) && lastClickTime >= (SystemClock.uptimeMillis() - 500)) {
            startable = false;
        }
        lastClassName = className;
        lastClickTime = SystemClock.uptimeMillis();
        return startable;
    }
    /**
     * Shows a progress indicator, then runs a LoginTask with three string arguments. The callback
     * calls ProgressHelper.setBusy(false) first in both branches. On success it stores the result
     * as the token, together with name "admin" and today's date, which is exactly what checkToken
     * accepts as current. On failure a dialog shows the message, and its button finishes the
     * activity. The dialog is cancelable, so closing it another way keeps the activity open.
     */
    public final void fetchSyncData() {
        ProgressHelper.showProgress(YsTaskSendReceiveTotalActivity.this, "获取同步数据中...");

        ApiRequest<String> request = new LoginTask();
        request.setCallback(new DataCallback<String>() {
            @Override
            public void onResult(boolean success, String message, String result) {
                ProgressHelper.setBusy(false);
                if (success) {
                    // apply() updates the in-memory preferences at once and writes to disk in the
                    // background, so later reads in this process already see the new values.
                    SharedPreferences sharedPreferences = getSharedPreferences("xinHaiWanToken", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("name", "admin");
                    // The saved time is today's date, in the same pattern checkToken compares
                    // against.
                    currentDate = new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis()));
                    editor.putString("time", currentDate);
                    editor.putString("token", result);
                    editor.apply();
                } else {
                    AlertDialog dlg = new AlertDialog.Builder(YsTaskSendReceiveTotalActivity.this)
                            .setTitle("提示")
                            .setMessage(message)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    YsTaskSendReceiveTotalActivity.this.finish();
                                }
                            })
                            .create();
                    dlg.setCancelable(true);
                    dlg.show();
                }
            }
        });
        request.execute(new String[] {"admin", "PASSWORD_PLACEHOLDER", "26"});
    }

    /**
     * A fetch runs when the stored time is blank, differs from today's date, the stored name is
     * not "admin", or the stored token is blank. Otherwise the cached token is kept as is.
     */
    public final void checkToken() {
        // The "" defaults make a first run, with nothing saved yet, take the blank-time branch and
        // fetch.
        SharedPreferences sharedPreferences = getSharedPreferences("xinHaiWanToken", Context.MODE_PRIVATE);
        String time = sharedPreferences.getString("time", "");
        String token = sharedPreferences.getString("token", "");
        String name = sharedPreferences.getString("name", "");
        if (StringUtils.isBlank(time)) {
            fetchSyncData();
        } else {

            // This also overwrites the currentDate field. A time saved on any earlier day differs
            // from today's string and causes a refetch.
            currentDate = new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis()));
            if (!StringUtils.equals(currentDate, time)) {
                fetchSyncData();
            } else if (!StringUtils.equals("admin", name)) {
                fetchSyncData();
            } else if (StringUtils.isBlank(token)) {
                fetchSyncData();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ystask_send_receive_xinhaiwan);
        ButterKnife.bind(this);

        initMenuGrid();

        // The token check runs on every creation of this activity, including a recreation after a
        // configuration change.
        checkToken();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ProgressHelper.setBusy(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // The inflated menu holds the clear_token item that onOptionsItemSelected handles.
        inflater.inflate(R.menu.menu_xinhaiwan_cleartoken, menu);
        return true;

    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Only the token is emptied and time and name are kept. The checkToken call therefore
        // fetches a new token, as the stored one is blank.
        if(item.getItemId() == R.id.clear_token) {
            SharedPreferences shared = getSharedPreferences("xinHaiWanToken", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = shared.edit();
            editor.putString("token", "");
            editor.apply();

            checkToken();
        }

        // The super call also runs after clear_token, and its default result is what gets
        // returned.
        return super.onOptionsItemSelected(item);
    }
}
