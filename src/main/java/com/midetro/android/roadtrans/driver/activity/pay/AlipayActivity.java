/*
 * Sets up a screen whose toolbar, installed as the support action bar, shows the title 阿里支付 and an
 * up arrow that closes the activity.
 */
package com.midetro.android.roadtrans.driver.activity.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.midetro.android.roadtrans.driver.R;

public class AlipayActivity extends AppCompatActivity
{
    public Toolbar toolbar;
    public TextView toolbarTitle;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_alipay);

        toolbar = (Toolbar) findViewById(R.id.toolbar);

        // The title view is looked up inside the toolbar, so the layout must nest toolbar_title
        // there or setText below fails.
        toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);

        toolbarTitle.setText("阿里支付");

        setSupportActionBar(toolbar);

        // getSupportActionBar() returns this toolbar only after setSupportActionBar above, so the
        // two calls must stay in this order.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
    }
}
