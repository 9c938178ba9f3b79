/*
 * ButterKnife binding for ShipTransactionActivity. It finds the required menuGridView in the
 * source view, assigns it to the activity, and clears it again in unbind, which throws if called a
 * second time.
 */
package com.midetro.android.roadtrans.driver.activity.transaction;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midetro.android.roadtrans.driver.R;

public class ShipTransactionActivity_ViewBinding implements Unbinder
{
    public ShipTransactionActivity target;

    @UiThread
    public ShipTransactionActivity_ViewBinding(ShipTransactionActivity target, View source)
    {
        this.target = target;

        // Throws with the quoted description when the layout has no GridView under this id.
        target.menuGridView = Utils.findRequiredViewAsType(source, R.id.menuGridView, "field 'menuGridView'", GridView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        ShipTransactionActivity target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the target first makes any later unbind call throw instead of clearing the
        // fields twice.
        this.target = null;

        target.menuGridView = null;
    }
}
