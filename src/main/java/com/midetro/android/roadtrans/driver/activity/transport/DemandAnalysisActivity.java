/*
 * Fills two chart views with seven date-range labels and seven random values each when the screen
 * is created; no data is loaded, and each creation draws new values.
 */
package com.midetro.android.roadtrans.driver.activity.transport;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.view.StatisticsView;

import app.api.request.ToolbarHelper;

import java.util.Random;

public class DemandAnalysisActivity extends AppCompatActivity {

    //   控件对象声明

    public StatisticsView statisticsView1;
    public StatisticsView statisticsView2;

    //    初始化控件

    public void initView() {
        // 初始化Toolbar
        ToolbarHelper.setupToolbar(this, "供求分析");

        // Labels and values are paired by index, so both arrays hold seven entries for each chart.
        statisticsView1.setBottomStr(new String[]{"08/26", "～09/10", "～09/25", "～10/10", "1～10/25", "～11/09", "～11/26"});
        statisticsView1.setValues(new float[]{randomInt(100), randomInt(100), randomInt(100), randomInt(100), randomInt(100), randomInt(100), randomInt(100)});
        statisticsView2.setBottomStr(new String[]{"08/26", "～09/10", "～09/25", "～10/10", "1～10/25", "～11/09", "～11/26"});
        statisticsView2.setValues(new float[]{randomInt(100), randomInt(100), randomInt(100), randomInt(100), randomInt(100), randomInt(100), randomInt(100)});
    }

    //    普通方法

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demand_analysis);
        ButterKnife.bind(this);

        initView();
    }

    /**
     * Returns a value from 0 up to max minus one, drawn from a new Random on each call;
     * randomInt(100) yields 0 to 99.
     */
    public static int randomInt(int max) {
        // Random.nextInt throws for a bound of zero or less, so such input returns 0 instead;
        // randomInt(0) gives 0.
        if (max > 0) {
            return new Random().nextInt(max);
        }
        return 0;
    }

}
