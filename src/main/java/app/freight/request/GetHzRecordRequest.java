/*
 * Looks up the deal record tied to one summary id, sent as hz_id with the account, and uses Gson
 * to parse the response's result field into a DealInfo.
 */
package app.freight.request;

import app.core.UserSession;
import app.deal.dto.DealInfo;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;

import com.google.gson.Gson;

import java.util.Map;

import org.json.JSONObject;

/**
 * 查询成交
 **/
public class GetHzRecordRequest extends BaseRequest<Integer, DealInfo> {
   @Override
   public String getUrl() {
      return ApiUrls.getJyDealByHzIdUrl;
   }

   /**
    * @param objects 0:汇总Id
    */
   @Override
   public void fillParams(Map<String, String> params, Integer... objects) {
      // objects[0] must be a non-null Integer. Unlike the detail fetch, this request sends no
      // compcode, only the account.
      params.put("hz_id", objects[0].toString());
      params.put("username", UserSession.getAccount());
   }

   @Override
   public DealInfo parseResult(JSONObject jsonObject) throws Exception {
      String result = jsonObject.getString("result");
      return new Gson().fromJson(result, DealInfo.class);
   }
}
