/*
 * Shows the records tied to one numeric id taken from the launching intent, lets the user select
 * several of them, and then deletes or imports the selection. Data reloads through loadData on
 * every resume, swipe and finished action, and each reload clears the list before the new result
 * is added. A long press on the adapter turns on a selection bar, and the adapter's selectedIds
 * and selectionMode hold the selection that the delete and import paths read. Successful deletes
 * and imports both go through onDataChanged, which reuses the cancel-button path to leave
 * selection mode and reload. The type tag decides whether the screen offers deletion and adding or
 * importing.
 */
package com.midetro.android.roadtrans.driver.activity.demand;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.midetro.android.library.view.RefreshLayout;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.demand.DemandYsInfoRecyclerAdapter;

import app.api.request.ToolbarHelper;
import app.deal.dto.DealInfo;
import app.dispatch.deal.TruckWaybill;
import app.freight.request.GetHzRecordRequest;
import app.freight.request.ListYsInfoByIdRequest;
import app.freight.request.QueryByIdsRequest;
import app.freight.request.SubmitYsInfoListRequest;
import app.popup.ImportDispatchPopup;
import app.net.call.Cancellable;
import app.net.http.ApiRequest;
import app.net.request.ResultCallback;
import app.toast.CommonUtil;

import java.util.List;

public class DemandYsInfoActivity extends AppCompatActivity implements
   View.OnClickListener {
    
    /**
     * Created in initRecyclerView; the listeners, loadData and the click handlers all read it, so
     * they depend on initViews having run in onCreate.
     */
    public DemandYsInfoRecyclerAdapter adapter = null;
    /**
     * Holds the last list request so that a refreshing reload can cancel it before starting a new
     * one; it is assigned an ApiRequest, so ApiRequest is a Cancellable.
     */
    public Cancellable request = null;
    
    /**
     * The selection bar; its visibility doubles as the flag for whether selection mode is on,
     * which onKeyDown checks.
     */
    public LinearLayout linearLayout = null;
    public Button cancelButton = null;
    public TextView selectCountText = null;
    public Button deleteButton = null;
    public Button importButton = null;
    public FloatingActionButton floatingActionButton = null;
    public RefreshLayout refreshLayout;
    /**
     * Set only after the linked deal info has loaded; the confirm listener dereferences it, which
     * is valid because that listener is handed only to this popup.
     */
    public ImportDispatchPopup importPopup = null;
    /**
     * From the "type_tag" extra; null when absent, which updateButtonVisibility treats like "2".
     */
    public String typeTag = null;
    /**
     * From the "id_tag" extra, 0 when absent; it keys the list request, the deal lookup and the
     * edit screen.
     */
    public Integer idTag = 0;
    
    /**
     * Handles the import popup's confirm button: it submits the adapter's selected items together
     * with the popup's form data, and on success closes the popup and resets the screen. Clicks
     * from any other view id fall through the switch and do nothing.
     */
    public View.OnClickListener confirmClickListener = new View
       .OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_confirm:
                    ApiRequest request = new SubmitYsInfoListRequest();
                    request.setCallback(new ResultCallback<String>() {
                        @Override
                        public void onResult(boolean isSuccess, String data) {
                            if (isSuccess) {
                                importPopup.dismiss();
                                CommonUtil.showToast(
                                   DemandYsInfoActivity.this,
                                   "导入派车成功！",
                                   Toast.LENGTH_SHORT
                                );
                                onDataChanged();
                            } else {
                                CommonUtil.showToast(
                                   DemandYsInfoActivity.this,
                                   "导入派车失败，请重试！",
                                   Toast.LENGTH_SHORT
                                );
                            }
                        }
                    });
                    // The selected items and form data are read at the moment of confirming, so
                    // any selection changes made while the popup was open are included.
                    request.execute(
                       adapter.extractSelectedItems(),
                       importPopup.collectFormData()
                    );
                    break;
            }
        }
    };
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demand_ysinfo);
        
        typeTag = getIntent().getStringExtra("type_tag");
        idTag = getIntent().getIntExtra("id_tag", 0);
        
        this.linearLayout = this.findViewById(R.id
           .activity_demand_ysinfo_linearLayout);
        this.cancelButton = this.findViewById(R.id
           .activity_demand_ysinfo_cancel_button);
        this.selectCountText = this.findViewById(R.id
           .activity_demand_ysinfo_select_count_textview);
        this.deleteButton = this.findViewById(R.id
           .activity_demand_ysinfo_delete_button);
        this.importButton = this.findViewById(R.id
           .activity_demand_ysinfo_import_button);
        this.floatingActionButton = this.findViewById(R.id
           .activity_demand_ysinfo_floatingActionButton);
        
        // Must come after the findViewById calls above, since it sets visibility on three of those
        // views.
        updateButtonVisibility();
        
        this.cancelButton.setOnClickListener(this);
        this.deleteButton.setOnClickListener(this);
        this.importButton.setOnClickListener(this);
        
        initViews();
    }
    
    @SuppressLint("RestrictedApi")
    public final void updateButtonVisibility() {
        // The screen has two modes. When the tag is empty or "2" it offers only import. For any
        // other value, for example "1", it offers delete plus the floating add button.
        if (TextUtils.isEmpty(typeTag) || "2".equals(typeTag)) {
            deleteButton.setVisibility(View.GONE);
            importButton.setVisibility(View.VISIBLE);
            floatingActionButton.setVisibility(View.GONE);
        } else {
            deleteButton.setVisibility(View.VISIBLE);
            importButton.setVisibility(View.GONE);
            floatingActionButton.setVisibility(View.VISIBLE);
        }
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back while the selection bar is showing runs the cancel path instead of closing the
            // screen; super is not called in that branch, so the activity stays open.
            if (this.linearLayout.getVisibility() == View.VISIBLE) {
                this.onClick(this.cancelButton);
                return false;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // Shows the spinner before loading; the refresh branch of the callback turns it off again.
        this.refreshLayout.setRefreshing(true);
        this.loadData(true);
    }
    
    /**
     * The order matters: the floating button needs no other setup, but loadData in onResume needs
     * both refreshLayout and adapter, which are created here.
     */
    public final void initViews() {
        ToolbarHelper.setupToolbar(this, R.string.title_demand_ysinfo);
        initFloatingButton();
        initRefreshLayout();
        initRecyclerView();
    }
    
    public final void initRefreshLayout() {
        this.refreshLayout = this.findViewById(R.id
           .activity_demand_ysinfo_refreshLayout);
        
        // Reads the theme's colorPrimary as a resource id for the spinner color; getResourceId
        // returns 0 if the attribute is not set.
        TypedArray typedArray = obtainStyledAttributes(
           new int[]{R.attr.colorPrimary}
        );
        this.refreshLayout.setColorSchemeResources(
           typedArray.getResourceId(0, 0));
        // The TypedArray must be returned after use; the resource id has already been copied out.
        typedArray.recycle();
        
        this.refreshLayout.setOnRefreshListener(
           new SwipeRefreshLayout.OnRefreshListener() {
               @Override
               public void onRefresh() {
                   loadData(true);
               }
           }
        );
        
        // No load-more listener is set, so only swipe-to-refresh and the code in this class start
        // loads.
        this.refreshLayout.setOnLoadListener(null);
    }
    
    public final void initFloatingButton() {
        // 设置按钮响应
        this.floatingActionButton.setOnClickListener(
           new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                   Intent intent = new Intent(
                      DemandYsInfoActivity.this,
                      DemandYsInfoEditActivity.class
                   );
                   
                   // The edit screen receives the same id this list was loaded for.
                   intent.putExtra("id_tag", idTag);
                   startActivity(intent);
               }
           }
        );
    }
    
    public final void initRecyclerView() {
        RecyclerView recyclerView = this.findViewById(R.id
           .activity_demand_ysinfo_recyclerView);
        
        // Shown every time the list is built, as a hint that a long press enables delete and
        // import; the action's empty listener only lets the user dismiss it.
        Snackbar snackbar = Snackbar.make(
           recyclerView,
           R.string.doc_long_press_delete_and_import,
           Snackbar.LENGTH_LONG
        );
        
        snackbar.setAction(
           R.string.name_know_text,
           new View.OnClickListener() {
               @Override
               public void onClick(View v) {
               
               }
           }
        );
        
        snackbar.show();
        
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.adapter = new DemandYsInfoRecyclerAdapter();
        
        // Keeps the "selected" counter in step with each check change; the number comes from the
        // adapter's getSelectedCount.
        this.adapter.setCheckedChangeListener(
           new DemandYsInfoRecyclerAdapter.CheckedChangeListener() {
               @Override
               public void onCheckedChanged() {
                   selectCountText.setText(
                      String.format(
                         getString(R.string.format_current_selected_text),
                         String.valueOf(adapter.getSelectedCount())
                      )
                   );
               }
           }
        );
        
        this.adapter.setLongPressListener(
           new DemandYsInfoRecyclerAdapter.LongPressListener() {
               @SuppressLint("RestrictedApi")
               @Override
               public void onLongPress() {
                   // Entering selection mode shows the bar and hides the floating button.
                   // updateButtonVisibility shows the button again only when the bar is cancelled.
                   linearLayout.setVisibility(View.VISIBLE);
                   floatingActionButton.setVisibility(View.GONE);
                   // Rebinds every row so that the whole list redraws for selection mode.
                   adapter.notifyDataSetChanged();
                   selectCountText.setText(
                      String.format(
                         getString(R.string.format_current_selected_text),
                         String.valueOf(adapter.getSelectedCount())
                      )
                   );
               }
           }
        );
        
        recyclerView.setAdapter(adapter);
    }
    
    public final void loadData(final boolean refresh) {
        // A refresh re-enables loading, empties the list and cancels any earlier request, so a
        // slow earlier response cannot add its items to the new list.
        if (refresh) {
            this.refreshLayout.setEnabledLoad(true);
            this.adapter.clearItems();
            
            if (this.request != null) {
                this.request.cancel();
            }
        }
        ApiRequest request = new ListYsInfoByIdRequest();
        request.setCallback(new ResultCallback<List<TruckWaybill>>() {
            @Override
            public void onResult(boolean isSuccess, List<TruckWaybill> result) {
                // The callback stops whichever indicator matches the kind of load. On failure, or
                // with a null result, the list simply stays as it was cleared.
                if (refresh) {
                    refreshLayout.setRefreshing(false);
                
                } else {
                    refreshLayout.setLoading(false);
                }
                if (isSuccess) {
                    if (result != null) {
                        adapter.addItems(result);
                    }
                }
            }
        });
        // The id is passed wrapped in a one-element Integer array, for example {0} when no id_tag
        // extra was given.
        request.execute(
           new Integer[]{this.idTag}
        );
        // Stored last, so the next refreshing call cancels this request.
        this.request = request;
    }
    
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_demand_ysinfo_cancel_button: {
                this.linearLayout.setVisibility(View.GONE);
                // Selection state lives in the adapter; clearing both fields here resets it before
                // the reload repopulates the rows.
                this.adapter.selectionMode = false;
                this.adapter.selectedIds.clear();
                
                // Restores the buttons for the type tag, including the floating button that the
                // long press hid, and then reloads.
                updateButtonVisibility();
                loadData(true);
            }
            break;
            case R.id.activity_demand_ysinfo_delete_button: {
                // The delete button is only reached through the selection bar, but an empty
                // selection is still rejected with a toast before any dialog appears.
                if (this.adapter.getSelectedCount() > 0) {
                    confirmDelete();
                } else {
                    CommonUtil.showToast(
                       this,
                       "请至少选中一条数据！",
                       Toast.LENGTH_SHORT
                    );
                }
            }
            break;
            case R.id.activity_demand_ysinfo_import_button: {
                if (this.adapter.getSelectedCount() > 0) {
                    // 通过查询接口，查到关联的交易信息，加载的弹窗中
                    ApiRequest request = new GetHzRecordRequest();
                    request.setCallback(new ResultCallback<DealInfo>() {
                        @Override
                        public void onResult(boolean isSuccess, DealInfo info) {
                            // The popup is built only once the lookup for the current idTag
                            // succeeds and returns info; otherwise a failure toast is shown and no
                            // popup opens.
                            if (isSuccess && info != null) {
                                // A new popup is created on each press, replacing the reference
                                // the confirm listener will use.
                                importPopup = new ImportDispatchPopup(
                                   DemandYsInfoActivity.this, confirmClickListener, info);
                                importPopup.showAtLocation(
                                   (View) findViewById(R.id
                                      .activity_demand_ysinfo_linearLayout),
                                   Gravity.CENTER,
                                   0, 0
                                );
                            } else {
                                CommonUtil.showToast(
                                   DemandYsInfoActivity.this,
                                   "查询关联交易信息失败，请重试！",
                                   Toast.LENGTH_SHORT
                                );
                            }
                        }
                    });
                    
                    // The lookup is keyed by the screen's idTag rather than by the selected rows;
                    // the rows are sent later, on confirm.
                    request.execute(
                       new Integer[]{idTag}
                    );
                } else {
                    CommonUtil.showToast(
                       this,
                       "请至少选中一条数据！",
                       Toast.LENGTH_SHORT
                    );
                }
            }
            break;
        }
    }
    
    public final void confirmDelete() {
        // Asks for confirmation before deleting. Cancel does nothing and leaves selection mode on.
        // OK sends the selected ids and, on success, resets the screen through onDataChanged.
        new AlertDialog.Builder(this)
           .setTitle(R.string.dialog_title_execute)
           .setMessage(R.string.dialog_message_delete_ysinfo)
           .setPositiveButton(
              android.R.string.ok,
              new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(
                     DialogInterface dialogInterface,
                     int i
                  ) {
                      ApiRequest request = new QueryByIdsRequest();
                      request.setCallback(new ResultCallback<String>() {
                          @Override
                          public void onResult(
                             boolean isSuccess, String data
                          ) {
                              if (isSuccess) {
                                  CommonUtil.showToast(
                                     DemandYsInfoActivity.this,
                                     "删除成功！",
                                     Toast.LENGTH_SHORT
                                  );
                                  onDataChanged();
                              } else {
                                  CommonUtil.showToast(
                                     DemandYsInfoActivity.this,
                                     "删除失败，请重试！",
                                     Toast.LENGTH_SHORT
                                  );
                              }
                          }
                      });
                      
                      // The ids are sent as one comma-separated string inside a one-element array,
                      // built by joinIds.
                      request.execute(new String[]{joinIds(adapter.selectedIds)});
                  }
              }
           )
           .setNegativeButton(
              android.R.string.cancel,
              new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(
                     DialogInterface dialogInterface,
                     int i
                  ) {
                  
                  }
              }
           )
           .show();
    }
    
    /**
     * Joins ids with commas, with no trailing comma, and returns an empty string for null or an
     * empty list.
     */
    public String joinIds(List<Integer> ids) {
        String joinedString = "";
        if (ids != null && ids.size() > 0) {
            String idsString = "";
            for (int i = 0; i < ids.size(); i++) {
                idsString += String.valueOf(ids.get(i))
                   + ",";
            }
            // Drops the trailing comma added by the loop; for [3, 7, 12] the loop builds "3,7,12,"
            // and this yields "3,7,12".
            joinedString = idsString.substring(0,
               idsString.length() - 1);
        }
        return joinedString;
    }
    
    /**
     * Reuses the cancel-button path, so after a successful change the bar hides, the selection
     * clears, the buttons reset and the list reloads.
     */
    public final void onDataChanged() {
        this.onClick(this.cancelButton);
    }
}
