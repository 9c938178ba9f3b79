/*
 * Shows a web page that tracks one truck's position. The truck number comes from the launching
 * intent and is added to the page address as a query parameter. onCreate must store truckNo before
 * it calls initWebView, because the address is built from that value once, when the page loads.
 * The key listener lets the back key step back through the page's history instead of closing the
 * screen.
 */
package com.midetro.android.roadtrans.driver.activity.fymanger;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.utils.MyWebView;

import app.api.request.ToolbarHelper;

public class ViewVehicleGpsByTruckNoActivity extends AppCompatActivity {
    public MyWebView webView;
    public WebSettings webSettings;
    public String truckNo;
    public final void initWebView(){
        ToolbarHelper.setupToolbar(this,"车辆定位");
        webView=(MyWebView)findViewById(R.id.yqfk_view_vehicle_gps_webview);
        webSettings=webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // If the intent has no "vehicle_tag" extra, truckNo is null, and Java string concatenation
        // adds the text "null" to the address.
        webView.loadUrl("https://www.lanbstar.com/gpsvms/roadport?truckno="+truckNo);
        webView.setOnKeyListener(new View.OnKeyListener(){

            @Override
            public boolean onKey(View v, int kenCode, KeyEvent event) {
                // The key is taken only when the page has history. Returning false otherwise
                // leaves the back key to the activity's default handling.
                if((kenCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()){
                    // Acting only on the first down event means one press steps back one page, not
                    // one step per auto-repeat.
                    if(event.getRepeatCount()==0 && event.getAction()== KeyEvent.ACTION_DOWN){
                        if (webView.canGoBack()) {
                            webView.goBack();
                            return true;
                        }
                        finish();
                        return  true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_vehicle_gps);
        Intent intent=getIntent();
        truckNo=intent.getStringExtra("vehicle_tag");
        initWebView();
    }
}
