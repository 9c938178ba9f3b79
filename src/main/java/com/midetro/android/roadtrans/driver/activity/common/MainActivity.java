/*
 * Hosts the main tabbed screen: a toolbar, a bottom tab bar and one container whose fragments are
 * shown or hidden per tab. onCreate sets fragmentManager before initViews, which uses
 * FilterState's keyword to choose visible tabs, pre-adds fragments and shows MainFragment. Tab
 * taps go through onTabClicked, which hides every fragment and then shows or lazily adds the
 * chosen one; UserSession's user type and province value decide access. onCreate also registers a
 * local receiver for the unread badge, sends push tags and requests storage permission. onDestroy
 * undoes the receiver and the push tasks.
 */
package com.midetro.android.roadtrans.driver.activity.common;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArraySet;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.base.AuthLoginPhoneActivity;
import com.midetro.android.roadtrans.driver.activity.base.NaireQuestionActivity;
import com.midetro.android.roadtrans.driver.activity.user.LoginActivity;
import com.midetro.android.roadtrans.driver.fragment.common.CarMatchFragment;
import com.midetro.android.roadtrans.driver.fragment.common.FindFragment;
import com.midetro.android.roadtrans.driver.fragment.common.GoodsFragment;
import com.midetro.android.roadtrans.driver.fragment.common.MainFragment;
import com.midetro.android.roadtrans.driver.fragment.common.MeFragment;
import com.midetro.android.roadtrans.driver.fragment.common.MessageFragment;
import com.midetro.android.roadtrans.driver.fragment.common.TruckFragment;
import com.midetro.android.roadtrans.driver.fragment.common.WaterFragment;
import com.xiaomi.mipush.sdk.MiPushClient;

import app.core.FilterState;
import app.core.UserSession;
import app.toast.CommonUtil;
import app.toast.KeyboardUtil;
import app.toast.PermissionUtils;
import app.notification.ConfigBootstrap;
import app.notify.AppUpdater;
import app.notify.PushShareInit;
import app.net.http.ApiRequest;
import app.net.request.ResultCallback;
import app.model.quiz.Theme;
import approval.ApprovalListTask;

import java.io.Serializable;
import java.util.List;
import java.util.Set;

public class MainActivity extends AppCompatActivity
{
    /**
     * Static, so it is shared by every instance. It is true only during the two-second window
     * after a first back press.
     */
    public static boolean exitPending;

    /**
     * Badge on the message tab, changed only by DataChangeReceiver.
     */
    public TextView unreadBadge;

    public Toolbar toolbar;

    public TextView toolbarTitle;

    public View goodsTab;

    public TextView truckLabel;

    public TextView goodsLabel;

    public TextView messageLabel;

    public TextView carMatchLabel;

    public TextView waterLabel;

    public TextView meLabel;

    public ImageView truckIcon;

    public ImageView goodsIcon;

    public ImageView messageIcon;

    public ImageView carMatchIcon;

    public ImageView waterIcon;

    public ImageView meIcon;

    /**
     * The fragment fields also act as a cache: a non-null field means that fragment was already
     * added to the container, so later tab taps show it instead of adding it again.
     */
    public MainFragment mainFragment;

    public TruckFragment truckFragment;

    public GoodsFragment goodsFragment;

    public MessageFragment messageFragment;

    public CarMatchFragment carMatchFragment;

    public MeFragment meFragment;

    public WaterFragment waterFragment;

    /**
     * No code creates this one in advance; it exists only after a water-tab visit takes the
     * FindFragment branch.
     */
    public FindFragment findFragment;

    public FragmentManager fragmentManager;

    /**
     * Receives the delayed message from handleBackPress and closes the double-press window by
     * clearing the flag.
     */
    public Handler exitHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);

            exitPending = false;
        }
    };

    /**
     *
     * 存储权限
     */
    public String[] permissions = new String[]{
      Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Stays null until registerDataReceiver runs; unregisterDataReceiver checks for that.
     */
    public LocalBroadcastManager broadcastManager = null;

    public DataChangeReceiver receiver = null;

    /**
     * Push tags collected by collectTags. As a set, a tag added twice appears once, and entries
     * stay across calls.
     */
    public Set<String> tags;

    public PermissionUtils.PermissionCallback permissionCallback;

    /**
     * Builds the permission callback before onCreate runs, since requestStoragePermission hands it
     * to PermissionUtils. On a grant it runs the version check. On a denial it shows a toast,
     * opens LoginActivity and finishes this activity.
     */
    public MainActivity()
    {
        new ConfigBootstrap.BootstrapTask();

        tags = new ArraySet<>();

        permissionCallback = new PermissionUtils.PermissionCallback()
        {
            @Override
            public void onPermissionGranted()
            {
                resetPushState();
            }

            @Override
            public void onPermissionDenied()
            {
                Toast.makeText(MainActivity.this,"权限不通过!返回登录界面",Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                startActivity(intent);
                MainActivity.this.finish();
            }
        };
    }

    public final void resetPushState()
    {
        // Its only work is AppUpdater's version check, called with the argument "0".
        new AppUpdater(this).checkVersion("0");
    }

    /**
     * Two presses within 2000 ms exit. The first press sets exitPending, shows a hint and
     * schedules exitHandler to clear the flag; a second press while the flag is still set finishes
     * the activity.
     */
    public final void handleBackPress()
    {
        if (!exitPending)
        {
            exitPending = true;

            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();

            exitHandler.sendEmptyMessageDelayed(0, 2000);
        }
        else
        {
            finish();
        }
    }

    public final void initToolbar()
    {
        toolbar = findViewById(R.id.toolbar);

        toolbarTitle = findViewById(R.id.toolbar_title);

        // The built-in title is blanked so that the only visible title is the text in
        // toolbarTitle.
        toolbar.setTitle("");
        toolbarTitle.setText(getToolbarTitle());

        this.setSupportActionBar(toolbar);
    }

    /**
     * Maps FilterState's keyword and the user type to a title. Under DRIVER, types 13, 24, 26, 27,
     * 29, 30 and 31 each get their own title, type 29 puts the nickname in front, and every other
     * type gets a default. Under SHIPPER, types 6, 10 and 11 share one title, 12 and 23 have their
     * own, and every other type gets a default. Any other keyword gives the plain home title.
     */
    public String getToolbarTitle(){
        if (FilterState.getKeyword().equals("DRIVER") ){
            if (UserSession.getUserType() == 13){
                return "交警";
            }else if (UserSession.getUserType() == 24){
                return "码头理货";
            }else if (UserSession.getUserType() == 26){
                return "高速口查验";
            }else if (UserSession.getUserType() == 27){
                return "码头查验";
            }else if (UserSession.getUserType() == 29){
                return UserSession.getNickname()+"查验";
            }else if (UserSession.getUserType() == 30){
                return "双采确认";
            }else if (UserSession.getUserType() == 31){
                return "公路港";
            }else{
                return "承运人首页";
            }
        }else if (FilterState.getKeyword().equals("SHIPPER")){
            if (UserSession.getUserType() == 6 || (UserSession.getUserType() == 10 || UserSession.getUserType() == 11)){
                return "发盘人首页";
            }else if (UserSession.getUserType() == 12){
                return "海河联运";
            }else if (UserSession.getUserType() == 23) {
                return "其他";
            }else{
                return "两翼闸口";
            }

        }
        return "首页";
    }

    /**
     * Binds the tab views, picks tab visibility from the keyword, and rebuilds the container's
     * fragments in one transaction. fragmentManager must already be assigned, and the views must
     * be bound before resetTabSelection touches them.
     */
    public final void initViews()
    {
        truckLabel = findViewById(R.id.tv_cheyuan);

        truckIcon = findViewById(R.id.iv_cheyuan);

        goodsLabel = findViewById(R.id.tv_huoyuan);

        goodsIcon = findViewById(R.id.iv_huoyuan);

        messageLabel = findViewById(R.id.tv_message);

        messageIcon = findViewById(R.id.iv_message);

        unreadBadge = findViewById(R.id.unread_msg_number);

        carMatchLabel = findViewById(R.id.tv_car_match);

        carMatchIcon = findViewById(R.id.iv_car_match);

        waterLabel = findViewById(R.id.tv_water);

        waterIcon = findViewById(R.id.iv_water);

        meLabel = findViewById(R.id.tv_me);

        meIcon = findViewById(R.id.iv_me);

        goodsTab = findViewById(R.id.re_huoyuan);

        RelativeLayout cheyuanReLayout = findViewById(R.id.re_cheyuan);

        RelativeLayout carMateReLayout = findViewById(R.id.re_car_match);

        RelativeLayout waterLayout = findViewById(R.id.re_water);

        // SHIPPER shows the truck and water tabs. Every other keyword, DRIVER included, shows the
        // goods and car-match tabs instead.
        if (FilterState.getKeyword().equals("SHIPPER"))
        {
            cheyuanReLayout.setVisibility(View.VISIBLE);
            goodsTab.setVisibility(View.GONE);

            waterLayout.setVisibility(View.VISIBLE);
            carMateReLayout.setVisibility(View.GONE);
        }
        else
        {
            cheyuanReLayout.setVisibility(View.GONE);
            goodsTab.setVisibility(View.VISIBLE);

            waterLayout.setVisibility(View.GONE);
            carMateReLayout.setVisibility(View.VISIBLE);
        }

        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // Fragments the system restored after a recreation would sit in the container next to the
        // new ones added below, so they are removed first.
        for (Fragment restored : fragmentManager.getFragments())
        {
            if (restored.getId() == R.id.fragment_container)
            {
                transaction.remove(restored);
            }
        }

        // addFragments always assigns a new mainFragment, so the null branch below is not taken
        // after it. Hiding everything and then showing mainFragment leaves the home fragment as
        // the only visible one.
        addFragments(transaction);
        hideFragments(transaction);

        resetTabSelection();

        if (mainFragment == null)
        {
            mainFragment = new MainFragment();
            transaction.add(R.id.fragment_container, mainFragment);
        }
        else
        {
            transaction.show(mainFragment);
        }

        transaction.commit();
    }

    /**
     * Runs ApprovalListTask with a callback. NaireQuestionActivity opens only when the request
     * succeeded and returned at least one theme; a failed, null or empty result does nothing.
     */
    public final void showNaireIfNeeded()
    {
        ApiRequest request = new ApprovalListTask();

        request.execute(new ResultCallback<List<Theme>>()
        {
            @Override
            public void onResult(boolean ok, List<Theme> themes)
            {
                if (ok && themes != null && themes.size() > 0)
                {
                    Intent intent = new Intent(MainActivity.this, NaireQuestionActivity.class);

                    // The cast needs the list's runtime class to implement Serializable; otherwise
                    // a ClassCastException is thrown.
                    intent.putExtra("naire_tag", (Serializable) themes);

                    startActivity(intent);
                }
            }
        });

        String[] args = {};

        request.setArgs(args);
    }

    /**
     * Passes the callback built in the constructor to PermissionUtils. The system's answer comes
     * back through onRequestPermissionsResult, which hands it back to PermissionUtils.
     */
    public void requestStoragePermission() {
        PermissionUtils.getInstance().requestPermissions(this,permissions,permissionCallback,"存储",true);
    }

    /**
     * Uses the in-process LocalBroadcastManager, so only broadcasts sent through it in this app
     * reach the receiver.
     */
    public final void registerDataReceiver()
    {
        broadcastManager = LocalBroadcastManager.getInstance(this);

        receiver = new DataChangeReceiver();

        broadcastManager.registerReceiver(receiver, receiver.createFilter());
    }

    /**
     * An inner, non-static class, so it can read the enclosing activity's messageFragment and
     * unreadBadge.
     */
    public class DataChangeReceiver extends BroadcastReceiver
    {
        public final IntentFilter createFilter()
        {
            IntentFilter filter = new IntentFilter();

            filter.addAction("message_load_end");

            return filter;
        }

        @SuppressLint("LongLogTag")
        @Override
        public void onReceive(Context context, Intent intent)
        {
            String action = intent.getAction();

            Log.i("MainActivity.DataChangeReceiver.onReceive", "action is " + action);

            // The filter admits only message_load_end, so this is the only case that is handled.
            switch (action)
            {
                case "message_load_end":
                    // The badge stays as it is until the message fragment exists.
                    if (MainActivity.this.messageFragment != null)
                    {
                        if (MainActivity.this.messageFragment.getTotalUnread() > 0)
                        {
                            int totalUnread = MainActivity.this.messageFragment.getTotalUnread();

                            // Counts above 99 are capped: 150 shows "99+" at 8 dip, while 42 shows
                            // "42" at 11 dip. A count of zero or less hides the badge.
                            if (totalUnread > 99)
                            {
                                unreadBadge.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8.0f);
                                unreadBadge.setText("99+");
                            }
                            else
                            {
                                unreadBadge.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11.0f);
                                unreadBadge.setText(String.valueOf(totalUnread));
                            }

                            unreadBadge.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            unreadBadge.setText(String.valueOf(0));
                            unreadBadge.setVisibility(View.GONE);
                        }
                    }

                    break;
            }
        }
    }

    /**
     * Clears the selected state of all six label/icon pairs. Callers then select one pair, or none
     * for the home tab and the denied cases.
     */
    public final void resetTabSelection()
    {
        truckLabel.setSelected(false);
        truckIcon.setSelected(false);

        goodsLabel.setSelected(false);
        goodsIcon.setSelected(false);

        messageLabel.setSelected(false);
        messageIcon.setSelected(false);

        carMatchLabel.setSelected(false);
        carMatchIcon.setSelected(false);

        waterLabel.setSelected(false);
        waterIcon.setSelected(false);

        meLabel.setSelected(false);
        meIcon.setSelected(false);
    }

    /**
     * Builds push tags from the drayage flag, the keyword, the user type and the province value,
     * then passes the whole set to PushShareInit. Example: a DRIVER session of type 5 with drayage
     * flag "1" gets DRAYAGE, DRIVER, DRIVER5 and its province value. Types with no mapping below
     * add no type tag.
     */
    public void collectTags(){
        if (UserSession.getDrayageFlag().equals("1")){
            tags.add("DRAYAGE");
        }

        if (FilterState.getKeyword().equals("DRIVER")){
            tags.add("DRIVER");
        }

        if (FilterState.getKeyword().equals("SHIPPER")){
            tags.add("SHIPPER");
        }

        if (4 == UserSession.getUserType() || 5 == UserSession.getUserType()){
            tags.add("DRIVER"+UserSession.getUserType());
        }else if (6 == UserSession.getUserType()){
            tags.add("SHIPPER6");
        }else if (23 == UserSession.getUserType()){
            tags.add("ROUTCAR");
        }else if (24 == UserSession.getUserType()){
            tags.add("XINHAIWANLH");
        }else if (26 == UserSession.getUserType()){
            tags.add("GSYQFK");
        }else if (27 == UserSession.getUserType()){
            tags.add("MTYQFK");
        }

        tags.add(UserSession.getProvince());

        PushShareInit.setTags(tags);
    }

    /**
     * Returns without doing anything if registerDataReceiver never ran.
     */
    public final void unregisterDataReceiver()
    {
        if (broadcastManager == null)
        {
            return;
        }

        if (receiver != null)
        {
            broadcastManager.unregisterReceiver(receiver);
        }
    }

    /**
     * fragmentManager is assigned before initViews, which uses it to rebuild the container. The
     * receiver is registered first, so badge updates are heard from the start.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        registerDataReceiver();

        fragmentManager = getSupportFragmentManager();

        initViews();

        PushShareInit.schedulePush();

        collectTags();

        initToolbar();

        requestStoragePermission();

        // A verified user whose bank name flag is not "1" is sent to AuthLoginPhoneActivity.
        // Otherwise the questionnaire check runs only when the bank account flag is "1".
        if (UserSession.isVerified() && !"1".equals(UserSession.getBankName()) )
        {
            Intent intent = new Intent(this, AuthLoginPhoneActivity.class);

            startActivity(intent);
        }
        else
        {
            if ("1".equals(UserSession.getBankAccount()))
            {
                showNaireIfNeeded();
            }
        }

        MiPushClient.getRegId(getApplicationContext());
    }

    @Override
    public void onDestroy()
    {
        // Undoes registerDataReceiver and stops the tasks started by PushShareInit.schedulePush.
        unregisterDataReceiver();

        PushShareInit.cancelTasks();

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back goes to handleBackPress without calling super, so a single press does not close the
        // activity.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            handleBackPress();

            return false;
        }
        else
        {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so PermissionUtils can process the result of the request it started in
        // requestStoragePermission.
        PermissionUtils.getInstance().handleResult(this,requestCode, permissions, grantResults);
    }

    @Override
    public void onResume()
    {
        // Hides any soft keyboard still open when this screen comes back to the front.
        KeyboardUtil.hideKeyboard(this);

        super.onResume();
    }

    /**
     * Hides every existing fragment in one transaction, then for each tab shows the cached
     * fragment or adds a new one, highlights the tab and sets the title. When access is denied,
     * the home fragment is shown instead, with its computed title, a toast, and no tab
     * highlighted.
     */
    public void onTabClicked(View v)
    {
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        hideFragments(transaction);

        switch (v.getId())
        {
            case R.id.re_huoyuan:
                resetTabSelection();

                // Only user type 5 may open the goods tab.
                if (UserSession.getUserType() == 5)
                {
                    goodsLabel.setSelected(true);
                    goodsIcon.setSelected(true);

                    if (goodsFragment == null)
                    {
                        goodsFragment = new GoodsFragment();
                        transaction.add(R.id.fragment_container, goodsFragment);
                    }
                    else
                    {
                        transaction.show(goodsFragment);
                    }

                    toolbar.setTitle("");
                    toolbarTitle.setText("货盘信息");
                }
                else
                {
                    if (mainFragment == null)
                    {
                        mainFragment = new MainFragment();
                        transaction.add(R.id.fragment_container, mainFragment);
                    }
                    else
                    {
                        transaction.show(mainFragment);
                    }

                    toolbar.setTitle("");
                    toolbarTitle.setText(getToolbarTitle());

                    CommonUtil.showToast(this, "抱歉，您的账户没有访问权限！", Toast.LENGTH_LONG);
                }

                break;

            case R.id.re_message:
                resetTabSelection();

                messageLabel.setSelected(true);
                messageIcon.setSelected(true);

                if (messageFragment == null)
                {
                    messageFragment = new MessageFragment();
                    transaction.add(R.id.fragment_container, messageFragment);
                }
                else
                {
                    transaction.show(messageFragment);
                }

                toolbar.setTitle("");
                toolbarTitle.setText("消息通知");

                break;

            // The home tab has no label/icon pair, so nothing stays highlighted here.
            case R.id.re_mid:
                resetTabSelection();

                if (mainFragment == null)
                {
                    mainFragment = new MainFragment();
                    transaction.add(R.id.fragment_container, mainFragment);
                }
                else
                {
                    transaction.show(mainFragment);
                }

                toolbar.setTitle("");
                toolbarTitle.setText(getToolbarTitle());

                break;

            case R.id.re_me:
                resetTabSelection();

                meLabel.setSelected(true);
                meIcon.setSelected(true);

                if (meFragment == null)
                {
                    meFragment = new MeFragment();
                    transaction.add(R.id.fragment_container, meFragment);
                }
                else
                {
                    transaction.show(meFragment);
                }

                toolbar.setTitle("");
                toolbarTitle.setText("个人信息");

                break;

            case R.id.re_cheyuan:
                resetTabSelection();

                // User type 23 is refused the truck tab.
                if (UserSession.getUserType() == 23)
                {
                    if (mainFragment == null) {
                        mainFragment = new MainFragment();
                        transaction.add(R.id.fragment_container, mainFragment);
                    }
                    else
                    {
                        transaction.show(mainFragment);
                    }

                    toolbar.setTitle("");
                    toolbarTitle.setText(getToolbarTitle());

                    CommonUtil.showToast(this, "抱歉，您的账户没有访问权限！", Toast.LENGTH_LONG);
                }
                else
                {
                    truckLabel.setSelected(true);
                    truckIcon.setSelected(true);

                    if (truckFragment == null)
                    {
                        truckFragment = new TruckFragment();
                        transaction.add(R.id.fragment_container, truckFragment);
                    }
                    else
                    {
                        transaction.show(truckFragment);
                    }

                    toolbar.setTitle("");
                    toolbarTitle.setText("运力信息");
                }

                break;

            case R.id.re_car_match:
                resetTabSelection();

                // Car matching needs both the province value "320703" and user type 5.
                if ("320703".equals(UserSession.getProvince()) && UserSession.getUserType() == 5)
                {
                    carMatchLabel.setSelected(true);
                    carMatchIcon.setSelected(true);

                    if (carMatchFragment == null)
                    {
                        carMatchFragment = new CarMatchFragment();
                        transaction.add(R.id.fragment_container, carMatchFragment);
                    }
                    else
                    {
                        transaction.show(carMatchFragment);
                    }

                    toolbar.setTitle("");
                    toolbarTitle.setText("我的配车");
                }
                else
                {
                    if (mainFragment == null) {
                        mainFragment = new MainFragment();
                        transaction.add(R.id.fragment_container, mainFragment);
                    }
                    else
                    {
                        transaction.show(mainFragment);
                    }

                    toolbar.setTitle("");
                    toolbarTitle.setText(getToolbarTitle());

                    CommonUtil.showToast(this, "抱歉，您的账户没有访问权限！", Toast.LENGTH_LONG);
                }

                break;

            case R.id.re_water:
                resetTabSelection();

                // User type 23 is refused the water tab as well.
                if (UserSession.getUserType() == 23)
                {
                    if (mainFragment == null) {
                        mainFragment = new MainFragment();
                        transaction.add(R.id.fragment_container, mainFragment);
                    }
                    else
                    {
                        transaction.show(mainFragment);
                    }

                    toolbar.setTitle("");
                    toolbarTitle.setText(getToolbarTitle());

                    CommonUtil.showToast(this, "抱歉，您的账户没有访问权限！", Toast.LENGTH_LONG);
                }
                else
                {
                    waterLabel.setSelected(true);
                    waterIcon.setSelected(true);

                    // The province value "320703" gets WaterFragment. Any other value gets
                    // FindFragment, which is added on its first visit.
                    if (UserSession.getProvince().equals("320703"))
                    {
                        if (waterFragment == null)
                        {
                            waterFragment = new WaterFragment();
                            transaction.add(R.id.fragment_container, waterFragment);
                        }
                        else
                        {
                            transaction.show(waterFragment);
                        }
                    }
                    else
                    {
                        if (findFragment == null)
                        {
                            findFragment = new FindFragment();
                            transaction.add(R.id.fragment_container, findFragment);
                        }
                        else
                        {
                            transaction.show(findFragment);
                        }
                    }

                    toolbar.setTitle("");
                    toolbarTitle.setText("内河水运");
                }

                break;
        }

        // A single commit applies the hides and the show or add together.
        transaction.commit();
    }

    /**
     * Always creates MainFragment, MessageFragment and MeFragment. SHIPPER adds the truck and
     * water fragments, and DRIVER adds the goods and car-match fragments. The fields are
     * overwritten with new instances, so the container must first be emptied of earlier ones, as
     * initViews does.
     */
    public final void addFragments(FragmentTransaction transaction)
    {
        mainFragment = new MainFragment();
        transaction.add(R.id.fragment_container, mainFragment);

        if (FilterState.getKeyword().equals("SHIPPER"))
        {
            truckFragment = new TruckFragment();
            transaction.add(R.id.fragment_container, truckFragment);

            waterFragment = new WaterFragment();
            transaction.add(R.id.fragment_container, waterFragment);
        }
        else if (FilterState.getKeyword().equals("DRIVER"))
        {
            goodsFragment = new GoodsFragment();
            transaction.add(R.id.fragment_container, goodsFragment);

            carMatchFragment = new CarMatchFragment();
            transaction.add(R.id.fragment_container, carMatchFragment);
        }

        messageFragment = new MessageFragment();
        transaction.add(R.id.fragment_container, messageFragment);

        meFragment = new MeFragment();
        transaction.add(R.id.fragment_container, meFragment);
    }

    /**
     * Hides every fragment created so far. Null fields, such as those for the other keyword's tabs
     * or a FindFragment not yet visited, are skipped.
     */
    public final void hideFragments(FragmentTransaction transaction)
    {
        if (truckFragment != null)
        {
            transaction.hide(truckFragment);
        }

        if (goodsFragment != null)
        {
            transaction.hide(goodsFragment);
        }

        if (messageFragment != null)
        {
            transaction.hide(messageFragment);
        }

        if (mainFragment != null)
        {
            transaction.hide(mainFragment);
        }

        if (carMatchFragment != null)
        {
            transaction.hide(carMatchFragment);
        }

        if (waterFragment != null)
        {
            transaction.hide(waterFragment);
        }

        if (meFragment != null)
        {
            transaction.hide(meFragment);
        }

        if (findFragment != null)
        {
            transaction.hide(findFragment);
        }
    }
}
