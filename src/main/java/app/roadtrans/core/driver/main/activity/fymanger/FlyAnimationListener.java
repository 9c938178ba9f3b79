/*
 * Takes the flying view off the activity's container once its animation ends.
 */
package app.roadtrans.core.driver.main.activity.fymanger;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.midetro.android.roadtrans.driver.activity.fymanger.ShoppingCartActivity;

/**
 * When the mark has reached the cart it is taken off the screen.
 */
public class FlyAnimationListener extends AnimatorListenerAdapter {
    private final ShoppingCartActivity activity;
    private final View goods;

    public FlyAnimationListener(ShoppingCartActivity activity, View goods) {
        this.activity = activity;
        this.goods = goods;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The removal is posted to the activity's handler, so it runs as a separate message rather
        // than inside this end callback.
        ShoppingCartActivity.getHandler(activity).post(new Runnable() {
            @Override
            public void run() {
                ShoppingCartActivity.getContainerLayout(activity).removeView(goods);
            }
        });
    }
}
