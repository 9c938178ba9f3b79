/*
 * Fetches one summary identified by a deal id together with a summary id, and uses Gson to parse
 * the response's result field into a DealSummary.
 */
package app.freight.request;

import app.core.UserSession;
import app.dispatch.deal.DealSummary;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;

import com.google.gson.Gson;

import java.util.Map;

import org.json.JSONObject;

/**
 * 查询汇总
 **/
public class GetMainHzRequest extends BaseRequest<String, DealSummary> {
   @Override
   public String getUrl() {
      return ApiUrls.getDemandHzInfoUrl;
   }

   /**
    * @param strings 0:订单Id 1:汇总Id
    */
   @Override
   public void fillParams(Map<String, String> params, String... strings) {
      // Two strings are required, in the order main id then summary id; passing only one throws
      // ArrayIndexOutOfBoundsException at strings[1].
      params.put("main_id", strings[0]);
      params.put("hz_id", strings[1]);
      params.put("username", UserSession.getAccount());
   }

   @Override
   public DealSummary parseResult(JSONObject json) throws Exception {
      String result = json.getString("result");
      return new Gson().fromJson(result, DealSummary.class);
   }
}
