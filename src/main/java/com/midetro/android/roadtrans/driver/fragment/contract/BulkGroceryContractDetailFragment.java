/*
 * Shows one contract's details through data binding and binds them again whenever a refresh
 * callback fires. The contract comes from the fragment arguments, and a ContractActionHandler
 * built on the host activity is given to the layout as its action model.
 */
package com.midetro.android.roadtrans.driver.fragment.contract;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.databinding.FragmentContractDetailBulkgroceryBinding;

import app.contract.action.ContractActionHandler;
import app.core.FilterState;
import app.model.contract.ContractDetail;
import app.listener.RefreshListener;

/**
 * 杂货合同详情界面。
 */
public class BulkGroceryContractDetailFragment extends Fragment {
    public ContractDetail contract = null;
    public FragmentContractDetailBulkgroceryBinding binding = null;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contract_detail_bulkgrocery, container, false);
        initViews(view);
        return view;
    }

    /**
     * 初始化界面。
     * @param view Fragment根视图
     */
    public final void initViews(View view){
        //dataBinding绑定控件
        binding = FragmentContractDetailBulkgroceryBinding.bind(view);
        // The handler is created on every initViews call and bound as the layout's model at the
        // end, whether or not a contract was passed.
        ContractActionHandler contractActionHandler = new ContractActionHandler(getActivity());
        //获取合同实体对象
        contract = getArguments().getParcelable("contract_tag");
        // With no contract, neither the model nor the title is bound at this point.
        if(contract != null) {
            //将数据显示到界面
            binding.setContractModel(contract);
            binding.setTitle(FilterState.getKeyword());
        }
        
        // After a refresh, the handler's callback binds the same contract object again so the
        // layout shows any changes made to it, and reads the title from FilterState again.
        contractActionHandler.setCallback(new RefreshListener() {
            @Override
            public void onRefresh() {
                binding.setContractModel(contract);
                binding.setTitle(FilterState.getKeyword());
            }
        });
        // Set last, after the callback is attached, so the layout never sees a handler without its
        // refresh listener.
        binding.setBulkgroceryModel(contractActionHandler);
    }
}
