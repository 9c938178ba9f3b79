/*
 * Shows a bill-search filter: a carrier spinner, a journal-number field and start/end time fields
 * that open a date-time picker. On view creation the widgets are looked up, the listeners are
 * bound, and the carrier options are requested from CarrierOptionsTask. On confirm, the form is
 * checked and PagedRecordsTask runs with the fixed arguments "1" and "100", then the carrier value
 * and the three field texts. Its response goes to the callback set by setListener. Every piece of
 * UI state lives in the ViewHolder, and it is filled in a fixed order, because each later step
 * dereferences the widgets found first.
 */
package com.midetro.android.roadtrans.driver.fragment.bill;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import com.midetro.android.library.view.datetime.DateTimeDialog;
import com.midetro.android.roadtrans.driver.R;

import app.transport.deal.DealDetail;
import fleet.model.TextValue;
import task.CarrierOptionsTask;
import task.PagedRecordsTask;
import app.res.callback.ResultCallback;
import app.res.callback.ResultProvider;
import app.net.http.ApiRequest;
import app.net.request.RequestCallback;
import app.toast.DateUtil;
import app.toast.MessageUtil;
import app.ui.wheel.PickerType;

import java.util.Date;
import java.util.List;

public class CreateBillFilterFragment extends Fragment implements ResultProvider<List<DealDetail>> {
    /**
     * Widget references and the result callback share one holder. Its widget fields stay null
     * until findViews runs inside onCreateView, and callback stays null until setListener is
     * called.
     */
    private ViewHolder views = new ViewHolder();
    /**
     * This must run before setDateClickListeners and bindButtons, since both dereference these
     * fields without null checks.
     */
    private void findViews(View layout) {
        views.fyerSpinner = (Spinner) layout.findViewById(R.id.fragment_create_bill_filter_fyer_spinner);  //货主选择下拉列表
        views.journalEditText = (EditText) layout.findViewById(R.id.fragment_create_bill_filter_journal_editText);
        views.startTimeView = (TextView) layout.findViewById(R.id.fragment_create_bill_filter_start_time_textView);
        views.endTimeView = (TextView) layout.findViewById(R.id.fragment_create_bill_filter_end_time_textView);
        views.clearButton = (AppCompatButton) layout.findViewById(R.id.fragment_create_bill_filter_clear_button);
        views.confirmButton = (AppCompatButton) layout.findViewById(R.id.fragment_create_bill_filter_confirm_button);
        // A single dialog serves both time fields, so each click below must re-target it before
        // showing it.
        views.dateTimeDialog = new DateTimeDialog(this.getActivity(), PickerType.ALL, false,null);
    }
    private void setDateClickListeners() {
        // Writes the picked date back as formatted text; search later sends that text unchanged.
        DateTimeDialog.DateSelectListener startTimeListener= new DateTimeDialog.DateSelectListener() {
            @Override
            public void onDateSelected(Date date) {
                views.startTimeView.setText(DateUtil.formatDateTime(date));
            }
        };
        DateTimeDialog.DateSelectListener endTimeListener= new DateTimeDialog.DateSelectListener() {
            @Override
            public void onDateSelected(Date date) {
                views.endTimeView.setText(DateUtil.formatDateTime(date));
            }
        };
        views.startTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Seeds the dialog from the field's current text, so reopening starts at the
                // previously picked time.
                views.dateTimeDialog.setDate(DateUtil.parseDateTime(views.startTimeView.getText().toString()));
                // The listener must be swapped on every open, because the dialog is shared;
                // otherwise a pick would land in whichever field was opened last.
                views.dateTimeDialog.setOnDateSelectListener(startTimeListener);
                views.dateTimeDialog.show();
            }
        });
        views.endTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                views.dateTimeDialog.setDate(DateUtil.parseDateTime(views.endTimeView.getText().toString()));
                views.dateTimeDialog.setOnDateSelectListener(endTimeListener);
                views.dateTimeDialog.show();
            }
        });
    }
    /**
     * The request is asynchronous, so the spinner stays empty until a successful response arrives.
     * While it is empty, search refuses to run because getSelectedItem is null.
     */
    private void loadFyerList() {
        ApiRequest request = new CarrierOptionsTask();
        request.setCallback(new RequestCallback<List<TextValue>>() {
            @Override
            public void onResponse(boolean isSuccessful, List<TextValue> rsp) {
                // A response can arrive after the fragment has left its activity; without an
                // activity there is no context for the adapter, so the response is dropped.
                if (isSuccessful && rsp!=null && getActivity()!=null) {
                    ArrayAdapter<TextValue> adapter = new ArrayAdapter<>(getActivity(),
                            R.layout.spinner_item_layout,R.id.spinner_item_label,rsp);
                    views.fyerSpinner.setAdapter(adapter);
                }
            }
        });
        request.execute(new String[0]);
    }
    /**
     * Validates the carrier choice first. It then locks the confirm button so a second tap cannot
     * start a parallel request before the first answers.
     */
    private void search() {
        // Position 0 is rejected too, so the first list entry never counts as a choice. For
        // example, with options [A, B, C] only B or C let the search proceed.
        if (views.fyerSpinner.getSelectedItem() == null ||
                views.fyerSpinner.getSelectedItemPosition() == 0 ||
                !(views.fyerSpinner.getSelectedItem() instanceof TextValue)) {
            MessageUtil.showMessage(getActivity(), R.string.prompt_please_select_fyer);
            return;
        }

        // Re-enabled only in the response callback, on both success and failure.
        views.confirmButton.setEnabled(false);
        String fyerId = ((TextValue) views.fyerSpinner.getSelectedItem()). getValue();
        // After Clear these texts are empty strings rather than null, because setText(null) on a
        // TextView leaves empty text.
        String journalNumber = views.journalEditText.getText().toString();
        String startTime = views.startTimeView.getText().toString();
        String endTime = views.endTimeView.getText().toString();
        ApiRequest request = new PagedRecordsTask();
        request.setCallback(new RequestCallback<List<DealDetail>>() {
            @Override
            public void onResponse(boolean isSuccessful, List<DealDetail> rsp) {
                // Runs on every outcome, so a failed request does not leave the button locked.
                views.confirmButton.setEnabled(true);
                // The callback receives rsp on failure as well, so a listener cannot assume the
                // list came from a successful search.
                if (views.callback != null) {
                    views.callback.onResult(rsp);
                }
                if (!isSuccessful) {
                    MessageUtil.showMessage(getActivity(), R.string.prompt_search_failed);
                }
            }
        });
        // The arguments are positional: "1", "100", carrier value, journal number, start time, end
        // time.
        request.execute(new String[]{"1", "100", fyerId, journalNumber, startTime, endTime});
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View layout = inflater.inflate(R.layout.fragment_create_bill_filter, container, false);
        this.init(layout);
        return layout;
    }
    /**
     * Order matters: widgets are found first, then listeners are bound to them, and only then is
     * the carrier list requested whose callback fills the spinner.
     */
    private void init(View layout) {
        this.findViews(layout);
        this.setDateClickListeners();
        this.bindButtons();
        this.loadFyerList();
    }
    public void setListener(ResultCallback<List<DealDetail>> listener) {
        this.views.callback = listener;
    }
    /**
     * Casts whatever item the spinner currently holds, without the position and type checks that
     * search applies.
     */
    public String getSelectedFyerId() {
        return ((TextValue) views.fyerSpinner.getSelectedItem()).getValue();
    }


    //绑定清空、确定按钮的事件
    private void bindButtons() {
        // Clear resets only the text fields; the carrier selection is kept.
        views.clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                views.journalEditText.setText(null);
                views.startTimeView.setText(null);
                views.endTimeView.setText(null);
            }
        });
        views.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                search();
            }
        });
    }
    /**
     * Inner, non-static holder owned by one fragment instance; fields start null and are filled by
     * findViews and setListener.
     */
    private class ViewHolder {
        ResultCallback<List<DealDetail>> callback = null;
        Spinner fyerSpinner = null;  //货主选择下拉列表
        EditText journalEditText = null;
        TextView startTimeView = null;
        TextView endTimeView = null;
        AppCompatButton clearButton = null;
        AppCompatButton confirmButton = null;
        DateTimeDialog dateTimeDialog = null;
    }
}
