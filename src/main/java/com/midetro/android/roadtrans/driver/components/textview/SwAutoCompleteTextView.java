/*
 * A text field with a right-side clear icon and a suggestion dropdown that appears even when
 * nothing is typed. Every constructor calls initClearIcon, so clearIcon exists before the focus,
 * text and touch handlers use it. Focus, text and touch events keep the icon in step with the
 * content. A tap inside the icon's right-edge zone empties the field.
 */
package com.midetro.android.roadtrans.driver.components.textview;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.midetro.android.roadtrans.driver.R;

/**
 * 同步完成后计划第一次加载时也使用模糊查询
 * 而不是简单的地方匹配号搜索
 */
public class SwAutoCompleteTextView extends AppCompatAutoCompleteTextView {
    /**
     * Tinted wrapper of im_x. Its visible flag is the state that onTouchEvent checks before
     * treating a tap as a clear.
     */
    public Drawable clearIcon;

    public SwAutoCompleteTextView(Context context){
        super(context);

        initClearIcon(context);
    }

    public SwAutoCompleteTextView(Context context, AttributeSet attrs){
        super(context, attrs);

        initClearIcon(context);
    }

    public SwAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);

        initClearIcon(context);
    }

    @Override
    public boolean enoughToFilter() {
        // Always true, so filtering runs on empty or short input instead of waiting for the usual
        // threshold.
        return true;
    }

    private void setClearIconVisible(boolean visible) {
        // Hiding removes the icon from the right slot and keeps the left, top and bottom drawables
        // as they are.
        clearIcon.setVisible(visible, false);
        Drawable[] compoundDrawables = getCompoundDrawables();
        setCompoundDrawables(compoundDrawables[0],
                             compoundDrawables[1],
                             visible ? clearIcon : null,
                             compoundDrawables[3]);
    }

    public final void initClearIcon(Context context){
        Drawable originClearDrawable = ContextCompat.getDrawable(context, R.drawable.im_x);
        Drawable wrappedClearDrawable = DrawableCompat.wrap(originClearDrawable);
        // The tint uses the hint text color as it is during construction.
        DrawableCompat.setTint(wrappedClearDrawable, getCurrentHintTextColor());

        // With an intrinsic height of 100, the bounds are left -15, top 0, right 20, bottom 25.
        clearIcon = wrappedClearDrawable;
        //这里对删除图标进行了绑定以及适当的缩放
        clearIcon.setBounds(-15, 0, clearIcon.getIntrinsicHeight() / 5,
                clearIcon.getIntrinsicHeight() / 4);
        // The icon starts hidden until focus or typing shows it.
        setClearIconVisible(false);
    }


    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);

        // Refiltering on focus shows suggestions for the current text, even if it is empty.
        if(focused && getAdapter() != null) {
            //  在获取焦点即没有输入内容时显示预设建议，并控制清除按钮的显示
            performFiltering(getText(), 0);
            setClearIconVisible(getText().length() > 0);
        }
        else
            setClearIconVisible(false);
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        // Only a focused field shows the icon, which matches onFocusChanged hiding it on blur.
        if (isFocused())
            setClearIconVisible(text.length() > 0);

        super.onTextChanged(text.length() == 0 ? "" : text, start, before, count);
    }

    public void setToBottomHeight(float dropDownYOffset){
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //  输入为空时，点击依然显示预设建议
        showDropDown();

        // Every touch event, moves included, reopens the dropdown and refilters.
        if(getAdapter() != null)
            performFiltering(getText(), 0);

        // With width 400, right padding 40 and icon width 80, the limit is 400-10-20-15=355, so
        // only x above 355 reaches the clear logic.
        int eventX = (int) event.getX();
        //  点击位置不在清除图标区域时交给父类处理
        if (!clearIcon.isVisible() ||
                eventX <= getWidth() - getPaddingRight() / 4 - clearIcon.getIntrinsicWidth() / 4 - 15) {

            return super.onTouchEvent(event);
        }

        // Clearing waits for the finger to lift. Down and move events in the zone are still
        // consumed by returning true.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            setError(null);
            setText("");
            setClearIconVisible(false);
        }

        return true;
    }
}
