/*
 * Declares the bindable state of the source-detail screen: a PalletOrder and a
 * SourceDetailActivity are exposed as @Bindable fields with abstract setters for a generated
 * subclass to implement, while the submit button is kept as a final view field set in the
 * constructor.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.midetro.android.roadtrans.driver.activity.inland.SourceDetailActivity;

import cargo.listing.model.PalletOrder;

public abstract class ActivitySourceDetailBinding extends ViewDataBinding {

    // properties

    @Bindable
    public PalletOrder sourceInfo;
    @Bindable
    public SourceDetailActivity sourceActivity;
    // views
    @NonNull
    public final Button submitButton;

    // constructor

    public ActivitySourceDetailBinding(Object bindingComponent, View root, int localFieldCount,
                                       Button submitButton, TextView labelView, TextView valueView) {
        super(bindingComponent, root, localFieldCount);
        // submitButton is fixed at construction; the two bindable fields are only assigned later
        // through the setters.
        this.submitButton = submitButton;
    }

    // properties accessor

    public abstract void setSourceInfo(@Nullable PalletOrder sourceInfo);

    public abstract void setSourceActivity(@Nullable SourceDetailActivity sourceActivity);

}
