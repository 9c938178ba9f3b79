/*
 * Turns invoice status and invoice type codes into display labels for one activity and can close
 * that activity; callbacks given to setCallback are ignored.
 */
package app.order.invoice;

import androidx.appcompat.app.AppCompatActivity;

import app.res.callback.ResultCallback;
import app.res.callback.ResultCallback2;

import java.util.ArrayList;

/**
 * InvoiceStatus表示层
 */

public class InvoiceStatusPresenter implements ResultCallback2<Void> {
    private AppCompatActivity activity = null;

    public InvoiceStatusPresenter(AppCompatActivity activity) {
        new ArrayList<>();
        this.activity = activity;
    }

    @Override
    public void setCallback(ResultCallback<Void> callback) {

    }

    public void finishActivity() {
        activity.finish();
    }

    /**
     * Codes "0", "1" and "2" map to their own labels. Null and any other code keep the default
     * label, so "3" gives the same text as null.
     */
    public String invoiceStatusText(String invoiceStatus) {
        String result = "未知";

        if (invoiceStatus != null) {
            if ("0".equals(invoiceStatus)) {
                result = "未开票";
            } else if ("1".equals(invoiceStatus)) {
                result = "部分开票";
            } else if ("2".equals(invoiceStatus)) {
                result = "全部开票";
            }
        }

        return result;
    }

    /**
     * Only "4" and "3" map to fixed labels. Any other code gets a label with the raw code
     * appended, for example "7" yields text ending in 7, and null gets its own label.
     */
    public String invoiceTypeText(String type) {
        String result = null;

        if (type != null) {
            if ("4".equals(type)) {
                result = "国税专票";
            } else if ("3".equals(type)) {
                result = "国税普票";
            } else {
                result = "错误数值" + type;
            }
        } else {
            result = "空值";
        }

        return result;
    }
}
