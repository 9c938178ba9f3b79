/*
 * Holds one static, process-wide list of PalletInfo rows that grows page by page as
 * PalletGoodsRequest results arrive through loadItems. clearItems empties it before a fresh load.
 */
package app.popup;

import app.listener.RefreshListener;
import app.net.http.ApiRequest;
import app.net.request.ResultCallback;
import app.cargo.order.PalletInfo;
import app.entrust.request.PalletGoodsRequest;

import java.util.ArrayList;
import java.util.List;

public class ShipmentCache {

    public static List<PalletInfo> items = new ArrayList<>();

    /**
     * Returns the same list object as getItemList, untyped.
     */
    public static List getItems() {
        return items;
    }

    public static List<PalletInfo> getItemList() {
        return items;
    }

    public static void clearItems() {
        items.clear();
    }

    /**
     * Appends the page rather than replacing the list, so call clearItems before reloading the
     * first page or rows appear twice. The listener runs only after a successful, non-empty page;
     * a failure or empty page gives no callback.
     */
    public static void loadItems(final int pageIndex, final RefreshListener listener) {

        ApiRequest<List<PalletInfo>> request = new PalletGoodsRequest();
        request.setCallback(new ResultCallback<List<PalletInfo>>() {
            @Override
            public void onResult(boolean success, List<PalletInfo> result) {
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
