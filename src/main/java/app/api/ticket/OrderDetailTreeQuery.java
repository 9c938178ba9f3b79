/*
 * Fetches several orders by id with a GET request and flattens each order and its detail rows into
 * one list of MultiTypeItem. Gson first parses the result string into Order objects, and the loop
 * then emits each order followed by its own details.
 */
package app.api.ticket;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.core.UserSession;
import app.model.invoice.MultiTypeItem;
import app.model.invoice.Order;
import app.model.invoice.OrderDetail;
import app.net.api.ApiUrls;
import app.res.network.builder.RequestMethod;
import app.api.base.BaseRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 查询订单明细及对应详情
 */
public class OrderDetailTreeQuery extends BaseRequest<String, List<MultiTypeItem>> {
    @Override
    public RequestMethod getMethod() {
        return RequestMethod.GET;
    }

    @Override
    public String getUrl() {
        return ApiUrls.getOrderMainListByIdsUrl;
    }

    @Override
    public void fillParams(Map<String, String> paramsMap, String... params) {
        // All order ids travel in the single first slot as one string; the account name comes from
        // UserSession.
        paramsMap.put("orderids", params[0]);
        paramsMap.put("username", UserSession.getAccount());
    }

    @Override
    public List<MultiTypeItem> parseResponse(JSONObject response) throws Exception {
        String result = response.getString("result");
        Gson gson = new Gson();
        List<Order> lst = gson.fromJson(result, new TypeToken<List<Order>>() {
        }.getType());

        // 订单与其明细依次平铺: 类型1为订单, 类型2为明细
        List<MultiTypeItem> multiTypeItems = new ArrayList<>();
        // A null or empty parsed list skips the loop, so the method returns an empty list, not
        // null.
        if (lst != null && lst.size() > 0) {
            for (Order order : lst) {
                MultiTypeItem item1 = new MultiTypeItem(1, order);
                multiTypeItems.add(item1);
                List<OrderDetail> details = order.getOrderDetails();
                // Two orders with two details and one detail give five items: order(1), detail(2),
                // detail(2), order(1), detail(2), which keeps each detail right after its parent.
                for (OrderDetail detail : details) {
                    MultiTypeItem item2 = new MultiTypeItem(2, detail);
                    multiTypeItems.add(item2);
                }
            }
        }
        return multiTypeItems;
    }
}
