/*
 * Hosts the message-configuration screen: a toolbar, an options menu that opens the phone record
 * screen, and a tabbed ViewPager whose adapter is chosen from the current session. onCreate only
 * inflates the layout and sets up the toolbar. The pager and its tabs are built in onResume, so
 * the adapter choice is made again each time the screen comes back to the foreground.
 */
package com.midetro.android.roadtrans.driver.activity.base.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.base.setting.JPushConfigFragmentAdapter;
import com.midetro.android.roadtrans.driver.adapter.base.setting.MsgConfigureFragmentAdapter;

import app.core.UserSession;
import app.api.request.ToolbarHelper;

public class MsgConfigureActivity extends AppCompatActivity {

    public final void setupPager() {
        //初始化viewPager
        final ViewPager viewPager = findViewById(R.id.activity_msg_configure_viewPager);
        // Only a verified session whose user type is 5 or 6 gets MsgConfigureFragmentAdapter. An
        // unverified session, or any other type, falls back to JPushConfigFragmentAdapter.
        if (UserSession.isVerified()
                && (UserSession.getUserType() == 5 || UserSession.getUserType() == 6)) {
            viewPager.setAdapter(new MsgConfigureFragmentAdapter(getSupportFragmentManager()));
        } else {
            viewPager.setAdapter(new JPushConfigFragmentAdapter(getSupportFragmentManager()));
        }

        TabLayout tabLayout = findViewById(R.id.activity_msg_configure_tabLayout);
        // Linking happens after setAdapter so that the TabLayout builds its tabs from the adapter
        // just set.
        tabLayout.setupWithViewPager(viewPager);
    }

    public final void setupToolbar() {
        ToolbarHelper.setupToolbar(this, R.string.title_msg_configure);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_configure);

        setupToolbar();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_msg_configure, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The phone_record item opens PhoneRecordActivity and consumes the event. Every other item
        // goes to the default handling.
        if (item.getItemId() == R.id.phone_record) {
            startActivity(new Intent(this,PhoneRecordActivity.class));
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setupPager();
    }
}
