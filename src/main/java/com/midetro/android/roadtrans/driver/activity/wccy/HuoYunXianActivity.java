/*
 * Builds a browser address from a fixed set of query parameters plus the truck number of the
 * TruckOrder passed in the "DATA" extra, opens it with an ACTION_VIEW intent and then closes
 * itself. All the work happens in onCreate, so this screen is on view only for a moment.
 */
package com.midetro.android.roadtrans.driver.activity.wccy;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.midetro.android.roadtrans.driver.R;

import app.api.request.ToolbarHelper;
import app.truck.order.model.TruckOrder;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HuoYunXianActivity extends AppCompatActivity {

    public static String BASE_URL = "http://ttc.chinalife-p.com.cn/MSF/wecheat-html/product/producd231.html?";


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_guanggao_webview);

        ToolbarHelper.setupToolbar(HuoYunXianActivity.this, "货运险信息");

        // The caller must supply a TruckOrder under "DATA"; it is dereferenced below without a
        // null check.
        TruckOrder truckOrder = getIntent().getParcelableExtra("DATA");


        // 2.准备好请求参数，并编码转换请求参数；
        Map<String, String> params = new HashMap<>();
        params.put("pid", "231");
        params.put("sysId", "YOUR_SYS_ID");
        params.put("Syssource", "YOUR_SYS_ID");
        params.put("TransID", "YOUR_TRANS_ID");
        params.put("TransType", "000002");
        params.put("AppliName", "");
        params.put("Mobile", "");
        params.put("IdentifyNumber", "");
        params.put("SiteNameSub", "");
        params.put("EndDetailName", "");
        params.put("BusinessID", "");
        // This is the only value taken from the order. Every other parameter is constant, and the
        // empty ones still appear in the query as bare "key=" pairs.
        params.put("licenseNo", truckOrder.getTruckNo());

        try {

            String url = BASE_URL + buildQueryString(params);
            Uri uri = Uri.parse(url);

            // 3.创建打开浏览器的隐式意图
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        finish();


    }

    /**
     * Joins the map into "k=v&k=v" form with keys in natural String order, so the result does not
     * depend on HashMap order; upper-case keys sort before lower-case ones. Only values are
     * URL-encoded, so keys must already be URL-safe. Example: {b="x y", a="1"} gives "a=1&b=x+y",
     * and an empty map gives "".
     */
    public static String buildQueryString(Map<String, String> paramMap) throws UnsupportedEncodingException {
        String queryString = "";
        List<String> keyList = new ArrayList<>(paramMap.keySet());
        Collections.sort(keyList);
        for (int i = 0; i < keyList.size(); i++) {
            String key = keyList.get(i);
            String value = paramMap.get(key);
            value = URLEncoder.encode(value, "UTF-8");
            if (i == keyList.size() - 1) {
                // 拼接时，不包括最后一个&字符
                queryString = queryString + key + "=" + value;
            } else {
                queryString = queryString + key + "=" + value + "&";
            }
        }
        return queryString;
    }


}
