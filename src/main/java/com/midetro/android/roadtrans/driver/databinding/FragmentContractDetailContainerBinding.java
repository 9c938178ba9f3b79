package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midetro.android.roadtrans.driver.R;

import app.contract.action.ContractActionHandler;
import app.model.contract.ContractDetail;

/**
 * Base binding for fragment_contract_detail_container: the contract detail, its action handler and
 * the role of the user (the client type), which decides the buttons shown.
 */
public abstract class FragmentContractDetailContainerBinding extends ViewDataBinding {

    @Bindable
    public ContractDetail mContractDetail;

    @Bindable
    public ContractActionHandler mHandler;

    @Bindable
    public String mRoleType;

    public FragmentContractDetailContainerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setContractDetail(@Nullable ContractDetail contractDetail);

    public abstract void setHandler(@Nullable ContractActionHandler handler);

    public abstract void setRoleType(@Nullable String roleType);

    /** The fragment's name for setContractDetail. */
    public void setContract(@Nullable ContractDetail contract) {
        setContractDetail(contract);
    }

    /** The fragment's name for setRoleType: the client type kept as the filter keyword. */
    public void setKeyword(@Nullable String keyword) {
        setRoleType(keyword);
    }

    public static FragmentContractDetailContainerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentContractDetailContainerBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentContractDetailContainerBinding) bind(component, view, R.layout.fragment_contract_detail_container);
    }
}
