/*
 * Gets the list tied to one pallet_id from getNhBjInfoListUrl and decodes it into MyGoodsOfferItem
 * objects. The caller supplies the pallet id, and the AppName and username values are added from
 * FilterState and UserSession. The list arrives as JSON text inside result and is parsed with
 * DateAdapter for Date fields.
 */
package app.api.trade;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.core.FilterState;
import app.core.UserSession;
import app.net.api.ApiUrls;
import app.notify.DateAdapter;
import app.api.base.BaseRequest;
import cargo.model.MyGoodsOfferItem;

public class PalletListRequest extends BaseRequest<String, List<MyGoodsOfferItem>> {

    @Override
    public String getUrl() {
        return ApiUrls.getNhBjInfoListUrl;
    }

    @Override
    public void buildParams(Map<String, String> params, String... args) {
        // Only args[0] is used; an empty args array throws ArrayIndexOutOfBoundsException.
        params.put("pallet_id", args[0]);
        params.put("AppName", FilterState.getKeyword());
        params.put("username", UserSession.getAccount());
    }

    @Override
    public List<MyGoodsOfferItem> parseResponse(JSONObject jb) throws Exception {
        String result = jb.getString("result");
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(Date.class, new DateAdapter());
        Gson gson = builder.create();
        // Without this TypeToken subclass the element type would be erased, and the list would
        // hold generic maps instead of MyGoodsOfferItem objects.
        return gson.fromJson(result, new TypeToken<List<MyGoodsOfferItem>>() {
        }.getType());
    }
}
