/*
 * Fetches the write records for one application. putParams sends the application id with the
 * logged-in account, and parseResult turns the response's result field, a JSON array string, into
 * ContainerWriteRecord objects through Gson.
 */
package app.trade.query;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import app.transport.model2.ContainerWriteRecord;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 根据申请Id获取申请详细列表
 */
public class ApplyDetailListTask extends BaseRequest<Integer, List<ContainerWriteRecord>> {
    @Override
    public String getUrl() {
        return ApiUrls.getGlyhWriteLogUrl;
    }

    @Override
    public void putParams(Map<String, String> map, Integer... integers) {
        // integers[0] must be non-null, because toString on a null id throws NullPointerException
        // before any request goes out.
        map.put("apply_id", integers[0].toString());
        map.put("username", UserSession.getAccount());
    }

    @Override
    public List<ContainerWriteRecord> parseResult(JSONObject json) throws Exception {
        String str = json.getString("result");

        Gson gson = new Gson();
        //注意，必须添加下面的类型参数
        List<ContainerWriteRecord> writeRecordList = gson.
                fromJson(str, new TypeToken<List<ContainerWriteRecord>>() {
                }.getType());

        return writeRecordList;

    }
}
