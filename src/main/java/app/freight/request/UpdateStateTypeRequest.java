/*
 * Changes a summary's state by posting id, state, type and the account to
 * updateDemandHzInfoStateUrl, and returns the response's result field as plain text.
 */
package app.freight.request;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.res.network.builder.RequestMethod;
import app.api.base.BaseRequest;

import java.util.Map;

import org.json.JSONObject;

/**
 * 修改汇总状态
 **/
public class UpdateStateTypeRequest extends BaseRequest<String, String> {
   @Override
   public RequestMethod getRequestMethod() {
      return RequestMethod.POST;
   }

   @Override
   public String getUrl() {
      return ApiUrls.updateDemandHzInfoStateUrl;
   }

   /**
    * @param strings 0:id(详情Id) 1:state(状态) 2:type
    */
   @Override
   public void fillParams(Map<String, String> params, String... strings) {
      // Three strings are required, in the order id, state, type; a two-element array throws
      // ArrayIndexOutOfBoundsException at strings[2].
      params.put("id", strings[0]);
      params.put("state", strings[1]);
      params.put("type", strings[2]);
      params.put("username", UserSession.getAccount());
   }

   @Override
   public String parseResult(JSONObject jsonObject) throws Exception {
      return jsonObject.getString("result");
   }
}
