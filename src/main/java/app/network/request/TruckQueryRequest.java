/*
 * Fetches paged vehicle job orders for the logged-in driver and flattens them into one list for a
 * tree display. Each job order is followed by its shipping notes, and each note by its goods
 * items, each wrapped in a ShipmentEntry with level 1, 2 or 3. The job order's hpType is copied
 * onto its notes and goods, so every flattened row carries it.
 */
package app.network.request;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.transport.joborder.GoodsItem;
import app.transport.joborder.ShipmentEntry;
import app.transport.joborder.ShippingNote;
import app.transport.joborder.VehicleJobOrder;
import app.api.base.BaseRequest;

/**
 * 排车单挂靠运单，以及货品，分页
 */
public class TruckQueryRequest extends BaseRequest<String, List<ShipmentEntry>> {
    @Override
    public String getUrl() {
        return ApiUrls.getTransportListUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... strings) {
        params.put("page", strings[0]);
        params.put("limit", strings[1]);
        params.put("truckno", strings[2]);
        params.put("state", strings[3]);
        params.put("type", strings[4]);
        // Results are filtered by the session's identity document number rather than a company
        // code, and the fifth argument goes out as "type".
        params.put("identitydocumentnumber", UserSession.getIdentityDocumentNumber());
        params.put("username", UserSession.getAccount());
    }

    @Override
    public List<ShipmentEntry> parseResponse(JSONObject response) throws Exception {
        String result = response.getString("result");
        List<VehicleJobOrder> vehicleDetailss = new Gson().fromJson(result, new TypeToken<List<VehicleJobOrder>>() {}.getType());
        List<ShipmentEntry> itemList = new ArrayList<>();

        //将数据分割成三种排车单类型，第一级排车单，第二级运单，第三级货品
        if (vehicleDetailss != null && vehicleDetailss.size() > 0) {
            // 第一级结构，排车单
            for (VehicleJobOrder record : vehicleDetailss) {
                // The list is built depth-first: one job order with two notes, each holding one
                // goods item, yields five entries with levels 1, 2, 3, 2, 3.
                itemList.add(new ShipmentEntry(1, record));
                // 主单数据
                List<ShippingNote> fclVehicles = record.getShippingNoteInfos();
                // Each job order needs a non-null note list and each note a non-null goods list,
                // because both are iterated without a check.
                for (ShippingNote record2 : fclVehicles) {
                    record2.setHpType(record.getHpType());
                    itemList.add(new ShipmentEntry(2, record2));
                    // 箱单数据
                    List<GoodsItem> fclCtns = record2.getGoodsOfVehicleInfos();
                    for (GoodsItem record3 : fclCtns) {
                        record3.setHpType(record.getHpType());
                        itemList.add(new ShipmentEntry(3, record3));
                    }
                }
            }
        }
        // An empty list, never null, is returned when "result" decodes to null or to no job
        // orders.
        return itemList;
    }

}
