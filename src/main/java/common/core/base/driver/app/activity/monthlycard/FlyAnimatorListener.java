/*
 * Removes the flying icon from the activity's container once its animation has ended.
 */
package common.core.base.driver.app.activity.monthlycard;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.midetro.android.roadtrans.driver.activity.monthlycard.AddMonthCardByVehicleActivity;

/**
 * 飞行动画结束：从容器中移去小图标（在主线程的下一轮进行）
 */
public class FlyAnimatorListener extends AnimatorListenerAdapter {
    public final AddMonthCardByVehicleActivity activity;
    public final View goods;

    public FlyAnimatorListener(AddMonthCardByVehicleActivity activity, View goods) {
        this.activity = activity;
        this.goods = goods;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The removal is posted to the activity's handler instead of being done inside
        // onAnimationEnd. This way the view leaves the hierarchy after the animator's callback has
        // returned, not while the animator is still dispatching it.
        AddMonthCardByVehicleActivity.handler(activity).post(new Runnable() {
            @Override
            public void run() {
                AddMonthCardByVehicleActivity.containerLayout(activity).removeView(goods);
            }
        });
    }
}
