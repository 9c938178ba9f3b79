/*
 * Hosts the user's bill screen with a filter drawer on the end side. onCreate sets the layout and
 * initViews sets the toolbar. It locks the drawer closed so swiping cannot open it, adds a
 * FilterMenu into the nav view and wires the fab, the filter fragment and the filter button. The
 * button opens the drawer, the menu's close callback shuts it, and back closes an open drawer
 * before leaving the screen.
 */
package com.midetro.android.roadtrans.driver.activity.bill;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.fragment.bill.TimeRangeFilterFragment;

import app.res.callback.OnResultListener;
import app.api.request.ToolbarHelper;
import app.road.core.driver.main.view.menu.FilterMenu;

import java.util.ArrayList;

public class MyBillActivity extends AppCompatActivity {
    public DrawerLayout drawerLayout;
    public RelativeLayout navView;
    public FilterMenu filterMenu;

    public LinearLayout filterInfoButton;

    public MyBillActivity() {
        new ArrayList<>();
    }

    public final void setupFab() {
        FloatingActionButton fab = findViewById(R.id.activity_my_bill_floatingActionButton);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {}
        });
    }

    public final void setupFilterButton() {
        filterInfoButton = findViewById(R.id.activity_mybill_shaixuan_infobtn);
        filterInfoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openFilterDrawer();
            }
        });
    }

    public final void setupCloseMenu() {
        filterMenu.setCloseMenuCallBack(new FilterMenu.CloseMenuCallback() {
            @Override
            public void onCloseMenu() {
                closeFilterDrawer();
            }
        });
    }

    public final void setupFilterFragment() {
        // The cast assumes the fragment declared in the layout is a TimeRangeFilterFragment.
        TimeRangeFilterFragment filterFragment = (TimeRangeFilterFragment) getSupportFragmentManager().findFragmentById(R.id.activity_my_bill_filter_fragment);

        filterFragment.setListener(new OnResultListener<String[]>() {
            @Override
            public void onReceived(String[] data) {

            }
        });
    }

    public final void initViews() {
        ToolbarHelper.setupToolbar(this, R.string.title_my_bill);

        drawerLayout = findViewById(R.id.activity_mybill_drawer);
        navView = findViewById(R.id.nav_view);

        // LOCKED_CLOSED blocks the swipe gesture, but openDrawer calls still open it, which is how
        // the filter button works. RIGHT here and END in the open and close methods name the same
        // side in left-to-right layouts.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED,
                Gravity.RIGHT);

        // The menu is built in code and added into the nav view. setupCloseMenu depends on this
        // field.
        filterMenu = new FilterMenu(this);
        navView.addView(filterMenu);

        setupFab();
        setupFilterFragment();
        setupFilterButton();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_bill);
        initViews();

        // Must run after initViews, because filterMenu is created there.
        setupCloseMenu();
    }

    public void openFilterDrawer() {
        drawerLayout.openDrawer(GravityCompat.END);
    }

    public void closeFilterDrawer() {
        drawerLayout.closeDrawer(GravityCompat.END);
    }

    @Override
    public void onBackPressed() {
        // With the drawer open, back closes every drawer and keeps the user on this screen;
        // otherwise it leaves normally.
        if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.closeDrawers();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
