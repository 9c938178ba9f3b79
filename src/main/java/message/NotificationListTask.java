/*
 * Fetches message entries using fixed state and flag filters, and copies each element of the
 * result array field by field into a MessageEntity.
 */
package message;

import app.data.model.MessageEntity;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 查询推送消息列表
 */
public class NotificationListTask extends BaseRequest<Void, List<MessageEntity>> {
    @Override
    public String getUrl() {
        return ApiUrls.getTbMessageInfoListUrl;
    }

    @Override
    public void putParams(Map<String, String> params, Void... v) {
        // The parameters are constant and the Void arguments are unused, so every call sends the
        // same two filters.
        params.put("state", "14");
        params.put("flag", "0");
    }

    @Override
    public List<MessageEntity> parseResult(JSONObject json) throws Exception {
        JSONArray array = new JSONArray(json.getString("result"));
        List<MessageEntity> items = new ArrayList<MessageEntity>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.getJSONObject(i);
            MessageEntity item = new MessageEntity();
            // link_id, sender, receiver, create_time, type and state are required, and a missing
            // one throws JSONException. sender_name, receiver_name and data fall back to null,
            // while the other optional fields fall back to empty strings.
            item.setLinkId(object.getInt("link_id"));
            item.setSenderName(object.optString("sender_name", null));
            item.setSender(object.getString("sender"));
            item.setReceiverName(object.optString("receiver_name", null));
            item.setReceiver(object.getString("receiver"));
            item.setTitle(object.optString("title"));
            item.setCreateTime(object.getString("create_time"));
            item.setSummary(object.optString("summary"));
            item.setContent(object.optString("content"));
            item.setData(object.optString("data", null));
            item.setType(object.getInt("type"));
            item.setUri(object.optString("uri"));
            int state = object.getInt("state");
            // Only the lowest bit of state decides verified: a state of 3 gives true, and a state
            // of 2 gives false.
            item.setVerified((state & 1) == 1);
            items.add(item);
        }
        return items;
    }
}
