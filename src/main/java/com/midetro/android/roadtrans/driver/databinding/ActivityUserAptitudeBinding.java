/*
 * Abstract binding for the aptitude layout. It holds the bindable CompanyDetail and leaves
 * setAptitude to subclasses, which store the record and schedule a rebind.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.data.model.CompanyDetail;

public abstract class ActivityUserAptitudeBinding extends ViewDataBinding {

    @Bindable
    public CompanyDetail aptitude;
    public ActivityUserAptitudeBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setAptitude(@Nullable CompanyDetail aptitude);
}
