/*
 * Edits and submits a driver's quote for a demand whose id comes from the host activity's intent.
 * Each resume fetches any existing quote. If one exists, it fills the form and the submit button
 * is relabelled; otherwise only the link number is filled from the session. The vehicle type and
 * length spinners are backed by field lists filled from dictionary code lists. On submit the input
 * is checked, the quote is created or updated from the form and session, and it is sent; success
 * closes the activity and failure re-enables the button.
 */
package com.midetro.android.roadtrans.driver.fragment.demand;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.midetro.android.roadtrans.driver.R;

import app.freight.request.GetMainHzRequest;
import app.freight.request.SubmitHzInfoRequest;
import app.popup.DictionaryLoader;
import fleet.model.TextValue;
import app.dispatch.deal.DealSummary;
import app.net.http.ApiRequest;
import app.net.request.ResultCallback;
import app.core.UserSession;
import app.toast.CommonUtil;
import app.toast.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DemandQuotesEditFragment extends Fragment {

    public Button submitButton = null;

    public TextView linkNoView = null;

    public EditText priceEdit = null;

    public EditText remarkEdit = null;

    public ArrayAdapter<TextValue> typeAdapter;

    public Spinner vehicleTypeSpinner = null;
    public Spinner vehicleLengthSpinner = null;
    public ArrayAdapter<TextValue> lengthAdapter;

    /**
     * Backing list of typeAdapter. The adapter wraps this list, so loadVehicleTypes adds to it and
     * then notifies the adapter.
     */
    public List<TextValue> typeList = new ArrayList<>();

    public List<TextValue> lengthList = new ArrayList<>();

    /**
     * Quote loaded in onResume, or null when none exists yet. collectData creates it in that case,
     * and the submit sends it.
     */
    public DealSummary quote = null;

    /**
     * Demand id read from the intent in onResume. collectData parses it as an int, so by then it
     * must hold a decimal number.
     */
    public String demandId = null;

    /**
     * Must run after initTypeSpinner, because it notifies typeAdapter, which is null before that.
     * A null code list leaves the spinner empty.
     */
    public final void loadVehicleTypes() {

        List<TextValue> types = DictionaryLoader.getCodeList("TRUCK_TYPE");

        if ( types != null ) {
            this.typeList.addAll(types);
            this.typeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same as loadVehicleTypes for lengths, so it must follow initLengthSpinner.
     */
    public final void loadVehicleLengths() {

        List<TextValue> list = DictionaryLoader.getCodeList("TRUCK_LENGTH");

        if ( list != null ) {
            this.lengthList.addAll(list);
            this.lengthAdapter.notifyDataSetChanged();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_demand_quotes_edit, container, false);

        bindViews(v);

        return v;
    }

    @Override
    public void onResume() {

        super.onResume();

        // Read here, so it is set on every resume before the request and before any submit.
        demandId = getActivity().getIntent().getStringExtra("id_tag");

        ApiRequest request = new GetMainHzRequest();

        request.setCallback(new ResultCallback<DealSummary>() {
            @Override
            public void onResult(boolean success, DealSummary data) {
                if ( success ) {
                    if ( data != null ) {
                        quote = data;
                        DemandQuotesEditFragment.this.refreshForm();
                    } else {
                        // Success with no data means there is no quote yet, so only the link
                        // number is prefilled and the rest of the form stays blank.
                        linkNoView.setText(UserSession.getSessionKey());
                    }
                }
            }
        });

        request.execute(new String[] { demandId, null });
    }

    /**
     * The order matters: the spinners are found before they get adapters, and the adapters exist
     * before the lists are filled.
     */
    public final void bindViews(View v) {

        priceEdit = v.findViewById(R.id.et_bj);

        vehicleTypeSpinner = v.findViewById(R.id.sp_vehicle_type);

        vehicleLengthSpinner = v.findViewById(R.id.sp_vehicle_length);

        linkNoView = v.findViewById(R.id.tv_linkno);

        remarkEdit = v.findViewById(R.id.et_remark);

        submitButton = v.findViewById(R.id.btn_bj);

        initTypeSpinner();

        initLengthSpinner();

        loadVehicleTypes();

        loadVehicleLengths();

        bindSubmit();
    }

    public final void initTypeSpinner() {

        this.typeAdapter = new ArrayAdapter<TextValue>(getActivity(), R.layout.spinner_checked_text, this.typeList) {

            @Override
            public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

                // convertView is ignored, so a fresh row is inflated for each drop-down item.
                View v = View.inflate(getContext(), R.layout.spinner_item_layout, null); // 加载下拉视图布局

                TextView label = v.findViewById(R.id.spinner_item_label);

                ImageView checkedImage = v.findViewById(R.id.spinner_item_checked_image);

                label.setText(typeList.get(position).getText()); // 显示项文本

                // The row at the spinner's current selection gets the grey background and checked
                // icon. Every other row is white and unchecked.
                if ( DemandQuotesEditFragment.this.vehicleTypeSpinner.getSelectedItemPosition() == position ) {

                    v.setBackgroundColor(getResources().getColor(R.color.light_grey));

                    checkedImage.setImageResource(R.drawable.check_selected);

                } else {

                    v.setBackgroundColor(getResources().getColor(R.color.white));

                    checkedImage.setImageResource(R.drawable.check_unselect);
                }

                return v;
            }
        };

        this.typeAdapter.setDropDownViewResource(R.layout.spinner_item_layout);

        this.vehicleTypeSpinner.setAdapter(this.typeAdapter);

        this.vehicleTypeSpinner.setSelection(0);
    }

    public final void initLengthSpinner() {

        this.lengthAdapter = new ArrayAdapter<TextValue>(getActivity(), R.layout.spinner_checked_text, this.lengthList) {

            @Override
            public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

                View v = View.inflate(getContext(), R.layout.spinner_item_layout, null); // 加载下拉视图布局

                TextView label= v.findViewById(R.id.spinner_item_label);

                ImageView checkedImage = v.findViewById(R.id.spinner_item_checked_image);

                label.setText(lengthList.get(position).getText()); // 显示项文本

                if (DemandQuotesEditFragment.this.vehicleLengthSpinner.getSelectedItemPosition() == position) {

                    v.setBackgroundColor(getResources().getColor(R.color.light_grey));

                    checkedImage.setImageResource(R.drawable.check_selected);

                } else {

                    v.setBackgroundColor(getResources().getColor(R.color.white));

                    checkedImage.setImageResource(R.drawable.check_unselect);
                }

                return v;
            }
        };

        this.lengthAdapter.setDropDownViewResource(R.layout.spinner_item_layout);

        this.vehicleLengthSpinner.setAdapter(this.lengthAdapter);

        this.vehicleLengthSpinner.setSelection(0);
    }

    public final void bindSubmit() {

        submitButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Disabled first so repeated taps cannot send the quote twice. Each path that does
                // not close the screen enables it again.
                submitButton.setEnabled(false);

                if ( DemandQuotesEditFragment.this.checkInput() ) {

                    DemandQuotesEditFragment.this.collectData();

                    ApiRequest request = new SubmitHzInfoRequest();

                    request.setCallback(new ResultCallback<String>() {
                        @Override
                        public void onResult(boolean success, String data) {
                            // Left before the reply came: the fragment is detached and has no screen to tell.
                            if ( getActivity() == null ) {
                                return;
                            }
                            if ( success ) {
                                // The button text prefixes the message, so after refreshForm
                                // relabels the button the toast names the change action.
                                Toast.makeText(
                                        getActivity(),
                                        submitButton.getText().toString() + getString(R.string.prompt_success),
                                        Toast.LENGTH_SHORT
                                ).show();

                                getActivity().finish();
                            } else {
                                Toast.makeText(
                                        getActivity(),
                                        submitButton.getText().toString() + getString(R.string.prompt_failed),
                                        Toast.LENGTH_SHORT
                                ).show();

                                submitButton.setEnabled(true);
                            }
                        }
                    });

                    // Sends the same quote object that collectData just filled, as the single
                    // argument.
                    request.execute(new Object[] { DemandQuotesEditFragment.this.quote });

                } else {
                    submitButton.setEnabled(true);
                }
            }
        });
    }

    /**
     * Checks type, length and link number in that order. The first empty one gets focus and a long
     * toast, and the method returns false. Price and remark are not checked here.
     */
    public final boolean checkInput() {

        // A spinner with no selected item counts as empty. Otherwise the selected item's text is
        // looked up in the dictionary, and an empty label fails the check.
        String vt = this.vehicleTypeSpinner.getSelectedItem() == null ? ""
                : DictionaryLoader.findLabel("TRUCK_TYPE", this.vehicleTypeSpinner.getSelectedItem().toString());

        if ( vt.isEmpty() ) {

            this.vehicleTypeSpinner.requestFocus();

            CommonUtil.showToast(getActivity(), R.string.hint_vehicle_type_text, Toast.LENGTH_LONG);

            return false;
        }

        String vl = this.vehicleLengthSpinner.getSelectedItem() == null ? ""
                : DictionaryLoader.findLabel("TRUCK_LENGTH", this.vehicleLengthSpinner.getSelectedItem().toString());

        if ( vl.isEmpty() ) {

            this.vehicleLengthSpinner.requestFocus();

            CommonUtil.showToast(getActivity(), R.string.hint_vehicle_length_text, Toast.LENGTH_LONG);

            return false;
        }

        if ( this.linkNoView.getText().toString().isEmpty() ) {

            this.linkNoView.requestFocus();

            CommonUtil.showToast(getActivity(), R.string.hint_linkno_text, Toast.LENGTH_LONG);

            return false;
        }

        return true;
    }

    /**
     * Must follow a true checkInput, since it reads both spinners' selected items without a null
     * check.
     */
    public final void collectData() {

        // A new quote starts with state "0" and a message time of now. An existing quote keeps its
        // own values for both.
        if ( this.quote == null ) {

            this.quote = new DealSummary();
            this.quote.setHzState("0");
            this.quote.setMsgTime(DateUtil.formatFullDateTime(new Date()));
        }

        // Integer.parseInt throws NumberFormatException if demandId is null or not a number.
        this.quote.setMainId(Integer.parseInt(demandId));

        String vt = DictionaryLoader.findLabel("TRUCK_TYPE", this.vehicleTypeSpinner.getSelectedItem().toString());
        this.quote.setVehicleTypeCode(vt);

        String vl = DictionaryLoader.findLabel("TRUCK_LENGTH", this.vehicleLengthSpinner.getSelectedItem().toString());
        this.quote.setTruckLength(vl);

        this.quote.setLinkNo(this.linkNoView.getText().toString());
        this.quote.setMoney(CommonUtil.toFloat(this.priceEdit.getText().toString()).floatValue());
        this.quote.setRemark(this.remarkEdit.getText().toString());

        // Session values fill the adder and carrier fields, and the update time is set to now on
        // every submit.
        this.quote.setAdder(UserSession.getAccount());
        this.quote.setAdderComp(UserSession.getUserId());
        this.quote.setCarrierType(UserSession.getCity());
        this.quote.setApplySource("ANDROID");
        this.quote.setUpdateTime(DateUtil.formatFullDateTime(new Date()));
    }

    /**
     * Works the other way from collectData: stored codes are turned back into dictionary entries
     * to select the spinner rows, and the text fields are filled from the quote.
     */
    public final void refreshForm() {

        CommonUtil.selectSpinnerItem(
                this.vehicleTypeSpinner,
                DictionaryLoader.findCode("TRUCK_TYPE", quote.getVehicleTypeCode())
        );

        CommonUtil.selectSpinnerItem(
                this.vehicleLengthSpinner,
                DictionaryLoader.findCode("TRUCK_LENGTH", quote.getTruckLength())
        );

        this.linkNoView.setText(quote.getLinkNo());

        this.priceEdit.setText(String.valueOf(quote.getMoney()));

        this.remarkEdit.setText(quote.getRemark());

        // The new label also becomes the prefix of the submit toasts.
        this.submitButton.setText(R.string.name_change_quotes_text);
    }
}
