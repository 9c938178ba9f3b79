package app.api.trade;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.core.FilterState;
import app.core.UserSession;
import app.net.api.ApiUrls;
import app.notify.DateAdapter;
import app.api.base.BaseRequest;
import cargo.model.DealDetail;

/**
 * Fetches one page of DealDetail records with the full set of deal filters.
 */
public class QueryDealList extends BaseRequest<String, List<DealDetail>> {
    @Override
    public String getUrl() {
        return ApiUrls.selectJyInfoListUrl;
    }

    /**
     * "page" -> 当前页
     * "limit" -> 每页的数量
     * "code_fyer" -> 发货方编码
     * "code_carrier" -> 承运方编码
     * "fyr" -> 发货人姓名
     * "cyr" -> 承运人姓名
     * "state" -> 交易状态
     * "delstate" -> 删除状态
     * "delcomp" -> 删除状态筛选
     * "starttime" -> 开始交易时间
     * "endtime" -> 结束交易时间
     * "querycargo" -> 货物名称
     * "cargo_unit" -> 计量单位
     * "querydealno" -> 交易编号
     * "htflag" -> 合同标识
     */
    @Override
    public void buildParams(Map<String, String> model, String... query) {
        // Needs at least fifteen values in the order of the list above, page through htflag; fewer
        // throw ArrayIndexOutOfBoundsException, and extra ones are ignored.
        model.put("page", query[0]);
        model.put("limit", query[1]);
        model.put("code_fyer", query[2]);
        model.put("code_carrier", query[3]);
        model.put("fyr", query[4]);
        model.put("cyr", query[5]);
        model.put("state", query[6]);
        model.put("delstate", query[7]);
        // delstate and delcomp are separate keys; swapping their positions sends each value under
        // the other key without any error.
        model.put("delcomp", query[8]);
        model.put("starttime", query[9]);
        model.put("endtime", query[10]);
        model.put("querycargo", query[11]);
        model.put("cargo_unit", query[12]);
        model.put("querydealno", query[13]);
        model.put("htflag", query[14]);
        model.put("AppName", FilterState.getKeyword());
        model.put("username", UserSession.getAccount());
    }

    @Override
    public List<DealDetail> parseResult(JSONObject rs) throws Exception {
        String data = rs.getString("result");
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(Date.class, new DateAdapter());
        Gson gson = builder.create();
        // The TypeToken keeps List<DealDetail> after erasure, so elements come back as DealDetail,
        // with dates parsed by DateAdapter.
        List<DealDetail> arrayList = gson.fromJson(data, new TypeToken<List<DealDetail>>(){}.getType());
        return arrayList;
    }
}
