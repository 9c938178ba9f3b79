/*
 * Fetches the classign entries matching a deal id and a truck number, decodes them with Gson as
 * DealDetail, then copies each into a new DealOrder. Two caller inputs are sent with compcode and
 * username from UserSession.
 */
package app.order.request;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.api.base.BaseRequest;
import app.core.UserSession;
import app.net.api.ApiUrls;
import app.transport.deal.DealDetail;
import app.transport.deal.DealOrder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class DealItemsRequest extends BaseRequest<String, List<DealOrder>> {

    @Override
    public String getUrl() {
        return ApiUrls.getYsClassignInfoByTrucknoOrDealIdUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... inputs) {
        params.put("deal_id", inputs[0]);
        params.put("truckno", inputs[1]);
        params.put("compcode", UserSession.getUserId());
        params.put("username", UserSession.getAccount());
    }

    @Override
    public List<DealOrder> parseResult(JSONObject data) throws Exception {
        String result = data.getString("result");
        // The result must be a JSON array; a JSON null result leaves items null and the loop below
        // throws NullPointerException.
        List<DealDetail> items = new Gson().fromJson(result, new TypeToken<List<DealDetail>>(){}.getType());
        List<DealOrder> dealOrders = new ArrayList<>();
        // Each DealDetail yields exactly one DealOrder, appended in response order, so an empty
        // array returns an empty list.
        for (DealDetail items_obj : items) {
            DealOrder dealOrder = new DealOrder();
            dealOrder.setClassignId(items_obj.getClassignId());
            // Deal id here and weight below are converted with String.valueOf: a number such as
            // 12.5 becomes "12.5", and a null object would become the text "null". The other
            // fields are copied unchanged.
            dealOrder.setDealId(String.valueOf(items_obj.getDealId()));
            dealOrder.setDealNo(items_obj.getDealNo());
            dealOrder.setTruckNo(items_obj.getTruckNo());
            dealOrder.setDriver(items_obj.getDriver());
            dealOrder.setLinkNo(items_obj.getLinkNo());
            dealOrder.setWeight(String.valueOf(items_obj.getWeight()));
            dealOrder.setBillNo(items_obj.getBillNo());
            dealOrder.setMarkSource(items_obj.getMarkSource());
            dealOrder.setPalletTypeCode(items_obj.getPalletTypeCode());
            dealOrder.setWtNo(items_obj.getWtNo());
            dealOrder.setPalletChkCode(items_obj.getPalletChkCode());
            dealOrder.setState(items_obj.getState());
            dealOrder.setAdder(items_obj.getAdder());
            dealOrder.setMsgTime(items_obj.getMsgTime());
            dealOrder.setCargoDescribe(items_obj.getCargoDescribe());
            dealOrder.setIsMulti(items_obj.getIsMulti());
            dealOrder.setIsTask(items_obj.getIsTask());
            dealOrder.setConfirmState(items_obj.getConfirmState());
            dealOrders.add(dealOrder);
        }
        return dealOrders;
    }
}
