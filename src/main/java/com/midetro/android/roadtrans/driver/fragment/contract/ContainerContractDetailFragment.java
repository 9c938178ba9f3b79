/*
 * Shows a container contract's details through data binding. It takes the contract from the
 * fragment arguments under "contract_tag" and pushes it into the binding with the current
 * FilterState keyword. It also attaches a ContractActionHandler whose refresh callback pushes the
 * same contract and keyword again.
 */
package com.midetro.android.roadtrans.driver.fragment.contract;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.databinding.FragmentContractDetailContainerBinding;

import app.core.FilterState;
import app.listener.RefreshListener;
import app.contract.action.ContractActionHandler;
import app.model.contract.ContractDetail;

public class ContainerContractDetailFragment extends Fragment {
    /**
     * Set once from the arguments in initView; the refresh callback reads this field, so any later
     * refresh rebinds this same object.
     */
    public ContractDetail contract = null;
    public FragmentContractDetailContainerBinding binding = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contract_detail_container, container, false);
        initView(view);
        return view;
    }

    public final void initView(View view) {
        binding = FragmentContractDetailContainerBinding.bind(view);
        ContractActionHandler handler = new ContractActionHandler(getActivity());
        contract = getArguments().getParcelable("contract_tag");
        // The binding is filled only when the argument holds a contract; with none, the layout
        // keeps its defaults but the handler below is still attached.
        if (contract != null) {
            binding.setContract(contract);
            binding.setKeyword(FilterState.getKeyword());
        }

        // A refresh rebinds the stored contract and rereads the keyword, so the view picks up the
        // object's current field values and any keyword change made since the fragment opened.
        handler.setCallback(new RefreshListener() {
            @Override
            public void onRefresh() {
                binding.setContract(contract);
                binding.setKeyword(FilterState.getKeyword());
            }
        });
        binding.setHandler(handler);
    }
}
