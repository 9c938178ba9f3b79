/*
 * Abstract binding base for a receipt-upload layout; its constructor takes two buttons and two
 * image views but passes only the component, root and field count on to ViewDataBinding.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityUploadReceiptCertificateBinding extends ViewDataBinding {
    
    public ActivityUploadReceiptCertificateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton btnCancel, AppCompatButton btnSubmit, ImageView ivDriverSign, ImageView ivShipperSignReceipt) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
