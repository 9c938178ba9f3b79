/*
 * Shows a list of carrier accounts passed in through the launching intent and lets the user pick
 * one, then confirm or go to login. onCreate reads the list. initViews builds the RecyclerView
 * adapter around that same list object. setClickListeners wires both buttons. The item, confirm
 * and login listeners each receive this activity, and the static findSelectedAccountOf and
 * clearSelectionOf give them access to the selection stored in the CarrierAccount items. The back
 * key runs a press-twice-to-exit check using the static backPressed flag and exitHandler.
 */
package com.midetro.android.roadtrans.driver.activity.base;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.base.ConfirmCarrierAccountAdapter;

import shared.lib.core.base.data.account.CarrierAccount;
import app.api.request.ToolbarHelper;
import core.shared.app.driver.ui.screen.support.AccountItemClickListener;
import core.shared.app.driver.ui.screen.support.ConfirmAccountClickListener;
import core.shared.app.driver.ui.screen.support.ExitHandler;
import core.shared.app.driver.ui.screen.support.LoginClickListener;
import f.f.a.a.c_2;

import java.util.ArrayList;
import java.util.List;

/**
 * 承运商账户选择页面
 */
public class ConfirmCarrierAccountActivity extends AppCompatActivity {

    /**
     * Static, so every instance of this activity shares the flag and it outlives any single
     * instance. handleBackPress reads and sets it, and setBackPressed lets outside code change it.
     */
    public static boolean backPressed = false;

    public RecyclerView recyclerView;
    public AppCompatButton confirmButton;
    public AppCompatButton loginButton;

    public ConfirmCarrierAccountAdapter adapter;
    /**
     * The empty list is only a starting value. onCreate replaces it with the intent extra, and
     * that replacement object is the one the adapter is built on.
     */
    public List<CarrierAccount> accountList = new ArrayList<>();

    /**
     * Receives the message 0 that handleBackPress posts 2000 ms after the first back press.
     */
    public Handler exitHandler = new ExitHandler(this);

    /**
     * 设置返回键是否已按下一次
     */
    public static boolean setBackPressed(boolean pressed) {
        // Returns the value it stored, so a caller can set and test the flag in one expression.
        ConfirmCarrierAccountActivity.backPressed = pressed;
        return pressed;
    }

    /**
     * 获取指定页面中用户选择的账户
     */
    public static String findSelectedAccountOf(ConfirmCarrierAccountActivity activity) {
        return activity.findSelectedAccount();
    }

    /**
     * 清空指定页面中已选择的账户
     */
    public static void clearSelectionOf(ConfirmCarrierAccountActivity activity) {
        activity.clearSelection();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_carrier_account);

        //获取承运商账户列表数据
        accountList = (List<CarrierAccount>) getIntent().getSerializableExtra("ACCOUNTLIST");

        // initViews must run after accountList is read, because the adapter captures the list
        // reference when it is constructed. setClickListeners needs the buttons that initViews
        // looks up.
        initViews();
        setClickListeners();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) ) {
            // Back is handled here and super.onKeyDown is skipped, so the framework's default back
            // handling that begins in onKeyDown does not run. Every other key falls through to
            // super.
            handleBackPress();
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * 初始化组件
     */
    public final void initViews() {
        ToolbarHelper.setTitle(this, "账户选择");

        //组件初始化
        recyclerView = (RecyclerView) findViewById(R.id.activity_confirm_carrier_account_list_recyclerView);
        confirmButton = (AppCompatButton) findViewById(R.id.activity_confirm_carrier_account_list_confirm_btn);
        loginButton = (AppCompatButton) findViewById(R.id.activity_confirm_carrier_account_list_login_btn);

        //设置recyclerview展示加载内容
        adapter = new ConfirmCarrierAccountAdapter(R.layout.list_item_confirm_carrier_account, accountList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEnableLoadMore(true);
        adapter.disableLoadMoreIfNotFullPage();
        adapter.openLoadAnimation();
        adapter.setEmptyView(R.layout.layout_view_empty);

        //为recyclerview组件绑定点击事件
        adapter.setOnItemClickListener(new AccountItemClickListener(this));
    }

    /**
     * 为当前页面组件添加点击事件监听器
     */
    public final void setClickListeners() {
        confirmButton.setOnClickListener(new ConfirmAccountClickListener(this));
        loginButton.setOnClickListener(new LoginClickListener(this));
    }

    /**
     * 连续按两次返回键退出程序
     */
    public final void handleBackPress() {
        // On the first press this shows the toast and schedules message 0 for 2000 ms later. A
        // further press while backPressed is still true takes the else branch.
        if (!backPressed) {
            //第一次按返回键
            backPressed = true;
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            exitHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            c_2.a();
        }
    }

    /**
     * 获取用户选择的账户
     * @return  获取的账户名称
     */
    public final String findSelectedAccount() {
        // Stays null when accountList is empty or no item is selected, so callers get null rather
        // than a name.
        String name = null;
        for (CarrierAccount account : accountList) {
            if (account.isSelected()) {
                name = account.getAccountName();
                // Stops at the first selected item, so if several are flagged the earliest wins.
                // For example, [A unselected, B selected, C selected] returns B's name.
                break;
            }
        }
        return name;
    }

    /**
     * 清空已选择账户信息
     */
    public final void clearSelection() {
        // Resets every item's flag, after which findSelectedAccount returns null until some item
        // is marked selected again.
        for (CarrierAccount item : accountList) {
            item.setSelected(false);
        }
    }
}
