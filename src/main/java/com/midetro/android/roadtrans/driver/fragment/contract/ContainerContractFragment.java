/*
 * Lets the user complete a container transport contract that was passed in through the fragment
 * arguments, then submits it. onCreateView binds the widgets and wires three date fields to one
 * shared DateTimeDialog, plus the save and cancel buttons, the payment-method spinner and the
 * collapsible notes section. It then shows the payer and carrier of the argument contract. A menu
 * item opens ContractLoadMBActivity, and the PaymentRecord it returns prefills the form. Saving
 * checks the input, copies the form into that same contract object through buildContract, and
 * sends it with ContractSubmitRequest; the activity finishes only after a successful result.
 */
package com.midetro.android.roadtrans.driver.fragment.contract;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import com.midetro.android.library.view.datetime.DateTimeDialog;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.contract.ContractLoadMBActivity;

import app.core.FilterState;
import app.core.UserSession;
import app.net.http.ApiRequest;
import app.net.request.ResultCallback;
import app.ui.wheel.PickerType;
import app.toast.CommonUtil;
import app.toast.DateUtil;
import app.model.contract.ContractDetail;
import app.model.contract.PaymentRecord;
import app.popup.DictionaryLoader;
import app.request.contract.ContractSubmitRequest;

import java.util.Date;
import java.util.List;

/**
 * 集装箱合同输入界面.
 */
public class ContainerContractFragment extends Fragment {

    /** 界面主要元素. */
    public class ViewHolder {
        public TextView firstParty = null;
        public TextView secondParty = null;
        public EditText carAmount = null;
        public EditText damageRatio = null;
        public EditText liquidatedDamages = null;
        public Spinner paymentMethod = null;
        public TextView arrivalTime = null;
        public TextView returnTime = null;
        public TextView paymentTime = null;
        public EditText unmentionedMatters = null;
        public LinearLayout upDownLayout = null;
        public ImageView upDownIcon = null;
        public LinearLayout mattersLayout = null;
        public AppCompatButton saveButton = null;
        public AppCompatButton cancelButton = null;
        /**
         * A single dialog instance serves all three date fields; each click resets its date and
         * listener before showing it.
         */
        public DateTimeDialog dateTimeDialog = null;
    }

    /** 操作对象. */
    public ContractDetail contract = null;

    /** 界面对象. */
    public ViewHolder views = new ViewHolder();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contract_container, container, false);
        initView(view);
        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // invoked, so the load item would never appear.
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_contract, menu);
        MenuItem menuItem = menu.findItem(R.id.contract_mb);
        // The menu resource is shared, and this screen hides its contract_mb entry, leaving
        // contract_load, which onOptionsItemSelected handles.
        menuItem.setVisible(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.contract_load) {
            Intent intent = new Intent(getActivity(), ContractLoadMBActivity.class);
            // Request code 100 must match the check in onActivityResult, which reads the returned
            // record only for this code.
            startActivityForResult(intent, 100);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * 界面初始化.
     * @param view 主界面.
     */
    public final void initView(View view) {
        // bindViews must run first because every later setup step dereferences the views fields.
        // The listeners registered here fire only on user input, after the contract below has been
        // read.
        bindViews(view);
        setupDatePickers();
        setupButtons();
        loadPaymentMethods();
        setupMattersToggle();

        // The argument is expected to hold a ContractDetail under "contract_tag"; its payer and
        // carrier fill the two party fields, and buildContract later writes the form values into
        // this same object.
        contract = getArguments().getParcelable("contract_tag");
        views.firstParty.setText(contract.getPayer());
        views.secondParty.setText(contract.getCarrier());
    }

    public final void bindViews(View view) {
        views.firstParty = view.findViewById(R.id.tv_first_party);
        views.secondParty = view.findViewById(R.id.tv_second_party);
        views.carAmount = view.findViewById(R.id.et_car_amount);
        views.damageRatio = view.findViewById(R.id.et_damage_ratio);
        views.liquidatedDamages = view.findViewById(R.id.et_liquidated_damages);
        views.paymentMethod = view.findViewById(R.id.sp_payment_method);
        views.arrivalTime = view.findViewById(R.id.tv_arrival_time);
        views.returnTime = view.findViewById(R.id.tv_return_time);
        views.paymentTime = view.findViewById(R.id.tv_payment_time);
        views.unmentionedMatters = view.findViewById(R.id.et_unmentioned_matters);
        views.upDownLayout = view.findViewById(R.id.lay_up_down);
        views.upDownIcon = view.findViewById(R.id.iv_up_down);
        views.mattersLayout = view.findViewById(R.id.lay_matters_needing_attention);
        views.saveButton = view.findViewById(R.id.btn_save);
        views.cancelButton = view.findViewById(R.id.btn_cancel);
        // Built once here and reused by the three date fields in setupDatePickers.
        views.dateTimeDialog = new DateTimeDialog(getActivity(), PickerType.ALL, false, null);
    }

    /**
     * 初始化日期时间选择控件.
     */
    public final void setupDatePickers() {
        // Each listener formats the picked date with DateUtil.formatDateTime into its own field;
        // the click handlers below parse that text back with DateUtil.parseDateTime to seed the
        // dialog, so a field reopens at its last shown value.
        DateTimeDialog.DateSelectListener arrivalListener = new DateTimeDialog.DateSelectListener() {
            @Override
            public void onDateSelected(Date newDate) {
                views.arrivalTime.setText(DateUtil.formatDateTime(newDate));
            }
        };
        DateTimeDialog.DateSelectListener returnListener = new DateTimeDialog.DateSelectListener() {
            @Override
            public void onDateSelected(Date newDate) {
                views.returnTime.setText(DateUtil.formatDateTime(newDate));
            }
        };
        DateTimeDialog.DateSelectListener paymentListener = new DateTimeDialog.DateSelectListener() {
            @Override
            public void onDateSelected(Date newDate) {
                views.paymentTime.setText(DateUtil.formatDateTime(newDate));
            }
        };

        views.arrivalTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because the dialog is shared, both the start date and the listener are reset on
                // each click; without resetting the listener, a pick would land in whichever field
                // opened the dialog last.
                Date parsed = DateUtil.parseDateTime(views.arrivalTime.getText().toString());
                views.dateTimeDialog.setDate(parsed);
                views.dateTimeDialog.setOnDateSelectListener(arrivalListener);
                views.dateTimeDialog.show();
            }
        });
        views.returnTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Date parsed = DateUtil.parseDateTime(views.returnTime.getText().toString());
                views.dateTimeDialog.setDate(parsed);
                views.dateTimeDialog.setOnDateSelectListener(returnListener);
                views.dateTimeDialog.show();
            }
        });
        views.paymentTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Date parsed = DateUtil.parseDateTime(views.paymentTime.getText().toString());
                views.dateTimeDialog.setDate(parsed);
                views.dateTimeDialog.setOnDateSelectListener(paymentListener);
                views.dateTimeDialog.show();
            }
        });
    }

    /**
     * 初始化按钮.
     */
    public final void setupButtons() {
        // 保存按钮
        views.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling the button stops repeated taps from sending the contract twice while
                // validation and the request run. It is enabled again either when the check fails
                // or when the callback arrives, on success as well as failure.
                views.saveButton.setEnabled(false);
                if (isInputValid()) {
                    ApiRequest apiRequest = new ContractSubmitRequest();
                    apiRequest.setResultCallback(new ResultCallback<String>() {
                        @Override
                        public void onResult(boolean result, String data) {
                            views.saveButton.setEnabled(true);
                            if (result) {
                                int toastType = Toast.LENGTH_LONG;
                                CommonUtil.showToast(getActivity(), R.string.prompt_add_success, toastType);
                                if (getActivity() != null) {   // 保存返回前已离开页面时不再结束.
                                    getActivity().finish();   // 提交成功才返回.
                                }
                            } else {
                                CommonUtil.showToast(getActivity(), R.string.prompt_add_failed, Toast.LENGTH_LONG);
                            }
                        }
                    });
                    // buildContract runs only after validation passes and fills the argument
                    // contract in place; that object is the only request parameter.
                    apiRequest.execute(new Object[]{buildContract()});
                } else {
                    views.saveButton.setEnabled(true);
                }
            }
        });

        // 取消按钮
        views.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();   // 结束当前activity.
            }
        });
    }

    /**
     * 加载下拉列表内容.
     */
    public final void loadPaymentMethods() {
        List paymentMethods = null;
        // The "DRIVER" keyword chooses which DictionaryLoader list is requested; when the loader
        // returns null, no adapter is set and the spinner stays empty.
        if (FilterState.getKeyword().equals("DRIVER")) {
            paymentMethods = DictionaryLoader.getCodeList("");
        } else {
            paymentMethods = DictionaryLoader.getCodeList("");
        }
        if (paymentMethods != null) {
            ArrayAdapter adapter = null;
            // Each list entry is shown through spinner_item_layout, using its spinner_item_label
            // view as the text.
            adapter = new ArrayAdapter(
                    getActivity(),
                    R.layout.spinner_item_layout,
                    R.id.spinner_item_label,
                    paymentMethods
            );
            views.paymentMethod.setAdapter(adapter);
        }
    }

    public final void setupMattersToggle() {
        views.upDownLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The notes section toggles: a visible section collapses and the icon switches to
                // arrows_down2, while a hidden one expands and the icon switches to arrows_up.
                if (views.mattersLayout.getVisibility() == View.VISIBLE) {
                    views.upDownIcon.setBackgroundResource(R.drawable.arrows_down2);
                    views.mattersLayout.setVisibility(View.GONE);
                } else {
                    views.upDownIcon.setBackgroundResource(R.drawable.arrows_up);
                    views.mattersLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 检查输入合法性.
     * @return 检查结果.
     */
    public final boolean isInputValid() {
        // Only the car amount is required. Empty text moves focus there and shows the hint toast;
        // the other fields are not checked, so for example an empty damageRatio still yields true.
        if (views.carAmount.getText().toString().isEmpty()) {
            views.carAmount.requestFocus();
            CommonUtil.showToast(getActivity(), R.string.hint_input_car_amount_text, Toast.LENGTH_LONG);
            return false;
        }
        return true;
    }

    /**
     * 收集界面中的数据，组装承运合同对象.
     * @return 承运合同对象.
     */
    public final ContractDetail buildContract() {
        // Each amount is parsed from its text with CommonUtil.toFloat and unboxed: carAmount goes
        // to the deposit, damageRatio to the loss and liquidatedDamages to the penalty amount.
        contract.setDepositAmount(CommonUtil.toFloat(views.carAmount.getText().toString()).floatValue());
        contract.setLossAmount(CommonUtil.toFloat(views.damageRatio.getText().toString()).floatValue());
        contract.setPenaltyAmount(CommonUtil.toFloat(views.liquidatedDamages.getText().toString()).floatValue());
        // The selected spinner item, turned into a string, is mapped through
        // DictionaryLoader.findLabel before storing. The "DRIVER" keyword decides whether the
        // logged-in account is recorded as carrier creator or as payer creator.
        if (FilterState.getKeyword().equals("DRIVER")) {
            contract.setPaymentMethod(DictionaryLoader.findLabel("",
                    String.valueOf(views.paymentMethod.getSelectedItem())));
            contract.setCarrierCreator(UserSession.getAccount());
        } else {
            contract.setPaymentMethod(DictionaryLoader.findLabel("",
                    String.valueOf(views.paymentMethod.getSelectedItem())));
            contract.setPayerCreator(UserSession.getAccount());
        }
        // The field mapping is arrivalTime to order time, returnTime to payment time and
        // paymentTime to payment date. onActivityResult fills only the first two of these from a
        // record and leaves paymentTime unchanged.
        contract.setOrderTime(views.arrivalTime.getText().toString());
        contract.setPaymentTime(views.returnTime.getText().toString());
        contract.setPaymentDate(views.paymentTime.getText().toString());
        contract.setRemark(views.unmentionedMatters.getText().toString());
        // Every contract built here is given state "0" just before submission.
        contract.setState("0");
        return contract;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK answer to request 100 is handled; the "contract_mb_tag" extra supplies
        // a PaymentRecord whose values overwrite the current form.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100) {
                PaymentRecord paymentRecord = data.getParcelableExtra("contract_mb_tag");
                // The amounts are written with String.valueOf, so a deposit of 12.5 appears as
                // "12.5", and buildContract parses that text again when saving.
                views.carAmount.setText(String.valueOf(paymentRecord.getDepositAmount()));
                views.damageRatio.setText(String.valueOf(paymentRecord.getLossAmount()));
                views.liquidatedDamages.setText(String.valueOf(paymentRecord.getPenaltyAmount()));
                if (FilterState.getKeyword().equals("DRIVER")) {
                    // The record's payment method is converted with DictionaryLoader.findCode, and
                    // CommonUtil.selectSpinnerItem then selects the spinner entry for that value.
                    CommonUtil.selectSpinnerItem(views.paymentMethod, DictionaryLoader.findCode("", paymentRecord.getPaymentMethod()));
                } else {
                    CommonUtil.selectSpinnerItem(views.paymentMethod, DictionaryLoader.findCode("", paymentRecord.getPaymentMethod()));
                }
                views.arrivalTime.setText(paymentRecord.getOrderTime());
                views.returnTime.setText(paymentRecord.getPaymentTime());
                // The notes text is filled even when the notes section is collapsed, so it is
                // saved whether or not it is visible.
                views.unmentionedMatters.setText(paymentRecord.getRemark());

            }
        }
    }
}
