/*
 * Receives the WeChat SDK's response after a payment. onCreate and onNewIntent hand the launching
 * intent to the IWXAPI, which calls back onResp. A pay response triggers a local "pay_end"
 * broadcast, and the activity finishes after any response.
 */
package com.midetro.android.roadtrans.driver.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.toast.BroadcastUtil;

/**
 * 微信支付结果回调页：微信支付结束后由微信启动，发出本地广播"pay_end"后关闭。
 * 支付是否成功不在此判断，由收到广播的页面向服务端查询支付结果。
 */
public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    public IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 与发起支付的页面一样，不带应用ID创建
        api = WXAPIFactory.createWXAPI(this, null);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent in step with the intent just handled when
        // the activity is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay responses are broadcast; other response types just close the page.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            //支付结束
            BroadcastUtil.sendAction(this, "pay_end");
        }
        // Runs whatever the response type, so the page closes after every response it receives.
        finish();
    }
}
