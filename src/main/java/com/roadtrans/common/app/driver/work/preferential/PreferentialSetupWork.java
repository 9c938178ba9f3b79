/*
 * Describes the request for the preferential-policy list. The path comes from ApiUrls, no
 * parameters are added, and parseResult turns the response's "result" field into a list of
 * PreferentialSetUp with Gson.
 */
package com.roadtrans.common.app.driver.work.preferential;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.roadtrans.common.app.driver.model.bean.PreferentialSetUp;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.api.base.BaseRequest;
import app.net.api.ApiUrls;

/**
 * 优惠政策列表（无参数）
 */
public class PreferentialSetupWork extends BaseRequest<String, List<PreferentialSetUp>> {

    @Override
    public String getPath() {
        return ApiUrls.preferentialSetupListUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... values) {
    }

    @Override
    public List<PreferentialSetUp> parseResult(JSONObject json) throws Exception {
        // The anonymous TypeToken subclass keeps the generic element type that List.class would
        // lose, so Gson builds PreferentialSetUp objects rather than maps.
        return new Gson().fromJson(json.getString("result"), new TypeToken<List<PreferentialSetUp>>() {
        }.getType());
    }
}
