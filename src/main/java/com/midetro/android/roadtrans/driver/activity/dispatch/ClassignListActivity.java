/*
 * Lists the classign entries of one pallet and opens DispatcherDetailActivity for a tapped entry.
 * The pallet id comes from the launching intent in onCreate. Every onResume reloads the list
 * through PalletDetailsRequest, so returning from the detail screen shows fresh data. The adapter
 * is built over records, and loading changes that same list in place before notifying the adapter.
 */
package com.midetro.android.roadtrans.driver.activity.dispatch;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.midetro.android.roadtrans.driver.R;

import app.api.request.ToolbarHelper;
import app.api.base.BaseRequest;
import app.net.request.ResultCallback;
import app.transport.deal.DealDetail;
import app.ui.classign.ClassignAdapter;
import app.order.request.PalletDetailsRequest;

import java.util.ArrayList;
import java.util.List;

public class ClassignListActivity extends AppCompatActivity {

    public List<DealDetail> records = new ArrayList<>();

    public ClassignAdapter adapter = new ClassignAdapter(records);

    public int palletId = 0;

    public final void loadRecords() {
        // Emptying and notifying first means the old entries vanish while the request runs. On
        // failure or a null result the list stays empty.
        records.clear();
        adapter.notifyDataSetChanged();
        BaseRequest request = new PalletDetailsRequest();
        request.setResultCallback(new ResultCallback<List<DealDetail>>() {
                      @Override
                      public void onResult(boolean success, List<DealDetail> result) {
                          if (success && result != null) records.addAll(result);
                          adapter.notifyDataSetChanged();
                      }
                  }
        );
        // The pallet id is the sole request argument; without a palletid_tag extra it is 0.
        request.execute(new Integer[]{this.palletId});
    }

    public final void initListView() {
        ListView listView = (ListView) findViewById(R.id.activity_classign_listView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ClassignListActivity.this, DispatcherDetailActivity.class);
                // DispatcherDetailActivity reads this id back from the same task_id_tag key.
                intent.putExtra("task_id_tag", records.get(position).getClassignId());
                startActivity(intent);
            }
        });
    }

    public final void initView() {
        ToolbarHelper.setupToolbar(this, R.string.title_classign_record);
        initListView();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classign_list);
        this.palletId = getIntent().getIntExtra("palletid_tag", 0);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadRecords();
    }
}
