/*
 * Fills a detail screen of 21 text views and one button from two bound objects: a TransportTask
 * that supplies raw task fields, and a TaskStatusPresenter that formats four of them and handles
 * the button. Each setter stores its object, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under a lock and recomputes only the texts
 * that depend on the changed object. The button's listener is built with this object as its
 * callback, and onItemClick forwards to whichever presenter is set when it runs.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.listener2.IndexClickListener;
import app.freight.task.TransportTask;
import app.driver.task.presenter.TaskStatusPresenter;

/**
 * The class passes itself as the IndexClickCallback when it builds mCallback32, and it answers
 * through onItemClick, which ignores the position it receives.
 */
public class ActivityDrayageDrivertaskInfoDetailBindingImpl extends ActivityDrayageDrivertaskInfoDetailBinding implements IndexClickListener.IndexClickCallback {

    /**
     * Both stay null and are only handed to mapBindings by the first constructor.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * Each mboundViewN is the view at index N of the bindings array: 0 is the root layout, 1 to 21
     * are text views filled in executeBindings, and 22 is the button that receives mCallback32.
     */
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView10;
    @NonNull
    public final android.widget.TextView mboundView11;
    @NonNull
    public final android.widget.TextView mboundView12;
    @NonNull
    public final android.widget.TextView mboundView13;
    @NonNull
    public final android.widget.TextView mboundView14;
    @NonNull
    public final android.widget.TextView mboundView15;
    @NonNull
    public final android.widget.TextView mboundView16;
    @NonNull
    public final android.widget.TextView mboundView17;
    @NonNull
    public final android.widget.TextView mboundView18;
    @NonNull
    public final android.widget.TextView mboundView19;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView20;
    @NonNull
    public final android.widget.TextView mboundView21;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton mboundView22;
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
    @NonNull
    public final android.widget.TextView mboundView8;
    @NonNull
    public final android.widget.TextView mboundView9;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback32;

    /**
     * Maps 23 views, indices 0 to 22, out of the inflated root and hands the array to the second
     * constructor; a shorter array or a view of another type at a slot would throw in the casts
     * there.
     */
    public ActivityDrayageDrivertaskInfoDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    public ActivityDrayageDrivertaskInfoDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange returning false: no observable fields are
        // tracked, so rebinding comes from the two setters and invalidateAll.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (androidx.appcompat.widget.AppCompatButton) bindings[22];
        this.mboundView22.setTag(null);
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
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback32 = new IndexClickListener(this, 1);
        // Called last so the first executeBindings sees the 0x4 bit and runs every branch,
        // including attaching mCallback32 to the button, which is why the listener is created just
        // before.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x4, dropping any 0x1 or 0x2 bits; nothing is lost because every
     * mask tested in executeBindings (0x7, 0x5, 0x4) contains 0x4, so this one bit forces a full
     * pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True from any setter or invalidateAll until executeBindings zeroes mDirtyFlags under the
     * same lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes id 6 to setTaskInfo and id 2 to setVehicleInfo; a value of another type throws
     * ClassCastException on the cast, and any other id stores nothing and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setTaskInfo((TransportTask) variable);
        }
        else if (2 == variableId) {
            setVehicleInfo((TaskStatusPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the task outside the lock, then marks bit 0x1 and notifies property 6 before asking
     * for a rebind; a null task is accepted, and then every task string reaches its view as null.
     */
    @Override
    public void setTaskInfo(@Nullable TransportTask TaskInfo) {
        this.mTaskInfo = TaskInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Same pattern with bit 0x2 and property 2; onItemClick rereads mVehicleInfo at click time, so
     * replacing the presenter also redirects the button.
     */
    @Override
    public void setVehicleInfo(@Nullable TaskStatusPresenter VehicleInfo) {
        this.mVehicleInfo = VehicleInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so a field change never triggers a rebind here.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Computes every displayed string into locals first and only then writes the views, each write
     * group guarded by the bits that feed it: 0x5 for task-only texts, 0x7 for presenter-formatted
     * texts, 0x4 for the click listener.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setter called while the views
        // are being written sets a fresh bit and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once, so the whole pass uses one consistent pair even if a
        // setter replaces one meanwhile.
        TransportTask taskInfo = mTaskInfo;
        TaskStatusPresenter vehicleInfo = mVehicleInfo;
        java.lang.String taskInfoDriverName = null;
        java.lang.String taskInfoStartPlaceName = null;
        java.lang.String taskInfoDriverPhoneNumber = null;
        java.lang.String taskInfoStartPlaceInTime = null;
        java.lang.String taskInfoCtnNo = null;
        java.lang.String taskInfoRemark = null;
        java.lang.String taskInfoDriverCheckTime = null;
        java.lang.String taskInfoEndPlaceInTime = null;
        java.lang.String taskInfoCtnType = null;
        java.lang.String taskInfoIsCtnNo = null;
        java.lang.String taskInfoEndPlaceName = null;
        java.lang.String taskInfoBlno = null;
        java.lang.String taskInfoEndPlaceOutTime = null;
        java.lang.String taskInfoAddTime = null;
        java.lang.String taskInfoVessel = null;
        java.lang.String taskInfoStartPlaceOutTime = null;
        java.lang.String taskInfoWtno = null;
        java.lang.String taskInfoVoyage = null;
        java.lang.String taskInfoTaskState = null;
        java.lang.String taskInfoIsLoaded = null;
        java.lang.String taskInfoRoundTrip = null;
        java.lang.String taskInfoCtnQuantity = null;
        boolean taskInfoDriverNameJavaLangObjectNull = false;
        boolean taskInfoDriverPhoneNumberJavaLangObjectNull = false;
        boolean taskInfoIsCtnNoEquals = false;
        java.lang.String taskInfoIsCtnNoString = null;
        java.lang.String taskInfoWtnoString = null;
        java.lang.String vehicleInfoFormatEndDateTaskInfoTaskState = null;
        java.lang.String vehicleInfoFormatRangeTaskInfoIsLoaded = null;
        java.lang.String vehicleInfoFormatDistanceTaskInfoRoundTrip = null;
        java.lang.String vehicleInfoFormatTaskNoTaskInfoCtnQuantity = null;
        java.lang.String taskInfoDriverText = null;

        // The outer 0x7 test covers a change to either variable or a full invalidate; the inner
        // 0x5 test limits the raw task reads to a task change or invalidate.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {

                // With a null task every string stays null, yet the three comparisons after this
                // block still run: name and phone count as null, and isCtnNo, not being exactly
                // "Y", counts as false.
                if (taskInfo != null) {
                    // read taskInfo.driverName
                    taskInfoDriverName = taskInfo.getDriverName();
                    // read taskInfo.startPlaceName
                    taskInfoStartPlaceName = taskInfo.getStartPlaceName();
                    // read taskInfo.driverPhoneNumber
                    taskInfoDriverPhoneNumber = taskInfo.getDriverPhoneNumber();
                    // read taskInfo.startPlaceInTime
                    taskInfoStartPlaceInTime = taskInfo.getStartPlaceInTime();
                    // read taskInfo.ctnNo
                    taskInfoCtnNo = taskInfo.getCtnNo();
                    // read taskInfo.remark
                    taskInfoRemark = taskInfo.getRemark();
                    // read taskInfo.driverCheckTime
                    taskInfoDriverCheckTime = taskInfo.getDriverCheckTime();
                    // read taskInfo.endPlaceInTime
                    taskInfoEndPlaceInTime = taskInfo.getEndPlaceInTime();
                    // read taskInfo.ctnType
                    taskInfoCtnType = taskInfo.getCtnType();
                    // read taskInfo.isCtnNo
                    taskInfoIsCtnNo = taskInfo.getIsCtnNo();
                    // read taskInfo.endPlaceName
                    taskInfoEndPlaceName = taskInfo.getEndPlaceName();
                    // read taskInfo.blno
                    taskInfoBlno = taskInfo.getBlno();
                    // read taskInfo.endPlaceOutTime
                    taskInfoEndPlaceOutTime = taskInfo.getEndPlaceOutTime();
                    // read taskInfo.addTime
                    taskInfoAddTime = taskInfo.getAddTime();
                    // read taskInfo.vessel
                    taskInfoVessel = taskInfo.getVessel();
                    // read taskInfo.startPlaceOutTime
                    taskInfoStartPlaceOutTime = taskInfo.getStartPlaceOutTime();
                    // read taskInfo.wtno
                    taskInfoWtno = taskInfo.getWtno();
                    // read taskInfo.voyage
                    taskInfoVoyage = taskInfo.getVoyage();
                }


                // read taskInfo.driverName == null
                taskInfoDriverNameJavaLangObjectNull = (taskInfoDriverName) == (null);
                // read taskInfo.driverPhoneNumber == null
                taskInfoDriverPhoneNumberJavaLangObjectNull = (taskInfoDriverPhoneNumber) == (null);
                // read "Y".equals(taskInfo.isCtnNo)
                taskInfoIsCtnNoEquals = "Y".equals(taskInfoIsCtnNo);
            if ((dirtyFlags & 0x5L) != 0) {

                    if (taskInfoDriverNameJavaLangObjectNull) {
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                    }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                    if (taskInfoDriverPhoneNumberJavaLangObjectNull) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                    if (taskInfoIsCtnNoEquals) {
                        dirtyFlags |= 0x10L;
                    }
                    else {
                        dirtyFlags |= 0x8L;
                    }
            }


                // read "Y".equals(taskInfo.isCtnNo) ? "是" : "否"
                taskInfoIsCtnNoString = ((taskInfoIsCtnNoEquals) ? ("是") : ("否"));
                // read taskInfo.wtno + "/" + taskInfo.wtno
                taskInfoWtnoString = ((taskInfoWtno) + ("/")) + (taskInfoWtno);
            }

                // These four task fields are read outside the 0x5 branch because the presenter's
                // format methods need them when only vehicleInfo (bit 0x2) has changed; with a
                // null task they reach the presenter as null.
                if (taskInfo != null) {
                    // read taskInfo.taskState
                    taskInfoTaskState = taskInfo.getTaskState();
                    // read taskInfo.isLoaded
                    taskInfoIsLoaded = taskInfo.getIsLoaded();
                    // read taskInfo.roundTrip
                    taskInfoRoundTrip = taskInfo.getRoundTrip();
                    // read taskInfo.ctnQuantity
                    taskInfoCtnQuantity = taskInfo.getCtnQuantity();
                }
                // A null presenter leaves all four formatted strings null, even when a task is
                // set.
                if (vehicleInfo != null) {
                    // read vehicleInfo.formatEndDate(taskInfo.taskState)
                    vehicleInfoFormatEndDateTaskInfoTaskState = vehicleInfo.formatEndDate(taskInfoTaskState);
                    // read vehicleInfo.formatRange(taskInfo.isLoaded)
                    vehicleInfoFormatRangeTaskInfoIsLoaded = vehicleInfo.formatRange(taskInfoIsLoaded);
                    // read vehicleInfo.formatDistance(taskInfo.roundTrip)
                    vehicleInfoFormatDistanceTaskInfoRoundTrip = vehicleInfo.formatDistance(taskInfoRoundTrip);
                    // read vehicleInfo.formatTaskNo(taskInfo.ctnQuantity)
                    vehicleInfoFormatTaskNoTaskInfoCtnQuantity = vehicleInfo.formatTaskNo(taskInfoCtnQuantity);
                }
        }
        // A null name becomes the placeholder "暂无" and a null phone becomes empty, joined by one
        // space: name "N" and phone "P" give "N P", a null name gives "暂无 P", and a null phone
        // gives "N " with a trailing space.
        if ((dirtyFlags & 0x5L) != 0) {
                // read (taskInfo.driverName == null ? "暂无" : taskInfo.driverName) + " " + (taskInfo.driverPhoneNumber == null ? "" : taskInfo.driverPhoneNumber)
                taskInfoDriverText = (((taskInfoDriverNameJavaLangObjectNull) ? ("暂无") : (taskInfoDriverName)) + (" ")) + ((taskInfoDriverPhoneNumberJavaLangObjectNull) ? ("") : (taskInfoDriverPhoneNumber));
        }
        // mboundView1 shows wtno on both sides of a slash, so "W1" gives "W1/W1" and a null task
        // gives "null/null" by string concatenation; mboundView11 shows "是" only when isCtnNo
        // equals "Y" exactly, otherwise "否".
        if ((dirtyFlags & 0x5L) != 0) {

                TextViewBindingAdapter.setText(this.mboundView1, taskInfoWtnoString);
                TextViewBindingAdapter.setText(this.mboundView11, taskInfoIsCtnNoString);
                TextViewBindingAdapter.setText(this.mboundView12, taskInfoRemark);
                TextViewBindingAdapter.setText(this.mboundView15, taskInfoAddTime);
                TextViewBindingAdapter.setText(this.mboundView16, taskInfoDriverCheckTime);
                TextViewBindingAdapter.setText(this.mboundView17, taskInfoDriverText);
                TextViewBindingAdapter.setText(this.mboundView18, taskInfoStartPlaceInTime);
                TextViewBindingAdapter.setText(this.mboundView19, taskInfoStartPlaceOutTime);
                TextViewBindingAdapter.setText(this.mboundView2, taskInfoVessel);
                TextViewBindingAdapter.setText(this.mboundView20, taskInfoEndPlaceInTime);
                TextViewBindingAdapter.setText(this.mboundView21, taskInfoEndPlaceOutTime);
                TextViewBindingAdapter.setText(this.mboundView3, taskInfoVoyage);
                TextViewBindingAdapter.setText(this.mboundView4, taskInfoBlno);
                TextViewBindingAdapter.setText(this.mboundView5, taskInfoStartPlaceName);
                TextViewBindingAdapter.setText(this.mboundView6, taskInfoEndPlaceName);
                TextViewBindingAdapter.setText(this.mboundView7, taskInfoCtnType);
                TextViewBindingAdapter.setText(this.mboundView9, taskInfoCtnNo);
        }
        // Rewritten on a change to either variable, since these texts depend on both the presenter
        // and the task fields it formats.
        if ((dirtyFlags & 0x7L) != 0) {

                TextViewBindingAdapter.setText(this.mboundView10, vehicleInfoFormatRangeTaskInfoIsLoaded);
                TextViewBindingAdapter.setText(this.mboundView13, vehicleInfoFormatTaskNoTaskInfoCtnQuantity);
                TextViewBindingAdapter.setText(this.mboundView14, vehicleInfoFormatEndDateTaskInfoTaskState);
                TextViewBindingAdapter.setText(this.mboundView8, vehicleInfoFormatDistanceTaskInfoRoundTrip);
        }
        // Attached only on a full invalidate; it never needs rewiring because onItemClick looks up
        // the current presenter itself.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView22.setOnClickListener(mCallback32);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vehicleInfo
        TaskStatusPresenter vehicleInfo = mVehicleInfo;
        // vehicleInfo != null
        boolean vehicleInfoJavaLangObjectNull = false;



        // The presenter is copied to a local once, so the null test and the call use the same
        // reference even if setVehicleInfo runs concurrently; with no presenter the click does
        // nothing.
        vehicleInfoJavaLangObjectNull = (vehicleInfo) != (null);
        if (vehicleInfoJavaLangObjectNull) {



            vehicleInfo.onActionClick();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
