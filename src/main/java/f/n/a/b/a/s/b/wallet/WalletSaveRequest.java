/*
 * Uploads a list of wallet detail records by POST as one JSON array under "walletStr", with the
 * account and AppName, and returns the server's "result" string. Unlike the record list request it
 * uses a plain Gson without DateAdapter, so Date fields take Gson's default form.
 */
package f.n.a.b.a.s.b.wallet;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.core.FilterState;
import app.core.UserSession;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import app.res.network.builder.RequestMethod;
import fleet.model.WalletDetail;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class WalletSaveRequest extends BaseRequest<Object, String> {
    @Override
    public String getUrlPath() {
        return ApiUrls.addWalletDetailUrl;
    }

    @Override
    public RequestMethod getHttpMethod() {
        return RequestMethod.POST;
    }

    @Override
    public void buildParams(Map<String, String> params, Object... voidParam) {
        // The first argument is expected to be the list of WalletDetail records to save; another
        // type throws ClassCastException.
        List<WalletDetail> detailList = (List<WalletDetail>) voidParam[0];
        Gson gson = new GsonBuilder().create();
        // The whole list is sent as one parameter; an empty list becomes the JSON text [].
        params.put("walletStr", gson.toJson(detailList));
        params.put("username", UserSession.getAccount());
        params.put("AppName", FilterState.getKeyword());
    }

    @Override
    public String parseResult(JSONObject resultJson) throws Exception {
        String result = resultJson.getString("result");
        return result;
    }
}
