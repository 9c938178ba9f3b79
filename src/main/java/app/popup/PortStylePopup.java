/*
 * Offers a set of port style choices in a popup, all reporting to one caller listener, which tells
 * them apart by the clicked view. The constructor inflates the layout, binds sixteen option views,
 * gives each one the same listener, and configures the window. A finger lifted above the top of
 * the inner pop_layout dismisses the popup, and touches outside it dismiss it too.
 */
package app.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.midetro.android.roadtrans.driver.R;

public class PortStylePopup extends PopupWindow {
    public View rootView;

    /**
     * Extra option beside the numbered ones, wired to the same listener.
     */
    public TextView styleOptionBase;

    /**
     * Options 00 to 14 map one-to-one to pop_port_style_00 through pop_port_style_14 in
     * port_style_list_pop.
     */
    public TextView styleOption00;
    public TextView styleOption01;
    public TextView styleOption02;
    public TextView styleOption03;
    public TextView styleOption04;
    public TextView styleOption05;
    public TextView styleOption06;

    public TextView styleOption07;
    public TextView styleOption08;
    public TextView styleOption09;
    public TextView styleOption10;
    public TextView styleOption11;
    public TextView styleOption12;
    public TextView styleOption13;
    public TextView styleOption14;

    public PortStylePopup(Context context, View.OnClickListener onClickListener) {
        // 设置视图
        this.rootView = LayoutInflater.from(context).inflate(R.layout.port_style_list_pop, null);

        this.styleOptionBase = (TextView) this.rootView.findViewById(R.id.pop_port_style);
        this.styleOption00 = (TextView) this.rootView.findViewById(R.id.pop_port_style_00);
        this.styleOption01 = (TextView) this.rootView.findViewById(R.id.pop_port_style_01);
        this.styleOption02 = (TextView) this.rootView.findViewById(R.id.pop_port_style_02);
        this.styleOption03 = (TextView) this.rootView.findViewById(R.id.pop_port_style_03);
        this.styleOption04 = (TextView) this.rootView.findViewById(R.id.pop_port_style_04);
        this.styleOption05 = (TextView) this.rootView.findViewById(R.id.pop_port_style_05);
        this.styleOption06 = (TextView) this.rootView.findViewById(R.id.pop_port_style_06);

        this.styleOption07 = (TextView) this.rootView.findViewById(R.id.pop_port_style_07);
        this.styleOption08 = (TextView) this.rootView.findViewById(R.id.pop_port_style_08);
        this.styleOption09 = (TextView) this.rootView.findViewById(R.id.pop_port_style_09);
        this.styleOption10 = (TextView) this.rootView.findViewById(R.id.pop_port_style_10);
        this.styleOption11 = (TextView) this.rootView.findViewById(R.id.pop_port_style_11);
        this.styleOption12 = (TextView) this.rootView.findViewById(R.id.pop_port_style_12);
        this.styleOption13 = (TextView) this.rootView.findViewById(R.id.pop_port_style_13);
        this.styleOption14 = (TextView) this.rootView.findViewById(R.id.pop_port_style_14);

        // 设置外部点击回调函数
        this.styleOptionBase.setOnClickListener(onClickListener);
        // The popup neither acts on a choice nor dismisses itself on one; the caller's listener
        // decides what each click means.
        this.styleOption00.setOnClickListener(onClickListener);
        this.styleOption01.setOnClickListener(onClickListener);
        this.styleOption02.setOnClickListener(onClickListener);
        this.styleOption03.setOnClickListener(onClickListener);
        this.styleOption04.setOnClickListener(onClickListener);
        this.styleOption05.setOnClickListener(onClickListener);
        this.styleOption06.setOnClickListener(onClickListener);
        this.styleOption07.setOnClickListener(onClickListener);
        this.styleOption08.setOnClickListener(onClickListener);
        this.styleOption09.setOnClickListener(onClickListener);
        this.styleOption10.setOnClickListener(onClickListener);
        this.styleOption11.setOnClickListener(onClickListener);
        this.styleOption12.setOnClickListener(onClickListener);
        this.styleOption13.setOnClickListener(onClickListener);
        this.styleOption14.setOnClickListener(onClickListener);

        // 点击外部空白处时弹出框会自动消失
        setOutsideTouchable(true);
        this.rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Looked up on every touch; its top edge is the threshold for dismissal.
                View mLayView = PortStylePopup.this.rootView.findViewById(R.id.pop_layout);
                int parentTop = mLayView.getTop();          // 父元素纵坐标
                int clickY = (int)event.getY();   // 点击的纵坐标

                int action = event.getAction();

                // Only the finger lift counts: with pop_layout's top at 300 px, a release at y 120
                // dismisses the popup, while a release at y 400 keeps it open.
                if (action == MotionEvent.ACTION_UP) {
                    if (clickY < parentTop) {
                        PortStylePopup.this.dismiss();
                    }
                }

                // Every event is consumed, so touches on the root go nowhere else, whether or not
                // the popup closed.
                return true;
            }
        });

        // 设置主视图为当前弹出框
        this.setContentView(this.rootView);

        // 弹窗高设置
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Unlike ImportPalletPopup, the width also wraps content.
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);

        this.setFocusable(true);            // 设置弹窗可点击
        this.setBackgroundDrawable(new ColorDrawable(0xb0000000));       // 设置半透明黑色背景
        this.setAnimationStyle(R.style.pop_anim);       // 设置动画
    }
}
