/*
 * Posts the receipt and bank details of a CompanyInfo to updateWccyJsAccountInfoUrl and returns
 * the result text. The parameter set is identical to ReceiptCreateRequest; only the endpoint
 * constant differs. Company name, company code and username are taken from UserSession.
 */
package app.network.request;

import java.util.Map;

import org.json.JSONObject;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.res.network.builder.RequestMethod;
import app.api.base.BaseRequest;
import app.transport.joborder.CompanyInfo;

public class ReceiptUpdateRequest extends BaseRequest<Object, String> {
    @Override
    public void buildParams(Map<String, String> params, Object... args) {
        // args[0] must be a CompanyInfo; another type throws ClassCastException, and null throws
        // NullPointerException at the first getter.
        CompanyInfo company = (CompanyInfo) args[0];
        params.put("receipt", company.getReceiptTitle());
        params.put("receiptaccount", company.getReceiptAccount());
        params.put("recbankcode", company.getRecBankCode());
        params.put("khbank", company.getBankName());
        // These two values come from the session, not the CompanyInfo, so editing them on the
        // object has no effect here.
        params.put("compname", UserSession.getNickname());
        params.put("compcode", UserSession.getUserId());
        params.put("nsrsbh", company.getTaxNo());
        params.put("address", company.getAddress());
        params.put("phone", company.getPhone());
        params.put("username", UserSession.getAccount());
    }

    @Override
    public RequestMethod getMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getUrl() {
        return ApiUrls.updateWccyJsAccountInfoUrl;
    }

    @Override
    public String parseResponse(JSONObject jb) throws Exception {
        return jb.getString("result");
    }
}
