/*
 * Offers a start-time and an end-time field, each opening one shared date-time picker. After every
 * pick it reports both texts as a two-element array to the registered listener, but only when
 * their combined text differs from what was last reported. The flow runs onCreateView, then
 * setupView, then initView, which finds the two fields and wires the dialog. notifyChanged holds
 * the only state, lastValue.
 */
package com.midetro.android.roadtrans.driver.fragment.bill;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.midetro.android.library.view.datetime.DateTimeDialog;
import com.midetro.android.roadtrans.driver.R;

import app.res.callback.ResultCallback;
import app.res.callback.ResultProvider;
import app.toast.DateUtil;
import app.ui.wheel.PickerType;

import java.util.Date;

public class TimeRangeFilterFragment extends Fragment implements ResultProvider<String[]> {
    private TextView startTimeView = null;
    private TextView endTimeView = null;
    private ResultCallback<String[]> listener = null;
    /**
     * The concatenated start and end text from the last report. It starts null, so the first pick
     * always notifies.
     */
    private String lastValue = null;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_time_range_filter, container, false);
        this.setupView(view);
        return view;
    }
    public void setListener(ResultCallback<String[]> listener) {
        this.listener = listener;
    }
    private void initView(View view) {
        startTimeView = (TextView) view.findViewById(R.id.fragment_time_range_filter_start_time_textView);
        endTimeView = (TextView) view.findViewById(R.id.fragment_time_range_filter_end_time_textView);
        // The dialog is local, but the click listeners capture it, so both fields keep using the
        // same instance.
        DateTimeDialog dialog = new DateTimeDialog(this.getActivity(), PickerType.ALL, false,null);
        // 设置选中日期监听器
        DateTimeDialog.DateSelectListener startTimeListener = new DateTimeDialog.DateSelectListener() {
            @Override
            public void onDateSelected(Date date) {
                // Sets the text before notifyChanged, because notifyChanged reads the values back
                // from the views.
                startTimeView.setText(DateUtil.formatDateTime(date)); // 设置时间到视图上
                notifyChanged();
            }
        };
        DateTimeDialog.DateSelectListener endTimeListener = new DateTimeDialog.DateSelectListener() {
            @Override
            public void onDateSelected(Date date) {
                endTimeView.setText(DateUtil.formatDateTime(date)); // 设置时间到视图上
                notifyChanged();
            }
        };
        startTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Re-targets the shared dialog with this field's current date and its own listener
                // on every open; otherwise the pick would go to the last field opened.
                dialog.setDate(DateUtil.parseDateTime(startTimeView.getText().toString()));
                dialog.setOnDateSelectListener(startTimeListener);
                dialog.show();
            }
        });
        endTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.setDate(DateUtil.parseDateTime(endTimeView.getText().toString()));
                dialog.setOnDateSelectListener(endTimeListener);
                dialog.show();
            }
        });
    }
    /**
     * The key is the plain concatenation of the two texts. Re-picking the same start time gives
     * the same key, so the listener is not called again.
     */
    private void notifyChanged() {
        String startTime = startTimeView.getText().toString();
        String endTime = endTimeView.getText().toString();
        String currentValue = startTime + endTime;
        // equals returns false against a null lastValue, so the first call always passes.
        if (!currentValue.equals(lastValue)) {
            lastValue = currentValue;
            if (listener != null) {
                // A new array is created on each report, so listeners never share a mutable array
                // across calls.
                listener.onResult(new String[] {startTime, endTime});
            }
        }
    }
    private void setupView(View view) {
        this.initView(view);
    }
}
