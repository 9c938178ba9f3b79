/*
 * A form for adding a customer relation. Its view fields are filled by ButterKnife.bind, and
 * commit and close clicks come back through onClick. initView fills the level spinner from an
 * array resource and starts loadCustomers. The company list that returns fills customers and
 * customerNames and becomes the forumKind spinner's adapter. Picking a company copies its short
 * name, type and phone into the edit fields. Commit packs the selection and inputs into a
 * CustomerInfo, serializes it with Gson and passes it to submitCustomer, which closes the screen
 * on success.
 */
package com.midetro.android.roadtrans.driver.activity.administration;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.midetro.android.roadtrans.driver.R;

import cargo.model.CompanyItem;
import cargo.model.CustomerInfo;
import app.api.trade.SubmitUserRelation;
import app.forum.request.CompanyListRequest;
import app.notify.DateUtils;
import app.notify.ToastUtils;
import app.core.Global;
import app.core.UserSession;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.api.request.ToolbarHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 新增客户
 */
public class AddCustomerActivity extends AppCompatActivity {

    //--下拉选择--//
    public Spinner forumKind;//客户名称
    /**
     * Its positions 0 to 2 are turned into level codes in onClick.
     */
    public Spinner CustomerLevel;//客户级别

    //--输入信息--//
    public EditText comptJc;//公司简称

    public EditText CustomerTpye;//客户类型

    public EditText callNumber;//手机号

    //--提交--//
    public LinearLayout commit;

    public LinearLayout close;

    /**
     * Same order as the forumKind entries, so a spinner position indexes straight into this list.
     */
    public List<CompanyItem> customers;

    /**
     * Built from customers in the same order and turned into the spinner's string array.
     */
    public List<String> customerNames;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_customer);
        // Must run after setContentView so the views exist, and before initView, which uses them.
        ButterKnife.bind(this);

        //--初始化界面--//
        initView();

    }

    public void initView() {
        ToolbarHelper.setupToolbar(this, "新增客户");
        // Both lists are created before loadCustomers, so the callback and the selection listener
        // always have a list to work on.
        customers = new ArrayList<>();
        customerNames = new ArrayList<>();

        ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(this,
                R.array.Customer_level1, android.R.layout.simple_spinner_item);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        CustomerLevel.setAdapter(adapter1);


        // position is used as an index into customers, which holds only because the adapter is
        // built from that list in order.
        forumKind.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                comptJc.setText(customers.get(position).getShortName());
                CustomerTpye.setText(customers.get(position).getCustomerType());
                callNumber.setText(customers.get(position).getPhoneNumber());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        //--加载客户列表--//
        loadCustomers();
    }

    public void loadCustomers() {

        ApiRequest request = new CompanyListRequest();

        request.setCallback(new DataCallback<List<CompanyItem>>() {
            @Override
            public void onResult(boolean isSuccess, String responseMessage, List<CompanyItem> customerItems) {

                //--清空客户列表--//
                customers.clear();

                // The list is replaced with the response's items; the name array below is built
                // from this refreshed list.
                customers.addAll(customerItems);

                //--收集所有客户名称--//
                for(CompanyItem cus:customers){

                    customerNames.add(cus.getCustomerName());
                }

                // This local array shadows the customers field only inside this block; the
                // selection listener still reads the field list.
                String[] customers = customerNames.toArray(new String[customerNames.size()]);
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(Global.getContext(), android.R.layout.simple_spinner_item, customers);
                arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                // The new adapter makes the company entries selectable; until it is set the
                // spinner has no items.
                forumKind.setAdapter(arrayAdapter);
            }
        });

        // The current user id is the only request argument; the result arrives in the callback
        // above.
        request.execute(new String[]{UserSession.getUserId()});
    }

    /**
     * Called by the generated binding for both the commit and the close views and dispatched on
     * the view id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.commit:
                String LevelValue = null;

                // Position to code: 0 gives "1", 1 gives "5", 2 gives "0"; any other position
                // leaves LevelValue null.
                switch (CustomerLevel.getSelectedItemPosition()){
                    case 0:
                        LevelValue = "1";
                        break;
                    case 1:
                        LevelValue = "5";
                        break;
                    case 2:
                        LevelValue = "0";
                        break;
                }
                // Session account and user id, the selected company's id and short name, and the
                // phone go through the noop* methods. The time, the type text, the company name
                // and the level code go through setters.
                CustomerInfo cif = new CustomerInfo();
                cif.noopAddTime(UserSession.getAccount());
                cif.setAddTime(DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"));
                cif.noopCompt(UserSession.getUserId());
                cif.setCompt(CustomerTpye.getText().toString());
                // Needs the company list loaded and a company selected, because the selected
                // position is used directly as an index into customers.
                cif.noopKhCompName(customers.get(forumKind.getSelectedItemPosition()).getCompanyId());
                cif.setKhCompName(customers.get(forumKind.getSelectedItemPosition()).getCompanyName());
                cif.noopKhLevel(customers.get(forumKind.getSelectedItemPosition()).getShortName());
                cif.setKhLevel(LevelValue);
                cif.noopExtra(callNumber.getText().toString());
                Gson json = new Gson();
                // The whole record travels as one JSON string in the request's single argument.
                String Value = json.toJson(cif);
                submitCustomer(Value);
                break;
            case R.id.close:
                finish();
                break;
        }
    }

    public void submitCustomer(String s) {
        ApiRequest request = new SubmitUserRelation();
        request.setCallback(new DataCallback<String>() {
            @Override
            public void onResult(boolean isSuccess, String responseMessage, String responseData) {
                // Success shows a toast and closes the form; failure shows the server's message
                // and keeps the form open.
                if (isSuccess) {
                    ToastUtils.showShort("新增成功！");
                    finish();
                } else {
                    ToastUtils.showShort(responseMessage);
                }
            }
        });
        request.execute(new String[]{s});
    }


}
