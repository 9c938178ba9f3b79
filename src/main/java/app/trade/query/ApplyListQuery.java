/*
 * Fetches a page of the session company's applications and maps each JSON entry into an
 * OfferDetailInfo by hand with org.json. Each entry is first copied field by field, then its
 * container numbers are joined for display, and finally its detail array fills either the in-leg
 * or the out-leg fields. Keys read with getString or getInt must be present, or JSONException
 * aborts the whole parse; keys read with optString become an empty string when absent.
 */
package app.trade.query;

import android.text.TextUtils;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.popup.DictionaryLoader;
import app.api.base.BaseRequest;
import app.transport.model2.OfferDetailInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 申请列表
 */
public class ApplyListQuery extends BaseRequest<String, List<OfferDetailInfo>> {

    /**
     * getMethod is not overridden, so BaseRequest's default is used.
     */
    @Override
    public String getUrl() {
        return ApiUrls.getGlyhHistoryInfoUrl;
    }

    @Override
    public void fillParams(Map<String, String> paramsMap, String... params) {
        paramsMap.put("page", params[0]);
        paramsMap.put("limit", params[1]);
        paramsMap.put("apply_status", params[2]);
        paramsMap.put("truck_no", params[3]);
        paramsMap.put("compcode", UserSession.getUserId());
    }

    @Override
    public List<OfferDetailInfo> parseResponse(JSONObject response) throws Exception {
        // The result value is a string holding a JSON array, so it is parsed a second time into a
        // JSONArray.
        JSONArray jsonArray = new JSONArray(response.getString("result"));
        List<OfferDetailInfo> resultList = new ArrayList<>();

        for (int i = 0; i < jsonArray.length(); i++) {
            OfferDetailInfo offerDetailInfo = new OfferDetailInfo();
            JSONObject itemJson = jsonArray.getJSONObject(i);
            // apply_id, apply_status, truck_no, msgtime and takectn_type are required keys; if any
            // entry lacks one, no list is returned at all.
            offerDetailInfo.setApplyId(itemJson.getInt("apply_id"));
            offerDetailInfo.setApplyStatus(itemJson.getString("apply_status"));
            offerDetailInfo.setTruckNo(itemJson.getString("truck_no"));
            offerDetailInfo.setWtno(itemJson.optString("wtno"));
            offerDetailInfo.setMsgTime(itemJson.getString("msgtime"));
            offerDetailInfo.setDoubleFlag(itemJson.optString("double_flag"));
            offerDetailInfo.setTrucker(itemJson.optString("trucker"));
            offerDetailInfo.setLinkInfo(itemJson.optString("linkinfo"));
            offerDetailInfo.setCodeWritePlace(itemJson.optString("code_write_place"));
            offerDetailInfo.setWriter(itemJson.optString("writer"));
            offerDetailInfo.setTakeCtnType(itemJson.getString("takectn_type"));
            offerDetailInfo.setStFlag(itemJson.optString("st_flag"));
            offerDetailInfo.setBackCtnNum(itemJson.optString("back_ctnnum"));
            //拖车的第一个箱号
            offerDetailInfo.setCtnNo1(itemJson.optString("ctnno1"));
            // The raw number is kept only when empty; otherwise it is rewritten for display. For
            // example, "X1" with ctn1type "T" becomes "X1 (T" plus the text
            // DictionaryLoader.findCode returns for ctn1status under CTN_STATUS, plus ")".
            if (!TextUtils.isEmpty(offerDetailInfo.getCtnNo1()))
                offerDetailInfo.setCtnNo1(offerDetailInfo.getCtnNo1() + " (" + itemJson.optString("ctn1type") + DictionaryLoader.findCode("CTN_STATUS", itemJson.optString("ctn1status")) + ")");
            //拖车的第二个箱号
            offerDetailInfo.setCtnNo2(itemJson.optString("ctnno2"));
            // The second container gets the same decoration, taken from its own type and status
            // keys.
            if (!TextUtils.isEmpty(offerDetailInfo.getCtnNo2()))
                offerDetailInfo.setCtnNo2(offerDetailInfo.getCtnNo2() + " (" + itemJson.optString("ctn2type") + DictionaryLoader.findCode("CTN_STATUS", itemJson.optString("ctn2status")) + ")");
            //在途箱号用/拼接
            offerDetailInfo.setTransitCtnNos(itemJson.optString("ctnno1") + "/" + itemJson.optString("ctnno2"));
            // The join reads the raw ctnno keys, not the decorated values above. Only a trailing
            // slash is cut: "A" and "" give "A", both empty give "", and "" with "B" keeps "/B".
            if (offerDetailInfo.getTransitCtnNos().endsWith("/"))
                offerDetailInfo.setTransitCtnNos(offerDetailInfo.getTransitCtnNos().substring(0, offerDetailInfo.getTransitCtnNos().length() - 1));
            //待还柜箱号
            offerDetailInfo.setBackCtnNos(itemJson.optString("ctnno1_back") + "/" + itemJson.optString("ctnno2_back"));
            // Return numbers follow the same join and trailing-slash trim, using the _back keys.
            if (offerDetailInfo.getBackCtnNos().endsWith("/"))
                offerDetailInfo.setBackCtnNos(offerDetailInfo.getBackCtnNos().substring(0, offerDetailInfo.getBackCtnNos().length() - 1));
            //停场箱号
            offerDetailInfo.setStCtnNos(itemJson.optString("ctnno1_st") + "/" + itemJson.optString("ctnno2_st"));
            // Stopped-at-yard numbers use the same rule with the _st keys.
            if (offerDetailInfo.getStCtnNos().endsWith("/"))
                offerDetailInfo.setStCtnNos(offerDetailInfo.getStCtnNos().substring(0, offerDetailInfo.getStCtnNos().length() - 1));
            offerDetailInfo.setGlyhModel(itemJson.optString("glyh_model"));
            offerDetailInfo.setGlyhType(itemJson.optString("glyh_type"));
            offerDetailInfo.setTranspType(itemJson.optString("transp_type"));
            offerDetailInfo.setUploadedPic(itemJson.optString("uploaded_pic"));
            // The raw type and status values are stored again here, separate from the decorated
            // container numbers.
            offerDetailInfo.setCtn1Type(itemJson.optString("ctn1type"));
            offerDetailInfo.setCtn2Type(itemJson.optString("ctn2type"));
            offerDetailInfo.setCtn1Status(itemJson.optString("ctn1status"));
            offerDetailInfo.setCtn2Status(itemJson.optString("ctn2status"));
            offerDetailInfo.setWeight(itemJson.optString("weight"));
            offerDetailInfo.setWeightH(itemJson.optString("weight_h"));
            offerDetailInfo.setWeightG(itemJson.optString("weight_g"));
            offerDetailInfo.setLoadedGateYardId(itemJson.optString("loaded_gateyardid"));
            offerDetailInfo.setOutGateYardId(itemJson.optString("out_gateyardid"));
            offerDetailInfo.setInGateYardId(itemJson.optString("in_gateyardid"));
            offerDetailInfo.setWritePlaceName(itemJson.optString("write_place_name"));

            // Gate and validity times are copied as plain strings, with no date parsing.
            offerDetailInfo.setGateInTime(itemJson.optString("gateintime"));
            offerDetailInfo.setGateOutTime(itemJson.optString("gateouttime"));
            offerDetailInfo.setHighUpTime(itemJson.optString("highuptime"));
            offerDetailInfo.setHighDownTime(itemJson.optString("highdowntime"));
            offerDetailInfo.setGenerateDate(itemJson.optString("generatedate"));
            offerDetailInfo.setEffectiveDate(itemJson.optString("effectivedate"));


            // detail is a required array; each element describes one leg and must carry tran_type,
            // code_start_place, code_end_place and apply_status.
            JSONArray detailArray = itemJson.getJSONArray("detail");
            for (int j = 0; j < detailArray.length(); j++) {
                JSONObject tempDetailJson = detailArray.getJSONObject(j);
                // New lists are made for each leg, so the in and out fields never share a list
                // object.
                List<String> gateList = new ArrayList<>();
                List<String> teamGateList = new ArrayList<>();
                // 车队门号有可能没有，所以加了一个判断，防止出异常
                if (!tempDetailJson.isNull("gates")) {
                    JSONArray gateArray = tempDetailJson.getJSONArray("gates");
                    for (int k = 0; k < gateArray.length(); k++) {
                        // route_type "G" sends the station to the gate list; any other value sends
                        // it to the team gate list.
                        if (gateArray.getJSONObject(k).getString("route_type").equals("G"))
                            gateList.add(gateArray.getJSONObject(k).getString("station_name"));
                        else teamGateList.add(gateArray.getJSONObject(k).getString("station_name"));
                    }
                }
                // Only "I" fills the in-leg fields; any other tran_type fills the out-leg fields,
                // and a later leg of the same kind overwrites an earlier one.
                if ("I".equals(tempDetailJson.getString("tran_type"))) {
                    offerDetailInfo.setInStartPlace(tempDetailJson.getString("code_start_place"));
                    offerDetailInfo.setInEndPlace(tempDetailJson.getString("code_end_place"));
                    offerDetailInfo.setInGates(gateList);
                    offerDetailInfo.setInTeamGates(teamGateList);
                    offerDetailInfo.setInApplyStatus(tempDetailJson.getString("apply_status"));
                } else {
                    offerDetailInfo.setOutStartPlace(tempDetailJson.getString("code_start_place"));
                    offerDetailInfo.setOutEndPlace(tempDetailJson.getString("code_end_place"));
                    offerDetailInfo.setOutGates(gateList);
                    offerDetailInfo.setOutTeamGates(teamGateList);
                    offerDetailInfo.setOutApplyStatus(tempDetailJson.getString("apply_status"));
                }
            }

            resultList.add(offerDetailInfo);
        }

        return resultList;
    }
}
