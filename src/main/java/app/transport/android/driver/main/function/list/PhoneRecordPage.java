/*
 * Shows RemarkRecord items in a vertical RecyclerView and lets the user delete one by swiping it
 * left, which sends a DeleteInfoRequest with the record's id. setupRecyclerView has to run before
 * setClickListener, addRecord, addRecords or clear, because it creates the adapter they use. The
 * swipe handler and the request callback share the adapter's item list. A row is removed only when
 * the request reports success; on failure it is rebound so it shows again. New records go in at
 * the top and the list scrolls there.
 */
package app.transport.android.driver.main.function.list;

import android.graphics.Canvas;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.base.setting.PhoneRecordRecyclerViewAdapter;
import com.midetro.android.roadtrans.driver.holder.base.setting.PhoneRecordViewHolder;

import app.toast.CommonUtil;
import app.listener.ItemClickListener;
import app.net.http.ApiRequest;
import app.net.request.RequestCallback;
import fleet.model.info.RemarkRecord;
import company.DeleteInfoRequest;

import java.util.List;

public class PhoneRecordPage {

    /**
     * The host activity: it supplies the RecyclerView lookup, the layout manager's context and the
     * context for toasts.
     */
    public AppCompatActivity activity = null;

    /**
     * Stays null until setupRecyclerView creates it, which is why that method has to be called
     * first.
     */
    public PhoneRecordRecyclerViewAdapter adapter = null;

    public RecyclerView recyclerView = null;

    public PhoneRecordPage(AppCompatActivity activity) {
        this.activity = activity;
    }

    public void setupRecyclerView(@IdRes int id) {
        this.recyclerView = this.activity.findViewById(id);
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager layoutManager = new LinearLayoutManager( activity );
        this.recyclerView.setLayoutManager(layoutManager);
        // A fixed size lets RecyclerView skip measuring itself again each time items are added or
        // removed.
        this.recyclerView.setHasFixedSize(true);

        this.adapter = new PhoneRecordRecyclerViewAdapter();
        this.recyclerView.setAdapter(this.adapter);

        // Hint that a record can be deleted by swiping it left
        Snackbar.make(recyclerView, R.string.doc_left_slip_delete_record, Snackbar.LENGTH_LONG)
                .setAction(R.string.name_know_text, new View.OnClickListener() {
                    // The action only acknowledges the hint; the body is empty because Snackbar
                    // dismisses itself when its action is tapped.
                    @Override
                    public void onClick(View v) {

                    }
                })
                .show();

        // Drag flags 0 and swipe flag LEFT: rows cannot be dragged, only swiped left.
        ItemTouchHelper helper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // Reordering is not supported, so no move is ever accepted.
                return false;
            }

            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                // Fade the row out while it is swiped
                if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                    float w = viewHolder.itemView.getWidth();
                    // Alpha falls linearly with swipe distance: on a 1000 px row swiped 250 px
                    // left, dX is -250 and alpha is 1 - 250/1000 = 0.75, reaching 0 at full width.
                    float alpha = 1.0f - Math.abs(dX) / w;
                    viewHolder.itemView.setAlpha(alpha);
                }

                // The super call still applies the horizontal translation; without it the row
                // would fade but not move.
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // The record is captured when the swipe happens. The callback looks up its current
                // position later, after the request returns.
                final int position = viewHolder.getAdapterPosition();
                final RemarkRecord record = adapter.getItems().get(position);
                ApiRequest apiRequest = new DeleteInfoRequest();
                apiRequest.setCallback(new RequestCallback<String>() {
                    @Override
                    public void onFinish(boolean success, String message) {
                        // A result of -1 means the record is no longer in the list, so only the
                        // toast is shown.
                        int current = adapter.getItems().indexOf(record);
                        if(success) {
                            if (current >= 0) {
                                adapter.removeItem(current);
                            }
                            CommonUtil.showToast(activity, R.string.prompt_delete_success, Toast.LENGTH_LONG);
                        }
                        else {
                            if (current >= 0) {
                                // Rebinding the row brings it back from its swiped-out state,
                                // since the record stays in the list.
                                adapter.notifyItemChanged(current);
                            }
                            CommonUtil.showToast(activity, R.string.prompt_delete_failed, Toast.LENGTH_LONG);
                        }
                    }
                });
                int id = record.getRecordId();
                // The request takes the record id as its single Integer argument.
                apiRequest.execute(new Integer[] {id} );
            }
        });

        helper.attachToRecyclerView( this.recyclerView );
    }

    public void setClickListener(ItemClickListener<List<RemarkRecord>, PhoneRecordViewHolder> listener) {
        this.adapter.setItemClickListener(listener);
    }

    public void addRecord(RemarkRecord record) {
        // Inserting at index 0 and scrolling to 0 keeps the newest record visible at the top.
        this.adapter.addItem(0, record);
        this.recyclerView.scrollToPosition(0);
    }

    public void addRecords(List<RemarkRecord> records) {
        this.adapter.addItems(0, records);
        this.recyclerView.scrollToPosition(0);
    }

    public void clear() {
        this.adapter.clear();
    }

}
