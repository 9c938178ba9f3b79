/*
 * Shows a list of place records from UserRecordQuery and lets the user narrow it by a name and
 * three check boxes. onCreate binds the views, then initView sets up the toolbar, the search
 * button and the list with its adapter. Each time the screen resumes, the query runs with no
 * arguments; the search button runs the same query with the form values. On success both paths
 * clear the adapter and refill it with the result; on failure they show a toast.
 */
package com.midetro.android.roadtrans.driver.activity.offer;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.library.util.RecyclerViewDivider;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.offer.OfferSearchWritePlaceRecyclerAdapter;

import app.api.request.ToolbarHelper;
import app.net.http.ApiRequest;
import app.net.request.ResultCallback;
import app.toast.CommonUtil;
import app.trade.query.UserRecordQuery;
import app.transport.model2.PlaceItem;

import java.util.List;

public class OfferSearchWritePlaceActivity extends AppCompatActivity {

    /**
     * Created in initRecyclerView during onCreate. The onResume and search callbacks use it, and
     * onResume only runs after onCreate, so it is set by then.
     */
    public OfferSearchWritePlaceRecyclerAdapter adapter = null;

    public TextView nameEditText;
    public CheckBox loadedCheckBox;
    public CheckBox portCheckBox;
    public CheckBox trainCheckBox;
    public Button searchButton;

    public final void bindViews() {
        nameEditText = findViewById(R.id.activity_offer_search_writeplace_name_editText);
        loadedCheckBox = findViewById(R.id.activity_offer_search_writeplace_loaded_checkBox);
        portCheckBox = findViewById(R.id.activity_offer_search_writeplace_port_checkBox);
        trainCheckBox = findViewById(R.id.activity_offer_search_writeplace_train_checkBox);
        searchButton = findViewById(R.id.activity_offer_search_writeplace_search_button);
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer_search_writeplace);

        bindViews();
        initView();
    }

    @Override
    public void onResume() {
        // Runs on every resume, not only the first, so returning to this screen reloads the
        // unfiltered list and replaces any earlier search result.
        super.onResume();
        ApiRequest task = new UserRecordQuery();
        task.setCallback(new ResultCallback<List<PlaceItem>>() {
            @Override
            public void onResult(boolean success, List<PlaceItem> content) {
                if (success) {
                    adapter.clearItems();
                    adapter.addItems(content);
                } else {
                    CommonUtil.showToast(OfferSearchWritePlaceActivity.this,
                            R.string.prompt_search_failed, Toast.LENGTH_LONG);
                }
            }
        });
        // Passes no arguments, unlike the search button, which passes four.
        task.execute(new String[0]);
    }

    public final void initRecyclerView() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.activity_offer_search_writeplace_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // 分割线
        recyclerView.addItemDecoration(new RecyclerViewDivider(1));

        adapter = new OfferSearchWritePlaceRecyclerAdapter();
        recyclerView.setAdapter(adapter);
    }

    public final void initSearchButton() {
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stays disabled until the callback turns it back on, so a second click can't
                // start an overlapping query while one is pending.
                searchButton.setEnabled(false);
                ApiRequest task = new UserRecordQuery();
                task.setCallback(new ResultCallback<List<PlaceItem>>() {
                    @Override
                    public void onResult(boolean success, List<PlaceItem> content) {
                        searchButton.setEnabled(true);

                        if (success) {
                            adapter.clearItems();
                            adapter.addItems(content);
                        } else {
                            CommonUtil.showToast(OfferSearchWritePlaceActivity.this,
                                    R.string.prompt_search_failed, Toast.LENGTH_LONG);
                        }
                    }
                });
                // The four values go in a fixed order: the typed name, then the loaded, port and
                // train flags, each "1" when checked and null when not. An empty name field gives
                // an empty string, not null.
                task.execute(new String[]{
                        nameEditText.getText().toString(),
                        loadedCheckBox.isChecked() ? "1" : null,
                        portCheckBox.isChecked() ? "1" : null,
                        trainCheckBox.isChecked() ? "1" : null
                });
            }
        });
    }


    public final void initView() {
        ToolbarHelper.setupToolbar(this, R.string.title_search_writeplace);

        // The button is wired before the adapter exists. This is fine because its callback reads
        // adapter only after a click, once initRecyclerView has run.
        initSearchButton();
        initRecyclerView();
    }



}
