/*
 * Routes port shipment data to screens. A JSON array of UnitInfo with entries opens the guide
 * screen with the list attached. An empty array opens the order list for a logged-in user and the
 * splash screen otherwise. openPortOrder and navigateToOrders share this routing but differ on
 * empty input and on parse errors. handlePushMessage pulls the array out of a push payload and
 * passes it to navigateToOrders.
 */
package app.notify;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.midetro.android.roadtrans.driver.activity.common.SplashActivity;
import com.midetro.android.roadtrans.driver.activity.port.PortOrderGuideActivity;
import com.midetro.android.roadtrans.driver.activity.port.PortOrderListActivity;

import app.core.UserSession;
import app.toast.CommonUtil;
import app.truck.order.model.UnitInfo;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

public class PortOrderNavigator {

    /**
     * 解析码头发货信息并跳转到对应界面
     */
    public static void openPortOrder(Context context, String res){
        // Empty or null input restarts at the splash screen in a new, cleared task instead of
        // routing. Malformed JSON is caught and only logged, so no screen opens.
        if (!StringUtils.isEmpty((CharSequence) res)) {
            try {
                List<UnitInfo> mlistdata= JSON.parseArray(res,UnitInfo.class);
                if (mlistdata.size()>0){
                    Intent intent = new Intent(context, PortOrderGuideActivity.class);
                    // The parsed list goes under item_tag through a Serializable cast, and zyplace
                    // is always XDF.
                    intent.putExtra("item_tag",(Serializable) mlistdata);
                    intent.putExtra("zyplace","XDF");
                    ActivityUtils.startActivity(intent);
                }else {
                    if (UserSession.isLoggedIn()) {
                        ActivityUtils.startActivity(new Intent(context, PortOrderListActivity.class));
                    }else {
                        ActivityUtils.startActivity(new Intent(context, SplashActivity.class));
                    }
                }

            }catch (Exception e){
                e.printStackTrace();
            }

        }else {
            Intent intent = new Intent(context, SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }
    }


    /**
     * 解析码头发货信息并跳转到收提箱界面
     */
    public static void navigateToOrders(Context context, String res){
        // Unlike openPortOrder, a parse failure here is not caught and reaches the caller, and
        // empty input only shows a long toast instead of opening a screen.
        if (!StringUtils.isEmpty((CharSequence) res)) {
            List<UnitInfo> mlistdata= JSON.parseArray(res,UnitInfo.class);
            if (mlistdata.size()>0){
                Intent intent = new Intent(context, PortOrderGuideActivity.class);
                intent.putExtra("item_tag",(Serializable) mlistdata);
                intent.putExtra("zyplace","XDF");
                ActivityUtils.startActivity(intent);
            }else {

                if (UserSession.isLoggedIn()) {
                    ActivityUtils.startActivity(new Intent(context, PortOrderListActivity.class));
                }else {
                    ActivityUtils.startActivity(new Intent(context, SplashActivity.class));
                }
            }
        }else {
            CommonUtil.showToast(context,"未查到相关收提箱信息！",Toast.LENGTH_LONG);
        }
    }

    /**
     * 收提箱推送信息处理
     */
    public static void handlePushMessage(Context context, String message){
        if (!StringUtils.isEmpty((CharSequence) message)) {
            // JSONObject.getString throws on a missing key. If messagetype is absent, nothing
            // opens. If only extraparam is absent, msgparam stays empty and navigateToOrders shows
            // its not-found toast.
            String msgtype="",msgparam="";
            try {
                JSONObject obj=new JSONObject(message);
                msgtype=obj.getString("messagetype");
                msgparam=obj.getString("extraparam");
            }catch (Exception e){
                e.printStackTrace();
            }

            // Only PORTORDERGUIDE messages are acted on. This try catches the parse errors that
            // navigateToOrders lets through.
            if("PORTORDERGUIDE".equals(msgtype)){
                try {
                    navigateToOrders(context, msgparam);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

        }else {
            //启动主界面，但是不接受推送信息
            Intent intent = new Intent(context, SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }
    }
}
