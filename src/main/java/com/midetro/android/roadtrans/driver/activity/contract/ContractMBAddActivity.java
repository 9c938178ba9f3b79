/*
 * Shows a form for creating a payment record. The form binds its views, wires two time fields to
 * one shared date-time dialog and loads the payment-method options into a spinner. On save it
 * validates, builds a PaymentRecord from the form and submits it. setUp must run after
 * setContentView, because bindViews looks views up in the inflated layout and every other init
 * step uses the fields it fills. A successful save finishes the screen, and the list reloads in
 * its onResume.
 */
package com.midetro.android.roadtrans.driver.activity.contract;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.midetro.android.library.view.datetime.DateTimeDialog;
import com.midetro.android.roadtrans.driver.R;

import app.net.http.ApiRequest;
import app.net.request.ResultCallback;
import app.core.FilterState;
import app.core.UserSession;
import app.api.request.ToolbarHelper;
import app.toast.CommonUtil;
import app.toast.DateUtil;
import app.ui.wheel.PickerType;
import app.popup.DictionaryLoader;
import fleet.model.TextValue;
import app.model.contract.PaymentRecord;
import app.api.request2.CodeOptionListRequest;
import app.request.contract.ContractMbSubmitRequest;

import java.util.Date;
import java.util.List;

/**
 * Contract MB add activity
 */
public class ContractMBAddActivity extends AppCompatActivity {
	/**
	 * Groups the bound views and the shared dialog; every field stays null until bindViews runs.
	 */
	private static class FormViews {
		private EditText nameInput = null;

		private EditText carAmountInput = null;

		private EditText damageRatioInput = null;

		private EditText liquidatedDamagesInput = null;

		private Spinner paymentMethodSpinner = null;

		private TextView arrivalTimeView = null;

		private TextView returnTimeView = null;

		private EditText unmentionedMattersInput = null;

		private AppCompatButton saveButton = null;

		private AppCompatButton cancelButton = null;

		/**
		 * One dialog serves both time fields, and each field's click handler re-points the
		 * dialog's listener before showing it.
		 */
		private DateTimeDialog dateTimeDialog = null;

		private FormViews() { }
	}

	private FormViews views = new FormViews();

	/**
	 * Determine if the form input is valid
	 *
	 * @return Valid or not
	 */
	private boolean validateInput() {
		// Only the name is required; the other fields may be left empty. Focus moves to the name
		// so the user sees which field is missing.
		if (views.nameInput.getText().toString().isEmpty()) {
			views.nameInput.requestFocus();
			CommonUtil.showToast(this, R.string.hint_input_contract_mb_name_text, Toast.LENGTH_LONG);
			return false;
		}

		// everything is ok
		return true;
	}

	/**
	 * Collect contract info from form
	 *
	 * @return Collected contract
	 */
	private PaymentRecord collectContract() {
		PaymentRecord contract = new PaymentRecord();
		contract.setMemberName(views.nameInput.getText().toString());
		// Each amount field's text is parsed with CommonUtil.toFloat and unboxed to a primitive
		// float for the record.
		contract.setDepositAmount(CommonUtil.toFloat(views.carAmountInput.getText().toString()).floatValue());
		contract.setLossAmount(CommonUtil.toFloat(views.damageRatioInput.getText().toString()).floatValue());
		contract.setPenaltyAmount(CommonUtil.toFloat(views.liquidatedDamagesInput.getText().toString()).floatValue());
		// getSelectedItem returns null when the spinner has no adapter or no items, for example
		// when the option request did not succeed.
		Object selectedPayment = views.paymentMethodSpinner.getSelectedItem();
		if (selectedPayment == null) {
			contract.setPaymentMethod(null);
		} else if (FilterState.getKeyword().equals("DRIVER")) {
			// The selected option's toString text is looked up in the "YFJSFS" dictionary, and the
			// label that findLabel returns is stored as the payment method.
			contract.setPaymentMethod(DictionaryLoader.findLabel("YFJSFS", selectedPayment.toString()));
		} else {
			contract.setPaymentMethod(DictionaryLoader.findLabel("YFJSFS", selectedPayment.toString()));
		}
		// The times are stored exactly as displayed, which is the DateUtil.formatDateTime text set
		// by the listeners. A field that was never picked holds whatever text it started with.
		contract.setOrderTime(views.arrivalTimeView.getText().toString());
		contract.setPaymentTime(views.returnTimeView.getText().toString());
		contract.setRemark(views.unmentionedMattersInput.getText().toString());
		// Owner and creator come from the current UserSession, not from the form.
		contract.setMemberOwner(UserSession.getUserId());
		contract.setPayerCreator(UserSession.getAccount());
		return contract;
	}

	private void initButtons() {
		// save button
		views.saveButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Save stays disabled while a submission is pending, which blocks double taps. It
				// is re-enabled on validation failure and when the response arrives.
				views.saveButton.setEnabled(false);

				if (validateInput()) {
					// validate ok! Submit to server
					ApiRequest request = new ContractMbSubmitRequest();
					request.setCallback(new ResultCallback<String>() {
						@Override
						public void onResult(boolean success, String res) {
							views.saveButton.setEnabled(true);
							if (success) {
								CommonUtil.showToast(ContractMBAddActivity.this, R.string.prompt_add_success, Toast.LENGTH_LONG);
								// Closing on success returns to the list, which refetches in
								// onResume.
								finish();
							} else {
								CommonUtil.showToast(ContractMBAddActivity.this, R.string.prompt_add_failed, Toast.LENGTH_LONG);
							}
						}
					});
					// collectContract runs at submit time, so it captures the form as it is when
					// Save is pressed.
					request.execute(new Object[]{collectContract()});
				} else {
					// validation failed, enable the button again
					views.saveButton.setEnabled(true);
				}
			}
		});

		// cancel button
		views.cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/**
	 * Invoked when the date-time selection dialog confirm to select a date-time
	 */
	private DateTimeDialog.DateSelectListener arrivalListener = new DateTimeDialog.DateSelectListener() {
		@Override
		public void onDateSelected(Date selected) {
			views.arrivalTimeView.setText(DateUtil.formatDateTime(selected));
		}
	};

	/**
	 * Invoked when the date-time selection dialog confirm to select a date-time
	 */
	private DateTimeDialog.DateSelectListener returnListener = new DateTimeDialog.DateSelectListener() {
		@Override
		public void onDateSelected(Date selected) {
			views.returnTimeView.setText(DateUtil.formatDateTime(selected));
		}
	};

	private void initDatePickers() {
		views.arrivalTimeView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Pre-fills the dialog by parsing the field's current text back with
				// DateUtil.parseDateTime.
				Date current = DateUtil.parseDateTime(views.arrivalTimeView.getText().toString());
				views.dateTimeDialog.setDate(current);
				// The listener is set on every click because the dialog is shared. Without this, a
				// pick would go to whichever field opened the dialog last.
				views.dateTimeDialog.setOnDateSelectListener(arrivalListener);
				views.dateTimeDialog.show();
			}
		});

		views.returnTimeView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Date current = DateUtil.parseDateTime(views.returnTimeView.getText().toString());
				views.dateTimeDialog.setDate(current);
				views.dateTimeDialog.setOnDateSelectListener(returnListener);
				views.dateTimeDialog.show();
			}
		});
	}

	private void initPaymentSpinner() {

		ApiRequest request = new CodeOptionListRequest();
		request.setCallback(new ResultCallback<List<TextValue>>() {
			@Override
			public void onResult(boolean success, List<TextValue> res) {
				// When the request does not succeed, the spinner keeps no adapter and
				// collectContract then records a null payment method.
				if (success && res != null) {
					ArrayAdapter<TextValue> adapter = new ArrayAdapter<>(ContractMBAddActivity.this,
							R.layout.spinner_item_layout,
							R.id.spinner_item_label,
							res);
					views.paymentMethodSpinner.setAdapter(adapter);
				}
			}
		});
		if (FilterState.getKeyword().equals("DRIVER")) {
			// Asks for the "YFJSFS" option list, with null as the second argument.
			request.execute(new String[]{"YFJSFS", null});
		} else {
			request.execute(new String[]{"YFJSFS", null});
		}
	}

	private void setUp() {
		// set up tool bar
		ToolbarHelper.setupToolbar(this, R.string.title_contract_mb_add);

		// bindViews must come first, because the next three steps dereference the views it fills.
		bindViews();
		initDatePickers();
		initButtons();
		initPaymentSpinner();
	}

	private void bindViews() {
		views.carAmountInput = findViewById(R.id.et_car_amount);
		views.nameInput = findViewById(R.id.et_contract_mb_name);
		views.damageRatioInput = findViewById(R.id.et_damage_ratio);
		views.liquidatedDamagesInput = findViewById(R.id.et_liquidated_damages);
		views.paymentMethodSpinner = findViewById(R.id.sp_payment_method);
		views.arrivalTimeView = findViewById(R.id.tv_arrival_time);
		views.returnTimeView = findViewById(R.id.tv_return_time);
		views.unmentionedMattersInput = findViewById(R.id.et_unmentioned_matters);
		views.saveButton = findViewById(R.id.btn_save);
		views.cancelButton = findViewById(R.id.btn_cancel);
		// The dialog is constructed here rather than found in the layout.
		views.dateTimeDialog = new DateTimeDialog(this, PickerType.ALL, false, null);
	}

	@Override
	protected void onCreate(@Nullable Bundle instance) {
		super.onCreate(instance);
		setContentView(R.layout.activity_contract_mb_add);
		setUp();
	}
}
