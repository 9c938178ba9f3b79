// Stand-in for ToxicBakery view-pager-transforms (the served 2.0.24 is Kotlin on the old support
// ViewPager): AccordionTransformer for androidx ViewPager.
package com.ToxicBakery.viewpager.transforms;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Pages fold like an accordion: a leaving page shrinks horizontally towards its outer edge.
 */
public class AccordionTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        if (position < -1f || position > 1f) {
            page.setScaleX(1f);
            return;
        }
        page.setPivotX(position < 0f ? 0f : page.getWidth());
        page.setScaleX(position < 0f ? 1f + position : 1f - position);
    }
}
