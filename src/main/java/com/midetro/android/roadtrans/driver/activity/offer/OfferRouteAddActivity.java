/*
 * Lets the user review and confirm the ordered list of cities a trip passes through.
 * initRecyclerView builds the starting rows from the DispatchRecord list that the application
 * stores under "offer_dispatch_tag". It uses buildCityList, which wraps the records' cities
 * between a fixed first and last entry. A row can be tapped to insert an empty, disabled row after
 * it, and the edit action then removes or confirms rows. confirm proceeds only when every row is
 * enabled; it then stores the list under "offer_through_city_tag" and opens
 * OfferRouteEditActivity, which reads its own input from the same application store.
 */
package com.midetro.android.roadtrans.driver.activity.offer;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.offer.OfferRouteAddRecyclerAdapter;
import com.midetro.android.roadtrans.driver.holder.offer.OfferRouteAddViewHolder;

import app.api.request.ToolbarHelper;
import app.notify.DriverApplication;
import app.transport.model2.CityConsignee;
import app.transport.model2.DispatchRecord;
import app.listener.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class OfferRouteAddActivity extends AppCompatActivity {
    /**
     * Created in initRecyclerView; both click listeners and confirm read it, so it must exist
     * before any click can arrive.
     */
    public OfferRouteAddRecyclerAdapter adapter = null;

    /**初始化Views */
    public final void initViews(){
        ToolbarHelper.setupToolbar(this, R.string.title_through_city);
        initRecyclerView();
        initConfirmButton();
    }

    /** 加载路线Recyclerview */
    public final void initRecyclerView(){
        RecyclerView mRecyclerView = findViewById(R.id.activity_offer_route_add_recyclerView);
        LinearLayoutManager mLayoutManager=new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setHasFixedSize(true);

        adapter = new OfferRouteAddRecyclerAdapter();
        //在当前项之后插入新的城市项
        adapter.setNormalClickListener(new ItemClickListener<List<CityConsignee>, OfferRouteAddViewHolder>() {
            @Override
            public void onItemClick(List<CityConsignee> model, OfferRouteAddViewHolder holder) {
                // The position is read from the holder at click time, so the new row lands
                // directly after the tapped one even if rows above it have moved. It starts
                // disabled, so confirm rejects the list until the user picks a city and confirms
                // that row.
                int position = holder.getAdapterPosition();
                CityConsignee cityConsignee = new CityConsignee();
                cityConsignee.setEnabled(false);
                adapter.insertItem(position + 1, cityConsignee);
            }
        });
        //编辑修改item ImageView
        adapter.setEditClickListener(new ItemClickListener<List<CityConsignee>, OfferRouteAddViewHolder>(){
            @Override
            public void onItemClick(List<CityConsignee> entity, OfferRouteAddViewHolder holder) {
                int position = holder.getAdapterPosition();
                // For holders of view type 0 the edit action deletes the row; for any other view
                // type it confirms the row.
                if (holder.getItemViewType() == 0){
                    adapter.removeItem(position);
                }
                else {
                    // A row with no city chosen cannot be confirmed: the Snackbar explains why and
                    // the row stays disabled.
                    CityConsignee cityConsignee = entity.get(position);
                    if (TextUtils.isEmpty(cityConsignee.getCity())){
                        Snackbar.make(holder.itemView,
                                R.string.prompt_select_city, Snackbar.LENGTH_LONG).show();
                        return;
                    }

                    // Enabling marks the row as accepted for the check in confirm;
                    // notifyItemChanged rebinds that row so its view shows the new state.
                    cityConsignee.setEnabled(true);
                    adapter.notifyItemChanged(holder.getAdapterPosition());
                }
            }
        });

        mRecyclerView.setAdapter(adapter);
        DriverApplication application = (DriverApplication) getApplication();
        // When nothing is stored under the key, buildCityList is skipped and the adapter keeps the
        // items it started with.
        List<DispatchRecord> dispatchs = (List<DispatchRecord>) application.getParam("offer_dispatch_tag");
        if (dispatchs != null){
            List<CityConsignee> cityConsignees = buildCityList(dispatchs);
            adapter.replaceItems(cityConsignees);
        }
    }


    /** 初始化确定按钮 */
    public final void initConfirmButton(){
        TextView textView = findViewById(R.id.activity_offer_route_add_confirm_textView);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm(v);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer_route_add);
        initViews();
    }


    /**点击确定按钮之后*/
    public final void confirm(View view) {
        // The view is disabled during the check so repeated taps are ignored; it is re-enabled on
        // both the rejection and the success paths.
        view.setEnabled(false);
        List<CityConsignee> cityConsignees = adapter.getItems();
        for (CityConsignee cityConsignee : cityConsignees) {
            // A single unconfirmed row blocks leaving the screen; an empty list passes the loop
            // without a prompt.
            if (!cityConsignee.isEnabled()){
                Snackbar.make(view, R.string.prompt_confirm_all_city, Snackbar.LENGTH_LONG).show();
                view.setEnabled(true);
                return;
            }
        }

        DriverApplication application = (DriverApplication) getApplication();
        // Stored before the next activity starts, because that screen reads its data from the
        // application.
        application.putParam("offer_through_city_tag", cityConsignees);
        view.setEnabled(true);
        Intent intent = new Intent(this, OfferRouteEditActivity.class);
        startActivity(intent);
    }

    public final void addCity(List<CityConsignee> cityConsignees, String city, String jsFlag, String consignee) {
        // The city must be non-null. Any entry whose text contains "连云区" is dropped, because
        // buildCityList adds that place itself as the fixed first and last entry.
        if (city.contains("连云区"))
            return;

        CityConsignee cityConsignee = new CityConsignee();
        cityConsignee.setJsFlag(jsFlag);
        cityConsignee.setCity(city);
        cityConsignee.setConsignee(consignee);
        cityConsignees.add(cityConsignee);
    }

    public List<CityConsignee> buildCityList(List<DispatchRecord> dispatchRecords) {
        List<CityConsignee> data = new ArrayList<>();
        for(DispatchRecord dispatchRecord: dispatchRecords){
            String fromCity = dispatchRecord.getFromCity();
            String toCity= dispatchRecord.getToCity();
            String consignee = dispatchRecord.getConsignee();
            // Records flagged "J" add toCity then fromCity, and all others add fromCity then
            // toCity, each tagged with that flag; e.g. an "S" record 南京→上海 adds [南京 S, 上海 S], and
            // a "J" record 上海→南京 adds [南京 J, 上海 J]. Repeated cities are kept.
            if("J".equals(dispatchRecord.getJsFlag())){
                addCity(data, toCity,"J",consignee);
                addCity(data, fromCity,"J",consignee);
            }else {
                addCity(data, fromCity,"S",consignee);
                addCity(data, toCity,"S",consignee);
            }

        }

        // When no city survives the filtering, the leading entry has no consignee. Otherwise it
        // borrows the first city's consignee.
        CityConsignee cityConsignee = new CityConsignee();
        cityConsignee.setCity("江苏省-连云港市-连云区");
        cityConsignee.setJsFlag("S");
        cityConsignee.setConsignee(data.isEmpty() ? null : data.get(0).getConsignee());
        // The fixed start entry, with flag "S", always goes in at index 0, in front of every
        // record city.
        data.add(0,cityConsignee);

        CityConsignee toCity = new CityConsignee();
        toCity.setCity("江苏省-连云港市-连云区");
        toCity.setJsFlag("J");
        // After the insert the list holds at least one entry, so data.get(size-1) always succeeds.
        // With no surviving cities the end entry copies the start entry's null consignee; e.g.
        // cities [南京, 上海] end up as [连云区 S, 南京, 上海, 连云区 J], and the end entry takes 上海's
        // consignee.
        toCity.setConsignee(data.get(data.size()-1).getConsignee());
        data.add(toCity);

        return  data;
    }


}
