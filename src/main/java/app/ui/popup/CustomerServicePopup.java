/*
 * Shows a full-screen popup, inflated from one layout, that holds four customer service image
 * buttons and a cancel button. Clicks on the four service buttons go to the caller's listener. The
 * cancel button dismisses the window, and so does a touch released above the pop_layout area. The
 * popup is focusable and outside-touchable, is dimmed by a translucent black background and is
 * animated with pop_anim.
 */
package app.ui.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.PopupWindow;

import app.res.LayoutIds;
import app.res.ResourceAnims;
import app.res.ViewIds;

public class CustomerServicePopup extends PopupWindow {
    public View contentView;// 总的布局
    /** 客服按钮 */
    public ImageButton serviceButton1;
    public ImageButton serviceButton2;
    public ImageButton serviceButton3;
    public ImageButton serviceButton4;
    /** 操作按钮 */
    public Button cancelButton;

    public CustomerServicePopup(Context context, OnClickListener itemsOnClick) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // 获取界面
        contentView = inflater.inflate(LayoutIds.customer_service_pop, null);
        serviceButton1 = (ImageButton) contentView.findViewById(ViewIds.customer_service_01);
        serviceButton1.setOnClickListener(itemsOnClick);
        serviceButton2 = (ImageButton) contentView.findViewById(ViewIds.customer_service_02);
        serviceButton2.setOnClickListener(itemsOnClick);
        serviceButton3 = (ImageButton) contentView.findViewById(ViewIds.customer_service_03);
        serviceButton3.setOnClickListener(itemsOnClick);
        serviceButton4 = (ImageButton) contentView.findViewById(ViewIds.customer_service_04);
        serviceButton4.setOnClickListener(itemsOnClick);
        cancelButton = (Button) contentView
                .findViewById(ViewIds.btn_cancel);

        // 取消按钮
        cancelButton.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                // 销毁弹出框
                dismiss();
            }
        });
        // 设置外部可点击
        this.setOutsideTouchable(true);
        this.contentView.setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // 如果触摸位置在窗口外面则销毁
                int height = contentView.findViewById(ViewIds.pop_layout).getTop();
                int y = (int) event.getY();
                // Only the release is tested, so a press that starts above the panel but ends on
                // it keeps the popup open.
                if(event.getAction() == MotionEvent.ACTION_UP){
                    if(y<height){
                        dismiss();
                    }
                }
                // Consuming every event, ACTION_DOWN included, is what lets the later ACTION_UP
                // reach this listener.
                return true;
            }
        });
        // 设置视图
        this.setContentView(contentView);
        // 设置弹出窗体的高
        this.setHeight(LayoutParams.FILL_PARENT);
        // 设置弹出窗体的宽
        this.setWidth(LayoutParams.FILL_PARENT);
        // 设置弹出窗体可获得焦点
        this.setFocusable(true);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        // 设置弹出窗体动画效果
        this.setAnimationStyle(ResourceAnims.pop_anim);
    }
}
