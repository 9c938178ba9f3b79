/*
 * Binds a settlement bill detail screen. It copies the fields of a SettlementDetail into text
 * views and uses its state string to show or hide the content layout and two buttons. It asks a
 * BillStateFormatter for the state's display text and sends the two buttons' clicks to a
 * BillDetailActivity. Each setter records a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views
 * whose inputs changed.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.midetro.android.roadtrans.driver.R;

import app.model.settlement.SettlementDetail;
import app.ui.bill.BillStateFormatter;

public class ActivityBillDetailBindingImpl extends ActivityBillDetailBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the views with these three ids at slots 11, 12 and 13 of the bindings array. The second
     * constructor hands those slots to the superclass as the table layout, list layout and list
     * view, so the slot numbers here and there must stay in step.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lay_table, 11);
        sViewsWithIds.put(R.id.lay_list, 12);
        sViewsWithIds.put(R.id.activity_dispatch_listView, 13);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    /**
     * The confirm button is visible only when the state is "1", and its clicks go to
     * BillDetailActivity.ConfirmBill.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton mboundView10;
    /**
     * Text views 2 to 6 show the consignor, consignee, actual amount, reconciled amount and
     * message time. View 7 shows the formatter's text for the state.
     */
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;
    @NonNull
    public final android.widget.TextView mboundView6;
    @NonNull
    public final android.widget.TextView mboundView7;
    /**
     * The revoke button is visible only when the state is "0", and its clicks go to
     * BillDetailActivity.onRevokeBill.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton mboundView9;
    // listeners
    public ActivityBillDetailBindingImpl.RevokeBillListener mActivityRevokeBillAndroidViewViewOnClickListener;
    /**
     * Each listener object is created on first use and then kept, so later passes only swap its
     * target activity through setValue.
     */
    public ActivityBillDetailBindingImpl.ConfirmBillListener mActivityConfirmBillAndroidViewViewOnClickListener;
    /**
     * Bit layout: 0x1 is the presenter, 0x2 the view model, 0x4 the activity and 0x8 a full
     * refresh. It starts with every bit set, but the constructor's invalidateAll replaces that
     * with 0x8 before any pass runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityBillDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array, one slot for each index from 0 to 13 read by the
        // other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ActivityBillDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange returning false. Slots 1 and 8 become the app bar and the content layout.
        super(bindingComponent, root, 0
            , (android.widget.ListView) bindings[13]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TableLayout) bindings[11]
            );
        // Each tag is cleared once its view has been stored in a field.
        this.appBarLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (androidx.appcompat.widget.AppCompatButton) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (androidx.appcompat.widget.AppCompatButton) bindings[9];
        this.mboundView9.setTag(null);
        // The root is tagged first, then invalidateAll marks everything dirty so the first pass
        // fills every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x8 alone is enough: every mask tested in
                // executeBindings (0xb, 0xa, 0xc) includes it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means the views are stale. That includes a bit a setter left while a
            // pass was running.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false so the caller knows the variable was not taken. A value of
        // the wrong type for a known id throws ClassCastException at the cast.
        boolean variableSet = true;
        if (7 == variableId) {
            setActivity((com.midetro.android.roadtrans.driver.activity.bill.BillDetailActivity) variable);
        }
        else if (2 == variableId) {
            setPresenter((BillStateFormatter) variable);
        }
        else if (31 == variableId) {
            setViewModel((SettlementDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.midetro.android.roadtrans.driver.activity.bill.BillDetailActivity Activity) {
        // The field is written before the flag is set under the lock, so a pass that later takes
        // bit 0x4 also sees the new activity. Id 7 is the same one setVariable maps to this
        // setter.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable BillStateFormatter Presenter) {
        // A presenter change (0x1) affects only the state text in mboundView7.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable SettlementDetail ViewModel) {
        // A view model change (0x2) drives all texts, the three visibilities and the state text.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (field count 0), so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared in one locked step. A setter that runs during the
        // rest of the pass sets fresh bits and gets another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied to locals so the whole pass works on one set of values even if a
        // setter replaces a field midway.
        BillStateFormatter presenter = mPresenter;
        SettlementDetail viewModel = mViewModel;
        com.midetro.android.roadtrans.driver.activity.bill.BillDetailActivity activity = mActivity;
        java.lang.String viewModelConsigneeName = null;
        java.lang.String viewModelMessageTime = null;
        java.lang.String viewModelConsignorName = null;
        java.lang.String viewModelReconciledAmountText = null;
        java.lang.String viewModelActualAmountText = null;
        java.lang.String viewModelState = null;
        boolean viewModelStateEql2 = false;
        boolean viewModelStateEql0 = false;
        boolean viewModelStateEql1 = false;
        int viewModelStateEql2ViewGONEViewVISIBLE = 0;
        int viewModelStateEql0ViewVISIBLEViewGONE = 0;
        int viewModelStateEql1ViewVISIBLEViewGONE = 0;
        java.lang.String presenterTranslateBillStateViewModelState = null;
        ActivityBillDetailBindingImpl.RevokeBillListener activityRevokeBillAndroidViewViewOnClickListener = null;
        ActivityBillDetailBindingImpl.ConfirmBillListener activityConfirmBillAndroidViewViewOnClickListener = null;

        // 0xb covers the presenter, the view model or a full refresh, which is every input of the
        // state text.
        if ((dirtyFlags & 0xbL) != 0) {

            // 0xa covers the view model or a full refresh.
            if ((dirtyFlags & 0xaL) != 0) {
                // The amounts stay 0 when there is no view model, so the text shows "0.0" followed
                // by the suffix rather than being empty.
                float viewModelReconciledAmount = 0;
                float viewModelActualAmount = 0;
                if (viewModel != null) {
                    viewModelConsigneeName = viewModel.getConsigneeName();
                    viewModelMessageTime = viewModel.getMessageTime();
                    viewModelReconciledAmount = viewModel.getReconciledAmount();
                    viewModelActualAmount = viewModel.getActualAmount();
                    viewModelConsignorName = viewModel.getConsignorName();
                }
                    // Float concatenation: 12.5f gives "12.5" and then the suffix, while 100f
                    // gives "100.0", so whole amounts keep one decimal place.
                    viewModelReconciledAmountText = (viewModelReconciledAmount)  + (mboundView5.getResources().getString(R.string.suffix_yuan_text));
                    viewModelActualAmountText = (viewModelActualAmount)  + (mboundView4.getResources().getString(R.string.suffix_yuan_text));
            }

            // The state is read whenever this block runs, even on a presenter-only change, so
            // translateBillState below always gets the current state.
            if (viewModel != null) {
                // read viewModel.state
                viewModelState = viewModel.getState();
            }
            // The string literal is the receiver of equals, so a null state makes all three tests
            // false instead of throwing. Example: "0" shows the content and the revoke button and
            // hides confirm. "2" hides the content and both buttons. Null or any other value shows
            // the content and hides both buttons.
            if ((dirtyFlags & 0xaL) != 0) {

                    // read "2".equals(viewModel != null ? viewModel.state : null)
                    viewModelStateEql2 = ("2".equals(viewModelState));
                    // read "0".equals(viewModel != null ? viewModel.state : null)
                    viewModelStateEql0 = ("0".equals(viewModelState));
                    // read "1".equals(viewModel != null ? viewModel.state : null)
                    viewModelStateEql1 = ("1".equals(viewModelState));
                // These lines record which branch each comparison took, in the local copy of the
                // flags only. The view updates below decide from the booleans themselves.
                if((dirtyFlags & 0xaL) != 0) {
                    if(viewModelStateEql2) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0xaL) != 0) {
                    if(viewModelStateEql0) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0xaL) != 0) {
                    if(viewModelStateEql1) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                    // read "2".equals(viewModel != null ? viewModel.state : null) ? View.GONE : View.VISIBLE
                    viewModelStateEql2ViewGONEViewVISIBLE = ((viewModelStateEql2) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read "0".equals(viewModel != null ? viewModel.state : null) ? View.VISIBLE : View.GONE
                    viewModelStateEql0ViewVISIBLEViewGONE = ((viewModelStateEql0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read "1".equals(viewModel != null ? viewModel.state : null) ? View.VISIBLE : View.GONE
                    viewModelStateEql1ViewVISIBLEViewGONE = ((viewModelStateEql1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

                // With no presenter the text stays null, and mboundView7 is cleared below.
                if (presenter != null) {
                    // read presenter.translateBillState(viewModel != null ? viewModel.state : null)
                    presenterTranslateBillStateViewModelState = presenter.translateBillState(viewModelState);
                }
        }
        // 0xc covers the activity or a full refresh. With a null activity this block is skipped
        // and the locals stay null, so both buttons lose their click listeners below.
        if ((dirtyFlags & 0xcL) != 0) {

                if(activity != null) {
                    // read activity.onRevokeBill(null)
                    activityRevokeBillAndroidViewViewOnClickListener = (((mActivityRevokeBillAndroidViewViewOnClickListener == null) ? (mActivityRevokeBillAndroidViewViewOnClickListener = new ActivityBillDetailBindingImpl.RevokeBillListener()) : mActivityRevokeBillAndroidViewViewOnClickListener).setValue(activity));
                    // read activity.ConfirmBill(null)
                    activityConfirmBillAndroidViewViewOnClickListener = (((mActivityConfirmBillAndroidViewViewOnClickListener == null) ? (mActivityConfirmBillAndroidViewViewOnClickListener = new ActivityBillDetailBindingImpl.ConfirmBillListener()) : mActivityConfirmBillAndroidViewViewOnClickListener).setValue(activity));
                }
        }

        // View-model-driven updates; they are skipped when only the presenter or the activity
        // changed.
        if ((dirtyFlags & 0xaL) != 0) {

            this.contentLayout.setVisibility(viewModelStateEql2ViewGONEViewVISIBLE);
            this.mboundView10.setVisibility(viewModelStateEql1ViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelConsignorName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelConsigneeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelActualAmountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelReconciledAmountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelMessageTime);
            this.mboundView9.setVisibility(viewModelStateEql0ViewVISIBLEViewGONE);
        }
        // Confirm goes to view 10 and revoke to view 9, matching the visibility rules for states
        // "1" and "0".
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView10.setOnClickListener(activityConfirmBillAndroidViewViewOnClickListener);
            this.mboundView9.setOnClickListener(activityRevokeBillAndroidViewViewOnClickListener);
        }
        // This runs on a presenter change as well, unlike the other text views.
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, presenterTranslateBillStateViewModelState);
        }
    }
    // Listener Stub Implementations
    public static class RevokeBillListener implements android.view.View.OnClickListener{
        /**
         * The activity that clicks are forwarded to; it is replaced on each binding pass that sees
         * 0x4.
         */
        public com.midetro.android.roadtrans.driver.activity.bill.BillDetailActivity value;
        public RevokeBillListener setValue(com.midetro.android.roadtrans.driver.activity.bill.BillDetailActivity value) {
            this.value = value;
            // It returns null for a null activity so the caller ends up with no listener rather
            // than one with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is passed through unchanged.
            this.value.onRevokeBill(arg0);
        }
    }
    public static class ConfirmBillListener implements android.view.View.OnClickListener{
        public com.midetro.android.roadtrans.driver.activity.bill.BillDetailActivity value;
        public ConfirmBillListener setValue(com.midetro.android.roadtrans.driver.activity.bill.BillDetailActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is passed through unchanged to ConfirmBill.
            this.value.ConfirmBill(arg0);
        }
    }
}
