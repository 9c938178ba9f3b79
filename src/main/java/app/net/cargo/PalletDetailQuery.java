/*
 * Looks up goods for a pallet id and zydd, then builds a PageResult: the gkwt array becomes the
 * items, and the names of those items plus every hiswt entry are merged into a de-duplicated name
 * list. The request method is inherited from BaseRequest.
 */
package app.net.cargo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.cargo.order.GoodsItem;
import app.core.UserSession;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import app.truck.order.model.PageResult;

public class PalletDetailQuery extends BaseRequest<String, PageResult> {
    @Override
    public String getUrl() {
        return ApiUrls.getWtInfoUrl;
    }

    @Override
    public void putParams(Map<String, String> params, String... strings) {
        params.put("pallet_id", strings[0]);
        params.put("zydd", strings[1]);
        params.put("username", UserSession.getAccount());
    }

    @Override
    public PageResult parseResponse(JSONObject json) throws Exception {
        PageResult pageResult = new PageResult();

        // The result field is itself a JSON string holding an object, so it is parsed a second
        // time before gkwt and hiswt are read.
        JSONObject result = new JSONObject(json.getString("result"));
        List<String> name = new ArrayList<>();
        List<GoodsItem> works = new Gson().fromJson(result.getString("gkwt"), new TypeToken<List<GoodsItem>>(){
        }.getType());

        pageResult.setItems(works);
        // total is the item count and also the insert offset for the history names below; with 3
        // items, history entry 0 goes to index 3.
        pageResult.setTotal(pageResult.getItems().size());
        for (int i = 0; i < works.size(); i++){
            name.add(i,works.get(i).getName());
        }

        JSONArray historys = new JSONArray(result.getString("hiswt"));
        // page holds the count of history entries.
        pageResult.setPage(historys.length());
        for (int i = 0; i < historys.length(); i++){
            name.add(pageResult.getTotal()+i,historys.get(i).toString());
        }

        // keep the first occurrence of each name, in order
        HashSet hs = new HashSet();
        List<String> uniqueCart =new ArrayList<>();
        for (String cartId : name) {
            if (hs.add(cartId))
                uniqueCart.add(cartId);
        }

        pageResult.setNames(uniqueCart);


        return pageResult;
    }
}
