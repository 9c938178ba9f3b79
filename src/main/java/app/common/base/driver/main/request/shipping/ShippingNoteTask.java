/*
 * Asks the server for the current user's shipping notes in state "3" and turns each one into a
 * location-SDK ShippingNoteInfo. Each ShippingNoteInfo carries only the note number. The first
 * positional value is sent as compcode, and the account from UserSession is sent as username.
 */
package app.common.base.driver.main.request.shipping;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hdgq.locationlib.entity.ShippingNoteInfo;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.api.base.BaseRequest;
import app.core.UserSession;
import app.net.api.ApiUrls;
import app.transport.joborder.ShippingNote;

/**
 * 查询运输中（已确认）的运单，作为定位 SDK 上报的运单
 */
public class ShippingNoteTask extends BaseRequest<String, List<ShippingNoteInfo>> {
    @Override
    public String getUrl() {
        return ApiUrls.getShippingNoteInfoListUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... strings) {
        // strings[0] is the user id.
        params.put("compcode", strings[0]);
        params.put("username", UserSession.getAccount());
        params.put("state", "3");
    }

    @Override
    public List<ShippingNoteInfo> parseResponse(JSONObject response) throws Exception {
        // Gson parses the result string into ShippingNote objects through a type token, so the
        // generic list type survives erasure.
        List<ShippingNote> notes = new Gson().fromJson(response.getString("result"),
                new TypeToken<List<ShippingNote>>() {
                }.getType());
        List<ShippingNoteInfo> infos = new ArrayList<>();
        // Only each note's shipping note number is copied; every other field of the note is
        // dropped. Order is kept one to one.
        for (ShippingNote note : notes) {
            ShippingNoteInfo info = new ShippingNoteInfo();
            info.setShippingNoteNumber(note.getShippingNoteNumber());
            infos.add(info);
        }
        return infos;
    }
}
