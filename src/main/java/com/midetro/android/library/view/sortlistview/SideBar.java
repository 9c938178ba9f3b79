/*
 * A vertical index strip of A to Z plus "#" that reports which letter the finger is on. onDraw
 * splits the height into equal rows, one per letter, and highlights the row stored in touchIndex.
 * dispatchTouchEvent turns the touch y into a row index and stores it in touchIndex. When the
 * index changes it notifies the listener, puts the letter in the optional overlay TextView and
 * redraws. On release it clears the selection, the background and the overlay.
 */
package com.midetro.android.library.view.sortlistview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import app.res.DrawableIds;

/**
 * 指示框
 */
public class SideBar extends View {


    //--触摸事件--//
    public OnTouchingLetterChangedListener listener;
    //--显示字母--//
    public static String[] letters = {"A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    /**
     * -1 means no letter is selected; onDraw compares each row index against it, so -1 highlights
     * nothing.
     */
    public int touchIndex = -1;
    /**
     * One Paint is shared by every row and reset after each letter.
     */
    public Paint paint = new Paint();

    /**
     * Optional overlay set through setTextView; it shows the current letter while touching and is
     * hidden on release.
     */
    public TextView textView;

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    /**
     * Does not call super and always returns true, so this view takes every gesture that reaches
     * it and its own onTouchEvent is not used.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        float y = event.getY();// 点击y坐标
        int preTouchIndex = touchIndex;
        final OnTouchingLetterChangedListener listener = this.listener;
        // Fraction of the height times the letter count: with height 540 and 27 letters, y = 100
        // gives (int)(5.0) = 5, which is "F".
        final int touchIndex = (int) (y / getHeight() * letters.length);// 点击y坐标所占总高度的比例*字母数量就是所在数组中的位置

        // Every action except UP is treated as touching, including DOWN and MOVE.
        if (action != MotionEvent.ACTION_UP) {
            setBackgroundResource(DrawableIds.sidebar_background);
            // The callback fires only when the row changes, so moving within one row does not
            // repeat it; indexes past either end are ignored.
            if (preTouchIndex != touchIndex && touchIndex >= 0 && touchIndex < letters.length) {
                if (null != listener) {
                    listener.onTouchingLetterChanged(letters[touchIndex]);
                }
                if (null != textView) {
                    textView.setText(letters[touchIndex]);
                    textView.setVisibility(View.VISIBLE);
                }

                // Stored only after notifying, so the next move is compared against the newly
                // reported row.
                this.touchIndex = touchIndex;
                invalidate();
            }
        } else {
            // Release restores a transparent background, clears the selection so no row stays
            // highlighted, and hides the overlay.
            setBackgroundDrawable(new ColorDrawable(0x00000000));
            this.touchIndex = -1;
            invalidate();
            if (null != textView) {
                textView.setVisibility(View.INVISIBLE);
            }
        }


        return true;
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();// 获取对应高度
        int width = getWidth(); // 获取对应宽度
        // Integer division: 540 / 27 = 20 px per row; any remainder is left empty at the bottom.
        int singleHeight = height / letters.length;// 获取每一个字母的高度

        for (int i = 0; i < letters.length; i++) {
            // Colour, typeface, anti-aliasing and size are set again on every pass because the
            // reset at the end of each pass wipes them.
            paint.setColor(Color.rgb(33, 65, 98));
            paint.setTypeface(Typeface.DEFAULT_BOLD); // 采用默认粗体
            paint.setAntiAlias(true); // 设置抗锯齿
            paint.setTextSize(20); // 设置字体大小

            // 选中的状态
            if (i == touchIndex) {
                paint.setColor(Color.parseColor("#3399ff"));
                paint.setFakeBoldText(true);
            }

            // x坐标等于中间-字符串宽度的一半.
            float xPos = width / 2 - paint.measureText(letters[i]) / 2;
            // The text baseline sits at the bottom of row i, so row 0 draws at y = 20 when rows
            // are 20 px high.
            float yPos = singleHeight * i + singleHeight;

            canvas.drawText(letters[i], xPos, yPos, paint);
            // Clears the highlight colour and fake bold so they do not carry over to the next
            // letter.
            paint.reset();
        }
    }


    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }


    /**
     * Receives the letter string from letters for the row just entered.
     */
    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }


    public void setTextView(TextView textView) {
        this.textView = textView;
    }
}
