/*
 * Shows a date and time picker whose content is rebuilt on every show from a layout and a
 * WheelTimePicker. The start time comes from setDate, or the current time if none is set, clamped
 * to the years 1900 to 2100. OK parses the wheels' text into a Date and passes it to every
 * listener that is set. Clear, when enabled, dismisses the dialog and calls the clear listener.
 * showFor binds the dialog to one TextView, converting between its text and a Date with a given
 * format.
 */
package com.midetro.android.library.view.datetime;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.midetro.android.library.R;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import app.ui.wheel.DateSelection;
import app.ui.wheel.PickerType;
import app.ui.wheel.WheelTimePicker;

/**
 * 日期时间选择对话框。按 PickerType 显示年、月、日、时、分滚轮，点“确定”时把所选时间交给各监听器，
 * 点“清除”时调用清除监听器。
 */
public class DateTimeDialog extends Dialog {

    /**
     * 日期选择监听器。onDateSelected、onSelect、onDateSelect 为同一回调的别名，实现其中一个即可。
     */
    public interface DateSelectListener {
        /**
         * The defaults chain onDateSelected to onSelect to onDateSelect. The dialog calls
         * onDateSelected, so whichever method a listener overrides is reached; overriding none
         * does nothing.
         */
        default void onDateSelected(Date date) {
            onSelect(date);
        }

        default void onSelect(Date date) {
            onDateSelect(date);
        }

        default void onDateSelect(Date date) {
        }
    }

    /**
     * 清除监听器。onDateCleared 与 onClear 为同一回调的别名。
     */
    public interface DateClearListener {
        /**
         * Same chaining: the dialog calls onDateCleared, which falls through to onClear unless
         * overridden.
         */
        default void onDateCleared() {
            onClear();
        }

        default void onClear() {
        }
    }

    /**
     * 确定按钮监听器
     */
    public interface OnAffirmListenerIml {
        void clickOk(Date date);
    }

    /**
     * 日期设置监听器
     */
    public interface OnDateSetListener {
        void onDateSet(Date date);
    }

    /**
     * 日期字段的新文字（清除时为 null）
     */
    public interface TextListener {
        void onText(String text);
    }

    /** 滚轮的年份范围 */
    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;

    private final PickerType pickerType;
    private final String title;
    private final boolean clearable;
    private Date date = null;

    private WheelTimePicker picker = null;
    private DateSelectListener selectListener = null;
    private DateClearListener clearListener = null;
    private OnAffirmListenerIml affirmListener = null;
    private OnDateSetListener dateSetListener = null;

    /**
     * @param context              上下文
     * @param type                 显示哪些滚轮
     * @param cancelOnTouchOutside 点对话框外时是否关闭
     * @param title                标题，为 null 或空时不显示
     */
    public DateTimeDialog(Context context, PickerType type, boolean cancelOnTouchOutside, String title) {
        this(context, type, cancelOnTouchOutside, title, false);
    }

    /**
     * @param clearable 是否显示“清除”按钮
     */
    public DateTimeDialog(Context context, PickerType type, boolean cancelOnTouchOutside, String title,
                          boolean clearable) {
        super(context);
        // A null type shows every wheel.
        this.pickerType = type == null ? PickerType.ALL : type;
        this.title = title;
        this.clearable = clearable;
        // Requested in the constructor because a window feature must be set before content, and
        // show sets the content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(cancelOnTouchOutside);
    }

    /**
     * 设置对话框打开时显示的时间；为 null 时显示当前时间。
     */
    public void setDate(Date date) {
        // Only stored here; it takes effect at the next show, which rebuilds the wheels.
        this.date = date;
    }

    public void setSelectedDate(Date date) {
        setDate(date);
    }

    public void setDefaultDate(Date date) {
        setDate(date);
    }

    public void setCurrentDate(Date date) {
        setDate(date);
    }

    public void setInitDate(Date date) {
        setDate(date);
    }

    public void setTimeText(Date date) {
        setDate(date);
    }

    /**
     * Only one select listener is held. Setting a new one replaces the old, and the alias setters
     * below all share this field.
     */
    public void setOnDateSelectListener(DateSelectListener listener) {
        this.selectListener = listener;
    }

    public void setDateSelectListener(DateSelectListener listener) {
        setOnDateSelectListener(listener);
    }

    public void setSelectListener(DateSelectListener listener) {
        setOnDateSelectListener(listener);
    }

    public void setListener(DateSelectListener listener) {
        setOnDateSelectListener(listener);
    }

    public void setOnDateClearListener(DateClearListener listener) {
        this.clearListener = listener;
    }

    public void setClearListener(DateClearListener listener) {
        setOnDateClearListener(listener);
    }

    public void setOnAffirmListener(OnAffirmListenerIml listener) {
        this.affirmListener = listener;
    }

    public void setOnDateSetListener(OnDateSetListener listener) {
        this.dateSetListener = listener;
    }

    /**
     * 为一个日期字段打开：从 textView 里已有的日期（按 format）开始；选定后把日期写回 textView，清除后清空它，
     * 两种情况都把新文字交给 listener。对话框常被几个字段共用，所以每次打开都重新绑定监听器。
     */
    public void showFor(final TextView textView, final SimpleDateFormat format, final TextListener listener) {
        String shown = textView.getText().toString();
        // Empty text opens at the current time. Text the format cannot parse also yields null from
        // parse with a ParsePosition, which likewise means the current time.
        setDate(!TextUtils.isEmpty(shown) ? format.parse(shown, new ParsePosition(0)) : null);
        setOnDateSelectListener(new DateSelectListener() {
            @Override
            public void onDateSelect(Date picked) {
                // The chosen date is written back in the same format, so the next showFor can
                // parse it as its starting point.
                textView.setText(format.format(picked));
                listener.onText(textView.getText().toString());
            }
        });
        setOnDateClearListener(new DateClearListener() {
            @Override
            public void onClear() {
                textView.setText(null);
                listener.onText(null);
            }
        });
        show();
    }

    /**
     * 每次显示时重建滚轮，从 setDate 给定的时间（或当前时间）开始。
     */
    @Override
    public void show() {
        // A new view is inflated on each show, so wheels and buttons never keep a selection that
        // was not confirmed.
        View root = View.inflate(getContext(), R.layout.lib_date_time_dialog, null);
        setContentView(root);

        TextView titleView = (TextView) root.findViewById(R.id.lib_datetime_title);
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date == null ? new Date() : date);
        int year = calendar.get(Calendar.YEAR);
        // Years outside the wheel range move to the nearest end; for example, 1850 becomes 1900
        // and 2300 becomes 2100.
        if (year < START_YEAR || year > END_YEAR) {
            calendar.set(Calendar.YEAR, Math.max(START_YEAR, Math.min(END_YEAR, year)));
        }
        // These setters are static, so they apply to WheelTimePicker as a whole. They are called
        // before this picker is built.
        WheelTimePicker.setStartYear(START_YEAR);
        WheelTimePicker.setEndYear(END_YEAR);
        picker = new WheelTimePicker(root, pickerType);
        picker.itemHeight = getContext().getResources().getDisplayMetrics().heightPixels;
        picker.setupWheels(new DateSelection(calendar.getTime()));

        View clearButton = root.findViewById(R.id.lib_datetime_clear);
        clearButton.setVisibility(clearable ? View.VISIBLE : View.GONE);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the listener runs, the same order confirm uses.
                dismiss();
                if (clearListener != null) {
                    clearListener.onDateCleared();
                }
            }
        });
        root.findViewById(R.id.lib_datetime_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.findViewById(R.id.lib_datetime_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });

        // The layout is set after super.show, so full width and content height apply to the window
        // now showing.
        super.show();
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * 取滚轮上的时间，关闭对话框并通知监听器。
     */
    private void confirm() {
        Date selected;
        try {
            // The picker reports its selection as text, which is parsed with
            // WheelTimePicker.defaultFormat to get the Date.
            selected = WheelTimePicker.defaultFormat.parse(picker.getSelectedTime());
        } catch (ParseException e) {
            // If the text does not parse, the dialog stays open and no listener is called.
            return;
        }
        // Keeps the choice, so a later show without a new setDate reopens at it.
        date = selected;
        dismiss();
        // All three listener kinds receive the same Date, in this order, and any of them may be
        // unset.
        if (selectListener != null) {
            selectListener.onDateSelected(selected);
        }
        if (affirmListener != null) {
            affirmListener.clickOk(selected);
        }
        if (dateSetListener != null) {
            dateSetListener.onDateSet(selected);
        }
    }
}
