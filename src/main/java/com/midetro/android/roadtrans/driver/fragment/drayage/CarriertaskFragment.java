/*
 * Drives a list screen of carrier tasks with a collapsible search form. A swipe-to-refresh
 * RecyclerView loads pages of ten tasks through DemandListRequest, and the form supplies the
 * request parameters: waybill number, empty/full type, start and end place codes and a time range.
 * setupViews must run first, because it finds the list widgets before initRecyclerView and then
 * builds the form through initViews. onResume and the search controls call loadCarrierTasks with
 * refresh set, which resets paging, while the adapter's load-more hook calls it without;
 * pageIndex, currentRequest and the shared carrierList carry state between these calls. A row's
 * booking buttons map the task's start or end place to a bookable place and open
 * PortOrderEditActivity.
 */
package com.midetro.android.roadtrans.driver.fragment.drayage;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.midetro.android.library.view.datetime.DateTimeDialog;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.port.PortOrderEditActivity;
import com.midetro.android.roadtrans.driver.adapter.drayage.CarrierTaskRecyclerAdapter;

import app.net.call.Cancellable;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.toast.CommonUtil;
import app.toast.MessageUtil;
import app.ui.wheel.PickerType;
import app.freight.task.CarrierTask;
import app.popup.DictionaryLoader;
import fleet.model.TextValue;
import app.transport.api.DemandListRequest;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Handles clicks for the search header bar and the search button; the checkbox is registered here
 * too, but onClick has no case for it, so its state is only read when the form is hidden.
 */
public class CarriertaskFragment extends Fragment implements View.OnClickListener{

    public SwipeRefreshLayout refreshLayout;
    public RecyclerView taskRecyclerView;
    public CarrierTaskRecyclerAdapter taskAdapter;

    //控制页面头的搜索视图的控件
    public LinearLayout headLayout;
    public RelativeLayout searchHeadLayout;
    public ImageView stopIcon;
    public TextView stopText;
    public Button searchButton;
    public CheckBox searchCheckBox;
    public EditText waybillNoEdit;
    public TextView loadedStatusText;
    public Spinner startPlaceSpinner,endPlaceSpinner;
    public TextView startTimeText,endTimeText;
    public ArrayAdapter<TextValue> startPlaceAdapter,endPlaceAdapter;

    // 记录页码
    public volatile int pageIndex = 1;

    // 记录当前的异步请求
    public Cancellable currentRequest = null;
    // 等待延迟执行的加载更多，刷新时移除
    public Runnable pendingLoadMore = null;
    /**
     * True while the search form is visible; the header click hides the form when it is true and
     * shows it when false, flipping the flag each time.
     */
    public Boolean headCollapsed = false;

    /**
     * Container type filter sent with each query: null for no limit, otherwise "E" or "F" as
     * chosen from the popup menu.
     */
    public String selectedTypeCode = null;
    /**
     * Backing lists of the two place spinners; refreshPlaces refills both with the same dictionary
     * entries, so an index means the same place in each.
     */
    public List<TextValue> startPlaces = new ArrayList<>();
    public List<TextValue> endPlaces = new ArrayList<>();

    // 查询表单参数
    public CarrierTask selectedCarrierInfo = null;
    /**
     * The list adapter is built over this list, so clearing or appending here changes what is
     * shown once notified, and row positions index straight into it.
     */
    public List<CarrierTask> carrierList = new ArrayList<>();

    /**
     * 获取所有控件
     * @param mView
     */
    public final void findViews(View mView) {
        headLayout  = (LinearLayout)mView.findViewById(R.id.activity_carriertask_list_head);
        searchHeadLayout  = (RelativeLayout)mView.findViewById(R.id.activity_carriertask_list_head_search);
        // The header bar toggles the search form through onClick.
        searchHeadLayout.setOnClickListener(this);
        stopIcon = (ImageView)mView.findViewById(R.id.activity_carriertask_list_iv_stop);
        stopText = (TextView)mView.findViewById(R.id.activity_carriertask_list_tv_stop);
        searchButton = (Button)mView.findViewById(R.id.activity_carriertask_search_but);
        searchButton.setOnClickListener(this);

        waybillNoEdit = (EditText)mView.findViewById(R.id.activity_carriertask_wtno_edit);
        // Runs only after the edit text is found, because the filter is appended to that view's
        // current filters.
        addAllCapsFilter();//设置成大写输入转换筛选器

        loadedStatusText = (TextView)mView.findViewById(R.id.activity_carriertask_isloaded_textview);
        // initTypeMenu anchors its popup on loadedStatusText, so it must come after that view is
        // found.
        initTypeMenu();
        startPlaceSpinner = (Spinner)mView.findViewById(R.id.activity_carriertask_startplace_spinner);
        endPlaceSpinner = (Spinner)mView.findViewById(R.id.activity_carriertask_endplace_spinner);
        startTimeText = (TextView)mView.findViewById(R.id.activity_carriertask_starttime_textview) ;
        endTimeText = (TextView)mView.findViewById(R.id.activity_carriertask_endtime_textview) ;
        searchCheckBox = (CheckBox)mView.findViewById(R.id.activity_carriertask_search_checkbox);
        searchCheckBox.setOnClickListener(this);
    }

    /**
     * 初始化空重箱选择菜单
     */
    public final void initTypeMenu(){
        // Kept final so the menu listener can compare a clicked title against it to tell the
        // no-limit entry apart.
        final  String noLimitText = getString(R.string.name_no_limit_text);
        final  PopupMenu menu=new PopupMenu(getActivity(), loadedStatusText);
        List<TextValue> typeList=new ArrayList<>();
        TextValue emptyType=new TextValue();
        emptyType.setText("空箱");
        emptyType.setValue("E");
        TextValue fullType=new TextValue();
        fullType.setText("重箱");
        fullType.setValue("F");
        typeList.add(emptyType);
        typeList.add(fullType);
        // Runs size+1 times: index 0 adds the no-limit entry and each later index i adds entry
        // i-1, giving three items here: no limit, empty, full.
        for(int i=0; i<=typeList.size(); i++){
            if (i==0 ){
                menu.getMenu().add(noLimitText);
            }else{
                menu.getMenu().add(typeList.get(i-1).getText());
            }
        }
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // The title alone identifies the choice: the no-limit title clears the filter, a
                // title containing 空 maps to "E", and any other title maps to "F".
                if(noLimitText.equals(menuItem.getTitle().toString())){
                    loadedStatusText.setText(null);
                    selectedTypeCode=null;
                }else{
                    loadedStatusText.setText(menuItem.getTitle().toString());
                    if (menuItem.getTitle().toString().contains("空")){
                        selectedTypeCode="E";
                    }else{
                        selectedTypeCode="F";
                    }
                }
                return true;
            }
        });

        // Tapping the status text opens the menu, and the chosen label is then shown in that same
        // text view.
        loadedStatusText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                menu.show();
            }
        });
    }

    /**
     * 初始化列表
     */
    public final void initRecyclerView(){
        // The adapter is given carrierList itself, which loadCarrierTasks later fills in place.
        taskAdapter = new CarrierTaskRecyclerAdapter(R.layout.list_item_drayage_carriertask,carrierList);

        RecyclerView.LayoutManager layoutManager =new LinearLayoutManager(getActivity());
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                // A pull-down refresh reloads from page 1 with the current form values.
                loadCarrierTasks(true);
            }
        });

        taskRecyclerView.setLayoutManager(layoutManager);
        taskRecyclerView.setHasFixedSize(true);
        taskRecyclerView.setAdapter(taskAdapter);
        taskAdapter.bindToRecyclerView(taskRecyclerView);
        taskAdapter.setEnableLoadMore(true);
        // Keeps load-more off when the first page does not fill the screen, so a short list does
        // not keep asking for more.
        taskAdapter.disableLoadMoreIfNotFullPage();
        taskAdapter.openLoadAnimation();

        taskAdapter.setEmptyView(R.layout.layout_view_empty);

        // 设置自动加载操作
        taskAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The load is posted with a one-second delay, and the Runnable is kept in
                // pendingLoadMore so that a refresh started meanwhile can remove it before it
                // appends a page to the new list.
                pendingLoadMore = new Runnable() {
                    @Override
                    public void run() {
                        loadCarrierTasks(false);
                    }
                };
                taskRecyclerView.postDelayed(pendingLoadMore, 1000);
            }
        }, taskRecyclerView);

        //设置可点击子视图监听
        taskAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes carrierList directly, which matches the adapter's rows because
                // both use the same list.
                switch (view.getId()) {
                    case R.id.carriertask_startplace_jgyy_but:
                        startStartPlaceOrder(carrierList.get(position));
                        break;
                    case R.id.carriertask_endplace_jgyy_but:
                        startEndPlaceOrder(carrierList.get(position));
                        break;
                }
            }
        });
    }

    /**
     * 初始化查询表单的控件视图：起点，终点，时间
     */
    public final void initViews(View view){
        // Views must be found before the spinner adapters and date listeners are attached to them.
        findViews(view);
        initStartPlaceAdapter();
        initEndPlaceAdapter();
        initDatePickers();
    }

    /**
     * 重新加载起点、终点的地点字典
     */
    public final void refreshPlaces(){
        // If the dictionary returns null, both spinners keep their current entries.
        final  List<TextValue> placeList = DictionaryLoader.getCodeList("DDPLACE");
        if(placeList !=null){
            startPlaces.clear();
            endPlaces.clear();
            startPlaces.addAll(placeList);
            endPlaces.addAll(placeList);
            startPlaceAdapter.notifyDataSetChanged();
            endPlaceAdapter.notifyDataSetChanged();
            // After the lists are refilled, the spinners move to the places of selectedCarrierInfo
            // when one is set; placeList has the same order as both backing lists, so its indices
            // are valid spinner positions.
            if(selectedCarrierInfo !=null){
                selectSpinnerItem(startPlaceSpinner,placeList,selectedCarrierInfo.getStartPlaceCode());
                selectSpinnerItem(endPlaceSpinner,placeList,selectedCarrierInfo.getEndPlaceCode());
            }
        }
    }

    /**
     * 重置控件默认内容
     */
    public final void resetFilters(){
        waybillNoEdit.setText(null);
        loadedStatusText.setText(null);
        selectedTypeCode=null;
        // Rebuilding the adapters puts each spinner back at position 0; the place lists themselves
        // are left as they are.
        initStartPlaceAdapter();
        initEndPlaceAdapter();
        startTimeText.setText(null);
        endTimeText.setText(null);

    }

    /**
     * 初始化起点查询表单的适配器
     */
    public final void initStartPlaceAdapter() {
        // The adapter reads startPlaces, so refreshPlaces can update that list in place and only
        // needs notifyDataSetChanged.
        startPlaceAdapter = new ArrayAdapter<TextValue>(getActivity(), R.layout.spinner_checked_text,startPlaces){
            public View getDropDownView(int position, View convertView, ViewGroup parent){
                // A fresh row is inflated on every call. The row at the spinner's current
                // selection gets the grey background and checked icon; every other row gets white
                // and unchecked.
                View view =View.inflate(getContext(),R.layout.spinner_item_layout,null);
                TextView labelText = (TextView) view.findViewById(R.id.spinner_item_label);
                ImageView checkedImage = (ImageView) view.findViewById(R.id.spinner_item_checked_image);
                labelText.setText(startPlaces.get(position).getText());
                if(startPlaceSpinner.getSelectedItemPosition()==position){
                    view.setBackgroundColor(getResources().getColor(R.color.light_grey));
                    checkedImage.setImageResource(R.drawable.check_selected);
                }else{
                    view.setBackgroundColor(getResources().getColor(R.color.white));
                    checkedImage.setImageResource(R.drawable.check_unselect);
                }
                return view;
            }
        };

        startPlaceAdapter.setDropDownViewResource(R.layout.spinner_item_layout);
        startPlaceSpinner.setAdapter(startPlaceAdapter);
        startPlaceSpinner.setSelection(0);
    }
    /**
     * 初始化终点查询表单的适配器
     */
    public final void initEndPlaceAdapter() {
        // Mirrors the start adapter, reading endPlaces and checking against endPlaceSpinner's
        // selection.
        endPlaceAdapter = new ArrayAdapter<TextValue>(getActivity(), R.layout.spinner_checked_text,endPlaces){
            public View getDropDownView(int position, View convertView, ViewGroup parent){
                View view =View.inflate(getContext(),R.layout.spinner_item_layout,null);
                TextView labelText = (TextView) view.findViewById(R.id.spinner_item_label);
                ImageView checkedImage = (ImageView) view.findViewById(R.id.spinner_item_checked_image);
                labelText.setText(endPlaces.get(position).getText());
                if(endPlaceSpinner.getSelectedItemPosition()==position){
                    view.setBackgroundColor(getResources().getColor(R.color.light_grey));
                    checkedImage.setImageResource(R.drawable.check_selected);
                }else{
                    view.setBackgroundColor(getResources().getColor(R.color.white));
                    checkedImage.setImageResource(R.drawable.check_unselect);
                }
                return view;
            }
        };

        endPlaceAdapter.setDropDownViewResource(R.layout.spinner_item_layout);
        endPlaceSpinner.setAdapter(endPlaceAdapter);
        endPlaceSpinner.setSelection(0);
    }

    /**
     * 为时间控件输入框设置监听，点击其中时弹出时间选择对话框
     */
    public final void initDatePickers(){  //查询计划开始时间
        startTimeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Date dt=null;
                // An empty field leaves dt null. Otherwise the text is parsed with the same
                // pattern the listener writes below, and text that does not parse also gives null
                // from this parse overload.
                if (!startTimeText.getText().toString().equals("")){
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    ParsePosition pos = new ParsePosition(0);
                    dt =formatter.parse(startTimeText.getText().toString(),pos);//获取日期类型的已选定的时间
                }
                DateTimeDialog startDialog = new DateTimeDialog(getActivity(), PickerType.ALL,false,"");
                startDialog.setSelectedDate(dt);
                startDialog.setOnDateSelectListener(new DateTimeDialog.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        // Writing the pick as yyyy-MM-dd HH:mm keeps it parseable the next time
                        // the dialog opens, and this text is also the string sent as the query's
                        // start time.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        startTimeText.setText(sdf.format(date));
                    }
                });
                startDialog.show();
            }
        });
        endTimeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Date dt=null;
                if (!endTimeText.getText().toString().equals("")){
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    ParsePosition pos = new ParsePosition(0);
                    dt =formatter.parse(endTimeText.getText().toString(),pos);//获取日期类型的已选定的时间
                }
                // Same flow as the start field, with endTimeText used both to read the preset date
                // and to write the pick.
                DateTimeDialog startDialog = new DateTimeDialog(getActivity(), PickerType.ALL,false,"");
                startDialog.setSelectedDate(dt);
                startDialog.setOnDateSelectListener(new DateTimeDialog.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        endTimeText.setText(sdf.format(date));
                    }
                });
                startDialog.show();
            }
        });
    }

    /**
     * 给输入框增设一个字母转换大写的筛选器
     */
    public final void addAllCapsFilter(){
        final InputFilter[] filters = this.waybillNoEdit.getFilters();
        // Copies the current filters into an array one slot longer and puts AllCaps in the new
        // last slot, so filters set in the layout are kept; with one existing filter the result
        // has two, with AllCaps at index 1.
        final InputFilter[] newFilters = Arrays.copyOf(filters, filters.length + 1);
        newFilters[filters.length] = new InputFilter.AllCaps();
        this.waybillNoEdit.setFilters(newFilters);
    }

    /**
     * 根据字典类型的代码来选中指定的选项
     * @param searchSpinner
     * @param codeList
     * @param code
     */
    public final void selectSpinnerItem(Spinner searchSpinner,List<TextValue> codeList,String code){
        // A null or empty code leaves the spinner where it is, and so does a code with no match.
        if(code == null || code.isEmpty()){
            return;
        }
        for(int i = 0; i< codeList.size(); i++){
            // The first entry whose value equals the code wins. Its index is used as the spinner
            // position, which assumes codeList is in the same order as the spinner adapter's list.
            if(code.equals(codeList.get(i).getValue())){
                searchSpinner.setSelection(i);
                break;
            }
        }
    }

    /**
     * 判断指定的地点是否为可预约做业地点
     * @param code
     */
    public Boolean  isOrderPlace(String code){
        // Compares the code with the values of the ORDER_PLACE dictionary entries, returning true
        // on the first equal value and false when none match.
        final  List<TextValue> baseList = DictionaryLoader.getCodeList("ORDER_PLACE");
        for(TextValue place:baseList){
            if(place.getValue().equals(code)){
                return true;
            }
        }
        return false;
    }

    /*
     * 从服务器异步加载数据
     */
    public  void loadCarrierTasks(final boolean refresh) {
        TextValue startPlaceCode =null;
        TextValue endPlaceCode =null;
        // An empty spinner gives null here, and a null place code is then sent as that parameter.
        if(startPlaceSpinner.getSelectedItem() != null)
            startPlaceCode = (TextValue)startPlaceSpinner.getSelectedItem();
        if(endPlaceSpinner.getSelectedItem() != null)
            endPlaceCode = (TextValue)endPlaceSpinner.getSelectedItem();

        // A refresh restarts at page 1, shows the indicator, empties the shown list, drops any
        // delayed load-more and cancels the previous request, so that only the new query's results
        // fill the list.
        if (refresh) {
            pageIndex = 1;
            refreshLayout.setRefreshing(true);
            carrierList.clear();
            taskAdapter.notifyDataSetChanged();
            taskRecyclerView.removeCallbacks(pendingLoadMore);
            if (currentRequest != null) {
                currentRequest.cancel();
            }
        }

        ApiRequest request = new DemandListRequest();
        request.setCallback(new DataCallback<List<CarrierTask>>() {
            @Override
            public void onResult(boolean isSuccess, String message,List<CarrierTask> result) {
                // Only a refreshing call turns the refresh indicator on, so only it turns the
                // indicator off.
                if (refresh) {
                    refreshLayout.setRefreshing(false);
                }
                if(isSuccess){
                    // Pages hold up to ten tasks. A page with fewer than ten, say seven, ends
                    // load-more; a full page of ten completes the current load-more so another can
                    // follow.
                    if (result != null && result.size() > 0) {
                        carrierList.addAll(result);
                        if(refresh){
                            taskAdapter.setNewData(carrierList);
                            if(10>result.size()){
                                taskAdapter.loadMoreEnd();
                            }
                        }else{
                            if(10>result.size()){
                                taskAdapter.loadMoreEnd();
                            }else{
                                taskAdapter.loadMoreComplete();
                            }
                        }
                    }else{
                        // A successful but empty result also ends load-more.
                        taskAdapter.loadMoreEnd();
                    }
                }else{
                    // The request already advanced pageIndex, so stepping it back makes the next
                    // load-more ask for the failed page again.
                    pageIndex--;
                    CommonUtil.showToast(getActivity(),message,Toast.LENGTH_LONG);
                    if(!refresh){
                        taskAdapter.loadMoreFail();
                    }
                }
                // A message of exactly "success" shows an extra toast after the result has been
                // handled.
                if(message.equals("success")){
                    CommonUtil.showToast(getActivity(),"信息加载成功！",Toast.LENGTH_LONG);
                }
                taskAdapter.notifyDataSetChanged();
            }
        });

        // The page number is sent before the increment: after a refresh the first request asks for
        // page 1 and leaves pageIndex at 2 for the next load-more. The eight parameters are the
        // page, a page size of 10, the trimmed waybill number, the type code, the start and end
        // place values, and the two time texts.
        currentRequest = request;
        request.setParams(new String[]{
                String.valueOf(pageIndex++),String.valueOf(10),
                waybillNoEdit.getText().toString().trim(),selectedTypeCode,
                startPlaceCode==null?null:startPlaceCode.getValue(), endPlaceCode==null?null:endPlaceCode.getValue(),
                startTimeText.getText().toString(), endTimeText.getText().toString()
        });
    }

    @Override
    public void onClick(View view){
        switch (view.getId()){
            // Hiding the form runs the search. Unless the checkbox is ticked, the filters are
            // reset first, so that reload uses empty filters. Showing the form reloads the place
            // lists before it appears.
            case R.id.activity_carriertask_list_head_search:
                if(headCollapsed){
                    getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                    headLayout.setVisibility(View.GONE);
                    if(!searchCheckBox.isChecked())
                        resetFilters();
                    loadCarrierTasks(true);
                    stopText.setText(getResources().getString(R.string.show));
                    stopIcon.setBackground(getResources().getDrawable(R.mipmap.ic_show));
                    headCollapsed = false;
                }else{
                    refreshPlaces();
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                    headLayout.setVisibility(View.VISIBLE);
                    stopText.setText(getResources().getString(R.string.hiden));
                    stopIcon.setBackground(getResources().getDrawable(R.mipmap.ic_hiden));
                    headCollapsed = true;
                }
                break;

            case R.id.activity_carriertask_search_but:
                // The search button reloads from page 1 and leaves the form open.
                loadCarrierTasks(true);
                break;
        }
    }

    //创建一个视图
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState ) {
        // setupViews runs here, so all view fields are set before onResume triggers the first
        // load.
        View view = inflater.inflate(R.layout.activity_carriertask, container, false);
        setupViews(view);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the screen reloads the first page and discards any pages loaded before.
        loadCarrierTasks(true);
    }

    /**
     * 初始化所有页面控件内容
     *
     * @param mView
     */
    public final void setupViews(View mView) {
        // The list widgets are found before initRecyclerView, which uses them; initViews then
        // finds and wires the search form.
        refreshLayout = (SwipeRefreshLayout)mView.findViewById(R.id.activity_carriertask_list_swip);
        taskRecyclerView = (RecyclerView)mView.findViewById(R.id.activity_carriertask_list_recyclerview);

        initRecyclerView();
        initViews(mView);
    }

    /**
     * 打开港口做业单编辑页面
     * @param dataInfo
     */
    public final void openPortOrderEdit(CarrierTask dataInfo){
        Intent intent = new Intent(getActivity(), PortOrderEditActivity.class);
        intent.putExtra("type_tag","4");
        // The task is passed as an Intent extra, so CarrierTask must be a type that putExtra can
        // store.
        intent.putExtra("carrierinfo",dataInfo);
        startActivity(intent);
    }

    /**
     * 按起始地点预约作业
     * @param dataInfo
     */
    public void startStartPlaceOrder(CarrierTask dataInfo){
        String placeCode = dataInfo.getStartPlaceCode();
        // YQ is swapped for C_YYYQ before the bookable check, while KY stops with a message and
        // books nothing from the start place.
        if("YQ".equals(placeCode)) {
            placeCode = "C_YYYQ";
        } else if("KY".equals(placeCode)){
            MessageUtil.show(getActivity(), "中哈地点不可预约提空或提重！");
            return;
        }
        CarrierTask portTask = new CarrierTask();
        if(isOrderPlace(placeCode)){
            // The start booking carries the task's waybill number from getWtno.
            portTask.setZywtno(dataInfo.getWtno());
            portTask.setZyPlace(placeCode);
            // The empty/full flag picks the booking type: E gives 02, F gives 01, and anything
            // else gives an empty type.
            if(dataInfo.getIsLoaded().equals("E")){
                portTask.setZyType("02");
            }else if(dataInfo.getIsLoaded().equals("F")){
                portTask.setZyType("01");
            }else{
                portTask.setZyType("");
            }
            openPortOrderEdit(portTask);
        }else{
            MessageUtil.show(getActivity(),"起始地点不是可预约作业地点，不可预约！");
        }
    }

    /**
     * 按目的地点预约作业
     * @param dataInfo
     */
    public void startEndPlaceOrder(CarrierTask dataInfo){
        String placeCode = dataInfo.getEndPlaceCode();
        // Unlike the start booking, KY is mapped to LYGKY here and goes on to the bookable check.
        if("YQ".equals(placeCode)) {
            placeCode = "C_YYYQ";
        } else if("KY".equals(placeCode)){
            placeCode = "LYGKY";
        }
        CarrierTask portTask = new CarrierTask();
        if(isOrderPlace(placeCode)){
            // The end booking carries the end waybill number, and its type codes are 04 for E and
            // 03 for F.
            portTask.setZywtno(dataInfo.getEndWtno());
            portTask.setZyPlace(placeCode);
            if(dataInfo.getIsLoaded().equals("E")){
                portTask.setZyType("04");
            }else if(dataInfo.getIsLoaded().equals("F")){
                portTask.setZyType("03");
            }else{
                portTask.setZyType("");
            }
            openPortOrderEdit(portTask);
        }else{
            MessageUtil.show(getActivity(),"目的地点不是可预约作业地点，不可预约！");
        }
    }

}
