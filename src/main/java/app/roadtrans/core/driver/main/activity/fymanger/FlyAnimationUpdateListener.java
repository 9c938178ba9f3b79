/*
 * Moves the given view to each point the animator produces, so it follows the path the animator
 * computes.
 */
package app.roadtrans.core.driver.main.activity.fymanger;

import android.animation.ValueAnimator;
import android.graphics.Point;
import android.view.View;

import com.midetro.android.roadtrans.driver.activity.fymanger.ShoppingCartActivity;

/**
 * Moves the flying mark to each point of its curve.
 */
public class FlyAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final ShoppingCartActivity activity;
    private final View goods;

    public FlyAnimationUpdateListener(ShoppingCartActivity activity, View goods) {
        this.activity = activity;
        this.goods = goods;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Point values or this cast throws; x and y are set in pixels
        // relative to the parent.
        Point point = (Point) animation.getAnimatedValue();
        goods.setX(point.x);
        goods.setY(point.y);
    }
}
