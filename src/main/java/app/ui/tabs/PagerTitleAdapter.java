/*
 * Feeds a MagicIndicator CommonNavigator with one clip-style title view per string, plus a line
 * indicator. Each title is tied to a ViewPager page: tapping the title at index i calls
 * setCurrentItem(i) on the bound pager.
 */
package app.ui.tabs;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

/**
 * viewPager title栏适配器
 * 
 *
 */
public class PagerTitleAdapter extends CommonNavigatorAdapter {
	
	public String[] titles = null;
	public ViewPager viewPager = null;
	
	
	public PagerTitleAdapter(String[] titles, ViewPager viewPager) {
		//title栏
		this.titles = titles;
		//title栏绑定的viewPager
		this.viewPager = viewPager;
	}

	@Override
	public int getCount() {
		// A null titles array yields a count of 0, so the navigator requests no title views.
		if(this.titles != null){
			return this.titles.length;
		}else{
			return 0;
		}
	}

	@Override
	public IPagerIndicator getIndicator(Context context) {
		LinePagerIndicator indicator = new LinePagerIndicator(context);
		//返回指针与title栏宽度相同
		indicator.setMode(0);
		//指针颜色
		indicator.setColors(Color.parseColor("#2EA6E0"));
		return indicator;
	}

	@Override
	public IPagerTitleView getTitleView(Context context, int index) {
		ClipPagerTitleView title = new ClipPagerTitleView(context);
		// The navigator asks only for indexes below getCount, so titles is non-null and the index
		// is in range here.
		title.setText(this.titles[index]);
		title.setTextColor(Color.parseColor("#776F6D"));
		// The clip colour uses the same value as the indicator line, so the highlighted part of a
		// title matches the indicator.
		title.setClipColor(Color.parseColor("#2EA6E0"));
		//title点击事件
		title.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// The viewPager field is read when the click happens, so reassigning the field
				// redirects titles that were already created.
				viewPager.setCurrentItem(index);
			}
		});
		return title;
	}

}
