/*
 * Holds one static, process-wide list of CargoInfo rows that grows page by page as
 * PalletEntrustListRequest results arrive through loadItems. clearItems empties it before a fresh
 * load.
 */
package app.popup;

import app.listener.RefreshListener;
import app.net.http.ApiRequest;
import app.net.request.ResultCallback;
import app.cargo.order.CargoInfo;
import app.entrust.request.PalletEntrustListRequest;

import java.util.ArrayList;
import java.util.List;

public class ReceiptCache {

    public static List<CargoInfo> items = new ArrayList<>();

    /**
     * Returns the same list object as getItemList, untyped.
     */
    public static List getItems() {
        return items;
    }

    public static List<CargoInfo> getItemList() {
        return items;
    }

    public static void clearItems() {
        items.clear();
    }

    /**
     * Appends the page rather than replacing the list, so call clearItems before reloading the
     * first page or rows appear twice. The listener runs only after a successful, non-empty page;
     * a failed or empty page changes nothing and gives no callback.
     */
    public static void loadItems(final int pageIndex, final RefreshListener listener) {

        ApiRequest<List<CargoInfo>> request = new PalletEntrustListRequest();
        request.setCallback(new ResultCallback<List<CargoInfo>>() {
            @Override
            public void onResult(boolean success, List<CargoInfo> result) {
                if (success) {
                    if (result != null && result.size() > 0) {
                        getItems().addAll(result);
                        if (listener!=null){
                            listener.onRefresh();
                        }
                    }

                }
            }
        });

        request.execute(pageIndex);
    }
}
