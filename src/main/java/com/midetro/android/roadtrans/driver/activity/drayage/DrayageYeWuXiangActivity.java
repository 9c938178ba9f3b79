/*
 * Drives a form where a driver picks a drayage demand, then a container type under it, enters one
 * or two container numbers and submits them. Startup fills the truck number from the session
 * account and loads the demand list. Choosing a demand fills the start and end places, clears the
 * container state and loads that demand's containers by its id. Choosing a container records its
 * size and id, and shows the second number row only for sizes starting with 2. A shared counter
 * tracks in-flight loads so the progress indicator is released only when the last one ends, and
 * submission is gated by validateForm.
 */
package com.midetro.android.roadtrans.driver.activity.drayage;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.midetro.android.roadtrans.driver.R;

import app.core.UserSession;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.net.call.Cancellable;
import app.toast.CommonUtil;
import app.toast.MessageUtil;
import app.api.request.ToolbarHelper;
import f.n.a.b.a.o.dispatch.DemandItem;
import f.n.a.b.a.o.dispatch.DemandOrder;
import app.notify.ProgressHelper;
import app.notify.ToastUtils;
import app.transport.api.BusboxListRequest;
import app.transport.api.ContainerSubmitRequest;
import app.transport.api.DemandItemsRequest;
import app.listener.SingleClickListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.lang3.StringUtils;

public class DrayageYeWuXiangActivity extends AppCompatActivity {

    /**
     * Backing lists handed to the two adapters; the request callbacks clear and refill these same
     * instances so the adapters see the new rows after notifyDataSetChanged. Replacing either list
     * object would disconnect it from its adapter.
     */
    public List<DemandOrder> demands = new ArrayList<>();
    public List<DemandItem> containers = new ArrayList<>();

    public Views views = new Views();

    public ArrayAdapter<DemandOrder> demandAdapter;
    public ArrayAdapter<DemandItem> ctnAdapter;

    /**
     * Selection state read by validateForm and the submit request: demandCode holds the chosen
     * demand's id as a string, ctnId the chosen container item's id, ctnSize its size code.
     * Choosing a demand resets ctnId and ctnSize to null, and ctnId is only set after ctnSize, so
     * a non-blank ctnId implies a non-null ctnSize.
     */
    public String demandCode = null;
    public String ctnId = null;
    public String demandName = null;
    public String ctnSize = null;

    /**
     * Each flag makes its spinner's listener swallow its first onItemSelected call, hiding the
     * selected view instead of acting on it; the listener clears the flag, so every later
     * selection is handled.
     */
    public boolean suppressDemandSelect = true;
    public boolean suppressCtnSelect = true;

    /**
     * Handles to the latest demand and container loads, kept so a new request or onDestroy can
     * cancel the older one.
     */
    public Cancellable demandRequest = null;
    public Cancellable ctnRequest = null;

    /**
     * Number of loads started but not yet reported back; incremented before each request and
     * decremented in onRequestComplete or showRequestError.
     */
    public AtomicInteger pendingRequests = new AtomicInteger(0);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drayage_yewuxiang);
        // Views and adapters must exist before loadData, whose callbacks write into the spinners
        // and text views.
        initViews();
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (demandRequest != null) {
            demandRequest.cancel();
        }
        if (ctnRequest != null) {
            ctnRequest.cancel();
        }
        ProgressHelper.setBusy(true);
    }

    public final void initViews() {
        ToolbarHelper.setupToolbar(this, "短倒业务箱");

        views.truckNoText = findViewById(R.id.activity_drayage_yewuxiang_truckno_textview);
        views.demandSpinner = findViewById(R.id.activity_drayage_yewuxiang_ddDemand_spinner);
        views.startPlaceText = findViewById(R.id.activity_drayage_yewuxiang_startplacename_textView);
        views.endPlaceText = findViewById(R.id.activity_drayage_yewuxiang_endplacename_textView);
        views.ctnSpinner = findViewById(R.id.activity_drayage_yewuxiang_ddDemandCtninfo_spinner);
        views.ctnTypeText = findViewById(R.id.activity_drayage_yewuxiang_ctntype_textView);
        views.ctnMasterText = findViewById(R.id.activity_drayage_yewuxiang_ctnmaster_textView);
        views.ctnNo1Edit = findViewById(R.id.activity_drayage_yewuxiang_ctnno1_editText);
        views.ctnNoLayout = findViewById(R.id.activity_drayage_yewuxiang_ctnno_linear);
        views.ctnNo2Edit = findViewById(R.id.activity_drayage_yewuxiang_ctnno2_editText);
        views.submitButton = findViewById(R.id.activity_drayage_yewuxiang_submit_button);
        views.backButton = findViewById(R.id.activity_drayage_yewuxiang_back_button);

        // The spinner listeners read the adapters' lists, so the adapters are installed before the
        // listeners are attached.
        initDemandSpinner();
        initCtnSpinner();
        bindSpinnerListeners();
        applyInputFilters(views);
        bindSubmitListeners();
    }

    public final void loadData() {
        loadTruckNo();
        requestDemands();
    }

    public final void loadTruckNo() {
        String truckNo = UserSession.getAccount();
        views.truckNoText.setText(truckNo);
    }

    public final void initDemandSpinner() {
        // Adapter over the shared demands list; the closed spinner uses spinner_checked_text,
        // while each drop-down row is built by getDropDownView below.
        demandAdapter = new ArrayAdapter<DemandOrder>(DrayageYeWuXiangActivity.this, R.layout.spinner_checked_text, demands) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                // A fresh row is inflated for every position, ignoring convertView; the row
                // matching the spinner's current selection gets the grey background and selected
                // check icon, all others white and the unselected icon. The label shows the
                // demand's unique code.
                View view = View.inflate(getContext(), R.layout.spinner_item_layout, null);
                TextView textView = view.findViewById(R.id.spinner_item_label);
                ImageView imageView = view.findViewById(R.id.spinner_item_checked_image);
                textView.setText(demands.get(position).getUniqueCode().toString());

                if (views.demandSpinner.getSelectedItemPosition() == position) {
                    view.setBackgroundColor(getResources().getColor(R.color.light_grey));
                    imageView.setImageResource(R.drawable.check_selected);
                } else {
                    view.setBackgroundColor(getResources().getColor(R.color.white));
                    imageView.setImageResource(R.drawable.check_unselect);
                }

                return view;
            }
        };
        demandAdapter.setDropDownViewResource(R.layout.spinner_item_layout);
        views.demandSpinner.setAdapter(demandAdapter);
        views.demandSpinner.setSelection(0); // 设置默认选择第一项
    }

    public final void initCtnSpinner() {
        // Rebuilt each time a demand is chosen, wrapping the same containers list, so ctnAdapter
        // always refers to the adapter currently on the spinner. Drop-down rows show size code and
        // master name joined by a hyphen, e.g. size 20GP and master ABC give 20GP-ABC, the form
        // the container listener later splits.
        ctnAdapter = new ArrayAdapter<DemandItem>(DrayageYeWuXiangActivity.this, R.layout.spinner_checked_text, containers) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = View.inflate(getContext(), R.layout.spinner_item_layout, null);
                TextView textView = view.findViewById(R.id.spinner_item_label);
                ImageView imageView = view.findViewById(R.id.spinner_item_checked_image);
                textView.setText(containers.get(position).getSizeCode() + "-" + containers.get(position).getMasterName());

                if (views.ctnSpinner.getSelectedItemPosition() == position) {
                    view.setBackgroundColor(getResources().getColor(R.color.light_grey));
                    imageView.setImageResource(R.drawable.check_selected);
                } else {
                    view.setBackgroundColor(getResources().getColor(R.color.white));
                    imageView.setImageResource(R.drawable.check_unselect);
                }

                return view;
            }
        };
        ctnAdapter.setDropDownViewResource(R.layout.spinner_item_layout);
        views.ctnSpinner.setAdapter(ctnAdapter);
        views.ctnSpinner.setSelection(0);
    }

    /**
     * Each box keeps the filters it already has, such as any length limit from the layout, and
     * gets AllCaps appended: with one existing filter the array grows from 1 to 2 and AllCaps
     * lands at index 1. Typed letters therefore arrive upper-case, though the format check in
     * validateForm accepts either case.
     */
    public final void applyInputFilters(Views views) {
        // 给箱号1输入框添加转换为大写的功能
        InputFilter[] filters1 = views.ctnNo1Edit.getFilters();

        filters1 = Arrays.copyOf(filters1, filters1.length + 1);
        filters1[filters1.length - 1] = new InputFilter.AllCaps();
        views.ctnNo1Edit.setFilters(filters1);

        // 给箱号2输入框添加转换为大写的功能
        InputFilter[] filters2 = views.ctnNo2Edit.getFilters();

        filters2 = Arrays.copyOf(filters2, filters2.length + 1);
        filters2[filters2.length - 1] = new InputFilter.AllCaps();
        views.ctnNo2Edit.setFilters(filters2);
    }

    public final void bindSubmitListeners() {
        views.submitButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Nothing is sent until validateForm passes; it shows its own message for the
                // first failing field.
                if (validateForm()) {
                    ProgressHelper.showProgress(DrayageYeWuXiangActivity.this, "数据提交中...");
                    ApiRequest request = new ContainerSubmitRequest();
                    request.setCallback(new DataCallback<String>() {
                        @Override
                        public void onResult(boolean success, String message, String data) {
                            // The progress shown above is released on both outcomes; on success
                            // the screen closes, otherwise the server message is shown and the
                            // form stays open for another try.
                            ProgressHelper.setBusy(false);
                            if (success) {
                                ToastUtils.showLong("提交成功！");
                                DrayageYeWuXiangActivity.this.finish();
                            } else {
                                ToastUtils.showLong(message);
                            }
                        }
                    });
                    // Argument order is demand id, container item id, truck number, first number,
                    // second number; the second box's text is sent even when its row is hidden.
                    request.execute(new String[] {demandCode, ctnId, views.truckNoText.getText().toString(), views.ctnNo1Edit.getText().toString(), views.ctnNo2Edit.getText().toString()});
                }
            }
        });
        views.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DrayageYeWuXiangActivity.this.finish();
            }
        });
    }

    public final void bindSpinnerListeners() {
        views.demandSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The first call only hides the selected view and clears the flag; from then on
                // the view is made visible again and the selection is processed.
                if (suppressDemandSelect) {
                    view.setVisibility(View.INVISIBLE);
                    suppressDemandSelect = false;
                    return;
                } else {
                    view.setVisibility(View.VISIBLE);
                }

                // The demand is found by comparing each order's unique code with the selected
                // item's string form, so that string must equal the unique code; the loop stops at
                // the first match and stores its demand id as demandCode.
                demandName = views.demandSpinner.getSelectedItem().toString();
                if (StringUtils.isNotBlank(demandName)) {
                    for (DemandOrder demandOrder: demands) {
                        if (demandOrder.getUniqueCode().equals(demandName)) {
                            demandCode = String.valueOf(demandOrder.getDemandId());
                            // Start falls back from place name to address name, while end prefers
                            // address name and falls back to place name; a blank preferred value
                            // uses the other.
                            if (StringUtils.isNotBlank(demandOrder.getStartPlaceName())) {
                                views.startPlaceText.setText(demandOrder.getStartPlaceName());
                            } else {
                                views.startPlaceText.setText(demandOrder.getStartAddressName());
                            }
                            if (StringUtils.isNotBlank(demandOrder.getEndAddressName())) {
                                views.endPlaceText.setText(demandOrder.getEndAddressName());
                            } else {
                                views.endPlaceText.setText(demandOrder.getEndPlaceName());
                            }
                            break;
                        }
                    }

                    // Container list, size, id and detail texts are cleared before the reload so
                    // nothing from the previous demand can be submitted against the new one; a
                    // fresh adapter is installed and the container load uses the new demandCode.
                    if (containers.size() > 0) {
                        containers.clear();
                    }
                    ctnSize = null;
                    ctnId = null;
                    views.ctnTypeText.setText(null);
                    views.ctnMasterText.setText(null);
                    initCtnSpinner();
                    requestContainers();
                } else {
                    // A blank selection leaves demandCode and the container state unchanged and
                    // only clears the place texts.
                    ToastUtils.showLong("不存在有效的业务箱编码");
                    views.startPlaceText.setText("");
                    views.endPlaceText.setText("");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Runs on every touch before the spinner handles it. Clearing AdapterView's record of the
        // previous selection makes it treat the next choice as a change, so picking the
        // already-selected demand again still calls onItemSelected and reloads its containers.
        // Returning false lets the spinner process the touch normally; if the reflective access
        // fails, the trace is printed and the spinner keeps its usual behaviour.
        views.demandSpinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 通过反射将mOldSelectedPosition设置为-1（INVALID_POSITION）
                try {
                    Field field = AdapterView.class.getDeclaredField("mOldSelectedPosition");
                    field.setAccessible(true);  //设置mOldSelectedPosition可访问
                    field.setInt(views.demandSpinner, AdapterView.INVALID_POSITION); //设置mOldSelectedPosition的值
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        });

        views.ctnSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (suppressCtnSelect) {
                    view.setVisibility(View.INVISIBLE);
                    suppressCtnSelect = false;
                    return;
                } else {
                    view.setVisibility(View.VISIBLE);
                }

                // The selected item's string form is split on hyphens and the first two pieces are
                // taken as size code and master name, e.g. 40HC-ABC gives ctnSize 40HC and master
                // ABC.
                String ctnName = views.ctnSpinner.getSelectedItem().toString();
                String[] ctnNameTokens = ctnName.split("-");
                ctnSize = ctnNameTokens[0];
                String ctnMaster = ctnNameTokens[1];

                if (StringUtils.isNotBlank(ctnSize)) {
                    // The loop has no break, so when several items share size and master name the
                    // last one supplies ctnId and the detail texts.
                    for (DemandItem demandItem: containers) {
                        if (demandItem.getSizeCode().equals(ctnSize) && demandItem.getMasterName().equals(ctnMaster)) {
                            views.ctnTypeText.setText(ctnSize);
                            views.ctnMasterText.setText(demandItem.getMasterName());
                            ctnId = String.valueOf(demandItem.getId());
                        }
                    }

                    // Only sizes starting with 2 show the second number row, matching
                    // validateForm, which requires two numbers for those sizes; sizes starting
                    // with 4 and any others hide it.
                    if (ctnSize.startsWith("2")) {
                        views.ctnNoLayout.setVisibility(View.VISIBLE);
                    } else if (ctnSize.startsWith("4")) {
                        views.ctnNoLayout.setVisibility(View.GONE);
                    } else {
                        views.ctnNoLayout.setVisibility(View.GONE);
                    }

                } else {
                    // A blank size shows a message and leaves ctnId as it was.
                    ToastUtils.showLong("不存在有效的需求箱数据");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Same reset as for the demand spinner, so reselecting the current container reruns the
        // handler and reapplies its details.
        views.ctnSpinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 通过反射将mOldSelectedPosition设置为-1（INVALID_POSITION）
                try {
                    Field field = AdapterView.class.getDeclaredField("mOldSelectedPosition");
                    field.setAccessible(true);  //设置mOldSelectedPosition可访问
                    field.setInt(views.ctnSpinner, AdapterView.INVALID_POSITION); //设置mOldSelectedPosition的值
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        });
    }

    /**
     * Any earlier demand load is cancelled and replaced by this one; the counter is raised before
     * the progress is shown so the matching decrement in the callback balances it.
     */
    public final void requestDemands() {
        if (demandRequest != null) {
            demandRequest.cancel();
        }

        pendingRequests.incrementAndGet();
        ProgressHelper.showProgress(this, "获取需求信息...");

        ApiRequest request = new BusboxListRequest();
        request.setCallback(new DataCallback<List<DemandOrder>>() {
            @Override
            public void onResult(boolean success, String message, List<DemandOrder> result) {
                // On success the list is refilled in place. An empty result disables both
                // spinners, as there is no demand to pick and so no containers to load; otherwise
                // only the demand spinner is enabled and the container spinner waits for its own
                // load.
                if (success) {
                    if (demands.size() > 0) {
                        demands.clear();
                    }

                    demands.addAll(result);
                    demandAdapter.notifyDataSetChanged();
                    onRequestComplete();

                    if (result.size() <= 0) {
                        views.demandSpinner.setEnabled(false);
                        views.ctnSpinner.setEnabled(false);
                        MessageUtil.showMessage(DrayageYeWuXiangActivity.this, "不存在有效的需求");
                    } else {
                        views.demandSpinner.setEnabled(true);
                    }
                } else {
                    // Failure also decrements the counter, so the progress is released once any
                    // other loads finish.
                    showRequestError(message);
                }
            }
        });
        request.execute();
        // Stored after execute so onDestroy or the next call can cancel it.
        demandRequest = request;
    }

    /**
     * Called after demandCode is set from a demand selection; that id is the only request
     * argument.
     */
    public final void requestContainers() {
        if (ctnRequest != null) {
            ctnRequest.cancel();
        }

        pendingRequests.incrementAndGet();
        ProgressHelper.showProgress(this, "获取箱信息...");

        ApiRequest request = new DemandItemsRequest();
        request.setCallback(new DataCallback<List<DemandItem>>() {
            @Override
            public void onResult(boolean success, String message, List<DemandItem> result) {
                if (success) {
                    if (containers.size() > 0) {
                        containers.clear();
                    }

                    containers.addAll(result);
                    ctnAdapter.notifyDataSetChanged();
                    onRequestComplete();

                    // An empty result disables the container spinner, which leaves ctnId unset so
                    // submission is refused.
                    if (result.size() <= 0) {
                        views.ctnSpinner.setEnabled(false);
                        MessageUtil.showMessage(DrayageYeWuXiangActivity.this, "不存在有效的箱数据");
                    } else {
                        views.ctnSpinner.setEnabled(true);
                    }
                } else {
                    showRequestError(message);
                }
            }
        });
        request.execute(demandCode);
        ctnRequest = request;
    }

    /**
     * Checks fields in order and stops at the first failure: demand, container, then the numbers
     * the size needs. Reaching the size checks means ctnId is set, which the container listener
     * only does after setting ctnSize, so ctnSize is non-null here.
     */
    public final boolean validateForm() {
        if (!StringUtils.isNotBlank(demandCode)) {
            ToastUtils.showLong("请选择业务需求编码");
            return false;
        }
        if (!StringUtils.isNotBlank(ctnId)) {
            ToastUtils.showLong("请选择箱型");
            return false;
        }

        String ctnNo1;
        String ctnNo2;

        // Sizes starting with 2 need both numbers, sizes starting with 4 need only the first, and
        // any other size passes with no number. Each number must be four letters followed by seven
        // digits, e.g. ABCU1234567 passes while ABC1234567 fails.
        if (ctnSize.startsWith("2")) {
            ctnNo1 = views.ctnNo1Edit.getText().toString();
            ctnNo2 = views.ctnNo2Edit.getText().toString();

            if (StringUtils.isBlank(ctnNo1)) {
                ToastUtils.showLong("请填写箱号1");
                return false;
            } else {
                if (!ctnNo1.matches("^[A-Za-z]{4}\\d{7}$")) {
                    CommonUtil.showToast(DrayageYeWuXiangActivity.this, "箱号1:" + ctnNo1 + "格式不正确，请重试输入！", Toast.LENGTH_LONG);
                    return false;
                }
            }

            if (StringUtils.isBlank(ctnNo2)) {
                ToastUtils.showLong("请填写箱号2");
                return false;
            } else {
                if (!ctnNo2.matches("^[A-Za-z]{4}\\d{7}$")) {
                    CommonUtil.showToast(DrayageYeWuXiangActivity.this, "箱号2:" + ctnNo2 + "格式不正确，请重试输入！", Toast.LENGTH_LONG);
                    return false;
                }
            }
        } else if (ctnSize.startsWith("4")) {
            ctnNo1 = views.ctnNo1Edit.getText().toString();

            if (StringUtils.isBlank(ctnNo1)) {
                ToastUtils.showLong("请填写箱号1");
                return false;
            } else {
                if (!ctnNo1.matches("^[A-Za-z]{4}\\d{7}$")) {
                    CommonUtil.showToast(DrayageYeWuXiangActivity.this, "箱号1:" + ctnNo1 + "格式不正确，请重试输入！", Toast.LENGTH_LONG);
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Shows the message and counts the load as finished, releasing progress only when no other
     * load is outstanding; e.g. with demand and container loads both pending the count goes 2 to
     * 1, leaving progress up, then 1 to 0.
     */
    public final void showRequestError(String message) {
        ToastUtils.showLong(message);
        if (pendingRequests.decrementAndGet() == 0) {
            ProgressHelper.setBusy(false);
        }
    }

    /**
     * Success counterpart of showRequestError; it only decrements the counter and releases
     * progress at zero.
     */
    public final void onRequestComplete() {
        if (pendingRequests.decrementAndGet() == 0) {
            ProgressHelper.setBusy(false);
        }
    }

    /**
     * Holder for the screen's widgets, filled once in initViews and read by every listener and
     * callback.
     */
    public class Views {
        public TextView truckNoText;
        public Spinner demandSpinner;
        public TextView startPlaceText;
        public TextView endPlaceText;
        public Spinner ctnSpinner;
        public TextView ctnTypeText;
        public TextView ctnMasterText;
        public EditText ctnNo1Edit;
        public EditText ctnNo2Edit;
        public LinearLayout ctnNoLayout;
        public AppCompatButton submitButton;
        public AppCompatButton backButton;
    }

}
