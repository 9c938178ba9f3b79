/*
 * Fetches one page of cargo records filtered by cargomark and start and end city, and decodes the
 * reply into CargoRecord objects.
 */
package app.shipping.request;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import app.api.base.BaseRequest;
import app.core.FilterState;
import app.core.UserSession;
import app.net.api.ApiUrls;
import app.notify.DateAdapter;
import cargo.model.CargoRecord;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CargoSearchRequest extends BaseRequest<String, List<CargoRecord>> {
    @Override
    public String getUrl() {
        return ApiUrls.selectNhDdhyInfoListUrl;
    }

    /**
     * Five arguments are required, in this order: page, limit, cargomark, start_city, end_city.
     * For example ("2", "20", ...) sends page=2 and limit=20. The last two entries fill the city
     * filters.
     */
    @Override
    public void fillParams(Map<String, String> params, String... args) {
        params.put("page", args[0]);
        params.put("limit", args[1]);
        params.put("cargomark", args[2]);
        params.put("start_city", args[3]);
        params.put("end_city", args[4]);
        params.put("AppName", FilterState.getKeyword());
        params.put("username", UserSession.getAccount());
    }

    /**
     * Gson reads the list from the string stored under "result", and DateAdapter turns its date
     * fields into Date values.
     */
    @Override
    public List<CargoRecord> parseResult(JSONObject result) throws Exception {
        String resultStr = result.getString("result");
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(Date.class, new DateAdapter());
        return builder.create().fromJson(resultStr, new TypeToken<List<CargoRecord>>() {}.getType());
    }
}
