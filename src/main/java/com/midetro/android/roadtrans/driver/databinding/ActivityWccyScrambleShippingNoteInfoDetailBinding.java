/*
 * Abstract data binding base for the scramble shipping note detail screen. It holds presenter and
 * shippingNoteInfo as @Bindable fields and leaves their setters abstract;
 * ActivityWccyScrambleShippingNoteInfoDetailBindingImpl stores them, marks them dirty and
 * schedules the rebind.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.shipping.presenter.ScrambleNotePresenter;
import app.transport.joborder.ShippingGoodsInfo;

public abstract class ActivityWccyScrambleShippingNoteInfoDetailBinding
        extends ViewDataBinding {

    @Bindable
    public ScrambleNotePresenter presenter;
    @Bindable
    public ShippingGoodsInfo shippingNoteInfo;

    public ActivityWccyScrambleShippingNoteInfoDetailBinding(Object object, View view, int i) {
        super(object, view, i);
    }

    public abstract void setPresenter(@Nullable ScrambleNotePresenter value);

    public abstract void setShippingNoteInfo(@Nullable ShippingGoodsInfo value);

}
