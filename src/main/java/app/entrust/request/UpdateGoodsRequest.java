/*
 * Sends an edited order, with its cargo and pallet lines, to updateHpPalletMainInfoUrl as three
 * JSON strings, and returns the "result" text. It builds hpStr, gkwtStr and ctnStr the same way
 * AddGoodsRequest does, from args ordered CargoOrder, List of CargoInfo, List of PalletInfo.
 * Unlike AddGoodsRequest, it sends no compcode; besides the payload, only username is added.
 */
package app.entrust.request;

import android.util.Log;

import app.cargo.order.CargoInfo;
import app.cargo.order.CargoOrder;
import app.cargo.order.PalletInfo;
import app.core.UserSession;
import app.net.api.ApiUrls;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import app.api.base.BaseRequest;
import app.res.network.builder.RequestMethod;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class UpdateGoodsRequest extends BaseRequest<Object, String> {

    @Override
    public void fillParams(Map<String, String> params, Object... args) {
        CargoOrder order = (CargoOrder) args[0];
        List<CargoInfo> cargoList = (List<CargoInfo>) args[1];
        List<PalletInfo> ctnList = (List<PalletInfo>) args[2];

        JSONArray gkwtJson = new JSONArray();
        // An empty cargoList yields "[]" for gkwtStr. A cargo line whose puts throw is logged
        // under this tag and dropped from the array.
        for (CargoInfo goods : cargoList) {
            JSONObject subGood = new JSONObject();
            try {
                subGood.put("wtno", goods.getWtNo());
                subGood.put("zydd", goods.getDispatchNote());
                subGood.put("remark", goods.getCargoDescribe());
                subGood.put("weight", goods.getWeight());
                subGood.put("amountInfo", goods.getCtnInfo());
                subGood.put("check_cod", goods.getCheckCode());
                subGood.put("amount", goods.getAmount());
                subGood.put("work_type", goods.getWorkType());
                subGood.put("nbwtno", goods.getNbWtNo());
                gkwtJson.put(subGood);
            } catch (Exception ex) {
                Log.e("UpdateGoodsWork.onFill", "entrust error", ex);
            }
        }

        GsonBuilder builder = new GsonBuilder();
        // As in AddGoodsRequest, only @Expose fields of CargoOrder and PalletInfo are written, so
        // a change to those annotations affects both requests.
        builder.excludeFieldsWithoutExposeAnnotation();
        Gson gson = builder.create();
        String hpStr = gson.toJson(order);
        String gkwtStr = gkwtJson.toString();
        String ctnStr = gson.toJson(ctnList);

        params.put("hpStr", hpStr);
        params.put("gkwtStr", gkwtStr);
        params.put("ctnStr", ctnStr);
        params.put("username", UserSession.getAccount());
    }

    @Override
    public RequestMethod getMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getUrl() {
        return ApiUrls.updateHpPalletMainInfoUrl;
    }

    @Override
    public String parseResponse(JSONObject jsonObject) throws Exception {
        return jsonObject.getString("result");
    }
}
