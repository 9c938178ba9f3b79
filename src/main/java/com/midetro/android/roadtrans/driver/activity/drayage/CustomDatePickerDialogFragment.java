/*
 * Wraps a DatePickerDialog in a DialogFragment. The starting date and optional min and max dates
 * come from Calendar objects in the arguments. The chosen date goes to the listener set through
 * setOnDatePickedListener. The month is zero-based, as in Calendar and DatePicker.
 */
package com.midetro.android.roadtrans.driver.activity.drayage;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

/**
 * 日期选择对话框：默认日期与可选范围取自参数
 * datepicker_current_date / datepicker_start_date / datepicker_end_date（Calendar）。
 */
public class CustomDatePickerDialogFragment extends DialogFragment {

    public interface OnDatePickedListener {
        void onDatePicked(int year, int month, int day);
    }

    /**
     * When this is null, a chosen date is dropped. It is a plain field that does not survive the
     * fragment being recreated, so the owner has to set it again afterwards.
     */
    private OnDatePickedListener onDatePickedListener;

    public void setOnDatePickedListener(OnDatePickedListener listener) {
        this.onDatePickedListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Without arguments an empty bundle is used, so every value falls back to its default.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        Calendar current = (Calendar) args.getSerializable("datepicker_current_date");
        // With no current date given, the dialog opens on today.
        if (current == null) {
            current = Calendar.getInstance();
        }
        DatePickerDialog dialog = new DatePickerDialog(requireContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                if (onDatePickedListener != null) {
                    // Month is zero-based: March arrives as 2.
                    onDatePickedListener.onDatePicked(year, month, dayOfMonth);
                }
            }
        }, current.get(Calendar.YEAR), current.get(Calendar.MONTH), current.get(Calendar.DAY_OF_MONTH));
        Calendar start = (Calendar) args.getSerializable("datepicker_start_date");
        Calendar end = (Calendar) args.getSerializable("datepicker_end_date");
        // Each bound is applied only when it is present, so the range can be open at either end.
        if (start != null) {
            dialog.getDatePicker().setMinDate(start.getTimeInMillis());
        }
        if (end != null) {
            dialog.getDatePicker().setMaxDate(end.getTimeInMillis());
        }
        return dialog;
    }
}
