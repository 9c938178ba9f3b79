/*
 * Reads a card's tag ID over NFC and returns it to the activity that started this one. Each tag
 * the base class dispatches arrives in onNewIntent, and its EXTRA_ID bytes are turned into
 * uppercase hex. An empty ID shows failure text and a toast, and the screen keeps waiting. On
 * success the screen shows success, plays the notification sound, and after 500 ms sets RESULT_OK
 * with the ID under "cardNo" and finishes.
 */
package com.midetro.android.roadtrans.driver.activity.nfc;

import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.midetro.android.roadtrans.driver.R;

import app.toast.CommonUtil;
import app.api.request.ToolbarHelper;
import app.toast.StringUtils2;

/**
 * nfc 读卡类
 * */
public class SubNfcActivity extends BaseNfcActivity {

    public TextView titleView;
    public TextView contentView;

    //提取卡号
    public String extractCardId(Intent intent) {
        // Scans every extra key for EXTRA_ID. If it is absent, cardId stays "" and onNewIntent
        // treats the read as failed.
        Bundle bundle=intent.getExtras();
        String cardId="";
        for (String key : bundle.keySet()) {
            if (NfcAdapter.EXTRA_ID.equals(key)) {
                cardId=bytesToHex((byte[]) bundle.get(key));
            }
        }
        return cardId;
    }

    //提醒铃声
    public void playRingtone() throws Exception {
        Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Ringtone r = RingtoneManager.getRingtone(this, notification);
        r.play();
    }

    public final void initViews() {
        titleView = (TextView)findViewById(R.id.nfc_title);
        contentView = (TextView)findViewById(R.id.nfc_content);
        TextView tips = (TextView)findViewById(R.id.nfc_tips);
        titleView.setText("读取港通卡");
        contentView.setText("请将卡片紧贴手机感应区，如果无反应请调整卡的位置！");

    }
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ic_card_distinguish);
        ToolbarHelper.setupToolbar(this, "读卡界面");
        this.initViews();

    }

    @Override
    public void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // This intent is the one built by the base class's PendingIntent when a tag is discovered
        // while this screen is in front.
        final String cardId= extractCardId(intent);
        Log.e("ic卡号：",cardId);
        if (StringUtils2.isEmpty(cardId)) {
            titleView.setText("读卡失败");
            contentView.setText("未能成功获取卡号！请重试。");
            CommonUtil.showToast(this, "读卡失败，请重试！", Toast.LENGTH_LONG);
            return;
        } else {
            titleView.setText("读卡成功");
            contentView.setText("已成功获取卡号！");
            CommonUtil.showToast(this, "读卡成功！", Toast.LENGTH_SHORT);
            try {
                playRingtone();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // 延时500毫秒后返回卡号
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent();
                    intent.putExtra("cardNo", cardId);
                    // ResultCode = OK
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }, 500);

        }

    }


    //16进制转化
    public static String bytesToHex(byte[] bytes) {
        // Each byte is masked with 0xFF so negative bytes map to 80–FF, and its high and low
        // nibbles then index this table. For example, bytes {0x04, (byte)0xA2} give "04A2", and -1
        // gives "FF".
        char[] hex = new char[]{ '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        String s = "";
        // The first pass builds the same hex string only for the log line. s is reset afterwards
        // and rebuilt from the table for the return value.
        for(int j = 0; j < bytes.length; ++j) {
            String temp = Integer.toHexString((int)bytes[j] & 255);
            if(temp.length() == 1) {
                temp = "0" + temp;
            }
            s += temp.toUpperCase();
        }
        Log.e("ic卡号16进制：",s);
        s="";
        for (int i=0;i<bytes.length;i++){
            int v = bytes[i] & 0xFF;
            s=s+hex[(v>>4)&0x0F];
            s=s+hex[v&0x0F];
        }
        return s;
    }

}
