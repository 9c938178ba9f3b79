/*
 * Shows a paged, filterable list of transport-task declarations for the driver. onCreate reads
 * flag_tag from the launching intent before initViews, because the toolbar title, the add button,
 * the state menu entries, the options menu and every query depend on it. Plate-number edits, state
 * menu picks, pull-to-refresh and the load-more gesture all lead into loadDeclares, which shares
 * pageNumber, currentCall and the two filter fields with them. Tapping a row opens its detail
 * screen, and long-pressing offers a popup whose only handled item shows the task's truck number
 * as a QR code in a dialog.
 */
package com.midetro.android.roadtrans.driver.activity.declare;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.midetro.android.library.view.RefreshLayout;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.declare.DeclareRecyclerAdapter;
import com.midetro.android.roadtrans.driver.holder.declare.DeclareViewHolder;

import app.api.request.ToolbarHelper;
import app.net.call.Cancellable;
import app.listener.ItemClickListener;
import common.base.android.library.component.contract.ItemLongClickListener;
import app.net.http.ApiRequest;
import app.net.request.ResultCallback;
import app.toast.KeyboardUtil;
import app.popup.DictionaryLoader;
import fleet.model.TextValue;
import app.dispatch.task.TransportTask;
import app.notify.ToastUtils;
import app.truck.api.TaskStatePagedQuery;
import app.order.request.VehicleItemListRequest;
import com.yzq.zxinglibrary.encode.CodeCreator;

import java.util.List;

/**
 * UI callbacks write the fields below, and each request reads them when it is built; pageNumber
 * holds the page number the next request will send.
 */
public class TaskDeclareListActivity
        extends AppCompatActivity {

    /**
     * 下拉刷新控件
     */
    private RefreshLayout refreshLayout;

    /**
     * 申报记录视图适配器
     */
    private DeclareRecyclerAdapter recyclerAdapter = null;

    /**
     * 当前分页码
     */
    private volatile int pageNumber = 1;

    /**
     * 当前HTTP请求调用
     */
    private Cancellable currentCall = null;

    /**
     * 状态过滤条件
     */
    private String stateFilter = null;

    /**
     * 车牌号过滤条件
     */
    private String plateNumber = null;

    /**
     * 标志
     */
    private String flagTag = null;

    /**
     * 申报统计界面新增按钮
     */
    private FloatingActionButton floatingActionButton = null;

    /********************************************************************
     * 内部方法
     ********************************************************************/

    /**
     * 按钮：初始化
     */
    @SuppressLint("RestrictedApi")
    private void initFloatingButton() {

        // The button is looked up and wired even when it is hidden, so visibility alone decides
        // whether the create screen can be reached from here.
        floatingActionButton = findViewById(R.id.activity_declare_list_floatingActionButton);
        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //新增运输任务
                Intent intent = new Intent(TaskDeclareListActivity.this,CreateTaskDeclareActivity.class);
                startActivity(intent);
            }
        });
        //根据判断判断是否显示运输任务申报按钮
        if ("1".equals(flagTag)){
            // Only the exact string "1" shows the button; a null or missing extra falls through to
            // GONE.
            floatingActionButton.setVisibility(View.VISIBLE);
        }else {
            floatingActionButton.setVisibility(View.GONE);
        }

    }

    /**
     * 查询过滤功能初始化。
     */
    private void initFilters() {

        // 初始化车牌号过滤。
        initPlateInput();

        // 初始化状态过滤。
        initStateFilter();

    }

    /**
     * 初始化车牌号过滤。
     */
    private void initPlateInput() {

        // 获取文本输入框的视图资源。
        final AutoCompleteTextView plateInput
                = (AutoCompleteTextView) findViewById(R.id.activity_declare_list_license_plate_number_textView);

        // 仅需要输入一个字符即可提示。
        plateInput.setThreshold(1);

        // 添加输入结束后的，隐藏键盘的点击事件。
        plateInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a suggestion also replaces the text, which fires afterTextChanged and
                // reloads the list; this handler only closes the keyboard.
                KeyboardUtil.hideKeyboard(TaskDeclareListActivity.this);
            }
        });

        // 添加获取光标后的，拉下列表的点击事件。
        plateInput.setOnTouchListener(new View.OnTouchListener() {
            // Returning false lets the view still handle the touch, so focus and cursor placement
            // keep working while the dropdown opens on every touch event.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 显示提示。
                plateInput.showDropDown();
                // 不消费此次触摸事件。
                return false;
            }
        });

        // 给文本输入框加入变化监听器。
        plateInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Do Nothing!
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Do Nothing!
            }

            // Every edit starts a fresh first-page load, including each typed character and a
            // chosen suggestion; loadDeclares(true) calls cancel on the previously stored request
            // before it sends the new one.
            @Override
            public void afterTextChanged(Editable s) {
                // 记录变更后的文本。
                plateNumber = s.toString();
                // 刷新界面。
                refreshLayout.setRefreshing(true);
                // 刷新查询。
                loadDeclares(true);
            }

        });

        // 获取系统配置中车牌号列表。
        ApiRequest request = new VehicleItemListRequest();
        // Suggestions load asynchronously. Until they arrive, or if the request fails or returns
        // null, the input works with no dropdown entries.
        request.setResultCallback(new ResultCallback<List<TextValue>>() {
            @Override
            public void onResult(boolean success, List<TextValue> data) {

                if (!success || data == null)
                    return;

                // ArrayAdapter puts each TextValue's toString into spinner_item_label and filters
                // the suggestions against the typed text.
                ArrayAdapter<TextValue> arrayAdapter = new ArrayAdapter<>(TaskDeclareListActivity.this,
                        R.layout.spinner_item_layout, R.id.spinner_item_label, data);

                // 给查询框添加实时提示。
                plateInput.setAdapter(arrayAdapter);

            }
        });
        request.execute();
    }

    /**
     * 列表初始化。
     */
    private void initRecyclerView() {

        // 获取列表的视图资源。
        RecyclerView recyclerView
                = (RecyclerView) findViewById(R.id.activity_declare_list_recyclerView);

        // 设置列表项动画。
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // 设置列表布局管理器。
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // 创建列表项的视图适配器。
        recyclerAdapter = new DeclareRecyclerAdapter();

        // 添加点击事件监听器。
        recyclerAdapter.setOnItemClickListener(new ItemClickListener<List<TransportTask>, DeclareViewHolder>() {
            // The position is read from the holder at click time, so it follows the row's current
            // place in the list. The task's record id goes to the detail screen under "id_tag".
            @Override
            public void onItemClick(List<TransportTask> taskList, DeclareViewHolder viewHolder) {
                // 在新的Activity中打开。
                Intent intent = new Intent(TaskDeclareListActivity.this, DeclareDetailActivity.class);
                // 设置相应的传递参数。
                intent.putExtra("id_tag", taskList.get(viewHolder.getAdapterPosition()).getRecordId());
                startActivity(intent);
            }
        });

        // 长按添加点击事件

        recyclerAdapter.setOnItemLongClickListener(new ItemLongClickListener<List<TransportTask>, DeclareViewHolder>() {
            // The popup is anchored to the holder's centerView and centred on it, and it is built
            // fresh for each long press.
            @Override
            public boolean onItemLongClick(final List<TransportTask> list, final DeclareViewHolder holder) {
                //弹出对话框
                PopupMenu popupMenu = new PopupMenu(TaskDeclareListActivity.this, holder.centerView, Gravity.CENTER);
                popupMenu.inflate(R.menu.menu_task_declare_list);
                //给菜单项设置点击事件
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Only the QR item is handled; any other menu item returns false and is
                        // left unconsumed.
                        switch (item.getItemId()){
                            //二维码查看
                            case R.id.menu_ystask_qrcode_view:
                                // The position is read again when the menu item is chosen, not
                                // when the long press began.
                                showQrCode(list.get(holder.getAdapterPosition()));
                                return true;

                        }
                        return false;
                    }
                });
                //显示menu菜单
                popupMenu.show();
                return true;
            }
        });


        // 显示列表数据项。
        recyclerView.setAdapter(recyclerAdapter);
    }



    /**
     * 下拉刷新控件初始化。
     */
    private void initRefreshLayout() {

        // 取得下拉刷新控件的引用。
        refreshLayout = (RefreshLayout) findViewById(R.id.activity_declare_list_refreshLayout);

        // 获取应用主题的主色调。
        TypedArray typedArray = obtainStyledAttributes(new int[]{R.attr.colorPrimary});

        // 给刷新动画设置主题色。
        refreshLayout.setColorSchemeResources(typedArray.getResourceId(0, 0));

        // 回收TypeArray对象。
        typedArray.recycle();

        // 下拉刷新监听。
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            // Pull-to-refresh reloads from page 1 with the current plate and state filters.
            @Override
            public void onRefresh() {
                loadDeclares(true);
            }
        });

        // 加载下一页监听。
        refreshLayout.setOnLoadListener(new SwipeRefreshLayout.OnRefreshListener() {
            // The load listener asks for the next page, and its results are appended to the list
            // rather than replacing it.
            @Override
            public void onRefresh() {
                loadDeclares(false);
            }
        });

    }

    /**
     * 初始化状态过滤。
     */
    private void initStateFilter() {

        // 无过滤条件
        final String noLimitText = getString(R.string.name_no_limit_text);

        // 状态显示框。
        final TextView stateTextView = (TextView) findViewById(R.id.activity_declare_list_state_textView);

        // 弹出菜单组件。
        final PopupMenu menu = new PopupMenu(this, stateTextView);

        // 从数据字典中读取运输任务状态值列表。
        List<TextValue> textValues = DictionaryLoader.getCodeList("");

        // 加载状态值及其名称列表。
        if (textValues != null) {

            // Index 0 of the dictionary list is never shown, because its slot becomes the "no
            // limit" entry. For values [a, b, c] the menu reads no-limit, b, c. Entries whose
            // value is "9" are added only when flagTag is "0"; any other flag, null included,
            // leaves them out.
            for (int i = 0; i < textValues.size(); ++i) {

                // 添加“无限制”状态值。
                if (i == 0) {
                    menu.getMenu().add(noLimitText);
                    continue;
                }
                // 判断个体司机或公司的取消状态单据
                if ("0".equals(flagTag) || !"9".equals(textValues.get(i).getValue())) {
                    // 添加其余的状态值。
                    menu.getMenu().add(textValues.get(i).getText());
                }

            }
        }

        // 给菜单项添加点击事件。
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            // Items are matched by title. The no-limit title clears both the label and the filter.
            // Any other title is passed to DictionaryLoader.findLabel, and its result becomes the
            // state code sent with the query.
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // 状态过滤设为null。
                if (noLimitText.equals(item.getTitle().toString())) {
                    stateTextView.setText(null);
                    stateFilter = null;
                } else {
                    stateTextView.setText(item.getTitle().toString());
                    stateFilter = DictionaryLoader.findLabel("", item.getTitle().toString());
                }
                // 刷新数据。
                refreshLayout.setRefreshing(true);
                // Like the plate filter, a menu pick restarts from page 1 and shows the spinner
                // first, because loadDeclares never starts the spinner itself, and its callback
                // only stops it.
                loadDeclares(true);
                // 消费掉此次的点击事件。
                return true;
            }
        });

        // 给状态显示框添加点击事件。
        stateTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu.show();
            }
        });

    }

    /**
     * 初始化组件。
     */
    private void initViews() {

        // 显示右上角的返回图修按钮。
        ToolbarHelper.setupToolbar(this,
                "1".equals(flagTag) ? R.string.title_task_declare_unfinished : R.string.title_task_declare);

        // 初始化按钮
        initFloatingButton();

        // 初始化下来刷新控件。
        initRefreshLayout();

        // 初始化列表。
        initRecyclerView();

        // 初始化过滤条件。
        initFilters();

        // initRefreshLayout and initRecyclerView must already have run here, since loadDeclares
        // touches both refreshLayout and recyclerAdapter. The spinner is turned on by hand for the
        // same reason as in the filters.
        refreshLayout.setRefreshing(true);

        // 加载运输任务。
        loadDeclares(true);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The layout must be set before initViews, because every init method looks up its views by
        // id.
        setContentView(R.layout.activity_declare_list);

        // 1: 待发布的运输任务；0：终结的运输任务
        flagTag = getIntent().getStringExtra("flag_tag");
        // 组件初始化。
        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflate = getMenuInflater();
        inflate.inflate(R.menu.menu_confirm_declare,menu);
        // Returning true only when flagTag is "1" shows the confirm/history menu on that list. The
        // history screen opened below passes "0", so it shows no options menu.
        return "1".equals(flagTag)?true:false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()){
            // 待确认单据列表
            case R.id.declare_confirm:
                Intent intent = new Intent(TaskDeclareListActivity.this,DeclareConfirmListActivity.class);
                startActivity(intent);
                break;
            // 已完成单据列表
            case R.id.declare_history:
                // The history entry opens another instance of this same activity with flag_tag
                // "0". That instance hides the add button and the options menu, and it keeps the
                // value "9" states in its filter.
                Intent intent1 = new Intent(TaskDeclareListActivity.this,TaskDeclareListActivity.class);
                intent1.putExtra("flag_tag","0");
                startActivity(intent1);
                break;
            default:
                break;
        }
        // Both handled cases still fall through to super, so the value returned is always the
        // superclass's.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /********************************************************************
     * 异步请求
     ********************************************************************/

    /**
     * 加载申报列表。
     *
     * @param refresh true-> 刷新列表；false-> 加载下一页。
     */
    private void loadDeclares(final boolean refresh) {

        // 需要刷新，则重新加载第一页。
        if (refresh) {
            // A refresh resets paging, re-enables load-more, empties the adapter, and cancels the
            // call stored from the last request before it sends a new one.
            pageNumber = 1;
            refreshLayout.setEnabledLoad(true);
            recyclerAdapter.clear();
            if (currentCall != null) {
                currentCall.cancel();
            }
        }

        // 取得运输任务列表。
        ApiRequest request = new TaskStatePagedQuery();
        request.setResultCallback(new ResultCallback<List<TransportTask>>() {
            @Override
            public void onResult(boolean success, List<TransportTask> data) {

                // Whatever the outcome, the callback stops the indicator that matches the kind of
                // load.
                if (refresh) {
                    refreshLayout.setRefreshing(false);
                } else {
                    refreshLayout.setLoading(false);
                }

                // A page shorter than the page size of 10 is taken as the last one. For example, 7
                // items disables load-more until the next refresh turns it back on. A null result
                // leaves load-more as it was.
                if (data != null && data.size() < 10) {
                    refreshLayout.setEnabledLoad(false);
                }

                // 失败或返回为空，则不更新列表。
                if (!success || data == null) {
                    // On failure the page counter steps back, so the next load-more asks for the
                    // same page again. For example, page 3 is sent, the counter moves to 4, and a
                    // failure sets it back to 3. A successful null result keeps the counter
                    // advanced.
                    if (!success) {
                        pageNumber--;
                    }
                    return;
                }

                // 更新到视图。
                recyclerAdapter.addAll(data);
            }
        });
        // The post-increment sends the current page and leaves pageNumber pointing at the next
        // one; after a refresh, page "1" is sent and the counter becomes 2. The arguments go in
        // this order: page, page size 10, state code, plate text, five nulls and flagTag.
        request.execute(String.valueOf(pageNumber++), String.valueOf(10),
                stateFilter, plateNumber,null,null,null,null,null,flagTag);

        // The request is stored so the next refresh can cancel it. Load-more requests also
        // overwrite it, so only the most recent request is kept.
        currentCall = request;
    }

    /********************************************************************
     * 显示二维码
     ********************************************************************/

    private void showQrCode(TransportTask transportTask) {
        String str;
        try {
            // If reading the truck number throws, a toast is shown and no dialog opens.
            str = transportTask.getTruckNo();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showLong("二维码生成失败");
            return;
        }
        Bitmap logoBitmap  = BitmapFactory.decodeResource(getResources(), R.drawable.driver);
        // The QR image is 400 by 400 pixels, with the driver drawable as its logo and the truck
        // number as its content.
        Bitmap bitmap = CodeCreator.createQRCode(str,400,400, logoBitmap);


        // The dialog uses the selectDialog style and the dialog_show_image layout, whose title is
        // set to empty text.
        final Dialog dialog = new Dialog(this,R.style.selectDialog); //加载dialog
        dialog.setContentView(R.layout.dialog_show_image);
        //设置dialog的标题文字
        ((TextView)dialog.findViewById(R.id.tv_dialog_image_title)).setText("");
        ((ImageView)dialog.findViewById(R.id.im_dialog_show_image)).setImageBitmap(bitmap);

        //给关闭按钮添加点击事件，关闭dialog
        ((ImageButton) dialog.findViewById(R.id.imb_dialog_select_close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button is the only control that dismisses the dialog directly; outside
                // touches also cancel it once that is enabled below.
                dialog.dismiss();
            }
        });

        dialog.show();//弹出dialog
        // Outside-touch cancelling is switched on after show, so it applies to the dialog already
        // on screen.
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        // After the dialog is shown, its window attributes are changed to x 0 and y 40 and applied
        // through onWindowAttributesChanged. This shifts the dialog 40 down from its default
        // position.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.x = 0;
        layoutParams.y = 40;//设置x,y坐标,相对于默认位置的偏移
        dialog.onWindowAttributesChanged(layoutParams);
    }
}
