/*
 * Loads the user's entrust list as CargoInfo objects and publishes it through the application
 * object under "entrust_tag". onStart resets that entry to an empty list, onSuccess replaces it
 * with the parsed result, and onFinish broadcasts "load_my_entrust_finish" so listeners know to
 * read it. If onStart is called and onSuccess is not, the entry stays as the empty list, not the
 * previous data.
 */
package app.entrust.request;

import app.cargo.order.CargoInfo;
import app.core.Global;
import app.net.api.ApiUrls;
import app.notify.DriverApplication;
import app.toast.BroadcastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import app.net.http.HttpRequest;
import app.api.base.BaseRequest;
import app.res.network.builder.RequestBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MyEntrustListRequest extends BaseRequest<String,List<CargoInfo>>{
    @Override
    public HttpRequest createRequest(){
        RequestBuilder builder = new RequestBuilder(getMethod());
        builder.setProgressListener(getProgressListener());
        builder.setReadTimeout(0);
        return builder.build();
    }

    @Override
    public void onStart() {
        // Global.getContext() is cast to DriverApplication, which throws ClassCastException if the
        // context is of another type.
        DriverApplication app = (DriverApplication) Global.getContext();
        app.putParam("entrust_tag",new ArrayList<CargoInfo>());
    }

    @Override
    public void onFinish() {
        //通知我的委托刷新数据
        BroadcastUtil.sendAction(Global.getContext(),"load_my_entrust_finish");
    }

    @Override
    public void onSuccess() {
        DriverApplication app = (DriverApplication) Global.getContext();
        // getResultData holds the list returned by parseResponse, so listeners reading
        // "entrust_tag" see the newly parsed CargoInfo items.
        app.putParam("entrust_tag",getResultData());
    }

    @Override
    public String getUrl() {
        return ApiUrls.getEntrustInfoListUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... args) {
        // Unlike the other requests, no username is added; only these four positional args are
        // sent.
        params.put("cargotype", args[0]);
        params.put("zydd", args[1]);
        params.put("starttime", args[2]);
        params.put("endtime", args[3]);
    }


    @Override
    public List<CargoInfo> parseResponse(JSONObject object) throws Exception {
        String result = object.getString("result");
        Gson gson = new Gson();
        return gson.fromJson(result,new TypeToken<List<CargoInfo>>(){}.getType());
    }
}
