/*
 * Imports transport entries by posting, as JSON, a list in ysinfolistStr and a DealDetail in
 * classignStr to importYsInfoToClassignUrl, and returns the result field as text.
 */
package app.freight.request;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.res.network.builder.RequestMethod;
import app.api.base.BaseRequest;
import app.transport.deal.DealDetail;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 运输导入
 **/
public class SubmitYsInfoListRequest extends BaseRequest<Object, String> {
    /**
     * @param objects 0:List(ysinfolistStr) 1:ClassignInfo(classignStr)
     */
    @Override
    public void fillParams(Map<String, String> params, Object... objects) {
        // The raw List is serialized using each element's runtime class, so the code places no
        // check on element types.
        List ysinfolistStr = (List) objects[0];
        Gson gson = new GsonBuilder().create();
        params.put("ysinfolistStr", gson.toJson(ysinfolistStr));
        // Index 1 must be an app.transport.deal.DealDetail, not the dispatch package's class of
        // the same name, or the cast throws ClassCastException.
        DealDetail detail = (DealDetail) objects[1];
        params.put("classignStr", gson.toJson(detail));
        params.put("username", UserSession.getAccount());
    }

    @Override
    public RequestMethod getRequestMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getUrl() {
        return ApiUrls.importYsInfoToClassignUrl;
    }

    @Override
    public String parseResult(JSONObject jsonObject) throws Exception {
        return jsonObject.getString("result");
    }
}
