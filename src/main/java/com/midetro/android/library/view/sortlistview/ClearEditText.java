/*
 * An EditText that shows a clear icon on its right side while it has text, and empties itself when
 * that icon is tapped. The three-argument constructor runs init, which picks the icon, sizes it,
 * hides it, and registers the view as its own focus and text listener. Focus changes and text
 * edits both route through setClearIconVisible, which swaps only the right drawable slot.
 * onTouchEvent checks that same slot to tell whether the icon is showing before testing whether a
 * tap landed on it.
 */
package com.midetro.android.library.view.sortlistview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import app.res.DrawableIds;

/**
 * 自动清除文本
 */
public class ClearEditText extends EditText implements View.OnFocusChangeListener, TextWatcher {

    //--删除图标--//
    public Drawable mClearDrawable;

    public ClearEditText(Context context) {
        // Chains down to the three-argument constructor, so init runs exactly once whichever
        // constructor is used.
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        // Passes the platform editTextStyle as the default style so the view looks like a plain
        // EditText.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public final void init() {
        //--获取EditText的DrawableRight,假如没有设置我们就使用默认的图片--//
        mClearDrawable = getCompoundDrawables()[2];
        // Slot 2 of getCompoundDrawables is the right drawable (left, top, right, bottom); if the
        // layout set none, a default icon is used.
        if (mClearDrawable == null) {
            mClearDrawable = getResources().getDrawable(DrawableIds.emotionstore_progresscancelbtn);
        }

        // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set
        // here once from its intrinsic size.
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }


    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // Gaining focus shows the icon only if there is already text; losing focus always
            // hides it.
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }


    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Visibility here follows only the text length; focus is not checked.
        setClearIconVisible(s.length() > 0);
    }

    public void afterTextChanged(Editable s) {

    }


    /**
     * --设置清除图标的显示与隐藏，调用setCompoundDrawables为EditText绘制上去--
     *
     * @param visible 是否显示
     */
    public void setClearIconVisible(boolean visible) {
        Drawable right = visible ? mClearDrawable : null;
        // Keeps the left, top and bottom drawables and replaces only the right one, so other
        // compound drawables survive the toggle.
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }


    /**
     * --当我们按下的位置在EditText的宽度减去图片左边到控件右边的间距--
     * --然后减去图片的宽度和图片右边到控件右边的间距之间--
     * --就算点击了图片--
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A null right slot means the icon is hidden, so the touch passes through untouched.
        if (getCompoundDrawables()[2] != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // The hit zone runs from the icon's left edge to the right padding: with width
                // 400, paddingRight 10 and icon width 40, an x between 350 and 390 counts.
                boolean touchable = event.getX() > (getWidth() - getPaddingRight() - mClearDrawable.getIntrinsicWidth())
                        && (event.getX() < ((getWidth() - getPaddingRight())));

                if (touchable) {
                    // Clearing the text fires onTextChanged with length 0, which hides the icon
                    // again.
                    this.setText("");
                }
            }
        }
        // The event always reaches EditText as well, so cursor and focus handling still run after
        // a clear.
        return super.onTouchEvent(event);
    }
}
