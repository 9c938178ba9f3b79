/*
 * Copies the code of the chosen dictionary item into the form activity's applyTypeCode whenever
 * the spinner selection changes.
 */
package app.shared.core.driver.main.activity.ystask;

import android.view.View;
import android.widget.AdapterView;

import com.midetro.android.roadtrans.driver.activity.ystask.AddAndEditAndViewInfoApplyAlterActivity;

import app.popup.DictionaryItem;

/**
 * 申请类型选择：记下所选类型的编码
 */
public class ApplyTypeSelectedListener implements AdapterView.OnItemSelectedListener {
    public final AddAndEditAndViewInfoApplyAlterActivity activity;

    public ApplyTypeSelectedListener(AddAndEditAndViewInfoApplyAlterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The cast needs the spinner's items to be DictionaryItem, as ApplyTypeSpinnerAdapter
        // supplies; when nothing is selected, the last code stays.
        activity.applyTypeCode = ((DictionaryItem) parent.getItemAtPosition(position)).getCode();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
