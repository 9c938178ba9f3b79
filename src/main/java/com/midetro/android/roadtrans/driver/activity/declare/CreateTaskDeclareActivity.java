/*
 * Lets a driver pick a truck and a declaration type, lists that truck's waybills for selection,
 * and checks the chosen waybills before opening ArrivalDeclareEditActivity. onCreate calls
 * initContent, which sets up the toolbar, both spinners, the confirm button and the list. Picking
 * a truck replaces the list's items with the result of a task query for that truck. The confirm
 * button slides in while the adapter reports a selection and slides out on a truck change or a
 * downward scroll. A tap disables the button, validateAndSubmit tallies the selection, an optional
 * dialog asks for confirmation, and checkDeclareRules either opens the edit screen or shows a
 * message and re-enables the button.
 */
package com.midetro.android.roadtrans.driver.activity.declare;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.library.util.RecyclerViewDivider;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.declare.CreateTaskDeclareDispatchRecyclerAdapter;

import app.truck.api.TruckTaskQuery;
import app.order.request.VehicleItemsRequest;
import app.notify.DriverApplication;
import app.popup.DictionaryLoader;
import app.popup.TextListCache;
import fleet.model.TextValue;
import app.dispatch.task.WaybillInfo;
import app.res.callback.DataCallback;
import app.net.http.ApiRequest;
import app.net.request.ResultCallback;
import app.toast.MessageUtil;
import app.api.request.ToolbarHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 创建任务申报记录Activity
 */

public class CreateTaskDeclareActivity extends AppCompatActivity {

    /**
     * Set by the truck spinner listener and handed to the edit screen in startDeclareEdit.
     */
    public String truckNumber = null;          //车牌号
    /**
     * Value of the selected DECLARE_TYPE dictionary entry; checkDeclareRules branches on "0", "1"
     * and "2".
     */
    public String declareType = null;          //申报类型
    public CreateTaskDeclareDispatchRecyclerAdapter adapter = null;
    public TextView confirmButton = null;

    /**
     * Builds the waybill list and ties the confirm button's visibility to the selection state and
     * the scroll direction.
     */
    public final void setupRecyclerView() {
        RecyclerView dispatchRecyclerView = (RecyclerView) findViewById(R.id.activity_declare_create_recyclerView);
        dispatchRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        dispatchRecyclerView.setHasFixedSize(true);
        dispatchRecyclerView.setItemAnimator(new DefaultItemAnimator());
        dispatchRecyclerView.addItemDecoration(new RecyclerViewDivider(1));
        adapter = new CreateTaskDeclareDispatchRecyclerAdapter();
        // The adapter reports whether anything is selected, so the button appears with the first
        // selection and hides when the last one is cleared.
        adapter.setSelectionListener(new DataCallback<Boolean>() {
            @Override
            public void onResult(Boolean hasSelection) {
                if (hasSelection) {
                    slideIn(confirmButton);
                } else {
                    slideOut(confirmButton);
                }
            }
        });
        dispatchRecyclerView.setAdapter(adapter);

        dispatchRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Remembers the last scroll direction so the button animates once per change of
            // direction rather than on every scroll event.
            public boolean scrolledDown = false;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Example: dy=+5 hides the button and sets the flag, so further +5 events do
                // nothing; a later dy=-3 clears the flag and shows the button again, but only if
                // something is still selected.
                if ((dy > 0 && !scrolledDown) || (dy < 0 && scrolledDown)) {
                    if (dy > 0) {
                        scrolledDown = true;
                        slideOut(confirmButton);
                    }

                    if (dy < 0) {
                        scrolledDown = false;
                        if (!adapter.getSelectedPositions().isEmpty()) {
                            slideIn(confirmButton);
                        }
                    }
                }
            }
        });
    }

    /**
     * Loads the vehicle list into the truck spinner; each truck selection then reloads the waybill
     * list for that truck.
     */
    public final void setupTruckSpinner() {
        final Spinner truckNoSpinner = (Spinner) findViewById(R.id.activity_declare_create_truck_no_spinner);
        truckNoSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The listener reads confirmButton and adapter, which initContent assigns only
                // after this method, so both must be set before any selection event arrives.
                slideOut(confirmButton);
                // The spinner holds TextValue items, so this takes their toString() form, not
                // getValue().
                truckNumber = parent.getItemAtPosition(position).toString();
                ApiRequest request = new TruckTaskQuery();
                request.setCallback(new ResultCallback<List<WaybillInfo>>() {
                    @Override
                    public void onResult(boolean success, List<WaybillInfo> items) {
                        // On failure or a null list the list is left empty.
                        adapter.clear();
                        if (success && null != items) {
                            adapter.setItems(items);
                        }
                    }
                });
                request.execute(new String[]{truckNumber});
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                //nothing
            }
        });

        // The vehicle list request takes no arguments; the spinner gets its adapter only when the
        // request succeeds with a non-null list.
        ApiRequest request = new VehicleItemsRequest();
        request.setCallback(new ResultCallback<List<TextValue>>() {
            @Override
            public void onResult(boolean success, List<TextValue> items) {
                if (success && null != items) {
                    ArrayAdapter<TextValue> adapter = new ArrayAdapter<>(CreateTaskDeclareActivity.this,
                            R.layout.spinner_item_layout, R.id.spinner_item_label, items);
                    truckNoSpinner.setAdapter(adapter);
                    // Preselects the truck passed in the "truck_number" extra, if it matches one
                    // of the loaded values.
                    selectTruckItem(truckNoSpinner, items,
                            getIntent().getStringExtra("truck_number"));
                }
            }
        });
        request.execute(new String[0]);
    }

    /**
     * Runs the setup steps in a fixed order; setupRecyclerView runs last, so the callbacks in
     * setupTruckSpinner must not fire before it has run.
     */
    public final void initContent() {
        ToolbarHelper.setupToolbar(this, R.string.title_select_declare_task);
        setupTruckSpinner();
        setupDeclareTypeSpinner();
        setupConfirmButton();
        setupRecyclerView();
    }

    /**
     * True only for these five exact zone codes; null gives false. Callers use it to mark a
     * selection that touches any of these zones.
     */
    public final boolean isSpecialCode(String code) {
        return "2200".equals(code) || "2102".equals(code)
                || "5409".equals(code) || "6913".equals(code)
                || "693".equals(code);
    }

    /**
     * Precondition: declareType must be non-null, because a switch on a null String throws a
     * NullPointerException. The type code passed to startDeclareEdit comes from the declare type
     * and the tallies.
     */
    public final void checkDeclareRules(List<WaybillInfo> items, int jCount, int sCount,
                                   boolean samePlace, boolean expectCount,
                                   String portCode) {
        switch (declareType) {
            case "0":
                // Single entry: exactly one waybill; the type becomes "2" when its zone is a
                // special code, otherwise "0".
                if (items.size() != 1) {
                    MessageUtil.show(this, "单趟进港只能选择一个委托！");
                    confirmButton.setEnabled(true);
                    return;
                }
                startDeclareEdit(items, expectCount ? "2" : "0", sCount);
                break;

            case "1":
                // Double entry needs exactly two waybills, one "J" and one other, with no special
                // zone; it is then sent as type "1".
                if (items.size() != 2 || jCount != 1 || sCount != 1 || expectCount) {
                    MessageUtil.show(this, "双重进港只能选择主港区的一个集港委托和一个疏港委托！");
                    confirmButton.setEnabled(true);
                    return;
                }
                startDeclareEdit(items, "1", sCount);
                break;

            case "2":
                // Multiple tickets: more than one waybill, all "J" or all non-"J" (the product is
                // 0), all in one zone, and that zone is "39", "111" or "77". Example: three "J"
                // waybills in zone "39" give jCount=3 and sCount=0, so the type is "3"; all
                // non-"J" would give "4".
                if (items.size() > 1 && jCount * sCount == 0 && samePlace
                        && ("39".equals(portCode) || "111".equals(portCode)
                        || "77".equals(portCode))) {
                    startDeclareEdit(items, sCount == 0 ? "3" : "4", sCount);
                } else {
                    MessageUtil.show(this, "多票进港只能选择示例集团下同一作业区的多个集港委托或者多个疏港委托！");
                    confirmButton.setEnabled(true);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Walks the selected positions once and gathers the counts and flags that checkDeclareRules
     * needs. A duplicate entrust number blocks the submit; an existing declaration first asks the
     * user to confirm.
     */
    public final void validateAndSubmit() {
        List<WaybillInfo> selectionList = new ArrayList<>();
        List<WaybillInfo> tempList = adapter.getSelectedItems();

        HashSet<String> taskNoSet = new HashSet<>();

        boolean duplicateTask = false;
        int jCount = 0;
        int sCount = 0;
        boolean samePlace = true;
        boolean expectCount = false;
        boolean declareExists = false;
        String portCode = "";

        for (int position : adapter.getSelectedPositions()) {
            WaybillInfo item = tempList.get(position);

            //统计集港和疏港的数量
            if ("J".equals(item.getSettleFlag())) {
                jCount++;
            } else {
                sCount++;
            }

            //检查是否是相同的作业区，不是则置标记为false
            if (TextUtils.isEmpty(portCode) || portCode.equals(item.getZyPlace())) {
                portCode = item.getZyPlace();
            } else {
                samePlace = false;
            }

            //检查是否有预期的作业区
            if (!expectCount) {
                expectCount = isSpecialCode(item.getZyPlace());
            }

            //检查车牌号是否已存在申报
            if ("1".equals(item.getHasYsTask())) {
                declareExists = true;
            }

            //检查委托号是否有重复
            if (!taskNoSet.add(item.getEntrustNo())) {
                duplicateTask = true;
            }
            selectionList.add(item);
        }

        // The duplicate check takes precedence, so the confirmation dialog never appears for a
        // selection with repeated entrust numbers.
        if (duplicateTask) {
            MessageUtil.show(this, "所选派车存在相同的委托，无法进行申报！");
            confirmButton.setEnabled(true);
        } else if (declareExists) {
            //车牌号已存在申报时给出确认提示
            int jcount = jCount;
            int scount = sCount;
            boolean samePlaceFlag = samePlace;
            boolean expectCountFlag = expectCount;
            String portCodeTemp = portCode;
            // Not cancelable, so the user must press OK or Cancel, and either path continues the
            // flow or re-enables the button.
            new AlertDialog.Builder(this)
                    .setCancelable(false)
                    .setTitle(R.string.dialog_title_execute)
                    .setMessage(R.string.dialog_message_truckno_exist_declare)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            checkDeclareRules(selectionList, jcount, scount,
                                    samePlaceFlag, expectCountFlag, portCodeTemp);
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            confirmButton.setEnabled(true);
                        }
                    })
                    .show();
        } else {
            checkDeclareRules(selectionList, jCount, sCount, samePlace,
                    expectCount, portCode);
        }
    }

    /**
     * Hands the selection, the truck number and the type code to the next screen through the
     * application's parameter store. Only the J/S flag travels in the intent.
     */
    public final void startDeclareEdit(List<WaybillInfo> selectionList, String type, int sCount) {
        DriverApplication app = (DriverApplication) getApplication();
        app.putParam("declare_dispatch_tag", selectionList);
        app.putParam("truck_number", truckNumber);
        app.putParam("type_tag", type);
        Intent intent = new Intent(CreateTaskDeclareActivity.this,
                ArrivalDeclareEditActivity.class);
        // "S" when any selected waybill is not "J", otherwise "J".
        intent.putExtra("flag_tag", sCount > 0 ? "S" : "J");
        // Re-enabled before the launch, so the button works when the user comes back.
        confirmButton.setEnabled(true);
        startActivity(intent);
    }

    /**
     * Disabling first blocks repeated taps while validation or the dialog is pending; the later
     * outcomes re-enable it.
     */
    public final void submitDeclare() {
        confirmButton.setEnabled(false);
        validateAndSubmit();
    }

    public final void setupConfirmButton() {
        confirmButton = (TextView) findViewById(R.id.activity_declare_create_confirm_textView);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitDeclare();
            }
        });
    }

    /**
     * Fills the declare type spinner from the DECLARE_TYPE code list and keeps declareType in step
     * with the selection.
     */
    public final void setupDeclareTypeSpinner() {
        final Spinner spinnerDeclareType = findViewById(R.id.activity_declare_create_declare_type_spinner);
        final TextView label = findViewById(R.id.activity_declare_create_tips_textView);
        List<TextValue> items = DictionaryLoader.getCodeList("DECLARE_TYPE");
        spinnerDeclareType.setAdapter(new ArrayAdapter<>(this,
                R.layout.spinner_item_layout, R.id.spinner_item_label, items));
        spinnerDeclareType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                declareType = ((TextValue) spinnerDeclareType.getSelectedItem()).getValue();
                // The tips label is shown only for the multiple-tickets type "2".
                if ("2".equals(declareType)) {
                    label.setVisibility(View.VISIBLE);
                } else {
                    label.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                //nothing
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_declare_creater);
        TextListCache.clearNames();
        initContent();
    }

    /**
     * Picks the first entry whose value equals the given number. A null or empty number returns
     * early, before taskId is set.
     */
    public final void selectTruckItem(Spinner spinner, List<TextValue> list, String number) {
        if (null == number || number.isEmpty()) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            if (number.equals(list.get(i).getValue())) {
                spinner.setSelection(i);
                break;
            }
        }
        // Runs whether or not a match was found; it defaults to 0 when the extra is missing.
        adapter.taskId = getIntent().getIntExtra("task_id_tag", 0);
    }

    /**
     * Moves the view back to its laid-out position over 200 ms.
     */
    public final void slideIn(View view) {
        view.animate()
                .translationY(0)
                .setDuration(200)
                .start();
    }

    /**
     * Shifts the view down by its own height, with the default duration; before layout the height
     * is 0, so it does not move.
     */
    public final void slideOut(View view) {
        view.animate()
                .translationY(view.getHeight())
                .start();
    }
}
