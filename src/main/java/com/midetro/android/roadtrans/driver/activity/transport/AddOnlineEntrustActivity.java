/*
 * Shows a form for a new entrust record, prefilled from a CargoRecord2 passed in the launching
 * intent, and sends it to the server. onCreate inflates the layout, binds the views through
 * ButterKnife and calls initData. initData prefills the fields, keeps the two check boxes acting
 * as one yes/no choice, and starts loadOperations to fill the operation spinner from
 * CodeOptionListRequest. A commit click builds an EntrustRecord from the fields, the session and
 * the chosen operation, turns it into JSON with Gson and hands it to submit; a close click
 * finishes the activity. The operations list and the spinner share positions, so a selected index
 * maps straight to an operation code.
 */
package com.midetro.android.roadtrans.driver.activity.transport;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.midetro.android.roadtrans.driver.R;

import app.api.request.ToolbarHelper;
import app.core.Global;
import app.core.UserSession;
import app.api.request2.CodeOptionListRequest;
import app.shipping.request.SubmitHyflagRequest;
import app.notify.DateUtils;
import app.notify.ToastUtils;
import cargo.model.CargoRecord2;
import cargo.model.EntrustRecord;
import fleet.model.TextValue;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;

import java.util.ArrayList;
import java.util.List;

public class AddOnlineEntrustActivity extends AppCompatActivity {
    /**
     * These view fields are public so AddOnlineEntrustActivity_ViewBinding can assign them during
     * ButterKnife.bind; they are null before bind and again after unbind.
     */
    public EditText client;
    public EditText gbdisplay;
    public EditText cargo;
    public EditText blno;
    public EditText planamount;
    public EditText planweight;
    public EditText planvolume;
    public Spinner codeOperation;
    public EditText sponsor;
    public EditText remark;
    public CheckBox isCheckBox;
    public CheckBox noCheckBox;
    public LinearLayout commit;
    public LinearLayout close;


    /**
     * Record read from the intent extra entrust_data; besides prefilling the form, its GbNo is
     * copied into the submitted record.
     */
    public CargoRecord2 entrust;
    /**
     * Operation options from the last successful load; item i here matches spinner item i, which
     * is how commit turns the selected position into a code.
     */
    public List<TextValue> operations;
    public List<String> operationNames;




    /**
     * Receives commit and close clicks forwarded by the view binding.
     */
    public void onClick(View view) {
        switch (view.getId()){

            case R.id.commit:
                // This local hides the entrust field, so the GbNo line reaches the record from the
                // intent through this.entrust.
                EntrustRecord entrust = new EntrustRecord();
                entrust.setClient(client.getText().toString());
                entrust.setGbDisplay(gbdisplay.getText().toString());
                entrust.setCargo(cargo.getText().toString());
                entrust.setGbNo(this.entrust.getGbNo());
                entrust.setBlNo(blno.getText().toString());
                entrust.setPlanAmount(planamount.getText().toString());
                entrust.setPlanWeight(planweight.getText().toString());
                entrust.setPlanVolume(planvolume.getText().toString());
                // Sponsor and account both come from the session, not from the sponsor text box,
                // which only displays the account.
                entrust.setSponsor(UserSession.getAccount());
                entrust.setAccount(UserSession.getAccount());
                entrust.setCreateTime(DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"));
                entrust.setAddress(UserSession.getAddress());
                entrust.setRemark(remark.getText().toString());
                // getSelectedItemPosition returns -1 when the spinner has no selection, for
                // example before loadOperations has returned and operations is still empty; the
                // range check then shows a toast asking for an operation type and stops the
                // submit.
                int position = codeOperation.getSelectedItemPosition();
                if (position < 0 || position >= operations.size()) {
                    ToastUtils.showShort("请选择作业类型");
                    break;
                }
                entrust.setOperationCode(operations.get(position).getValue());
                submit(new Gson().toJson(entrust));
                break;
            case R.id.close:
                finish();
                break;
        }
    }

    /**
     * Turns the check boxes into a Y/N flag and sends it with the JSON. The listeners in initData
     * keep exactly one box checked, so the flag is normally Y or N. If both were checked, the
     * second test runs last and N wins; if neither were, null is sent.
     */
    public final void submit(String json) {
        String hyflagValue=null;
        if (isCheckBox.isChecked()||noCheckBox.isChecked()){
            if (isCheckBox.isChecked()){
                hyflagValue="Y";
            }
            if (noCheckBox.isChecked()){
                hyflagValue="N";
            }


        }

        // The callback given to the first execute call shows a success toast and closes the
        // screen, or shows the server message and leaves the form open; the second call passes the
        // JSON and the flag.
        ApiRequest request = new SubmitHyflagRequest();
        request.execute(new DataCallback<String>() {
            @Override
            public void onResult(boolean success, String message, String data) {
                if (success) {
                    ToastUtils.showShort("新增成功！");
                    AddOnlineEntrustActivity.this.finish();
                } else {
                    ToastUtils.showShort(message);
                }
            }
        });
        request.execute(json,hyflagValue);
    }

    /**
     * Requests the OPERATETYPE code list and rebuilds the spinner adapter from the option texts.
     * On success with null data nothing changes; on failure the server message is shown.
     */
    public final void loadOperations() {
        ApiRequest request = new CodeOptionListRequest();
        request.execute(new DataCallback<List<TextValue>>() {
            @Override
            public void onResult(boolean success, String message, List<TextValue> data) {
                if (success) {
                    if (null != data) {
                        // operations is cleared and refilled, so commit's lookup by position uses
                        // the newest list.
                        AddOnlineEntrustActivity.this.operations.clear();
                        AddOnlineEntrustActivity.this.operations.addAll(data);
                        for (TextValue ds:operations
                        ) {
                        operationNames.add(ds.getText());

                        }

                        // The names are copied into an array for ArrayAdapter; each successful
                        // load builds a new adapter that replaces the spinner's current one.
                        String[] entrustArr = operationNames.toArray(new String[operationNames.size()]);
                        ArrayAdapter<String> entrustAdapter = new ArrayAdapter<>(Global.getContext(),
                                android.R.layout.simple_spinner_item, entrustArr);
                        entrustAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        codeOperation.setAdapter(entrustAdapter);
                    }
                } else {
                    ToastUtils.showShort(message);
                }
            }
        });
        request.execute("OPERATETYPE", null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, which looks the views up in the
        // inflated layout, and bind must come before initData, which uses them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_online_entrust);
        ButterKnife.bind(this);
        initData();
    }

    public void initData() {
        ToolbarHelper.setupToolbar(this, "票货委托");
        // No starts checked, so the pair begins with exactly one box checked.
        noCheckBox.setChecked(true);
        // This is null when the extra is missing, and the form then starts empty.
        entrust=getIntent().getParcelableExtra("entrust_data");
        operations = new ArrayList<>();
        operationNames=new ArrayList<>();
        if(null !=entrust){
            client.setText(entrust.getClient());
            gbdisplay.setText(entrust.getGbDisplay());
            cargo.setText(entrust.getCargo());
            blno.setText(entrust.getBlNo());
            sponsor.setText(UserSession.getAccount());
            planamount.setText(entrust.getPlanAmount());
            planweight.setText(entrust.getPlanWeight());
            planvolume.setText(entrust.getPlanVolume());
        }

        // The two check boxes act as a yes/no pair: exactly one stays checked
        isCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCheckBox.isChecked()){
                    noCheckBox.setChecked(false);
                }else {
                    noCheckBox.setChecked(true);
                }

            }
        });
        noCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noCheckBox.isChecked()){
                    isCheckBox.setChecked(false);
                }else {
                    isCheckBox.setChecked(true);
                }


            }
        });
        // Runs after operations and operationNames are created, because the callback fills both.
        loadOperations();
    }

}
