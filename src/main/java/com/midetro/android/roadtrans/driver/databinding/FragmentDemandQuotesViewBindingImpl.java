/*
 * Binds a demand-quote summary and its hosting fragment to a fixed set of text views, buttons and
 * layouts. Setting either variable ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the object lock, recomputes only what
 * depends on the changed inputs, and applies it to the views. View-model bits drive the texts and
 * visibilities, while fragment bits drive seven click listeners, each a reusable nested class that
 * forwards a click to one fragment method. The constructor ends with a full invalidation so the
 * first pass binds everything.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.midetro.android.roadtrans.driver.R;

public class FragmentDemandQuotesViewBindingImpl extends FragmentDemandQuotesViewBinding  {

    /**
     * Null, so mapBindings gets no included layouts to resolve inside this layout.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null, so mapBindings gets no extra id-mapped views; the constructor takes every view from
     * its slot in the bindings array.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    /**
     * Shows the summary's msgTime, set in the view-model step of executeBindings.
     */
    @NonNull
    public final android.widget.TextView priceText;
    /**
     * Receives the listener that calls the fragment's onCancelClick.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton button10;
    /**
     * Receives the listener that calls onClickDelete.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton button11;
    /**
     * Calls onClickEdit; shown only while canExecute is true.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton button12;
    /**
     * Shown only when isCurrentDriver is false, the opposite of layout8.
     */
    @NonNull
    public final android.widget.LinearLayout layout13;
    /**
     * Shown only while canExecute is true.
     */
    @NonNull
    public final android.widget.LinearLayout layout14;
    /**
     * Calls onClickConfirmWithFlag.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton button15;
    /**
     * Calls onClickStateAccept.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton button16;
    /**
     * Calls onClickStateReject.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton button17;
    /**
     * Calls onClickView; shares button12's canExecute visibility.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton button18;
    /**
     * Shows vehicleTypeName.
     */
    @NonNull
    public final android.widget.TextView text2;
    /**
     * Shows truckLengthName.
     */
    @NonNull
    public final android.widget.TextView text3;
    /**
     * Shows money followed by the yuan suffix string.
     */
    @NonNull
    public final android.widget.TextView text4;
    /**
     * Shows linkNo.
     */
    @NonNull
    public final android.widget.TextView text5;
    /**
     * Shows remark.
     */
    @NonNull
    public final android.widget.TextView text6;
    /**
     * Shows the text getBjState derives from hzState.
     */
    @NonNull
    public final android.widget.TextView text7;
    /**
     * Shown only when isCurrentDriver is true.
     */
    @NonNull
    public final android.widget.LinearLayout layout8;
    /**
     * Shown only while canExecute is true, like layout14.
     */
    @NonNull
    public final android.widget.LinearLayout layout9;
    // listeners
    public ConfirmWithFlagClickListener confirmWithFlagClickListener;
    /**
     * Each listener field is created on the first pass with a non-null fragment and then reused,
     * with setValue only changing its target.
     */
    public StateAcceptClickListener stateAcceptClickListener;
    public CancelClickListener cancelClickListener;
    public DeleteClickListener deleteClickListener;
    public EditClickListener editClickListener;
    public ViewClickListener viewClickListener;
    public StateRejectClickListener stateRejectClickListener;
    // 0x1: fragment changed, 0x2: viewModel changed, 0x4: invalidate all
    public long mDirtyFlags = -1L;

    /**
     * Collects the 19 tagged views of the inflated root into an array indexed by slot, then hands
     * it to the main constructor.
     */
    public FragmentDemandQuotesViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * Each view is taken from a fixed slot and cast, so a layout whose view type differs at a slot
     * fails here with ClassCastException. The local field count of 0 means no observable fields
     * are watched.
     */
    public FragmentDemandQuotesViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Drops the layout tag that was used to locate this view during mapping.
        this.rootLayout.setTag(null);
        this.priceText = (android.widget.TextView) bindings[1];
        this.priceText.setTag(null);
        this.button10 = (androidx.appcompat.widget.AppCompatButton) bindings[10];
        this.button10.setTag(null);
        this.button11 = (androidx.appcompat.widget.AppCompatButton) bindings[11];
        this.button11.setTag(null);
        this.button12 = (androidx.appcompat.widget.AppCompatButton) bindings[12];
        this.button12.setTag(null);
        this.layout13 = (android.widget.LinearLayout) bindings[13];
        this.layout13.setTag(null);
        this.layout14 = (android.widget.LinearLayout) bindings[14];
        this.layout14.setTag(null);
        this.button15 = (androidx.appcompat.widget.AppCompatButton) bindings[15];
        this.button15.setTag(null);
        this.button16 = (androidx.appcompat.widget.AppCompatButton) bindings[16];
        this.button16.setTag(null);
        this.button17 = (androidx.appcompat.widget.AppCompatButton) bindings[17];
        this.button17.setTag(null);
        this.button18 = (androidx.appcompat.widget.AppCompatButton) bindings[18];
        this.button18.setTag(null);
        this.text2 = (android.widget.TextView) bindings[2];
        this.text2.setTag(null);
        this.text3 = (android.widget.TextView) bindings[3];
        this.text3.setTag(null);
        this.text4 = (android.widget.TextView) bindings[4];
        this.text4.setTag(null);
        this.text5 = (android.widget.TextView) bindings[5];
        this.text5.setTag(null);
        this.text6 = (android.widget.TextView) bindings[6];
        this.text6.setTag(null);
        this.text7 = (android.widget.TextView) bindings[7];
        this.text7.setTag(null);
        this.layout8 = (android.widget.LinearLayout) bindings[8];
        this.layout8.setTag(null);
        this.layout9 = (android.widget.LinearLayout) bindings[9];
        this.layout9.setTag(null);
        // Links the root view to this binding so the binding can be found from the view.
        setRootTag(root);
        // Sets the invalidate-all bit, replacing the initial -1 in mDirtyFlags, so the first
        // executeBindings runs both the view-model and fragment steps before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: 0x4 alone already passes both the 0x6 and 0x5 masks,
                // so any earlier bits add nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll until the next executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 38 and 37 are the viewModel and fragment variables. Any other id returns false and
        // changes nothing, and a value of the wrong type throws ClassCastException.
        if (38 == variableId) {
            setViewModel((app.dispatch.deal.DealSummary) variable);
        }
        else if (37 == variableId) {
            setFragment((com.midetro.android.roadtrans.driver.fragment.demand.DemandQuotesViewFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.dispatch.deal.DealSummary ViewModel) {
        // The field is written outside the lock; only the dirty bit is guarded.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of property 38. The views change only when the requested rebind runs
        // executeBindings.
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable com.midetro.android.roadtrans.driver.fragment.demand.DemandQuotesViewFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x1 selects only the listener step, so a fragment change leaves texts and
            // visibilities untouched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, no field change can mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a setter that runs during this
        // pass sets fresh bits for another pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in use when the summary is null. For example, money 0 makes text4
        // show "0.0" followed by the yuan suffix.
        float viewModelMoney = 0;
        java.lang.String viewModelHzState = null;
        java.lang.String viewModelAdderComp = null;
        java.lang.String viewModelTruckLengthName = null;
        java.lang.String viewModelLinkNo = null;
        com.midetro.android.roadtrans.driver.fragment.demand.DemandQuotesViewFragment fragment = mFragment;
        java.lang.String viewModelMsgTime = null;
        java.lang.String viewModelMoneyViewSuffixYuanResource = null;
        app.dispatch.deal.DealSummary viewModel = mViewModel;
        android.view.View.OnClickListener fragmentOnClickConfirmWithFlagAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener fragmentOnClickDeleteAndroidViewViewOnClickListener = null;
        boolean viewModelIsCurrentDriver = false;
        int isCurrentDriverViewGONEViewVISIBLE = 0;
        java.lang.String viewModelVehicleTypeName = null;
        java.lang.String viewModelRemark = null;
        android.view.View.OnClickListener fragmentOnClickCancelAndroidViewViewOnClickListener = null;
        int canExecuteViewVISIBLEViewGONE = 0;
        java.lang.String viewModelBjState = null;
        int isCurrentDriverViewVISIBLEViewGONE = 0;
        android.view.View.OnClickListener fragmentOnClickStateRejectAndroidViewViewOnClickListener = null;
        int canExecuteViewVISIBLEViewGONE2 = 0;
        android.view.View.OnClickListener fragmentOnClickStateAcceptAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener fragmentOnClickEditAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener fragmentOnClickViewAndroidViewViewOnClickListener = null;

        // Any of the three bits. Below, 0x6 means view model or invalidate-all, and 0x5 means
        // fragment or invalidate-all.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {

                // A null summary leaves all eight values at their defaults, but the formatter
                // calls after this block still run with them.
                if (viewModel != null) {
                    // read viewModel.linkNo
                    viewModelLinkNo = viewModel.getLinkNo();
                    // read viewModel.adderComp
                    viewModelAdderComp = viewModel.getAdderComp();
                    // read viewModel.money
                    viewModelMoney = viewModel.getMoney();
                    // read viewModel.remark
                    viewModelRemark = viewModel.getRemark();
                    // read viewModel.msgTime
                    viewModelMsgTime = viewModel.getMsgTime();
                    // read viewModel.hzState
                    viewModelHzState = viewModel.getHzState();
                    // read viewModel.truckLengthName
                    viewModelTruckLengthName = viewModel.getTruckLengthName();
                    // read viewModel.vehicleTypeName
                    viewModelVehicleTypeName = viewModel.getVehicleTypeName();
                }


                // read TaskTextFormatter.isCurrentDriver(viewModel.adderComp)
                viewModelIsCurrentDriver = app.dispatch.format.TaskTextFormatter.isCurrentDriver(viewModelAdderComp);
                // One isCurrentDriver result feeds two opposite visibilities, so exactly one of
                // layout8 and layout13 is visible.
                isCurrentDriverViewGONEViewVISIBLE = viewModelIsCurrentDriver
                    ? android.view.View.VISIBLE
                    : android.view.View.GONE;
                // read TaskTextFormatter.isCurrentDriver(viewModel.adderComp) ? View.GONE : View.VISIBLE
                isCurrentDriverViewVISIBLEViewGONE = viewModelIsCurrentDriver
                    ? android.view.View.GONE
                    : android.view.View.VISIBLE;
                // read viewModel.money + @string/suffix_yuan_text
                viewModelMoneyViewSuffixYuanResource = viewModelMoney + text4.getResources().getString(R.string.suffix_yuan_text);
                // read TaskTextFormatter.canExecute(viewModel.hzState, viewModel.adderComp, "")
                canExecuteViewVISIBLEViewGONE = app.dispatch.format.TaskTextFormatter.canExecute(viewModelHzState, viewModelAdderComp, "")
                    ? android.view.View.VISIBLE
                    : android.view.View.GONE;
                // read TaskTextFormatter.getBjState(viewModel.hzState)
                viewModelBjState = app.dispatch.format.TaskTextFormatter.getBjState(viewModelHzState);
                // read TaskTextFormatter.canExecute(viewModel.hzState, viewModel.adderComp, "")
                canExecuteViewVISIBLEViewGONE2 = app.dispatch.format.TaskTextFormatter.canExecute(viewModelHzState, viewModelAdderComp, "")
                    ? android.view.View.VISIBLE
                    : android.view.View.GONE;
            }
            // A change to the view model alone skips this step and the matching apply step, so the
            // listeners already on the buttons stay in place.
            if ((dirtyFlags & 0x5L) != 0) {
                // With a null fragment every listener value stays null, so the apply step clears
                // the click listeners of all seven buttons.
                if(fragment != null) {
                    // read fragment::onClickConfirmWithFlag
                    fragmentOnClickConfirmWithFlagAndroidViewViewOnClickListener = (((confirmWithFlagClickListener == null) ? (confirmWithFlagClickListener = new ConfirmWithFlagClickListener()) : confirmWithFlagClickListener).setValue(fragment));
                    // read fragment::onClickStateAccept
                    fragmentOnClickStateAcceptAndroidViewViewOnClickListener = (((stateAcceptClickListener == null) ? (stateAcceptClickListener = new StateAcceptClickListener()) : stateAcceptClickListener).setValue(fragment));
                    // read fragment::onClickStateReject
                    fragmentOnClickStateRejectAndroidViewViewOnClickListener = (((stateRejectClickListener == null) ? (stateRejectClickListener = new StateRejectClickListener()) : stateRejectClickListener).setValue(fragment));
                    // read fragment::onClickDelete
                    fragmentOnClickDeleteAndroidViewViewOnClickListener = (((deleteClickListener == null) ? (deleteClickListener = new DeleteClickListener()) : deleteClickListener).setValue(fragment));
                    // read fragment::onClickEdit
                    fragmentOnClickEditAndroidViewViewOnClickListener = (((editClickListener == null) ? (editClickListener = new EditClickListener()) : editClickListener).setValue(fragment));
                    // read fragment::onClickView
                    fragmentOnClickViewAndroidViewViewOnClickListener = (((viewClickListener == null) ? (viewClickListener = new ViewClickListener()) : viewClickListener).setValue(fragment));
                    // read fragment::onCancelClick
                    fragmentOnClickCancelAndroidViewViewOnClickListener = (((cancelClickListener == null) ? (cancelClickListener = new CancelClickListener()) : cancelClickListener).setValue(fragment));
                }
            }
        }
        // Applies the view-model results. For example, money 12.5 puts "12.5" plus the yuan suffix
        // in text4, and a true canExecute shows button12, button18, layout14 and layout9 together.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, viewModelMsgTime);
            this.button12.setVisibility(canExecuteViewVISIBLEViewGONE);
            this.layout13.setVisibility(isCurrentDriverViewVISIBLEViewGONE);
            this.layout14.setVisibility(canExecuteViewVISIBLEViewGONE2);
            this.button18.setVisibility(canExecuteViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text2, viewModelVehicleTypeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text3, viewModelTruckLengthName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text4, viewModelMoneyViewSuffixYuanResource);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text5, viewModelLinkNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text6, viewModelRemark);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text7, viewModelBjState);
            this.layout8.setVisibility(isCurrentDriverViewGONEViewVISIBLE);
            this.layout9.setVisibility(canExecuteViewVISIBLEViewGONE2);
        }
        // Replaces all seven button listeners in one step whenever the fragment bit or
        // invalidate-all is set.
        if ((dirtyFlags & 0x5L) != 0) {

            this.button10.setOnClickListener(fragmentOnClickCancelAndroidViewViewOnClickListener);
            this.button11.setOnClickListener(fragmentOnClickDeleteAndroidViewViewOnClickListener);
            this.button12.setOnClickListener(fragmentOnClickEditAndroidViewViewOnClickListener);
            this.button15.setOnClickListener(fragmentOnClickConfirmWithFlagAndroidViewViewOnClickListener);
            this.button16.setOnClickListener(fragmentOnClickStateAcceptAndroidViewViewOnClickListener);
            this.button17.setOnClickListener(fragmentOnClickStateRejectAndroidViewViewOnClickListener);
            this.button18.setOnClickListener(fragmentOnClickViewAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class ConfirmWithFlagClickListener  implements android.view.View.OnClickListener {
        /**
         * The fragment that receives clicks, overwritten on each fragment rebind.
         */
        public com.midetro.android.roadtrans.driver.fragment.demand.DemandQuotesViewFragment value;
        /**
         * Returns this only for a non-null fragment, so a null fragment gives the button no
         * listener instead of one that would dereference null on click.
         */
        public ConfirmWithFlagClickListener setValue(com.midetro.android.roadtrans.driver.fragment.demand.DemandQuotesViewFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the fragment's onClickConfirmWithFlag.
            this.value.onClickConfirmWithFlag(arg0);
        }
    }
    /**
     * Same pattern as ConfirmWithFlagClickListener, forwarding button16 clicks to
     * onClickStateAccept.
     */
    public static class StateAcceptClickListener  implements android.view.View.OnClickListener {
        public com.midetro.android.roadtrans.driver.fragment.demand.DemandQuotesViewFragment value;
        public StateAcceptClickListener setValue(com.midetro.android.roadtrans.driver.fragment.demand.DemandQuotesViewFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickStateAccept(arg0);
        }
    }
    /**
     * Same pattern, forwarding button17 clicks to onClickStateReject.
     */
    public static class StateRejectClickListener  implements android.view.View.OnClickListener {
        public com.midetro.android.roadtrans.driver.fragment.demand.DemandQuotesViewFragment value;
        public StateRejectClickListener setValue(com.midetro.android.roadtrans.driver.fragment.demand.DemandQuotesViewFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickStateReject(arg0);
        }
    }
    /**
     * Same pattern, forwarding button11 clicks to onClickDelete.
     */
    public static class DeleteClickListener  implements android.view.View.OnClickListener {
        public com.midetro.android.roadtrans.driver.fragment.demand.DemandQuotesViewFragment value;
        public DeleteClickListener setValue(com.midetro.android.roadtrans.driver.fragment.demand.DemandQuotesViewFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickDelete(arg0);
        }
    }
    /**
     * Same pattern, forwarding button12 clicks to onClickEdit.
     */
    public static class EditClickListener  implements android.view.View.OnClickListener {
        public com.midetro.android.roadtrans.driver.fragment.demand.DemandQuotesViewFragment value;
        public EditClickListener setValue(com.midetro.android.roadtrans.driver.fragment.demand.DemandQuotesViewFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickEdit(arg0);
        }
    }
    /**
     * Same pattern, forwarding button18 clicks to onClickView.
     */
    public static class ViewClickListener  implements android.view.View.OnClickListener {
        public com.midetro.android.roadtrans.driver.fragment.demand.DemandQuotesViewFragment value;
        public ViewClickListener setValue(com.midetro.android.roadtrans.driver.fragment.demand.DemandQuotesViewFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickView(arg0);
        }
    }
    /**
     * Same pattern, forwarding button10 clicks to the fragment's onCancelClick.
     */
    public static class CancelClickListener  implements android.view.View.OnClickListener {
        public com.midetro.android.roadtrans.driver.fragment.demand.DemandQuotesViewFragment value;
        public CancelClickListener setValue(com.midetro.android.roadtrans.driver.fragment.demand.DemandQuotesViewFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCancelClick(arg0);
        }
    }
}
