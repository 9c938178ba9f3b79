/*
 * Starts a new contract by letting the user pick one of their deals. The deals are loaded into a
 * spinner; on a real pick, the deal's fields are copied into a ContractDetail and the container or
 * bulk-grocery contract fragment is shown with it. onCreate binds the spinner, installs its
 * listeners and then loads the deals. The journals list is shared with the adapter and filled in
 * place when the response arrives. firstSelect hides and ignores the spinner's automatic first
 * selection, so a form appears only after the user picks a deal.
 */
package com.midetro.android.roadtrans.driver.activity.contract;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.fragment.contract.BulkGroceryContractFragment;
import com.midetro.android.roadtrans.driver.fragment.contract.ContainerContractFragment;

import app.net.http.ApiRequest;
import app.net.request.ResultCallback;
import app.api.request.ToolbarHelper;
import app.ui.classign.TradeAdapter;
import app.model.contract.ContractDetail;
import app.deal.dto.DealInfo;
import app.request.contract.CompanyListRequest;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class LaunchContractActivity extends AppCompatActivity {
    // spinner
    private Spinner spinner;

    /**
     * Backed by journals, so the adapter sees the rows once loadJournals appends them and
     * notifies.
     */
    private TradeAdapter adapter;

    private List<DealInfo> journals = new ArrayList<>();

    /**
     * Stays true until the first onItemSelected, which the spinner fires by itself rather than on
     * a user pick.
     */
    private boolean firstSelect = true;

    /**
     * A single instance is reused: each pick overwrites the eight deal fields and hands this
     * object to the new fragment.
     */
    private ContractDetail contractParams = new ContractDetail();

    private void initSpinner() {
        adapter = new TradeAdapter(LaunchContractActivity.this, journals);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (firstSelect) {
                    // hide the item on the initial selection made when the spinner is first displayed
                    view.setVisibility(View.INVISIBLE);
                    // Later selections, including the first real user pick, go to the branch
                    // below.
                    firstSelect = false;
                } else {
                    // an item was picked by the user
                    view.setVisibility(View.VISIBLE);
                    // The position indexes journals directly, matching the adapter's backing list.
                    contractParams.setDealId(journals.get(position).getDealId());
                    contractParams.setDealNo(journals.get(position).getDealNo());
                    contractParams.setPalletId(journals.get(position).getPalletId());
                    contractParams.setCarrierCode(journals.get(position).getCarrierCode());
                    contractParams.setCarrier(journals.get(position).getCarrier());
                    // The payer code and name are taken from the deal's getFyerCode and getFyer.
                    contractParams.setPayerCode(journals.get(position).getFyerCode());
                    contractParams.setPayer(journals.get(position).getFyer());
                    contractParams.setPalletTypeCode(journals.get(position).getPalletTypeCode());

                    // Replace fragment on two different cases,
                    // respectively corresponding to container
                    // and bulk grocery
                    replaceFragment(contractParams.getPalletTypeCode());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        spinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                try {
                    // reset the remembered selection so picking the same item again fires onItemSelected
                    Field field = AdapterView.class.getDeclaredField("mOldSelectedRowId");
                    field.setAccessible(true);
                    field.setInt(spinner, Integer.MIN_VALUE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returning false leaves the touch to the spinner's normal handling.
                return false;
            }
        });
    }

    /**
     * Query all my journals from the server
     */
    private void loadJournals() {
        ApiRequest request = new CompanyListRequest();
        request.setCallback(new ResultCallback<List<DealInfo>>() {
            @Override
            public void onResult(boolean success, List<DealInfo> res) {
                if (success && res != null) {
                    // The rows are appended and the adapter notified only on success; otherwise
                    // the spinner stays empty.
                    journals.addAll(res);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        request.execute(new String[0]);
    }

    private void replaceFragment(String type) {
        Fragment fragment;
        // Choose from container or bulk grocery contract
        if ("C".equals(type)) {
            fragment = new ContainerContractFragment();
        } else {
            fragment = new BulkGroceryContractFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("contract_tag", contractParams);
        fragment.setArguments(bundle);
        // replace removes whichever form was shown before, so only the latest pick's fragment is
        // visible.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.activity_contract_launch_content_frameLayout, fragment)
                .commit();
    }

    @Override
    protected void onCreate(@Nullable Bundle instance) {
        super.onCreate(instance);
        setContentView(R.layout.activity_contract_launch);
        // bind spinner
        spinner = findViewById(R.id.sp_journal);

        // set up tool bar
        ToolbarHelper.setupToolbar(this, R.string.title_contract_launch);

        // initSpinner must run before loadJournals, because the load callback calls
        // notifyDataSetChanged on the adapter it creates.
        initSpinner();
        loadJournals();
    }
}
