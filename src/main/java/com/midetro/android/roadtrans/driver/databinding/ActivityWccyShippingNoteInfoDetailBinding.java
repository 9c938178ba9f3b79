/*
 * Abstract data binding base for the shipping note detail screen, holding a ShippingNotePresenter
 * and a ShippingNote as @Bindable fields. Storing them and scheduling view updates is left to the
 * subclass that implements the two setters.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.shipping.presenter.ShippingNotePresenter;
import app.transport.joborder.ShippingNote;

public abstract class ActivityWccyShippingNoteInfoDetailBinding
        extends ViewDataBinding {

    @Bindable
    public ShippingNotePresenter presenter;
    @Bindable
    public ShippingNote shippingNoteInfo;

    public ActivityWccyShippingNoteInfoDetailBinding(Object object, View view, int i) {
        super(object, view, i);
    }

    public abstract void setPresenter(@Nullable ShippingNotePresenter value);

    public abstract void setShippingNoteInfo(@Nullable ShippingNote value);

}
