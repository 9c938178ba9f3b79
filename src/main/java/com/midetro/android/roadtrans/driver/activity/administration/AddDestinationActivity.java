/*
 * A form for adding a destination entry. ButterKnife.bind fills the three input fields, and the
 * generated binding routes commit and close clicks to onClick. Commit builds a CompanyRecord from
 * session data, the inputs, the fixed category "目的地管理" and the current time. It serializes the
 * record with Gson and hands the JSON to submitDestination. Success shows a toast and closes the
 * form; failure shows the server message and keeps the form open.
 */
package com.midetro.android.roadtrans.driver.activity.administration;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.midetro.android.roadtrans.driver.R;

import cargo.model.CompanyRecord;
import app.api.trade.SubmitCodeBase;
import app.notify.DateUtils;
import app.notify.ToastUtils;
import app.core.UserSession;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.api.request.ToolbarHelper;

/**
 * 新增目的地
 */
public class AddDestinationActivity extends AppCompatActivity {

    public EditText AddDestination;//目的地名称
    public EditText sort;//排序
    public EditText remarks;//备注
    public LinearLayout commit;//提交
    public LinearLayout close;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_destination);
        // Runs after setContentView so the ids resolve against the inflated layout.
        ButterKnife.bind(this);

        //--初始化界面--//
        initView();

    }

    public void initView() {
        ToolbarHelper.setupToolbar(this, "新增目的地");
    }

    /**
     * Reached through the binding's listeners and dispatched on the clicked view's id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.commit:
                CompanyRecord cmp = new CompanyRecord();
                // The session account and user id go through the record's noop* methods, and the
                // nickname through setAdderCompName.
                cmp.noopCodeBase(UserSession.getAccount());
                cmp.noopSortValue(UserSession.getUserId());
                cmp.setAdderCompName(UserSession.getNickname());
                cmp.setBaseName(AddDestination.getText().toString());//目的地名称
                cmp.setCodeBelong("目的地管理");//码表所属类型
                cmp.setMsgTime(DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"));//当前时间
                cmp.setRemarks(remarks.getText().toString());//备注
                // Sort is sent as the raw text typed in; nothing here checks that it is numeric,
                // and an empty field sends an empty string.
                cmp.setSort(sort.getText().toString());//排序
                cmp.noopExtra("0");
                Gson json = new Gson();
                // The serialized record becomes the request's single argument.
                String s = json.toJson(cmp);
                submitDestination(s);
                break;
        }
    }

    public void submitDestination(String s) {
        ApiRequest request = new SubmitCodeBase();
        request.setCallback(new DataCallback<String>() {
            @Override
            public void onResult(boolean isSuccess, String message, String responseData) {
                // On failure the form stays open, so the user can correct the input and submit
                // again.
                if (isSuccess) {
                    ToastUtils.showShortRes(R.string.prompt_do_success);
                    finish();
                } else {
                    ToastUtils.showShort(message);
                }
            }
        });
        request.execute(new String[]{s});
    }
}
