/*
 * Fetches a list of strings, sending only the account as a parameter, and returns it with a prompt
 * string inserted at the front.
 */
package app.trade.query;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 获取字符串列表，首项为提示项
 */
public class StringListTask extends BaseRequest<String,List<String>>{
    @Override
    public String getUrl() {
        return ApiUrls.getCitiesEntryAndExitUrl;
    }

    @Override
    public void putParams(Map<String, String> map, String... strings) {
       map.put("username", UserSession.getAccount());

    }

    @Override
    public List<String> parseResult(JSONObject json) throws Exception {
        String str=json.getString("result");
        Gson gson=new Gson();
         // The TypeToken carries the element type past erasure so that Gson yields a List<String>.
         // The prompt then goes in at index 0, which shifts every server entry up by one.
         List<String> strList= gson.fromJson(str,new TypeToken<List<String>>(){}.getType());
        strList.add(0,"--请选择--");
        return strList;
    }
}
