/*
 * Turns a bill state code into display text by passing the key bill_state and the code to
 * DictionaryLoader.findCode; the Context argument is not kept.
 */
package app.ui.bill;

import android.content.Context;

import app.res.callback.ResultCallback2;
import app.popup.DictionaryLoader;

public class BillStateFormatter implements ResultCallback2<Void> {

    public BillStateFormatter(Context context) {
        super();
    }

    public String translateBillState(String code) {
        return DictionaryLoader.findCode("bill_state", code);
    }

}
