/*
 * Loads the line records of the current company for one type. fillParams sends the company code,
 * ss[0] as the type and the username. parseResult maps each element of the "result" JSON array
 * text to a CodeDetail, and turns its nested "phones" array into TextValue pairs of remark and
 * number.
 */
package company;

import app.net.api.ApiUrls;
import fleet.model.TextValue;
import fleet.model.info.CodeDetail;
import app.core.UserInfo;
import app.api.base.BaseRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class LineInfoListRequest extends BaseRequest<String, List<CodeDetail>> {
    @Override
    public String getUrl() {
        return ApiUrls.LINE_INFO_LIST;
    }

    @Override
    public void fillParams(Map<String, String> map, String... ss) {
        map.put("compcode", UserInfo.getCompanyCode());
        map.put("type", ss[0]);
        map.put("username", UserInfo.getUsername());
    }

    @Override
    public List<CodeDetail> parseResult(JSONObject object) throws Exception {
        JSONArray array = new JSONArray(object.getString("result"));
        List<CodeDetail> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject jsonObject = array.getJSONObject(i);
            CodeDetail lineInfo = new CodeDetail();
            // Only comp_code, type and phones are read with getString or getJSONArray, so a
            // missing one throws and aborts the whole parse. Every other field uses optString and
            // becomes "" when absent.
            lineInfo.setCompCode(jsonObject.getString("comp_code"));
            lineInfo.setStartPlaceCode(jsonObject.optString("code_start_place"));
            lineInfo.setEndPlaceCode(jsonObject.optString("code_end_place"));
            lineInfo.setJsFlag(jsonObject.optString("jsflag"));
            lineInfo.setCashPayment(jsonObject.optString("cashpayment"));
            lineInfo.setLightCargo(jsonObject.optString("lightcargo"));
            lineInfo.setPublisherCode(jsonObject.optString("code_publisher"));
            lineInfo.setPublisher(jsonObject.optString("publisher"));
            lineInfo.setMsgTime(jsonObject.optString("msgtime"));
            lineInfo.setType(jsonObject.getString("type"));
            // A new phones list is built for each record. An empty phones array gives an empty
            // list, never null.
            JSONArray phoneArray = jsonObject.getJSONArray("phones");
            List<TextValue> phones = new ArrayList<>();
            for (int j = 0; j < phoneArray.length(); j++) {
                JSONObject phoneObject = phoneArray.getJSONObject(j);
                TextValue phone = new TextValue();
                // REMARK is optional and defaults to "" as the text, while PHONE is required and
                // becomes the value.
                phone.setText(phoneObject.optString("REMARK"));
                phone.setValue(phoneObject.getString("PHONE"));
                phones.add(phone);
            }
            lineInfo.setPhones(phones);
            list.add(lineInfo);
        }
        return list;
    }
}
