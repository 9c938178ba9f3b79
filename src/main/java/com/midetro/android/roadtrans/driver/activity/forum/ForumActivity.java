/*
 * Hosts the forum as two swipeable pages, a home page and the user's own posts, with a
 * MagicIndicator title bar above them. onCreate sets the layout and binds the view fields through
 * ButterKnife before initViews uses them. Clicks on the add and finish views reach onClick through
 * ForumActivity_ViewBinding, which either opens ReleaseForumActivity or closes the screen.
 */
package com.midetro.android.roadtrans.driver.activity.forum;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.freshwater.PlanDataViewPagerAdapter;
import com.midetro.android.roadtrans.driver.fragment.forum.ForumHomePageFragment;
import com.midetro.android.roadtrans.driver.fragment.forum.MyForumFragment;

import app.ui.tabs.PagerTitleAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * @ClassName: 论坛页面
 */
public class ForumActivity extends AppCompatActivity {

    /**
     * These view fields are filled by ForumActivity_ViewBinding and set back to null by its
     * unbind.
     */
    public MagicIndicator magicIndicator;
    public RelativeLayout relativeLayout;
    public ViewPager viewPager;
    public Button finish;
    public TextView title;
    public TextView addData;


    public void initViews() {
        title.setText("论坛");
        addData.setText("+发帖");


        List<Fragment> fragmentList = new ArrayList<>();
        ForumHomePageFragment homePageFragment = new ForumHomePageFragment();
        MyForumFragment myForumFragment = new MyForumFragment();
        fragmentList.add(homePageFragment);
        fragmentList.add(myForumFragment);

        PlanDataViewPagerAdapter pagerAdapter=new PlanDataViewPagerAdapter(getSupportFragmentManager(),fragmentList);
        // With two fragments the limit is 1, so the page beside the visible one stays alive and
        // neither page is rebuilt on a swipe.
        viewPager.setOffscreenPageLimit(fragmentList.size()-1);
        viewPager.setAdapter(pagerAdapter);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setSkimOver(true);
        // Tab titles come from the forum_title array and are handed to the title adapter together
        // with the same ViewPager.
        String[] stringArray = getResources().getStringArray(R.array.forum_title);
        PagerTitleAdapter pagerTitleAdapter=new PagerTitleAdapter(stringArray, viewPager);
        commonNavigator.setAdapter(pagerTitleAdapter);
        magicIndicator.setNavigator(commonNavigator);
        // Binding keeps the indicator's selected title in step with page swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum);
        // Binding must come before initViews, which writes to title and addData and sets up
        // viewPager and magicIndicator.
        ButterKnife.bind(this);

        initViews();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_data:

                Intent intent = new Intent();
                intent.setClass(this, ReleaseForumActivity.class);
                startActivity(intent);

                break;
            case R.id.finish:

                finish();

                break;

        }
    }

}
