/*
 * Binds a dispatch detail screen to two variables, a DealDetail and a PalletStatusHandler, and
 * sends taps on its two buttons back to the handler. Each setter stores its variable, sets its bit
 * in mDirtyFlags under the object lock and requests a rebind. executeBindings later takes and
 * clears those bits, works out strings, visibilities and colors, and writes only the groups of
 * views whose inputs changed. Text rows and progress icons read only the detail. Button
 * visibility, step colors and the two status labels need the handler as well. invalidateAll marks
 * everything stale and is the only path that attaches the click listeners; the constructor calls
 * it so the first pass fills every view.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.midetro.android.roadtrans.driver.R;

import app.listener2.IndexClickListener;
import app.transport.deal.DealDetail;
import app.dispatch.ui.PalletStatusHandler;

/**
 * Acts as its own IndexClickCallback, so both button listeners, told apart by an index, lead into
 * onItemClick.
 */
public class ActivityDispatcherDetailBindingImpl extends ActivityDispatcherDetailBinding implements IndexClickListener.IndexClickCallback {

    /**
     * Both tables are null, so mapBindings is given no included layouts and no extra views to look
     * up by id.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView headerTitleText;
    @NonNull
    public final LinearLayout firstRowLayout;
    @NonNull
    public final TextView firstRowConfirmText;
    @NonNull
    public final TextView firstRowValueText;
    @NonNull
    public final LinearLayout secondRowLayout;
    @NonNull
    public final TextView secondRowConfirmText;
    @NonNull
    public final TextView secondRowValueText;
    @NonNull
    public final LinearLayout thirdRowLayout;
    @NonNull
    public final TextView thirdRowConfirmText;
    @NonNull
    public final TextView thirdRowValueText;
    @NonNull
    public final LinearLayout fourthRowLayout;
    @NonNull
    public final TextView headerSubtitleText;
    @NonNull
    public final TextView fourthRowConfirmText;
    @NonNull
    public final TextView fourthRowValueText;
    @NonNull
    public final TextView detailTextOne;
    @NonNull
    public final TextView detailTextTwo;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView statusValueText;
    @NonNull
    public final TextView detailTextThree;
    @NonNull
    public final TextView weightText;
    @NonNull
    public final TextView detailTextFour;
    @NonNull
    public final TextView detailTextFive;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView remarkText;
    @NonNull
    public final AppCompatButton primaryButton;
    @NonNull
    public final AppCompatButton secondaryButton;
    @NonNull
    public final ImageView firstIconImage;
    @NonNull
    public final ImageView secondIconImage;
    @NonNull
    public final ImageView thirdIconImage;
    @NonNull
    public final TextView firstStatusColorText;
    @NonNull
    public final TextView secondStatusColorText;
    @NonNull
    public final TextView thirdStatusColorText;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback1;
    /**
     * Built in the constructor with index 2, while mCallback1 uses index 1; executeBindings
     * attaches mCallback1 to the primary button and this one to the secondary, and onItemClick
     * handles source ids 1 and 2.
     */
    @Nullable
    public final View.OnClickListener mCallback2;

    /**
     * mapBindings collects 33 views under root into an array indexed by binding slot, which the
     * other constructor then unpacks.
     */
    public ActivityDispatcherDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    public ActivityDispatcherDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local fields because no observable fields are tracked, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0);
        // Each slot is cast to its view type and its tag cleared; slots follow layout order rather
        // than field order, so slot 2 is headerSubtitleText and slot 10 is firstRowLayout.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerTitleText = (TextView) bindings[1];
        this.headerTitleText.setTag(null);
        this.firstRowLayout = (LinearLayout) bindings[10];
        this.firstRowLayout.setTag(null);
        this.firstRowConfirmText = (TextView) bindings[11];
        this.firstRowConfirmText.setTag(null);
        this.firstRowValueText = (TextView) bindings[12];
        this.firstRowValueText.setTag(null);
        this.secondRowLayout = (LinearLayout) bindings[13];
        this.secondRowLayout.setTag(null);
        this.secondRowConfirmText = (TextView) bindings[14];
        this.secondRowConfirmText.setTag(null);
        this.secondRowValueText = (TextView) bindings[15];
        this.secondRowValueText.setTag(null);
        this.thirdRowLayout = (LinearLayout) bindings[16];
        this.thirdRowLayout.setTag(null);
        this.thirdRowConfirmText = (TextView) bindings[17];
        this.thirdRowConfirmText.setTag(null);
        this.thirdRowValueText = (TextView) bindings[18];
        this.thirdRowValueText.setTag(null);
        this.fourthRowLayout = (LinearLayout) bindings[19];
        this.fourthRowLayout.setTag(null);
        this.headerSubtitleText = (TextView) bindings[2];
        this.headerSubtitleText.setTag(null);
        this.fourthRowConfirmText = (TextView) bindings[20];
        this.fourthRowConfirmText.setTag(null);
        this.fourthRowValueText = (TextView) bindings[21];
        this.fourthRowValueText.setTag(null);
        this.detailTextOne = (TextView) bindings[22];
        this.detailTextOne.setTag(null);
        this.detailTextTwo = (TextView) bindings[23];
        this.detailTextTwo.setTag(null);
        this.statusText = (TextView) bindings[24];
        this.statusText.setTag(null);
        this.statusValueText = (TextView) bindings[25];
        this.statusValueText.setTag(null);
        this.detailTextThree = (TextView) bindings[26];
        this.detailTextThree.setTag(null);
        this.weightText = (TextView) bindings[27];
        this.weightText.setTag(null);
        this.detailTextFour = (TextView) bindings[28];
        this.detailTextFour.setTag(null);
        this.detailTextFive = (TextView) bindings[29];
        this.detailTextFive.setTag(null);
        this.iconImage = (ImageView) bindings[3];
        this.iconImage.setTag(null);
        this.remarkText = (TextView) bindings[30];
        this.remarkText.setTag(null);
        this.primaryButton = (AppCompatButton) bindings[31];
        this.primaryButton.setTag(null);
        this.secondaryButton = (AppCompatButton) bindings[32];
        this.secondaryButton.setTag(null);
        this.firstIconImage = (ImageView) bindings[4];
        this.firstIconImage.setTag(null);
        this.secondIconImage = (ImageView) bindings[5];
        this.secondIconImage.setTag(null);
        this.thirdIconImage = (ImageView) bindings[6];
        this.thirdIconImage.setTag(null);
        this.firstStatusColorText = (TextView) bindings[7];
        this.firstStatusColorText.setTag(null);
        this.secondStatusColorText = (TextView) bindings[8];
        this.secondStatusColorText.setTag(null);
        this.thirdStatusColorText = (TextView) bindings[9];
        this.thirdStatusColorText.setTag(null);
        // Attaches this binding to the root view so it can be found from that view later.
        this.setRootTag(root);
        // listeners
        mCallback1 = new IndexClickListener(this, 1);
        mCallback2 = new IndexClickListener(this, 2);
        // Replaces the all-ones initial value of mDirtyFlags with 0x4 and requests the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone enables every write block in executeBindings,
                // because each mask there (0x5, 0x7, 0x4) includes that bit, so pending detail or
                // handler bits need not be kept.
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings instead of running it on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, meaning a setter or invalidateAll has run since
            // executeBindings last cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 6 selects the dispatch detail and id 2 the handler, matching the ids each setter
        // passes to notifyPropertyChanged. Any other id returns false and changes nothing. A value
        // of the wrong type fails its cast with ClassCastException.
        boolean variableSet = true;
        if (6 == variableId) {
            setDispatchDetail((DealDetail) variable);
        }
        else if (2 == variableId) {
            setHandler((PalletStatusHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDispatchDetail(@Nullable DealDetail DispatchDetail) {
        // The field is written outside the lock; only the flag update is synchronized. Bit 0x1
        // later enables both the text block (mask 0x5) and the status block (mask 0x7).
        this.mDispatchDetail = DispatchDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners with the same id that setVariable accepts for the detail.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable PalletStatusHandler Handler) {
        // Bit 0x2 is inside mask 0x7 but not 0x5. A handler change alone therefore refreshes
        // button visibility, step colors and the two status labels, and leaves the text rows and
        // progress icons untouched.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is no field change
        // to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Both variables are read once, after the flags are taken. A value set after this point is
        // picked up by the pass that its own setter requests.
        DealDetail dispatchDetail = this.mDispatchDetail;
        PalletStatusHandler handler = this.mHandler;
        // Nonzero when either variable changed or invalidateAll ran. Every write block below tests
        // a subset of these three bits, so when this is zero no view is written.
        long anyVariableDirty = dirtyFlags & 0x7L;
        String fourthRowValue = null;
        String secondRowConfirmLine;
        int secondRowVisibility;
        String firstRowConfirmLine;
        int firstRowVisibility;
        String weightLine;
        String thirdRowConfirmLine;
        String typeText;
        String stateText;
        int thirdRowVisibility;
        String remark;
        String detailFive;
        String detailThree;
        String detailOne;
        String detailTwo;
        String detailFour;
        String firstRowValue;
        String headerSubtitle;
        String thirdRowValue;
        int fourthRowVisibility;
        String fourthRowConfirmLine;
        String secondRowValue;
        String headerTitle;
        int primaryButtonVisibility;
        int firstStatusColor;
        int thirdStatusColor;
        int secondaryButtonVisibility;
        int secondStatusColor;
        String status;
        if (anyVariableDirty != 0L) {
            String stateCode;
            String typeCode;
            // A null detail leaves status and both codes null, and they are still passed to the
            // handler below.
            if (dispatchDetail != null) {
                status = dispatchDetail.getState();
                stateCode = dispatchDetail.getYktFlag();
                typeCode = dispatchDetail.getGsFlag();
            } else {
                stateCode = null;
                typeCode = null;
                status = null;
            }
            int actionState;
            int progressIndex;
            // With no handler both levels default to 0. The primary button shows, the secondary
            // hides, and only the first step label is highlighted, because 0 >= 0 holds but 0 >= 1
            // and 0 == 2 do not.
            if (handler != null) {
                actionState = handler.toProgressLevel(status);
                progressIndex = handler.getStatusLevel(status);
                stateText = handler.getCardState(stateCode);
                typeText = handler.getPreferentialState(typeCode);
            } else {
                typeText = null;
                stateText = null;
                actionState = 0;
                progressIndex = 0;
            }
            // Worked example: actionState 1 with progressIndex 1 makes the secondary button
            // visible and the primary gone, colors the first and second step labels colorPrimary
            // and leaves the third tertiary_text_light. An actionState other than 0 or 1 hides
            // both buttons. A negative progressIndex dims all three labels, and only exactly 2
            // lights the third.
            boolean showSecondary = actionState == 1;
            boolean showPrimary = actionState == 0;
            boolean thirdStepReached = progressIndex == 2;
            boolean secondStepReached = progressIndex >= 1;
            boolean firstStepReached = progressIndex >= 0;
            // These higher bits record which branch was taken. Every later test masks with 0x7,
            // 0x5 or 0x4, so they do not change which blocks run.
            if (anyVariableDirty != 0L) {
                dirtyFlags |= showSecondary ? 0x10L : 0x8L;
            }
            if ((dirtyFlags & 0x7L) != 0L) {
                dirtyFlags |= showPrimary ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 0x7L) != 0L) {
                dirtyFlags |= thirdStepReached ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x7L) != 0L) {
                dirtyFlags |= secondStepReached ? 0x4000L : 0x2000L;
            }
            if ((dirtyFlags & 0x7L) != 0L) {
                dirtyFlags |= firstStepReached ? 0x1000L : 0x800L;
            }
            secondaryButtonVisibility = showSecondary ? View.VISIBLE : View.GONE;
            primaryButtonVisibility = showPrimary ? View.VISIBLE : View.GONE;
            // Each color is resolved through the label it will be applied to, choosing
            // colorPrimary for a reached step and tertiary_text_light otherwise.
            if (thirdStepReached) {
                thirdStatusColor = getColorFromResource(thirdStatusColorText, R.color.colorPrimary);
            } else {
                thirdStatusColor = getColorFromResource(thirdStatusColorText, android.R.color.tertiary_text_light);
            }
            if (secondStepReached) {
                secondStatusColor = getColorFromResource(secondStatusColorText, R.color.colorPrimary);
            } else {
                secondStatusColor = getColorFromResource(secondStatusColorText, android.R.color.tertiary_text_light);
            }
            if (firstStepReached) {
                firstStatusColor = getColorFromResource(firstStatusColorText, R.color.colorPrimary);
            } else {
                firstStatusColor = getColorFromResource(firstStatusColorText, android.R.color.tertiary_text_light);
            }
            // 0x5 covers a detail change or invalidateAll. On a handler-only pass this block is
            // skipped, and the nulls from the else branch are never written because the write
            // block below uses the same mask.
            long detailDirty = dirtyFlags & 0x5L;
            if (detailDirty != 0L) {
                String secondRowConfirm;
                String weight;
                String fourthRowConfirm;
                String firstRowConfirm;
                String thirdRowConfirm;
                if (dispatchDetail != null) {
                    fourthRowValue = dispatchDetail.getFyrTime1();
                    secondRowConfirm = dispatchDetail.getFyrSure();
                    thirdRowValue = dispatchDetail.getCyrTime1();
                    remark = dispatchDetail.getYktRemarks();
                    secondRowValue = dispatchDetail.getFyrTime();
                    fourthRowConfirm = dispatchDetail.getFyrSure1();
                    detailFive = dispatchDetail.getDriver();
                    firstRowConfirm = dispatchDetail.getCyrSure();
                    headerTitle = dispatchDetail.getDealNo();
                    detailThree = dispatchDetail.getStartAddress();
                    detailOne = dispatchDetail.getCargoMark();
                    detailTwo = dispatchDetail.getTruckNo();
                    detailFour = dispatchDetail.getEndAddress();
                    firstRowValue = dispatchDetail.getCyrTime();
                    headerSubtitle = dispatchDetail.getMsgTime();
                    thirdRowConfirm = dispatchDetail.getCyrSure1();
                    weight = dispatchDetail.getWeight();
                } else {
                    fourthRowConfirm = null;
                    weight = null;
                    secondRowConfirm = null;
                    firstRowConfirm = null;
                    thirdRowConfirm = null;
                    remark = null;
                    secondRowValue = null;
                    detailFive = null;
                    headerTitle = null;
                    detailThree = null;
                    detailOne = null;
                    detailTwo = null;
                    detailFour = null;
                    firstRowValue = null;
                    headerSubtitle = null;
                    thirdRowValue = null;
                }
                // Each confirm line is the value, a space and the suffix_confirm_text string, so a
                // confirm value "A" gives "A " followed by that suffix. A row layout is VISIBLE
                // only when its confirm value is non-null, and GONE otherwise.
                String secondRowConfirmPrefix = secondRowConfirm + " ";
                boolean hasSecondRowConfirm = secondRowConfirm != null;
                String fourthRowConfirmPrefix = fourthRowConfirm + " ";
                boolean hasFourthRowConfirm = fourthRowConfirm != null;
                String firstRowConfirmPrefix = firstRowConfirm + " ";
                boolean hasFirstRowConfirm = firstRowConfirm != null;
                String thirdRowConfirmPrefix = thirdRowConfirm + " ";
                boolean hasThirdRowConfirm = thirdRowConfirm != null;
                // The suffix_ton_text string is appended directly after the weight, with no space
                // between them.
                weightLine = weight + weightText.getResources().getString(R.string.suffix_ton_text);
                // As above, these bits only note the chosen branch and are not tested later in
                // this method.
                if (detailDirty != 0L) {
                    dirtyFlags |= hasSecondRowConfirm ? 0x40L : 0x20L;
                }
                if ((dirtyFlags & 0x5L) != 0L) {
                    dirtyFlags |= hasFourthRowConfirm ? 0x40000L : 0x20000L;
                }
                if ((dirtyFlags & 0x5L) != 0L) {
                    dirtyFlags |= hasFirstRowConfirm ? 0x100000L : 0x80000L;
                }
                if ((dirtyFlags & 0x5L) != 0L) {
                    dirtyFlags |= hasThirdRowConfirm ? 0x10000L : 0x8000L;
                }
                secondRowConfirmLine = secondRowConfirmPrefix + secondRowConfirmText.getResources().getString(R.string.suffix_confirm_text);
                secondRowVisibility = hasSecondRowConfirm ? View.VISIBLE : View.GONE;
                fourthRowConfirmLine = fourthRowConfirmPrefix + fourthRowConfirmText.getResources().getString(R.string.suffix_confirm_text);
                fourthRowVisibility = hasFourthRowConfirm ? View.VISIBLE : View.GONE;
                firstRowConfirmLine = firstRowConfirmPrefix + firstRowConfirmText.getResources().getString(R.string.suffix_confirm_text);
                firstRowVisibility = hasFirstRowConfirm ? View.VISIBLE : View.GONE;
                thirdRowConfirmLine = thirdRowConfirmPrefix + thirdRowConfirmText.getResources().getString(R.string.suffix_confirm_text);
                thirdRowVisibility = hasThirdRowConfirm ? View.VISIBLE : View.GONE;
            } else {
                headerTitle = null;
                firstRowValue = null;
                secondRowConfirmLine = null;
                secondRowValue = null;
                firstRowConfirmLine = null;
                thirdRowConfirmLine = null;
                thirdRowValue = null;
                headerSubtitle = null;
                fourthRowConfirmLine = null;
                fourthRowValue = null;
                detailOne = null;
                detailTwo = null;
                detailThree = null;
                weightLine = null;
                detailFour = null;
                detailFive = null;
                remark = null;
                // 0 equals View.VISIBLE, but these placeholders are never applied, because the
                // write block needs a 0x5 bit.
                secondRowVisibility = 0;
                firstRowVisibility = 0;
                thirdRowVisibility = 0;
                fourthRowVisibility = 0;
            }
        } else {
            // Reached when no bit of 0x7 is set, so none of the write blocks below run and these
            // values go unused.
            headerTitle = null;
            firstRowValue = null;
            secondRowConfirmLine = null;
            secondRowValue = null;
            firstRowConfirmLine = null;
            thirdRowConfirmLine = null;
            thirdRowValue = null;
            headerSubtitle = null;
            fourthRowConfirmLine = null;
            fourthRowValue = null;
            detailOne = null;
            detailTwo = null;
            detailThree = null;
            weightLine = null;
            detailFour = null;
            detailFive = null;
            status = null;
            remark = null;
            typeText = null;
            stateText = null;
            secondRowVisibility = 0;
            firstRowVisibility = 0;
            thirdRowVisibility = 0;
            fourthRowVisibility = 0;
            primaryButtonVisibility = 0;
            secondaryButtonVisibility = 0;
            firstStatusColor = 0;
            secondStatusColor = 0;
            thirdStatusColor = 0;
        }
        // Text rows, row visibility and progress icons depend only on the detail, so they refresh
        // on a detail change or invalidateAll. The icons get the raw status string: one overall
        // progress image and three node images at positions 0, 1 and 2.
        if ((dirtyFlags & 0x5L) != 0L) {
            TextViewBindingAdapter.setText(this.headerTitleText, headerTitle);
            this.firstRowLayout.setVisibility(firstRowVisibility);
            TextViewBindingAdapter.setText(this.firstRowConfirmText, firstRowConfirmLine);
            TextViewBindingAdapter.setText(this.firstRowValueText, firstRowValue);
            this.secondRowLayout.setVisibility(secondRowVisibility);
            TextViewBindingAdapter.setText(this.secondRowConfirmText, secondRowConfirmLine);
            TextViewBindingAdapter.setText(this.secondRowValueText, secondRowValue);
            this.thirdRowLayout.setVisibility(thirdRowVisibility);
            TextViewBindingAdapter.setText(this.thirdRowConfirmText, thirdRowConfirmLine);
            TextViewBindingAdapter.setText(this.thirdRowValueText, thirdRowValue);
            this.fourthRowLayout.setVisibility(fourthRowVisibility);
            TextViewBindingAdapter.setText(this.headerSubtitleText, headerSubtitle);
            TextViewBindingAdapter.setText(this.fourthRowConfirmText, fourthRowConfirmLine);
            TextViewBindingAdapter.setText(this.fourthRowValueText, fourthRowValue);
            TextViewBindingAdapter.setText(this.detailTextOne, detailOne);
            TextViewBindingAdapter.setText(this.detailTextTwo, detailTwo);
            TextViewBindingAdapter.setText(this.detailTextThree, detailThree);
            TextViewBindingAdapter.setText(this.weightText, weightLine);
            TextViewBindingAdapter.setText(this.detailTextFour, detailFour);
            TextViewBindingAdapter.setText(this.detailTextFive, detailFive);
            PalletStatusHandler.setProgress(this.iconImage, status);
            TextViewBindingAdapter.setText(this.remarkText, remark);
            PalletStatusHandler.setNodeProgress(this.firstIconImage, 0, status);
            PalletStatusHandler.setNodeProgress(this.secondIconImage, 1, status);
            PalletStatusHandler.setNodeProgress(this.thirdIconImage, 2, status);
        }
        // These outputs combine the detail with the handler, so they refresh when either variable
        // changes.
        if ((dirtyFlags & 0x7L) != 0L) {
            TextViewBindingAdapter.setText(this.statusText, typeText);
            TextViewBindingAdapter.setText(this.statusValueText, stateText);
            this.primaryButton.setVisibility(primaryButtonVisibility);
            this.secondaryButton.setVisibility(secondaryButtonVisibility);
            this.firstStatusColorText.setTextColor(firstStatusColor);
            this.secondStatusColorText.setTextColor(secondStatusColor);
            this.thirdStatusColorText.setTextColor(thirdStatusColor);
        }
        // Listeners are attached only on a full invalidation. The callbacks are final and read the
        // current variables when tapped, so a change of variable needs no reattachment.
        if ((dirtyFlags & 0x4L) != 0L) {
            this.primaryButton.setOnClickListener(mCallback1);
            this.secondaryButton.setOnClickListener(mCallback2);
        }
    }

    /**
     * Index 1 comes from the primary button and shows the delivery dialog; index 2 comes from the
     * secondary button and shows the execute dialog. Both pass the detail's getClassignId value. A
     * tap is ignored when either variable is null or the index is neither 1 nor 2.
     */
    @Override
    public final void onItemClick(int sourceId, View view) {
        // Each variable is read into a local once, so the null check and the call that follows see
        // the same references.
        PalletStatusHandler dispatchDetailHandler = mHandler;
        DealDetail dispatchDetail = this.mDispatchDetail;
        switch(sourceId) {
            case 2 : {
                if (dispatchDetailHandler != null && dispatchDetail != null) {
                    dispatchDetailHandler.showExecuteDialog(dispatchDetail.getClassignId());
                }
                break;
            }
            case 1 : {
                if (dispatchDetailHandler != null && dispatchDetail != null) {
                    dispatchDetailHandler.showDeliveryDialog(dispatchDetail.getClassignId());
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dispatchDetail
        flag 1 (0x2L): handler
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
