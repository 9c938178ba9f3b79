/*
 * Turns a button into a countdown. A click stores an end time in a static map keyed by view id,
 * disables the button, and shows the remaining seconds until a CountDownTimer finishes. Because
 * the map is static, a later button with the same id can call init to resume from the stored end
 * time. release only stops the timer. The text and colour setters take effect at once only in the
 * matching state; otherwise they apply at the next switch.
 */
package com.midetro.android.library.util;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import java.util.HashMap;
import java.util.Map;

/**
 * 倒计时按钮：点击后在设定时长内不可用，显示“剩余秒数 + 倒计时文字”，结束后恢复正常文字。<br/>
 * 倒计时的结束时间按控件 id 记下，界面重建后调用 init/initState 可继续未完的倒计时。
 */
public class TimeButton extends Button implements View.OnClickListener {

    /** 控件 id 到倒计时结束时刻的映射 */
    private static final Map<Integer, Long> END_TIMES = new HashMap<>();

    /**
     * Length of a new countdown in milliseconds, 60 seconds unless setDuration changes it.
     */
    private long duration = 60000L;
    private String countingText = "";
    private String normalText;
    private Integer countingColor = null;
    private Integer normalColor = null;
    private OnClickListener clickListener;
    private CountDownTimer timer;

    public TimeButton(Context context) {
        this(context, null);
    }

    public TimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        normalText = getText() == null ? "" : getText().toString();
        // Registers itself through super, so the overridden setOnClickListener can keep the
        // caller's listener separately while the countdown still starts first.
        super.setOnClickListener(this);
    }

    /**
     * 继续上一界面未完成的倒计时。
     *
     * @param savedInstanceState 界面保存的状态，可为 null
     */
    public void init(Bundle savedInstanceState) {
        // The Bundle is not read. The state comes only from END_TIMES, so it lasts only as long as
        // the static map does.
        Long endTime = END_TIMES.get(getId());
        if (endTime != null) {
            // An end time already in the past is dropped, so a stale entry never restarts the
            // button.
            long remaining = endTime - System.currentTimeMillis();
            if (remaining > 0) {
                startCountdown(remaining);
            } else {
                END_TIMES.remove(getId());
            }
        }
    }

    public void initState(Bundle savedInstanceState) {
        init(savedInstanceState);
    }

    /**
     * 停止计时，界面销毁时调用。结束时刻仍保留，供重建后的界面继续。
     */
    public void release() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public TimeButton setCountingText(String text) {
        this.countingText = text == null ? "" : text;
        return this;
    }

    public TimeButton setCountdownText(String text) {
        return setCountingText(text);
    }

    public TimeButton setCountingColor(int color) {
        this.countingColor = color;
        if (timer != null) {
            setTextColor(color);
        }
        return this;
    }

    public TimeButton setCountdownColor(int color) {
        return setCountingColor(color);
    }

    public TimeButton setNormalText(String text) {
        this.normalText = text == null ? "" : text;
        if (timer == null) {
            setText(normalText);
        }
        return this;
    }

    public TimeButton setNormalColor(int color) {
        this.normalColor = color;
        if (timer == null) {
            setTextColor(color);
        }
        return this;
    }

    /**
     * @param duration 倒计时时长，毫秒
     */
    public TimeButton setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void onClick(View v) {
        // The end time is stored before the timer starts, so init on a recreated view can work out
        // the part still left.
        END_TIMES.put(getId(), System.currentTimeMillis() + duration);
        startCountdown(duration);
        if (clickListener != null) {
            clickListener.onClick(v);
        }
    }

    private void startCountdown(long millis) {
        // Cancels any running timer so that two timers never update the same button.
        release();
        setEnabled(false);
        if (countingColor != null) {
            setTextColor(countingColor);
        }
        // Rounds up so the label never shows 0 while time remains; for example, 59001 ms gives
        // (59001 + 999) / 1000 = 60.
        setText((millis + 999) / 1000 + countingText);
        timer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText((millisUntilFinished + 999) / 1000 + countingText);
            }

            @Override
            public void onFinish() {
                timer = null;
                // Removes the entry so a later init does not restart a countdown that has already
                // finished.
                END_TIMES.remove(getId());
                setEnabled(true);
                if (normalColor != null) {
                    setTextColor(normalColor);
                }
                setText(normalText);
            }
        };
        timer.start();
    }
}
