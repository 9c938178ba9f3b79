/*
 * Shows the dispatch items stored under offer_dispatch_tag in a grouped list that the user can
 * reorder by dragging, then sends the reordered items on to the route edit screen. The adapter
 * decides group membership through isSameGroup, and the touch helper both limits which rows can be
 * dragged and rejects moves across groups. A one-time snackbar hint stays up until the user taps
 * its action, which saves a flag in AppConfig so the hint is not shown again. On confirm, the list
 * without header rows replaces the value under the same tag before OfferRouteEditLYGActivity
 * starts.
 */
package com.midetro.android.roadtrans.driver.activity.offer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.offer.OfferRoutePlanRecyclerAdapter;
import app.notify.AppConfig;
import app.notify.DriverApplication;
import app.api.request.ToolbarHelper;

import java.util.List;

public class OfferRoutePlanActivity extends AppCompatActivity {

    /**
     * Created in setupRecyclerView; the drag callbacks and the confirm handler read and reorder
     * its items.
     */
    public OfferRoutePlanRecyclerAdapter adapter = null;

    public final void setupConfirmButton() {

        TextView confirmButton = findViewById(R.id.activity_offer_route_plan_confirm_textView);

        // The hint has no timeout and stays until acted on. Only tapping its action sets and saves
        // the flag, so a hint closed any other way appears again on the next visit.
        if (!AppConfig.getInstance().isReady()) {
            Snackbar.make(confirmButton, R.string.doc_long_press_sort, Snackbar.LENGTH_INDEFINITE)
                    .setAction(R.string.name_know_text, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AppConfig.getInstance().setReady(true);
                            AppConfig.getInstance().save();
                        }
                    })
                    .show();
        }

        confirmButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                saveAndOpenEditLyg();
            }
        });

    }

    /**
     * Runs before setupConfirmButton in initViews, so the adapter exists before confirm can read
     * it.
     */
    public final void setupRecyclerView() {
        RecyclerView recyclerView = findViewById(R.id.activity_offer_route_plan_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);

        adapter = new OfferRoutePlanRecyclerAdapter();
        recyclerView.setAdapter(adapter);

        //Implements drag and drop with up or down within the group
        ItemTouchHelper helper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(
                ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {


            @Override
            public int getDragDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                int currentPosition = viewHolder.getAdapterPosition();
                if (adapter.isSameGroup(RecyclerView.NO_POSITION, currentPosition)) {
                    return super.getDragDirs(recyclerView, viewHolder);
                } else {
                    return 0;
                }
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                  RecyclerView.ViewHolder target) {
                int currentPosition = viewHolder.getAdapterPosition();
                int targetPosition = target.getAdapterPosition();
                if (adapter.isSameGroup(currentPosition, targetPosition)) {
                    adapter.moveItem(currentPosition, targetPosition);
                    return true;
                } else {
                    return false;
                }

            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {
                // swiping is disabled
            }
        });
        helper.attachToRecyclerView(recyclerView);

        //接收自身参数
        DriverApplication application = (DriverApplication) getApplication();
        Object object = application.getParam("offer_dispatch_tag");
        // The items are set only when the parameter exists; the raw List cast relies on it holding
        // what the adapter expects.
        if (object != null) {
            adapter.setItems((List) object);
        }
    }

    public final void initViews() {
        ToolbarHelper.setupToolbar(this, R.string.title_route_plan);
        setupRecyclerView();
        setupConfirmButton();
    }

    //转到下一个
    public final void saveAndOpenEditLyg() {
        //传递给下一页
        DriverApplication application = (DriverApplication) getApplication();
        // Overwrites the same tag that setupRecyclerView read, so the next screen receives the
        // items in their new order without header rows.
        application.putParam("offer_dispatch_tag", adapter.getItemsWithoutHeaders());
        startActivity(new Intent(this, OfferRouteEditLYGActivity.class));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer_route_plan);
        initViews();
    }

}
