/*
 * Shows the user's long-term port card applications as a selectable list, filtered by truck
 * number, terminal company and card type, and passes the selected rows to the payment screen as
 * order items. onCreate finds the views, wires the listeners and filter controls, and builds the
 * adapter around goodsList, then calls loadData(true). Every filter change, pull-to-refresh and
 * load-more event goes back through loadData, whose callback appends rows to goodsList and then
 * calls refreshSummary. goodsList is the one list shared with the adapter, and each TruckPermit's
 * selected flag is the selection state read by the summary, the select-all toggle and checkout.
 * The static instance field and static helpers expose this activity and its members to other code.
 */
package com.midetro.android.roadtrans.driver.activity.yscard;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.order.OrderInfoToPayActivity;
import com.midetro.android.roadtrans.driver.adapter.yscard.YsCardApplyBuyListAdapter;
import com.midetro.android.roadtrans.driver.components.textview.MarqueeTextView;

import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.net.request.ResultCallback;
import app.net.call.Cancellable;
import app.core.UserSession;
import app.api.request.ToolbarHelper;
import app.toast.CommonUtil;
import app.toast.KeyboardUtil;
import app.api.request2.CodeOptionListRequest;
import app.net.cargo.CompanyListQuery;
import app.request.card.CardPageListRequest;
import fleet.model.TextValue;
import app.model.invoice.GoodsItem;
import app.transport.model.TruckPermit;
import app.notify.ToastUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class YsCardApplyBuyCardActivity extends AppCompatActivity {
    public YsCardApplyBuyListAdapter adapter = null;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Next page number to send. loadData resets it to 1 on refresh and post-increments it on each
     * request.
     */
    public volatile int page = 1;
    /**
     * Last request started by loadData. Only a refresh cancels it, so a load-more request is never
     * cancelled by a later load-more.
     */
    public Cancellable loadTask = null;
    /**
     * This is the same list object the adapter is built on in initRecyclerView, so clearing or
     * appending here changes what the list shows once the adapter is notified.
     */
    public List<TruckPermit> goodsList = new ArrayList<>();
    /**
     * truckNo, companyCode and cardType are the filters sent with every page request. A null truck
     * number or company code is sent as is, and initOrderType sets cardType to "1" before the
     * first load.
     */
    public String truckNo = null;
    public String companyCode = null;
    public String cardType = "";
    /**
     * Set in onCreate, and cleared in onDestroy only while it still points at this activity.
     */
    public static YsCardApplyBuyCardActivity instance = null;
    public LinearLayout tipsLayout;
    /**
     * Float copy of the selected-price sum, recomputed from zero on every refreshSummary call.
     */
    public float totalPrice = 0F;
    public LinearLayout cardTypeLayout;
    public TextView sizeTextView;
    public TextView allPriceTextView;
    public ImageView selectAllImage;
    public AppCompatButton gotoOrderButton;
    public LinearLayout selectAllLayout;
    public MarqueeTextView tipsTextView;
    public ImageView closeTipsImage;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yscard_apply_buycard);
        instance = this;
        // initViews must run before loadData, because loadData uses swipeRefreshLayout and adapter
        // (created by initRecyclerView) and reads cardType (set by initOrderType).
        initViews();
        loadData(true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Compared with this so that destroying an older activity does not clear a newer one that
        // already replaced the field.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * 加载界面显示内容
     */
    public final void initViews() {
        ToolbarHelper.setupToolbar(this, R.string.title_yscard_applybuy);
        tipsTextView = findViewById(R.id.activity_yscard_apply_buylist_tips);
        String content = "本页面仅支持选择记录后生成订单并进行支付，只有已终审且未到期的申领记录才可以被选择并支付；您可以根据车号和码头公司筛选需要的申请以用来勾选。";
        tipsTextView.setContent(content);
        closeTipsImage = findViewById(R.id.activity_yscard_apply_buylist_closetips); //关闭按钮
        tipsLayout = (LinearLayout) findViewById(R.id.activity_yscard_apply_buylist_tips_linear); //关闭按钮的布局，用于关闭时隐藏布局

        sizeTextView = (TextView) findViewById(R.id.goods_buy_select_size);
        allPriceTextView = (TextView) findViewById(R.id.goods_buy_select_allprice);
        selectAllImage = (ImageView) findViewById(R.id.goods_buy_selectall_check_image);
        selectAllLayout = (LinearLayout) findViewById(R.id.selectall_or_unselectall_linear);
        gotoOrderButton = (AppCompatButton) findViewById(R.id.goods_buy_btn_goto_order);
        cardTypeLayout = (LinearLayout) findViewById(R.id.activity_yscard_apply_buylist_wehao_cardtype_linear);
        // Listeners are attached only after the views above are found, because initClickListeners
        // dereferences each of them.
        initClickListeners();
        initData();
        // initRecyclerView runs last. The filter callbacks set up in initData call loadData only
        // on later user events or network responses, not during this setup.
        initRecyclerView();
    }

    /**
     * 显示界面数据时调用的方法
     * 车牌号、码头公司显示等
     */
    public final void initData() {
        //1.车牌号(下拉输入)
        initTruckNoInput();
        //2.码头公司选择
        loadCompanies();
        //3.初始化订单类型
        initOrderType();

    }

    /**
     * 初始化订单类型
     */
    public final void initOrderType() {
        final TextView orderTypeView = (TextView) findViewById(R.id.activity_yscard_apply_buylist_feeOrderType_textView);
        final PopupMenu menu = new PopupMenu(this, orderTypeView);

        // 默认为新买卡
        orderTypeView.setText("新买卡");
        // Set directly rather than through the menu listener, so the first load from onCreate
        // already filters on new cards without an extra reload.
        cardType = "1";
        final List<TextValue> types = new ArrayList<>();
        TextValue newCardType = new TextValue();
        newCardType.setValue("1");
        newCardType.setText("新买卡");
        TextValue changeCardType = new TextValue();
        changeCardType.setValue("2");
        changeCardType.setText("换卡");
        types.add(newCardType);
        types.add(changeCardType);


        //将所有类型名称进行添加
        for (int i = 0; i < types.size(); i++) {
            // Menu items carry only their display text. The click handler maps a title back to its
            // value by comparing texts, so the two texts must stay distinct.
            menu.getMenu().add(types.get(i).getText());
        }

        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                orderTypeView.setText(item.getTitle().toString());
                //根据选择项获取code,放入变量
                for (TextValue tv : types) {
                    if (tv.getText().equals(item.getTitle().toString())) {
                        // Example: choosing 换卡 sets cardType to "2". Every choice, even of the
                        // type already shown, reloads from page 1.
                        cardType = tv.getValue();
                        break;
                    }
                }

                loadData(true);
                return true;
            }
        });

        orderTypeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu.show();
            }
        });
    }

    /**
     * 初始化车牌号的下拉输入
     */
    public final void initTruckNoInput() {
        final AutoCompleteTextView truckNoView = (AutoCompleteTextView) findViewById(R.id.activity_yscard_apply_buylist_truckno_textView);
        // A threshold of 0 lets the suggestion drop-down open while the field is still empty.
        truckNoView.setThreshold(0);
        /**
         * 设置点击下拉提示框的选项时的事件监听
         */
        truckNoView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                //选择后隐藏键盘
                KeyboardUtil.hideKeyboard(YsCardApplyBuyCardActivity.this);
            }
        });

        //点击整个文本框都会弹出提示框
        truckNoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                truckNoView.showDropDown();
                // Returning false leaves the touch unconsumed, so the field still gets its normal
                // focus and cursor handling after the drop-down is shown.
                return false;
            }
        });

        truckNoView.addTextChangedListener(new TextWatcher() {
            /**
             * 编辑框的内容发生改变之前的回调方法
             */
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            /**
             * 编辑框的内容正在发生改变时的回调方法
             */
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            /**
             * 编辑框的内容改变以后的回调方法
             */
            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, down to a single typed or deleted character, triggers a full
                // refresh. loadData(true) first cancels the previous request through loadTask.
                truckNo = s.toString();
                loadData(true);
            }
        });

        //初始化下拉输入的内容
        ApiRequest req1 = new CompanyListQuery();
        req1.setCallback(new ResultCallback<List<TextValue>>() {
            @Override
            public void onResult(boolean success, @Nullable List<TextValue> data) {
                // On failure or null data the field gets no suggestions and no message is shown.
                if (success && data != null) {
                    ArrayAdapter<TextValue> adapter = new ArrayAdapter<>(YsCardApplyBuyCardActivity.this, R.layout.spinner_item_layout, R.id.spinner_item_label, data);
                    truckNoView.setAdapter(adapter);
                }
            }
        });
        // The query is sent with an empty argument array.
        req1.execute(new String[0]);
    }

    /**
     * 初始化码头公司
     */
    public final void loadCompanies() {
        AppCompatActivity activity = this;
        ApiRequest req = new CodeOptionListRequest();
        req.setCallback(new DataCallback<List<TextValue>>() {
            @Override
            public void onResult(boolean result, String msg, @Nullable List<TextValue> data) {
                // A success with null data leaves the company menu unbuilt, so tapping the company
                // field does nothing. Only a failure shows the toast.
                if (result) {
                    if (data != null) {
                        setCompanies(data);
                    }
                } else {
                    CommonUtil.showToast(activity, "获取码头公司数据失败", Toast.LENGTH_LONG);
                }
            }
        });
        // These two arguments are passed unchanged to the option list request.
        req.execute(new String[]{"CARDAPPLYCOMPANY", "1"});
    }

    /**
     * 设置码头公司的选择菜单
     */
    public final void setCompanies(List<TextValue> companies) {
        final String noLimitText = getString(R.string.name_no_limit_text);

        final TextView companyView = (TextView) findViewById(R.id.ctivity_yscard_apply_buylist_company_textView);
        final PopupMenu menu = new PopupMenu(this, companyView);
        // The no-limit entry is always added first, so the company filter can always be cleared.
        menu.getMenu().add(noLimitText);
        if (companies != null) {
            for (int i = 0; i < companies.size(); i++) {
                // Entries whose text contains the 请选择 placeholder are left out of the menu.
                if (!companies.get(i).getText().contains("请选择")) {
                    menu.getMenu().add(companies.get(i).getText());
                }
            }
        }

        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (!noLimitText.equals(item.getTitle().toString())) {
                    companyView.setText(item.getTitle().toString());
                    //根据选择项获取companyCode,放入变量
                    for (TextValue tv : companies) {
                        if (tv.getText().equals(item.getTitle().toString())) {
                            companyCode = tv.getValue();
                            break;
                        }
                    }
                } else {
                    // Clearing the text and setting companyCode to null makes the next request
                    // carry no company filter.
                    companyView.setText(null);
                    companyCode = null;
                }
                loadData(true);
                return true;
            }
        });

        companyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu.show();
            }
        });
    }

    /**
     * 加载数据
     *
     * @param refresh 是否进行刷新状态
     */
    public final void loadData(final boolean refresh) {
        AppCompatActivity activity = this;
        // On refresh the page counter, the list and the old request are reset before the new
        // request. Without clearing, rows from the previous filter would stay mixed with the new
        // ones.
        if (refresh) {
            //重置页
            page = 1;
            //清空之前数据
            swipeRefreshLayout.setRefreshing(true);
            goodsList.clear(); //清除列表数据
            adapter.notifyDataSetChanged();
            if (null != loadTask) {
                loadTask.cancel();
            }
        }
        ApiRequest req = new CardPageListRequest();
        req.setCallback(new DataCallback<List<TruckPermit>>() {
            @Override
            public void onResult(boolean result, String msg, @Nullable List<TruckPermit> data) {
                //停止刷新
                if (refresh) {
                    // The spinner is turned off only for refresh loads, which is the only case
                    // where this method turned it on.
                    swipeRefreshLayout.setRefreshing(false);
                }
                if (result) {
                    if (null != data && data.size() != 0) {
                        //有数据，添加到列表
                        goodsList.addAll(data);
                        if (refresh) {
                            //刷新
                            adapter.setNewData(goodsList);
                            adapter.notifyDataSetChanged(); // 必要的方法，不然不更新数据
                            // After a refresh goodsList holds only this response, so fewer than
                            // 10000 rows means there is no further page. At 10000 or more, neither
                            // end nor complete is signalled in this branch.
                            if (goodsList.size() < 10000) {
                                //表示已经返回完毕
                                adapter.loadMoreEnd(); // 表示已经全部加载完毕
                            }
                        } else {
                            //加载更多
                            adapter.notifyDataSetChanged(); // 必要的方法，不然不更新数据
                            // Here only the rows of this page are compared.
                            if (10000 > data.size()) {
                                adapter.loadMoreEnd(); // 表示已经全部加载完毕
                            } else {
                                //加载更多完成
                                adapter.loadMoreComplete(); // 表示本次加载已经完成
                            }
                        }
                    } else {
                        // An empty or null page ends load-more, whether this was a refresh or a
                        // load-more call.
                        adapter.loadMoreEnd();
                        adapter.notifyDataSetChanged(); // 必要的方法，不然不更新数据
                    }
                } else {
                    // On failure the server message is shown and the list keeps whatever rows it
                    // already holds.
                    CommonUtil.showToast(activity, msg, Toast.LENGTH_LONG);
                    adapter.notifyDataSetChanged();
                }
                // Runs after every response, so the count, total and select-all icon follow the
                // new list content. After a refresh this includes dropping all earlier selections,
                // since the old rows were cleared.
                refreshSummary();
            }
        });
        // Arguments are page, page size 10000, truck number, company code and card type, in that
        // order. page++ sends the current value and then advances it: a refresh sends "1" and
        // leaves page at 2 for the next load-more.
        req.execute(new String[]{String.valueOf(page++), String.valueOf(10000), truckNo, companyCode, cardType});
        // Kept so that the next refresh can cancel this request.
        loadTask = req;
    }

    /**
     * 刷新界面汇总信息
     */
    public final void refreshSummary() {
        // Everything is recomputed from goodsList rather than adjusted by a counter, so the result
        // stays correct after any mix of single taps, select-all and reloads.
        int selectNum = 0;
        totalPrice = 0F;
        BigDecimal sum = BigDecimal.ZERO;
        //获取选中数量
        for (TruckPermit goods : goodsList) {
            if (goods.isSelected()) {
                selectNum++;
                // Each price is added to a BigDecimal running sum so that binary float error does
                // not enter the addition. totalPrice holds a float copy of the sum.
                BigDecimal b2 = goods.getPrice();
                sum = sum.add(b2);
                totalPrice = sum.floatValue();
            }
        }
        sizeTextView.setText(String.valueOf(selectNum));
        int goodsListSize = goodsList.size();
        // With no selection or a zero total, the fixed text "0.00" is shown. Otherwise the exact
        // BigDecimal sum is formatted: selected prices 12.50 and 7.25 give "19.75".
        if (totalPrice == 0) {
            allPriceTextView.setText("0.00");
        } else {
            DecimalFormat df = new DecimalFormat("0.00");
            allPriceTextView.setText(df.format(sum));
        }

        // The icon is checked only when every row is selected and the list is not empty. An empty
        // list and a partial selection both show unchecked.
        if (goodsListSize == selectNum && goodsListSize > 0) {
            selectAllImage.setImageResource(R.mipmap.ic_checked);
        } else if (goodsListSize != selectNum && goodsListSize > 0) {
            selectAllImage.setImageResource(R.mipmap.ic_uncheck);
        } else {
            selectAllImage.setImageResource(R.mipmap.ic_uncheck);
        }
    }

    /**
     * 设置ui控件的点击事件
     */
    public final void initClickListeners() {
        //关闭提示
        closeTipsImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hiding the whole layout removes the tips text and the close button together.
                // Nothing in this class shows it again.
                tipsLayout.setVisibility(View.GONE);
            }
        });

        //全选点击
        selectAllLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no rows, a toast is shown and the icon is reset, and no selection state is
                // touched.
                if (goodsList.size() <= 0) {
                    CommonUtil.showToast(YsCardApplyBuyCardActivity.this, "不存在数据供选择", Toast.LENGTH_LONG);
                    selectAllImage.setImageResource(R.mipmap.ic_uncheck);
                    return;
                }
                int selectedNum = 0;
                for (TruckPermit goods : goodsList) {
                    if (goods.isSelected()) {
                        selectedNum++;
                    }
                }
                // Only a full selection is cleared. Any partial selection is completed instead:
                // three rows with one selected become all three selected.
                if (selectedNum == goodsList.size()) {
                    //全为选中状态,取消所有
                    for (TruckPermit goods : goodsList) {
                        goods.setSelected(false);
                    }
                    selectAllImage.setImageResource(R.mipmap.ic_uncheck);
                } else {
                    for (TruckPermit goods : goodsList) {
                        goods.setSelected(true);
                    }
                    selectAllImage.setImageResource(R.mipmap.ic_checked);
                }
                // Rows are redrawn to show the new flags, and the summary is recomputed from those
                // same flags.
                adapter.notifyDataSetChanged();
                refreshSummary();
            }
        });

        //点击去结算
        gotoOrderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows are converted to order items at tap time, so the items reflect the current
                // selection and the current cardType filter.
                List<GoodsItem> orderGoods = getSelectedGoods(goodsList);
                if (orderGoods.size() > 0) {
                    Intent intent = new Intent(YsCardApplyBuyCardActivity.this, OrderInfoToPayActivity.class);
                    Bundle bundle = new Bundle();
                    // The payment screen receives type_tag 1, payType 0 and the goodsinfo list.
                    // The Serializable cast works because getSelectedGoods returns an ArrayList.
                    intent.putExtra("type_tag", 1);
                    intent.putExtra("payType", 0);
                    bundle.putSerializable("goodsinfo", (Serializable) orderGoods);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    ToastUtils.showLong("请选择至少一条数据。");
                }
            }
        });

        //点击买卡类型，显示说明
        cardTypeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setCancelable(false) means the dialog closes only through its OK button.
                new AlertDialog.Builder(YsCardApplyBuyCardActivity.this)
                        .setTitle("买卡类型")
                        .setCancelable(false)
                        .setMessage("卡分为新买卡、换卡和补卡\n" +
                                "1、新买卡，当前车辆长期卡申请记录在蓝宝不存在购卡并成功发卡的情况，点击购买则为新买卡。\n" +
                                "2、换卡，当前车辆长期卡申请记录在蓝宝存在购卡并成功发卡的情况，点击购买则为换卡。\n" +
                                "3、补卡，长期卡丢失的情况，可在长期卡申领记录列表中，单独进行补卡操作。")
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();

            }
        });
    }

    public final List<GoodsItem> getSelectedGoods(List<TruckPermit> goodsList) {
        // Builds one order item per selected row, in list order. Unselected rows are skipped, and
        // a list with no selection gives an empty result.
        List<GoodsItem> orderGoods = new ArrayList<>();
        for (TruckPermit ycardGoods : goodsList) {
            if (ycardGoods.isSelected()) { //取得已被选中的
                GoodsItem one = new GoodsItem();
                one.setGoodsType("goods_gkt");
                one.setGoodsId(ycardGoods.getApplyId());
                // The name suffix follows the row's own card type: GTK_1 adds 新买卡, GTK_2 adds 换卡,
                // and any other value adds no suffix.
                if ("GTK_1".equals(ycardGoods.getCardType())) {
                    one.setGoodsName(UserSession.getNickname() + "-" + ycardGoods.getTruckNo() + "-港口通行卡费-新买卡");
                } else if ("GTK_2".equals(ycardGoods.getCardType())) {
                    one.setGoodsName(UserSession.getNickname() + "-" + ycardGoods.getTruckNo() + "-港口通行卡费-换卡");
                } else {
                    one.setGoodsName(UserSession.getNickname() + "-" + ycardGoods.getTruckNo() + "-港口通行卡费");
                }
                one.setPrice(ycardGoods.getPrice());
                one.setGoodsCode(ycardGoods.getCardType());
                one.setRemark("车牌号:" + ycardGoods.getTruckNo());
                // The fee type follows the activity's cardType filter, not the row, and stays
                // unset for any filter value other than "1" or "2". For example, with filter "2"
                // every item gets GTK_2.
                if (cardType.equals("1")) {
                    one.setFeeType("GTK_1");
                }
                if (cardType.equals("2")) {
                    one.setFeeType("GTK_2");
                }
                orderGoods.add(one);
            }
        }
        return orderGoods;
    }

    public final void initRecyclerView() {
        recyclerView = (RecyclerView) findViewById(R.id.activity_yscard_apply_buyinfolist_recyclerview);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.activity_yscard_apply_buyinfolist_swip);
        // goodsList is passed in directly, so the adapter and the activity share one list.
        adapter = new YsCardApplyBuyListAdapter(R.layout.list_item_goods_select, goodsList);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Pull-to-refresh goes through the same full reload as the filter controls.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //下拉刷新
                loadData(true);
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        //如果你能预先知道改变后的内容不会影响RecycleView的宽高，那么你可以通过设置这个来让RecycleView避免重新计算大小。
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEnableLoadMore(true);

        adapter.disableLoadMoreIfNotFullPage();
        adapter.openLoadAnimation();
        //设置没数据时的空状态布局。
        adapter.setEmptyView(R.layout.layout_view_empty);

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                //延迟执行
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadData(false);
                    }
                }, 1000);
            }
        }, recyclerView);

        //recyclerView条目点击时
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's flag is flipped in place in goodsList, with position used
                // directly as the list index.
                if(goodsList.get(position).isSelected()){
                    goodsList.get(position).setSelected(false);
                }else{
                    goodsList.get(position).setSelected(true);
                }
                // adapter here is the listener's parameter, not the field of the same name.
                adapter.notifyDataSetChanged();
                refreshSummary();
            }
        });
    }


    /**
     * Each static setter writes the field on the given activity and returns the same value, so a
     * caller can assign and use it in one expression. Unlike the menu and text handlers, these
     * setters do not reload the list.
     */
    public static String setCompanyCode(YsCardApplyBuyCardActivity ysCardApplyBuyCardActivity, String code) {
        ysCardApplyBuyCardActivity.companyCode = code;
        return code;
    }

    public static String setCardType(YsCardApplyBuyCardActivity ysCardApplyBuyCardActivity, String value) {
        ysCardApplyBuyCardActivity.cardType = value;
        return value;
    }

    public static String setTruckNo(YsCardApplyBuyCardActivity ysCardApplyBuyCardActivity, String s) {
        ysCardApplyBuyCardActivity.truckNo = s;
        return s;
    }

    /**
     * The static getters return the activity's own objects, so any change made through them
     * affects the live screen.
     */
    public static RecyclerView getRecyclerView(YsCardApplyBuyCardActivity ysCardApplyBuyCardActivity) {
        return ysCardApplyBuyCardActivity.recyclerView;
    }

    /**
     * Raw List type. Its elements are the TruckPermit rows shown on screen.
     */
    public static List getGoodsList(YsCardApplyBuyCardActivity ysCardApplyBuyCardActivity) {
        return ysCardApplyBuyCardActivity.goodsList;
    }

    public static SwipeRefreshLayout getSwipeRefreshLayout(YsCardApplyBuyCardActivity ysCardApplyBuyCardActivity) {
        return ysCardApplyBuyCardActivity.swipeRefreshLayout;
    }

    public static ImageView getSelectAllImage(YsCardApplyBuyCardActivity ysCardApplyBuyCardActivity) {
        return ysCardApplyBuyCardActivity.selectAllImage;
    }

    public static YsCardApplyBuyListAdapter getAdapter(YsCardApplyBuyCardActivity ysCardApplyBuyCardActivity) {
        return ysCardApplyBuyCardActivity.adapter;
    }

    public static LinearLayout getTipsLayout(YsCardApplyBuyCardActivity ysCardApplyBuyCardActivity) {
        return ysCardApplyBuyCardActivity.tipsLayout;
    }

    /**
     * Forwards to the instance method, so fee types follow that activity's current cardType.
     */
    public static List<GoodsItem> getSelectedGoods(YsCardApplyBuyCardActivity ysCardApplyBuyCardActivity, List<TruckPermit> goodsList) {
        return ysCardApplyBuyCardActivity.getSelectedGoods(goodsList);
    }

    public static void setCompanies(YsCardApplyBuyCardActivity ysCardApplyBuyCardActivity, List<TextValue> data) {
        ysCardApplyBuyCardActivity.setCompanies(data);
    }

    /**
     * Passing true gives a full refresh that cancels the previous request. Passing false appends
     * the next page.
     */
    public static void reloadData(YsCardApplyBuyCardActivity ysCardApplyBuyCardActivity, boolean b) {
        ysCardApplyBuyCardActivity.loadData(b);
    }

    /**
     * Recomputes the count, total and select-all icon from the activity's current goodsList.
     */
    public static void refreshSummary(YsCardApplyBuyCardActivity ysCardApplyBuyCardActivity) {
        ysCardApplyBuyCardActivity.refreshSummary();
    }
}
