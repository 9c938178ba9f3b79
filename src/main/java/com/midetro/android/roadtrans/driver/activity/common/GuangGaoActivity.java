/*
 * Shows a splash screen with a skip button, counts down from 10, and then routes the user onward.
 * A java.util.Timer sends message 200 to the handler once a second. The handler updates the button
 * label and decrements countdown, and once it drops below zero it cancels the timer and calls
 * proceed(). Tapping the button cancels the timer and takes the same path early. proceed() stores
 * a role keyword and a category string in FilterState based on the user type, then opens
 * MainActivity, or LoginActivity when not logged in, and finishes.
 */
package com.midetro.android.roadtrans.driver.activity.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.user.LoginActivity;

import app.core.FilterState;
import app.core.UserSession;

import java.util.Timer;
import java.util.TimerTask;

public class GuangGaoActivity extends Activity
{
    public Button goButton;

    public int countdown;

    public Timer timer;

    /**
     * Built on the main thread together with the activity, so ticks sent from the timer's
     * background thread are handled on the UI thread, where the button may be changed. Trace: the
     * first tick shows 10 and leaves 9, and the eleventh shows 0 and leaves -1, which ends the
     * countdown about ten seconds after it started.
     */
    public Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            if (msg.what == 200)
            {
                goButton.setText("跳过 : " + countdown);

                countdown--;

                if (countdown < 0)
                {
                    timer.cancel();

                    proceed();
                }
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_guanggao);

        initViews();
        startCountdown();

        goButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                timer.cancel();

                proceed();
            }
        });
    }

    @Override
    protected void onDestroy()
    {
        // Cancelling the timer stops new ticks, and clearing the handler drops ticks already
        // queued, so none reaches a destroyed activity.
        timer.cancel();
        handler.removeCallbacksAndMessages(null);

        super.onDestroy();
    }

    public final void startCountdown()
    {
        countdown = 10;
        timer = new Timer();

        TimerTask task = new TimerTask()
        {
            @Override
            public void run()
            {
                handler.sendEmptyMessage(200);
            }
        };

        // The first tick comes after 1 ms, and the next ones come every 1000 ms.
        timer.schedule(task, 1, 1000);
    }


    public final String getFirstPart()
    {
        return getString(R.string.the_first);
    }


    public final String getMiddlePart()
    {
        return "YOUR_KEY_PART";
    }


    // Decodes the stored array: even and odd positions use different XOR/subtract pairs
    public final String decodeLastPart()
    {
        int rawArr[] = getResources().getIntArray(R.array.the_last);
        byte decodedArr[] = new byte[rawArr.length];

        byte xorVal1 = 0x23;
        byte addVal1 = 8;

        byte xorVal2 = 0x1A;
        byte addVal2 = 11;

        for (int i = 0; i < rawArr.length; i++)
        {
            if (i % 2 == 0)
            {
                decodedArr[i] = (byte) ((rawArr[i] ^ xorVal1) - addVal1);
            }
            else
            {
                decodedArr[i] = (byte) ((rawArr[i] ^ xorVal2) - addVal2);
            }
        }

        // The bytes become text through the platform's default charset.
        return new String(decodedArr);
    }


    public final void initViews()
    {
        goButton = (Button) findViewById(R.id.guanggao_go);
    }


    public final void proceed()
    {
        if (UserSession.isLoggedIn())
        {
            // Types 6, 10, 11, 12, 14 and 23 get the SHIPPER keyword, and types 4, 5, 13 and 24
            // get DRIVER. Any other type leaves FilterState unchanged but still opens
            // MainActivity.
            if (UserSession.getUserType() == 6 || (UserSession.getUserType() == 10 || UserSession.getUserType() == 11) ||
                    UserSession.getUserType() == 12 || UserSession.getUserType() == 14 || UserSession.getUserType() == 23)
            {
                // The category is the string resource, the middle part and the decoded array,
                // joined in that order.
                FilterState.reset().setEnabled(true).setKeyword("SHIPPER").setCategory(getFirstPart() + getMiddlePart() + decodeLastPart());
            }
            else if (UserSession.getUserType() == 4 || UserSession.getUserType() == 5 ||
                    UserSession.getUserType() == 13 || UserSession.getUserType() == 24)
            {
                FilterState.reset().setEnabled(true).setKeyword("DRIVER").setCategory(getFirstPart() + getMiddlePart() + decodeLastPart());
            }

            Intent intent = new Intent(GuangGaoActivity.this, MainActivity.class);

            startActivity(intent);
        }
        else
        {
            Intent intent = new Intent(GuangGaoActivity.this, LoginActivity.class);

            startActivity(intent);
        }

        // Runs in both branches, so back does not return to the splash screen.
        finish();
    }
}
