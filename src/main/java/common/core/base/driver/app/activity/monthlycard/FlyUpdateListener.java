/*
 * Moves the icon on every animation frame to the Point the animator computed; the animator must
 * produce Point values, as the cast requires.
 */
package common.core.base.driver.app.activity.monthlycard;

import android.animation.ValueAnimator;
import android.graphics.Point;
import android.view.View;

import com.midetro.android.roadtrans.driver.activity.monthlycard.AddMonthCardByVehicleActivity;

/**
 * 加入购物车的飞行动画：每帧把小图标移到曲线上的当前点
 */
public class FlyUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final AddMonthCardByVehicleActivity activity;
    public final View goods;

    public FlyUpdateListener(AddMonthCardByVehicleActivity activity, View goods) {
        this.activity = activity;
        this.goods = goods;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        Point point = (Point) animation.getAnimatedValue();
        // setX and setY place the view in its parent's coordinates, so the points on the path must
        // be in the container's coordinate space.
        goods.setX(point.x);
        goods.setY(point.y);
    }
}
