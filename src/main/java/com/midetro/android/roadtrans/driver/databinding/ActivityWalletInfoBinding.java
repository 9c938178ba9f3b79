/*
 * Abstract base binding for the wallet info layout whose constructor accepts the cash-call layout
 * and balance view and passes component, root and field count up.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityWalletInfoBinding extends ViewDataBinding {

    public ActivityWalletInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout layCashCall
        , TextView tvWalletBalance
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
