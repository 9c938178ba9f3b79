/*
 * Binds three variables into a claim info screen and its included folded goods layout. A
 * DealParcel supplies the amount, create time, delete remark and getFyer text; a CargoOrder goes
 * to the included binding and supplies the pallet check code; a DispatchTradeHandler turns the
 * deal's state and delete type into trade state text. Each setter marks its own dirty bit (goods
 * 0x1, info 0x2, detail 0x4) and 0x8 marks a full invalidate, and executeBindings tests masks of
 * these bits so that only views whose variables changed are rewritten. Invalidation, pending
 * checks, the lifecycle owner and each bind pass are also passed on to the included binding.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.midetro.android.roadtrans.driver.R;

import app.listener2.IndexClickListener;
import roadtrans.trade.claim.DispatchTradeHandler;
import app.cargo.order.CargoOrder;
import app.deal.dto.DealParcel;

public class FragmentClaimJyInfoBindingImpl extends FragmentClaimJyInfoBinding implements IndexClickListener.IndexClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots; the view in slot 1 contains the layout_fold_goods_info include, whose binding
        // mapBindings puts in slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"layout_fold_goods_info"},
            new int[] {9},
            new int[] { R.layout.layout_fold_goods_info});
        sViewsWithIds = null;
    }
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final LinearLayout mboundView1;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView3;
    @NonNull
    public final TextView mboundView4;
    @NonNull
    public final TextView mboundView5;
    @NonNull
    public final TextView mboundView6;
    @NonNull
    public final TextView mboundView7;
    /**
     * Child binding for the include, registered with setContainedBinding and driven by this
     * binding's invalidate, pending and execute calls.
     */
    @Nullable
    public final LayoutFoldGoodsInfoBinding mboundView9;
    @NonNull
    public final AppCompatButton srBtnClaimCancel;
    /**
     * Bits: 0x1 goods, 0x2 info, 0x4 detail, 0x8 full invalidate; the -1 start value is replaced
     * with 0x8 by the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;
    @Nullable
    public final View.OnClickListener mCallback1;

    public FragmentClaimJyInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FragmentClaimJyInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields: the variables are plain fields, so changes inside them are seen
        // only after a setter call.
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (LayoutFoldGoodsInfoBinding) bindings[9];
        // Registers the include as a child of this binding.
        setContainedBinding(this.mboundView9);
        // Slot 8 is the cancel button; slot 9 was the include.
        this.srBtnClaimCancel = (AppCompatButton) bindings[8];
        this.srBtnClaimCancel.setTag(null);
        setRootTag(root);
        // Built after all views are assigned, with this object as its callback and 1 as its id.
        mCallback1 = new IndexClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 makes every masked block in executeBindings run; the child keeps its own
                // flags, so it is invalidated separately.
                mDirtyFlags = 0x8L;
        }
        mboundView9.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts here too, because executeBindings ends by running the
        // child's bindings.
        if (mboundView9.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView9.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 2, 10 and 42 map to goods, info and detail; a wrong type for a known id throws on
        // the cast, and unknown ids return false.
        boolean variableSet = true;
        if (2 == variableId) {
            setGoodsModel((DispatchTradeHandler) variable);
        }
        else if (10 == variableId) {
            setInfoModel((CargoOrder) variable);
        }
        else if (42 == variableId) {
            setDetailModel((DealParcel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGoodsModel(@Nullable DispatchTradeHandler GoodsModel) {
        this.mGoodsModel = GoodsModel;
        synchronized(this) {
            // Each setter ORs only its own bit, so setting goods and detail before one pass gives
            // 0x1 | 0x4 = 0x5.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setInfoModel(@Nullable CargoOrder InfoModel) {
        this.mInfoModel = InfoModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setDetailModel(@Nullable DealParcel DetailModel) {
        this.mDetailModel = DetailModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed inside the lock, so a setter called during this pass
        // schedules another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DispatchTradeHandler goodsModel = mGoodsModel;
        CargoOrder infoModel = mInfoModel;
        String detailModelDealAmountResourcesGetStringSuffixYuanText = null;
        DealParcel detailModel = mDetailModel;
        String goodsModelGetTradeStateTextDetailModelStateDetailModelDeleteType = null;
        String infoModelPalletChkCode = null;
        String detailModelCreateTime = null;
        String detailModelFyer = null;
        String detailModelDelRemark = null;
        float detailModelDealAmount = 0;
        String detailModelState = null;
        String detailModelDeleteType = null;

        // Mask 0xd is goods, detail or invalidate, since the state text needs both handler and
        // deal. Example: setDetailModel alone gives 0x4, which passes 0xd and 0xc but not 0xa, so
        // the deal texts and state text are rebuilt while the pallet code and child order are left
        // unchanged.
        if ((dirtyFlags & 0xdL) != 0) {

            if ((dirtyFlags & 0xcL) != 0) {

                if (detailModel != null) {
                    detailModelDelRemark = detailModel.getDelRemark();
                    detailModelCreateTime = detailModel.getCreateTime();
                    detailModelFyer = detailModel.getFyer();
                    detailModelDealAmount = detailModel.getDealAmount();
                }

                // With a null deal the amount stays 0 and this becomes "0.0" plus the yuan suffix,
                // while the other three deal texts are cleared to null.
                detailModelDealAmountResourcesGetStringSuffixYuanText = detailModelDealAmount + mboundView2.getResources().getString(R.string.suffix_yuan_text);
            }

                // Read under the wider 0xd mask so that a new handler alone (0x1) still rebuilds
                // the state text from the current deal.
                if (detailModel != null) {
                    detailModelState = detailModel.getState();
                    detailModelDeleteType = detailModel.getDeleteType();
                }

                // With no handler the state text stays null and mboundView3 is cleared, even when
                // a deal is set.
                if (goodsModel != null) {
                    goodsModelGetTradeStateTextDetailModelStateDetailModelDeleteType = goodsModel.getTradeStateText(detailModelState, detailModelDeleteType);
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

                if (infoModel != null) {
                    infoModelPalletChkCode = infoModel.getPalletChkCode();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The order goes to the child, and the child's own pass at the end of this method
            // applies it to its views.
            this.mboundView9.setCargoOrder(infoModel);
            TextViewBindingAdapter.setText(this.mboundView4, infoModelPalletChkCode);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, detailModelDealAmountResourcesGetStringSuffixYuanText);
            TextViewBindingAdapter.setText(this.mboundView5, detailModelCreateTime);
            TextViewBindingAdapter.setText(this.mboundView6, detailModelDelRemark);
            TextViewBindingAdapter.setText(this.mboundView7, detailModelFyer);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, goodsModelGetTradeStateTextDetailModelStateDetailModelDeleteType);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener is attached only when bit 0x8 is set, that is after construction or
            // invalidateAll; the variable setters never reattach it.
            this.srBtnClaimCancel.setOnClickListener(mCallback1);
        }
        // Runs the included binding's pending work on every pass, whichever bits were set here.
        executeBindingsOn(mboundView9);
    }

    @Override
    public final void onItemClick(int callbackArg_0, View callbackArg_1) {
        // The variables are read at click time, so the latest handler and deal are used; the id
        // and view arguments are ignored.
        DispatchTradeHandler goodsModel = mGoodsModel;
        DealParcel detailModel = mDetailModel;

        boolean goodsModelJavaLangObjectNull = (goodsModel) != (null);
        boolean detailModelJavaLangObjectNull = (detailModel) != (null);
        // The click does nothing unless both handler and deal are set.
        if (goodsModelJavaLangObjectNull && detailModelJavaLangObjectNull) {
            goodsModel.openClaimDetail(detailModel.getDealNo());
        }
    }
}
