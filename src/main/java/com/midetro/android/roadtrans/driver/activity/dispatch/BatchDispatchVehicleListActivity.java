/*
 * Collects a list of vehicles for batch dispatch. The user types or picks a plate number, server
 * lookups fill in vehicle and driver details, and the add menu item validates the form and writes
 * it into the shared record list shown in the RecyclerView. onCreate calls findViews before
 * initViews; that order matters because every init step and listener uses the view fields
 * findViews assigns. Three asynchronous requests feed the form: a plate list for plate
 * suggestions, a per-plate vehicle lookup that refills vehicle fields and driver suggestions, and
 * a code-relation query deciding whether extra vehicle fields are mandatory. The visibility of
 * mustFillFlagView carries that decision into validateInput, and rows leave the list by swiping
 * left.
 */
package com.midetro.android.roadtrans.driver.activity.dispatch;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.chrisbanes.photoview.PhotoView;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.dispatch.BatchDispatchVehicleListRecyclerViewAdapter;

import app.api.request.ToolbarHelper;
import app.net.http.ApiRequest;
import app.net.request.ResultCallback;
import app.toast.CommonUtil;
import app.common.listener.ClickListener;
import app.popup.DictionaryLoader;
import app.popup.RecordCache;
import fleet.model.CodeRelation;
import fleet.model.DriverInfo;
import fleet.model.TextValue;
import fleet.model.VehicleInfo;
import app.order.request.VehicleListRequest;
import app.api.request2.CodeRelationListRequest;
import app.api.request2.VehicleInfoRequest;
import app.validation.IdCardValidator;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 批量调度车辆清单界面。
 */
public class BatchDispatchVehicleListActivity extends AppCompatActivity {
    /** Pattern of a valid Chinese vehicle plate number. */
    private static final String TRUCK_NUMBER_REGEX = "([\u4eac\u6d25\u6caa\u6e1d\u5180\u8c6b\u4e91\u8fbd\u9ed1\u6e58\u7696\u9c81\u65b0\u82cf\u6d59\u8d63\u9102\u6842\u7518\u664b\u8499\u9655\u5409\u95fd\u8d35\u7ca4\u9752\u85cf\u5ddd\u5b81\u743c\u4f7f\u9886A-Z][A-Z](([0-9]{5}[DF])|([DF]([A-HJ-NP-Z0-9])[0-9]{4}))[\u7eff]?)|([\u4eac\u6d25\u6caa\u6e1d\u5180\u8c6b\u4e91\u8fbd\u9ed1\u6e58\u7696\u9c81\u65b0\u82cf\u6d59\u8d63\u9102\u6842\u7518\u664b\u8499\u9655\u5409\u95fd\u8d35\u7ca4\u9752\u85cf\u5ddd\u5b81\u743c\u4f7f\u9886A-Z][A-Z][A-HJ-NP-Z0-9]{4}[A-HJ-NP-Z0-9\u6302\u5b66\u8b66\u6e2f\u6fb3][\u84dd\u7eff]?)|(\u4e91\u6e2f[A-Z][0-9]{4})";

    /**
     * Visible only when the extra vehicle fields are required; validateInput reads its visibility
     * to decide whether axle type, road transport certificate and qualification certificate must
     * be filled.
     */
    public TextView mustFillFlagView = null;
    /**
     * Its adapter is backed by axleTypes, so a spinner position is an index into that list;
     * position 0 is treated as no choice made.
     */
    public Spinner axleTypeSpinner = null;
    public TextView iconView = null;
    /**
     * Disabled in findViews, like the total mass limit field below; both are filled from the
     * selected axle type or the vehicle lookup rather than typed.
     */
    public EditText axleNumberInput = null;
    public EditText totalMassLimitInput = null;
    public EditText roadTransCertificateInput = null;
    public EditText trailerVehicleNumberInput = null;
    public EditText trailerRoadTransCertificateInput = null;
    public EditText qualificationCertificateInput = null;

    /**
     * Created in initRecyclerView; the add action and the swipe handler both change the list
     * through it.
     */
    public BatchDispatchVehicleListRecyclerViewAdapter vehicleListAdapter = null;
    public TextView historyImportView;
    /**
     * Data list behind vehicleNumberSuggestAdapter; it is filled in place with addAll, so the
     * adapter keeps seeing the same list object, which must not be replaced.
     */
    public List<Map<String, String>> vehicleNumberSuggestions = new ArrayList<>();
    public SimpleAdapter vehicleNumberSuggestAdapter;
    /**
     * Replaced in initViews by the dictionary list that also backs the spinner; loadDriverInfo and
     * the spinner listener index it by spinner position.
     */
    public List<TextValue> axleTypes = new ArrayList<>();
    public AutoCompleteTextView driverNameInput;
    public EditText driverLinkNoInput;
    public EditText driverIdNumberInput;
    public SimpleAdapter driverNameSuggestAdapter;
    /**
     * Mutated in place by loadDriverInfo (clear, then addAll) because driverNameSuggestAdapter
     * holds this exact list.
     */
    public List<Map<String, String>> driverNameSuggestions = new ArrayList<>();
    /**
     * Overwritten in onCreate by the "flag_tag" extra; if the extra is absent it becomes null, and
     * initViews then skips the overweight check, as it does for any value other than "S".
     */
    public String flagTag = "S";

    public AutoCompleteTextView vehicleNumberInput;

    /**
     * Built once in initPhotoDialog and shown from iconView's click listener.
     */
    public Dialog photoDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_batch_dispatch_vehicle_list);

        // getStringExtra returns null when the extra is missing, replacing the "S" default.
        flagTag = getIntent().getStringExtra("flag_tag");

        // Views must be looked up before initViews wires listeners and adapters onto them.
        findViews();
        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Supplies the add item handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_add, menu);
        return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.add) {
            // Returning true still consumes the menu event, so an invalid form stays on screen
            // with the toast validateInput showed.
            if (! validateInput()) return true;

            // Plate numbers act as the key: a record whose "truckno" equals the typed plate is
            // overwritten field by field, so adding the same plate twice updates one row instead
            // of making a duplicate. The comparison is exact, case included, on the untrimmed
            // text.
            List<Map<String, String>> bdordervehicles = RecordCache.getRecords();
            for (Map<String, String> bdordervehicle : bdordervehicles) {
                if (bdordervehicle.get("truckno").equals(vehicleNumberInput.getText().toString())) {
                    bdordervehicle.put("driver", driverNameInput.getText().toString());
                    bdordervehicle.put("linkno", driverLinkNoInput.getText().toString());
                    bdordervehicle.put("idnumber", driverIdNumberInput.getText().toString());
                    bdordervehicle.put("qualificationcertificate", qualificationCertificateInput.getText().toString());
                    // The spinner's TextValue value, not its label, is stored; a non-first choice
                    // is only enforced while the must-fill flag is shown, so the first entry's
                    // value may be stored.
                    bdordervehicle.put("vehicletype", ((TextValue) axleTypeSpinner.getSelectedItem()).getValue());
                    bdordervehicle.put("axlenumber", axleNumberInput.getText().toString());
                    bdordervehicle.put("totalmasslimit", totalMassLimitInput.getText().toString());
                    bdordervehicle.put("roadtranscertificate", roadTransCertificateInput.getText().toString());
                    bdordervehicle.put("trailervehiclenumber", trailerVehicleNumberInput.getText().toString());
                    bdordervehicle.put("trailerroadtranscertificate", trailerRoadTransCertificateInput.getText().toString());
                    // The record map was changed in place, so the adapter is told to redraw;
                    // clearInputs then empties the form for the next vehicle.
                    vehicleListAdapter.refreshItems();
                    clearInputs();
                    return true;
                }
            }

            // No record matched the plate, so a new map with the same eleven keys is built and
            // appended.
            Map<String, String> item_ = new HashMap<>();
            item_.put("truckno", vehicleNumberInput.getText().toString());
            item_.put("driver", driverNameInput.getText().toString());
            item_.put("linkno", driverLinkNoInput.getText().toString());
            item_.put("idnumber", driverIdNumberInput.getText().toString());
            item_.put("qualificationcertificate", qualificationCertificateInput.getText().toString());
            item_.put("vehicletype", ((TextValue) axleTypeSpinner.getSelectedItem()).getValue());
            item_.put("axlenumber", axleNumberInput.getText().toString());
            item_.put("totalmasslimit", totalMassLimitInput.getText().toString());
            item_.put("roadtranscertificate", roadTransCertificateInput.getText().toString());
            item_.put("trailervehiclenumber", trailerVehicleNumberInput.getText().toString());
            item_.put("trailerroadtranscertificate", trailerRoadTransCertificateInput.getText().toString());

            // Inserting at getItemCount() places the new row after the last one.
            vehicleListAdapter.insertItem(vehicleListAdapter.getItemCount(), item_);
            clearInputs();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws every row whenever the screen returns to the foreground, for instance after the
        // history screen opened from historyImportView closes, so rows changed elsewhere show up.
        vehicleListAdapter.notifyDataSetChanged();
    }

    /**
     * Loads the stored details and drivers of a vehicle
     *
     * @param vehicleNumber the vehicle's plate number
     */
    public final void loadDriverInfo(String vehicleNumber) {
        // The plate is the only request argument; the callback receives the status and the
        // looked-up vehicle and updates the form.
        ApiRequest request = new VehicleInfoRequest();
        request.setResultCallback(new ResultCallback<VehicleInfo>() {
            @Override
            public void onResult(boolean status, VehicleInfo object) {
                // Old driver suggestions are dropped first, so a failed or driverless lookup never
                // leaves suggestions from the previous plate.
                driverNameSuggestions.clear();
                driverNameSuggestAdapter.notifyDataSetChanged();

                // On failure or a null result the vehicle fields are reset: the spinner goes back
                // to its first entry and the text fields are emptied. The driver name, link number
                // and id fields are left as they were.
                if (! status || object == null) {
                    axleTypeSpinner.setSelection(0);
                    axleNumberInput.setText(null);
                    totalMassLimitInput.setText(null);
                    roadTransCertificateInput.setText(null);
                    trailerVehicleNumberInput.setText(null);
                    trailerRoadTransCertificateInput.setText(null);
                    qualificationCertificateInput.setText(null);
                } else {
                    // Finds the spinner entry whose value equals the vehicle type; if none
                    // matches, the spinner keeps its current selection.
                    for (int i = 0; i < axleTypes.size(); i ++) {
                        if (axleTypes.get(i).getValue().equals(object.getVehicleType())) {
                            axleTypeSpinner.setSelection(i);
                            break;
                        }
                    }
                    // The qualification certificate field is not set on success; it is filled only
                    // when a driver suggestion is picked.
                    axleNumberInput.setText(object.getAxleNumber());
                    totalMassLimitInput.setText(object.getTotalMassLimit());
                    roadTransCertificateInput.setText(object.getRoadTransCertificate());
                    trailerVehicleNumberInput.setText(object.getTrailerVehicleNumber());
                    trailerRoadTransCertificateInput.setText(object.getTrailerRoadTransCertificate());

                    List<DriverInfo> driverInfos = object.getDriverAttributes();
                    if (driverInfos != null && driverInfos.size() > 0) {
                        // Each driver becomes a two-line suggestion: its qualification certificate
                        // as the first line ("text") and "name/phone" as the second ("value").
                        // Example: name Li and phone 123 give "Li/123", which the driver listener
                        // splits back into the name and link number fields. These maps carry no
                        // "idnumber" key.
                        List<Map<String, String>> suggestions = new ArrayList<>();
                        for (int i = 0, n = driverInfos.size(); i < n; i ++) {
                            Map<String, String> suggestion = new HashMap<>();
                            suggestion.put("text", driverInfos.get(i).getQualificationCertificate());
                            suggestion.put("value", driverInfos.get(i).getDriverName() + "/"
                                    + driverInfos.get(i).getMobilePhone());
                            suggestions.add(suggestion);
                        }

                        // The list is refilled in place only when at least one driver was
                        // returned; otherwise it stays empty from the clear above.
                        driverNameSuggestions.clear();
                        driverNameSuggestions.addAll(suggestions);
                        driverNameSuggestAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

        request.execute(new String[]{vehicleNumber});
    }

    public final void initViews() {
        // Order matters: initVehicleNumberInput creates vehicleNumberSuggestAdapter before
        // loadVehicleSuggestions fills it, and initAllCapsFilter adds to the filters already on
        // the plate field.
        ToolbarHelper.setupToolbar(this, R.string.title_batch_dispatch_vehicle_list);
        initRecyclerView();
        initVehicleNumberInput();
        initAllCapsFilter();
        initDriverNameSuggestions();

        // Only the "S" flag runs the server check; otherwise mustFillFlagView stays hidden as
        // findViews left it, and the extra fields stay optional.
        if ("S".equals(flagTag)) {
            checkOverweightFlag();
        }
        initPhotoDialog();
        iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoDialog.show();
            }
        });

        // The spinner and axleTypes share this list, so their positions line up.
        axleTypes = DictionaryLoader.getCodeList("VEHICLE_ATTRIBUTE");
        ArrayAdapter<TextValue> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, axleTypes);
        axleTypeSpinner.setAdapter(adapter);

        loadVehicleSuggestions();

        // Picking a plate suggestion fills the plate, splits its "value" at "/" into driver name
        // and link number, and copies "idnumber" if present. split with limit -1 keeps trailing
        // empty parts, so "Li/" still yields an empty link number at index 1; a value without "/"
        // has no index 1.
        vehicleNumberInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SuppressWarnings("unchecked")
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Map<String, String> suggestion = (Map<String, String>) parent.getItemAtPosition(position);

                vehicleNumberInput.setText(suggestion.get("text"));
                driverNameInput.setText(suggestion.get("value").split("/", -1)[0]);
                driverLinkNoInput.setText(suggestion.get("value").split("/", -1)[1]);
                driverIdNumberInput.setText(suggestion.get("idnumber"));
                // Refreshes the vehicle fields and driver suggestions for the picked plate.
                loadDriverInfo(suggestion.get("text"));
            }
        });

        historyImportView.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // The history screen is started without expecting a result; onResume redraws the
                // list when it closes.
                Intent intent = new Intent(BatchDispatchVehicleListActivity.this, HistoryDispatchVehicleActivity.class);
                startActivity(intent);
            }
        });
        axleTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // ArrayAdapter reports an item's position as its id, so id 0 is the first entry,
                // which counts as no choice and leaves the two fields untouched.
                if (axleTypeSpinner.getSelectedItem() != null && axleTypeSpinner.getSelectedItemId() != 0) {
                    // The value fills both fields by position: its first character goes to the
                    // axle number and everything from index 3 on to the total mass limit. Example:
                    // a six-character value "abcdef" gives "a" and "def". This relies on each
                    // value after the first being at least three characters long.
                    String value = axleTypes.get(axleTypeSpinner.getSelectedItemPosition()).getValue();
                    axleNumberInput.setText(value.substring(0, 1));
                    totalMassLimitInput.setText(value.substring(3));
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });

        // Picking a driver suggestion fills the qualification certificate from "text" and splits
        // "name/phone" from "value"; suggestions built in loadDriverInfo have no "idnumber" key,
        // so setText(null) empties the id number field.
        driverNameInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SuppressWarnings("unchecked")
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Map<String, String> suggestion = (Map<String, String>) parent.getItemAtPosition(position);
                qualificationCertificateInput.setText(suggestion.get("text"));
                driverNameInput.setText(suggestion.get("value").split("/", -1)[0]);
                driverLinkNoInput.setText(suggestion.get("value").split("/", -1)[1]);
                driverIdNumberInput.setText(suggestion.get("idnumber"));
            }
        });
    }

    public final void initRecyclerView() {
        RecyclerView vehicleListView = (RecyclerView) findViewById(R.id.activity_batch_dispatch_vehicle_list_recyclerView);

        vehicleListView.setItemAnimator(new DefaultItemAnimator());
        vehicleListView.setLayoutManager(new LinearLayoutManager(this));
        // The RecyclerView's own size does not depend on its contents, letting it skip relayout
        // when items change.
        vehicleListView.setHasFixedSize(true);

        vehicleListAdapter = new BatchDispatchVehicleListRecyclerViewAdapter();
        vehicleListView.setAdapter(vehicleListAdapter);

        // Drag directions 0 and swipe direction LEFT: rows can only be swiped left to delete,
        // never dragged.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0,
                ItemTouchHelper.LEFT) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                  RecyclerView.ViewHolder target) {
                // Returning false refuses every move.
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {
                // The swiped row is removed from the adapter at its current position.
                int position = viewHolder.getAdapterPosition();
                vehicleListAdapter.removeItem(position);
            }

            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                    float width = viewHolder.itemView.getWidth();
                    // Fades the row as it slides: a 1000-pixel-wide row dragged 250 pixels left
                    // (dX = -250) gets alpha 1 - 250/1000 = 0.75, reaching 0 at a full width.
                    float alpha = 1.0f - Math.abs(dX) / width;
                    viewHolder.itemView.setAlpha(alpha);
                }
                // The superclass call still performs the actual translation of the row; only the
                // alpha is added here.
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }
        });
        itemTouchHelper.attachToRecyclerView(vehicleListView);
    }

    public final void findViews() {
        vehicleNumberInput = (AutoCompleteTextView) findViewById(R.id.activity_batch_dispatch_vehicle_list_vehicle_number_textView);
        driverNameInput = (AutoCompleteTextView) findViewById(R.id.activity_batch_dispatch_vehicle_list_driver_editText);
        driverLinkNoInput = (EditText) findViewById(R.id.activity_batch_dispatch_vehicle_list_driver_linkno_editText);
        driverIdNumberInput = (EditText) findViewById(R.id.activity_batch_dispatch_vehicle_list_driver_idnumber_editText);
        mustFillFlagView = (TextView) findViewById(R.id.activity_batch_dispatch_vehicle_list_must_fill_flag_textView);
        axleTypeSpinner = (Spinner) findViewById(R.id.activity_batch_dispatch_vehicle_list_vehicle_axle_type_spinner);
        iconView = (TextView) findViewById(R.id.activity_batch_dispatch_vehicle_list_icon_textView);
        axleNumberInput = (EditText) findViewById(R.id.activity_batch_dispatch_vehicle_list_axle_number_editText);
        totalMassLimitInput = (EditText) findViewById(R.id.activity_batch_dispatch_vehicle_list_totalmasslimit_editText);
        roadTransCertificateInput = (EditText) findViewById(R.id.activity_batch_dispatch_vehicle_list_roadtranscertificate_editText);
        trailerVehicleNumberInput = (EditText) findViewById(R.id.activity_batch_dispatch_vehicle_list_trailervehiclenumber_editText);
        trailerRoadTransCertificateInput = (EditText) findViewById(R.id.activity_batch_dispatch_vehicle_list_trailerroadtranscertificate_editText);
        qualificationCertificateInput = (EditText) findViewById(R.id.activity_batch_dispatch_vehicle_list_qualificationcertificate_editText);
        historyImportView = (TextView) findViewById(R.id.activity_batch_dispatch_vehicle_list_history_import_textView);
        // Hidden until checkOverweightFlag decides otherwise, so by default the extra fields are
        // optional.
        mustFillFlagView.setVisibility(View.GONE);
        // Axle number and total mass limit are filled by code, not typed.
        axleNumberInput.setEnabled(false);
        totalMassLimitInput.setEnabled(false);
    }

    /**
     * 初始化车牌号输入框：智能提示，输入合规车牌号后查询车辆信息
     */
    public final void initVehicleNumberInput() {
        // A threshold of 0 together with showDropDown on touch opens the whole suggestion list as
        // soon as the field is touched, with no characters typed.
        vehicleNumberInput.setThreshold(0);
        vehicleNumberInput.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                vehicleNumberInput.showDropDown();
                // Returning false lets the touch continue to normal handling, so focus and cursor
                // placement still work.
                return false;
            }
        });

        // Binds each map's "text" to the first line and "value" to the second line of the two-line
        // item layout.
        String[] fields = new String[] { "text", "value" };
        int[] views = new int[] {android.R.id.text1, android.R.id.text2 };
        vehicleNumberSuggestAdapter = new SimpleAdapter(this,
                vehicleNumberSuggestions, android.R.layout.simple_list_item_2, fields, views);
        vehicleNumberInput.setAdapter(vehicleNumberSuggestAdapter);

        vehicleNumberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // A lookup is sent each time the trimmed text matches the plate pattern, so
                // partial plates send nothing and a complete one loads its vehicle details.
                if (vehicleNumberInput.getText().toString().trim().matches(TRUCK_NUMBER_REGEX)) {
                    loadDriverInfo(vehicleNumberInput.getText().toString().trim());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
        });
    }

    /**
     * 查询主车车牌号，以备输入时智能提示
     */
    public final void loadVehicleSuggestions() {
        ApiRequest request = new VehicleListRequest();
        request.setResultCallback(new ResultCallback<List<Map<String, String>>>() {
            @Override
            public void onResult(boolean status, List<Map<String, String>> object) {
                // Results are appended, not swapped; on failure the list stays as it was.
                if (status && object != null) {
                    vehicleNumberSuggestions.addAll(object);
                    vehicleNumberSuggestAdapter.notifyDataSetChanged();
                }
            }
        });

        request.execute(new String[0]);
    }

    public final void clearInputs() {
        vehicleNumberInput.setText(null);
        driverNameInput.setText(null);
        driverLinkNoInput.setText(null);
        driverIdNumberInput.setText(null);
        qualificationCertificateInput.setText(null);
        // The true argument animates the spinner back to its first entry, which validation treats
        // as no axle type chosen.
        axleTypeSpinner.setSelection(0, true);
        axleNumberInput.setText(null);
        totalMassLimitInput.setText(null);
        roadTransCertificateInput.setText(null);
        trailerVehicleNumberInput.setText(null);
        trailerRoadTransCertificateInput.setText(null);
    }

    public final void initDriverNameSuggestions() {
        driverNameInput.setThreshold(0);
        driverNameInput.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                driverNameInput.showDropDown();
                return false;
            }
        });

        // Same two-line binding as the plate suggestions; the list starts empty and is filled by
        // loadDriverInfo.
        String[] fields = new String[] { "text", "value" };
        int[] views = new int[] {android.R.id.text1, android.R.id.text2 };
        driverNameSuggestAdapter = new SimpleAdapter(this,
                driverNameSuggestions, android.R.layout.simple_list_item_2, fields, views);
        driverNameInput.setAdapter(driverNameSuggestAdapter);
    }
    /**
     * CONTROL_OVERWEIGHT_FLAG查询成功且不为1时隐藏必填标识，否则显示必填标识
     */
    public final void checkOverweightFlag() {
        ApiRequest relationListRequest = new CodeRelationListRequest();
        relationListRequest.setResultCallback(new ResultCallback<List<CodeRelation>>() {
            @Override
            public void onResult(boolean status, List<CodeRelation> object) {
                // The flag is hidden only when the query succeeds, returns at least one relation,
                // and the first relation's value is not "1"; failure, an empty result and "1" all
                // show it, making the extra fields required.
                if (status && object != null && object.size() > 0 && !"1".equals(object.get(0).getValue())) {
                    mustFillFlagView.setVisibility(View.GONE);
                } else {
                    mustFillFlagView.setVisibility(View.VISIBLE);
                }
            }
        });
        // Passes the code name and a null second argument.
        relationListRequest.execute(new String[]{"CONTROL_OVERWEIGHT_FLAG", null});
    }
    public final void initAllCapsFilter(){
        // Copying the existing filters and adding AllCaps at the end keeps any filter already on
        // the field while turning typed letters upper-case, e.g. "a" becomes "A", which the
        // pattern's A-Z ranges need.
        InputFilter[] filtersBak = vehicleNumberInput.getFilters();
        // 添加一个过滤器
        InputFilter[] filters = Arrays.copyOf(filtersBak,filtersBak.length +1);
        filters[filtersBak.length] = new InputFilter.AllCaps();
        vehicleNumberInput.setFilters(filters);
    }
    public final void initPhotoDialog() {
        // Created once; its window is made full-screen so the image fills the display.
        photoDialog = new Dialog(this);
        final WindowManager.LayoutParams lp = photoDialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        photoDialog.getWindow().setAttributes(lp);
        PhotoView photoView = createVehicleTypePhoto();
        photoDialog.setContentView(photoView);

        // Tapping the image closes the dialog.
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoDialog.dismiss();
            }
        });
    }

    public final PhotoView createVehicleTypePhoto() {
        PhotoView photoView = new PhotoView(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        photoView.setLayoutParams(params);
        Drawable drawable = null;
        // Reads the image as a raw stream and decodes it, with try-with-resources closing the
        // stream; if decoding fails, createFromStream returns null and the PhotoView shows
        // nothing.
        try (InputStream stream = getResources().openRawResource(R.mipmap.vehicle_type_and_axel)) {
            drawable = BitmapDrawable.createFromStream(stream,null);
        } catch (IOException ignored) {
            // Only closing the stream can throw here; the decoded image is kept.
        }
        photoView.setImageDrawable(drawable);
        return photoView;
    }

    public final boolean validateInput() {
        // Checks run in a fixed order and stop at the first failure with one toast; the checks
        // before the must-fill block also move focus to the offending field.
        if (TextUtils.isEmpty(vehicleNumberInput.getText().toString())) {
            vehicleNumberInput.requestFocus();
            CommonUtil.showToast(this, R.string.hint_input_wagon_text, Toast.LENGTH_LONG);
            return false;
        }
        // The pattern is matched against the untrimmed text, whereas the text watcher trims before
        // matching.
        if (! vehicleNumberInput.getText().toString().matches(TRUCK_NUMBER_REGEX)) {
            vehicleNumberInput.requestFocus();
            CommonUtil.showToast(this, R.string.hint_vehicle_vehicle_no_current_text, Toast.LENGTH_LONG);
            return false;
        }
        if (TextUtils.isEmpty(driverNameInput.getText().toString())) {
            driverNameInput.requestFocus();
            CommonUtil.showToast(this, R.string.hint_input_driver_text, Toast.LENGTH_LONG);
            return false;
        }
        if (TextUtils.isEmpty(driverLinkNoInput.getText().toString())) {
            driverLinkNoInput.requestFocus();
            CommonUtil.showToast(this, R.string.hint_input_driver_linkno_text, Toast.LENGTH_LONG);
            return false;
        }
        //司机身份证号是必填、合规的
        if (StringUtils.isBlank(driverIdNumberInput.getText().toString())) {
            driverIdNumberInput.requestFocus();
            CommonUtil.showToast(this, "请输入身份证号", Toast.LENGTH_LONG);
            return false;
        }
        // 验证身份证号
        if(!IdCardValidator.isValid(driverIdNumberInput.getText().toString())){
            driverIdNumberInput.requestFocus();
            CommonUtil.showToast(this, "身份证号格式错误", Toast.LENGTH_LONG);
            return false;
        }

        // The extra fields are required only while checkOverweightFlag has made the flag visible.
        if(mustFillFlagView.getVisibility()==View.VISIBLE){
            // 车辆车型是必填的
            if (axleTypeSpinner.getSelectedItem() == null || axleTypeSpinner.getSelectedItemId() == 0) {
                CommonUtil.showToast(this, "请选择车轴车型！", Toast.LENGTH_LONG);
                return false;
            }
            if (TextUtils.isEmpty(roadTransCertificateInput.getText().toString())) {
                CommonUtil.showToast(this, "车头道路运输证号不能为空！", Toast.LENGTH_LONG);
                return false;
            }
            if (TextUtils.isEmpty(qualificationCertificateInput.getText().toString())) {
                CommonUtil.showToast(this, "司机从业资格证号不能为空！", Toast.LENGTH_LONG);
                return false;
            }
        }
        return true;
    }
}
