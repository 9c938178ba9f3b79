/*
 * Collects a contract template form and submits it as a JSON-serialized MemberBill through
 * SubmitContractMb. onCreate binds the views with ButterKnife, then initView prefills two fields
 * from the session and fills the payment spinner from a string array. The two date labels open a
 * year-month-day picker that writes yyyy-MM-dd text back into them. The commit button builds the
 * MemberBill from session values and form text, and the request's callback closes the screen on
 * success or shows the server message on failure.
 */
package com.midetro.android.roadtrans.driver.activity.transaction;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.midetro.android.library.view.datetime.DateTimeDialog;
import com.midetro.android.roadtrans.driver.R;

import app.api.request.ToolbarHelper;
import app.core.UserSession;
import app.ui.wheel.PickerType;
import app.notify.DateUtils;
import app.notify.ToastUtils;
import app.api.trade.SubmitContractMb;
import cargo.model.MemberBill;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AddTemplateContractActivity extends AppCompatActivity {

    /**
     * View fields filled by ButterKnife.bind in onCreate, so every method that reads them must run
     * after that call.
     */
    public Toolbar toolbar;
    public TextView toolbarTitle;
    public EditText mbname;
    public EditText mbownercompname;
    public EditText fyercreator;
    public EditText djje;
    public EditText wypc;
    public EditText huosun;
    public EditText remark;
    public Spinner yfjsfs;
    public TextView ddsj;
    public TextView fksj;
    public LinearLayout commit;
    public LinearLayout close;

    /**
     * Selected spinner position as decimal text, so the third entry gives "2"; it stays null until
     * the listener first runs and is sent as yfjsfs.
     */
    public String payMethod;

    public void initView() {
        ToolbarHelper.setupToolbar(this, R.string.title_mb_contract_add);
        // On commit onClick reads these two session values again rather than this text, so edits
        // made to these fields are not sent.
        mbownercompname.setText(UserSession.getNickname());
        fyercreator.setText(UserSession.getAccount());
        ArrayAdapter<CharSequence> arrayAdapter = ArrayAdapter.createFromResource(this, R.array.yfjsfs, android.R.layout.simple_spinner_item);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        yfjsfs.setAdapter(arrayAdapter);
        yfjsfs.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                payMethod = position + "";
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_template_contract);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Success shows the add-success text and finishes the screen; failure keeps the form open and
     * shows the server message.
     */
    public final void submitContract(String param) {
        ApiRequest apiRequest = new SubmitContractMb();
        apiRequest.setCallback(new DataCallback<String>() {
            @Override
            public void onResult(boolean success, String message, String data) {
                if (success) {
                    ToastUtils.showShortRes(R.string.prompt_add_success);
                    finish();
                } else {
                    ToastUtils.showShort(message);
                }
            }
        });
        apiRequest.execute(param);
    }


    /**
     * Nothing is checked before submission, so empty fields go out as empty strings.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.ddsj:
                showDatePicker(ddsj);
                break;
            case R.id.fksj:
                showDatePicker(fksj);
                break;
            case R.id.commit:
                MemberBill contract = new MemberBill();
                // Owner company, owner id and creator come from the session, not from the form.
                contract.setMbownercompname(UserSession.getNickname());
                contract.setMbOwner(UserSession.getUserId());
                contract.setFyercreator(UserSession.getAccount());
                // createTime uses a month-name pattern with a 12-hour clock and AM/PM marker,
                // unlike the yyyy-MM-dd text that ddsj and fksj hold.
                contract.setCreateTime(DateUtils.formatNow("MMM dd,yyyy hh:mm:ss a"));
                contract.setDjje(djje.getText().toString());
                contract.setHuosun(huosun.getText().toString());
                contract.setWypc(wypc.getText().toString());
                contract.setRemark(remark.getText().toString());
                contract.setDdsj(ddsj.getText().toString());
                contract.setFksj(fksj.getText().toString());
                contract.setYfjsfs(payMethod);
                contract.setMbname(mbname.getText().toString());

                Gson gson = new Gson();
                // A plain new Gson() omits null fields, so a payMethod that was never set is left
                // out of the JSON.
                String param = gson.toJson(contract);
                submitContract(param);
                break;
        }
    }

    /**
     * Seeds the picker from the label's yyyy-MM-dd text; an empty label or text that fails to
     * parse gives a null start date, and the chosen day is written back in that same pattern.
     */
    public void showDatePicker(TextView textShow) {
        Date date = null;
        if (!textShow.getText().toString().equals("")) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            ParsePosition pos = new ParsePosition(0);
            date = simpleDateFormat.parse(textShow.getText().toString(), pos);
        }
        DateTimeDialog dialog = new DateTimeDialog(this, PickerType.YEAR_MONTH_DAY, false, "");
        dialog.setDate(date);
        dialog.setOnDateSelectListener(new DateTimeDialog.DateSelectListener() {
            @Override
            public void onDateSelected(Date date) {
                SimpleDateFormat sdFormat = new SimpleDateFormat("yyyy-MM-dd");
                String dateStr = sdFormat.format(date);
                textShow.setText(dateStr);
                // The listener closes the dialog itself once the label text is written.
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
