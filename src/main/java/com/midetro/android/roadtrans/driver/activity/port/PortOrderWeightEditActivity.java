/*
 * Lets the user enter weights for up to two containers of an order and sends them to the server.
 * onCreate reads the container list from the intent, and fillContainerInfo copies numbers and type
 * text into the two rows and hides unused rows. The confirm button runs checkInputs, then
 * submitWeights. submitWeights builds a ContainerOrder from intent extras and the filled rows and
 * runs CtnInfoSubmitTask, whose callback either closes the screen or re-enables the button.
 * fillContainerInfo and typeOf both read containerItems, so it must be set before either runs.
 */
package com.midetro.android.roadtrans.driver.activity.port;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.midetro.android.roadtrans.driver.R;

import app.net.http.DataCallback;
import app.toast.CommonUtil;
import app.net.cargo.CtnInfoSubmitTask;
import app.truck.order.model.ContainerInfo;
import app.truck.order.model.ContainerItem;
import app.truck.order.model.ContainerOrder;

import java.util.ArrayList;
import java.util.List;

public class PortOrderWeightEditActivity extends AppCompatActivity {

    @BindView(R.id.port_order_weight_edit_ctnno1)
    protected EditText ctnno1;
    @BindView(R.id.port_order_weight_edit_ctn1type)
    protected EditText ctn1type;
    @BindView(R.id.port_order_weight_edit_ctn1weight)
    protected EditText ctn1weight;
    @BindView(R.id.frame_ctnno1)
    protected FrameLayout frameCtnno1;
    @BindView(R.id.port_order_weight_edit_ctnno2)
    protected EditText ctnno2;
    @BindView(R.id.port_order_weight_edit_ctn2type)
    protected EditText ctn2type;
    @BindView(R.id.port_order_weight_edit_ctn2weight)
    protected EditText ctn2weight;
    @BindView(R.id.frame_ctnno2)
    protected FrameLayout frameCtnno2;
    @BindView(R.id.port_order_weight_edit_cancel_button)
    protected AppCompatButton cancelButton;
    @BindView(R.id.port_order_weight_edit_confirm_button)
    protected AppCompatButton confirmButton;

    /**
     * Replaced in onCreate by the intent's "item_tag" list, which is null when that extra is
     * absent; fillContainerInfo and typeOf both check for null.
     */
    private List<ContainerItem> containerItems = new ArrayList<ContainerItem>();

    /**
     * Only rows whose container number is non-empty are checked, so a row without a number passes
     * whatever its weight box holds. The first problem found shows one toast and returns false.
     */
    private boolean checkInputs() {
        if (!ctnno1.getText().toString().isEmpty()) {
            if (ctn1weight.getText().toString().isEmpty()) {
                CommonUtil.showToast(this, "请输入箱号【"+ ctnno1.getText().toString() + "】的重量！", Toast.LENGTH_LONG);
                return false;
            }

            // The weight must be digits with no leading zero and must parse as an int: "25"
            // passes, "0" and "025" fail the pattern, and "3000000000" matches the pattern but
            // fails fitsInt.
            if (!ctn1weight.getText().toString().matches("[1-9]+[0-9]*") || !fitsInt(ctn1weight.getText().toString())) {
                CommonUtil.showToast(this, "箱号【"+ ctnno1.getText().toString() + "】重量需为正整数！", Toast.LENGTH_LONG);
                return false;
            }
        }

        if (!ctnno2.getText().toString().isEmpty()) {
            if (ctn2weight.getText().toString().isEmpty()) {
                CommonUtil.showToast(this, "请输入箱号【"+ ctnno2.getText().toString() + "】的重量！", Toast.LENGTH_LONG);
                return false;
            }

            if (!ctn2weight.getText().toString().matches("[1-9]+[0-9]*") || !fitsInt(ctn2weight.getText().toString())) {
                CommonUtil.showToast(this, "箱号【"+ ctnno2.getText().toString() + "】重量需为正整数！", Toast.LENGTH_LONG);
                return false;
            }
        }
        return true;
    }

    /**
     * Reports whether s parses as a signed 32-bit int, so Integer.valueOf in submitWeights cannot
     * throw for a weight that passed checkInputs.
     */
    private static boolean fitsInt(String s) {
        try {
            Integer.parseInt(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * The type box also shows the saved weight, so the container's own type is sent when known.
     */
    private String typeOf(int index, EditText typeBox) {
        // Uses the list item only when the list has an entry at index. With a one-item list,
        // typeOf(1, ctn2type) falls back to the text in the second type box.
        return containerItems != null && containerItems.size() > index
                ? containerItems.get(index).getContainerType() : typeBox.getText().toString();
    }

    private void setClickListeners() {
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled before validating so a second tap cannot start a second submission. It
                // is re-enabled here when the check fails, or later by the submit callback on
                // failure.
                confirmButton.setEnabled(false);

                if (checkInputs()) {
                    submitWeights();
                } else {
                    confirmButton.setEnabled(true);
                }
            }
        });
    }

    /**
     * A null or empty list hides both rows. One item fills the first row and hides the second, and
     * two items fill both. With three or more items neither branch runs, so both rows stay visible
     * and unfilled.
     */
    private void fillContainerInfo() {
        if (containerItems == null || containerItems.size() <= 0) {
            frameCtnno1.setVisibility(View.GONE);
            frameCtnno2.setVisibility(View.GONE);
            return;
        }

        // 一箱
        if (containerItems.size() == 1) {
            ContainerItem item1 = containerItems.get(0);
            ctnno1.setText(item1.getContainerNo());

            // The type box shows type and weight run together, e.g. "20GP" and 25 give "20GP25".
            // submitWeights sends the container's own type, without the weight (typeOf).
            ctn1type.setText(String.format("%s%s", item1.getContainerType(), item1.getWeight()));

            // 隐藏第二箱
            frameCtnno2.setVisibility(View.GONE);
        } else if (containerItems.size() == 2) {
            ContainerItem item1 = containerItems.get(0);
            ctnno1.setText(item1.getContainerNo());

            ctn1type.setText(String.format("%s%s", item1.getContainerType(), item1.getWeight()));

            ContainerItem item2 = containerItems.get(1);
            ctnno2.setText(item2.getContainerNo());

            ctn2type.setText(String.format("%s%s", item2.getContainerType(), item2.getWeight()));
        }
    }

    /**
     * Only called after checkInputs has passed, so each Integer.valueOf below gets a positive int
     * string. The order number, truck number and dispatch place come from the extras
     * "order_no_tag", "truck_number" and "zy_place_tag"; a missing extra gives null.
     */
    private void submitWeights() {
        ContainerOrder containerOrder = new ContainerOrder();
        containerOrder.setOrderNo(getIntent().getStringExtra("order_no_tag"));
        containerOrder.setTruckNo(getIntent().getStringExtra("truck_number"));
        containerOrder.setDispatchPlace(getIntent().getStringExtra("zy_place_tag"));

        List<ContainerInfo> containers = new ArrayList<>();

        if (!ctnno1.getText().toString().isEmpty()) {
            ContainerInfo containerInfo1 = new ContainerInfo();
            containerInfo1.setContainerNo(ctnno1.getText().toString());
            containerInfo1.setContainerType(typeOf(0, ctn1type));
            containerInfo1.setWeight(Integer.valueOf(ctn1weight.getText().toString()));

            containers.add(containerInfo1);
        }

        if (!ctnno2.getText().toString().isEmpty()) {
            ContainerInfo containerInfo2 = new ContainerInfo();
            containerInfo2.setContainerNo(ctnno2.getText().toString());
            containerInfo2.setContainerType(typeOf(1, ctn2type));
            containerInfo2.setWeight(Integer.valueOf(ctn2weight.getText().toString()));

            containers.add(containerInfo2);
        }

        containerOrder.setContainers(containers);

        // When no container number is filled in, nothing is sent and only a toast is shown.
        if (containers.size() > 0) {
            CtnInfoSubmitTask submitTask = new CtnInfoSubmitTask();
            submitTask.setCallback(new DataCallback<String>() {
                @Override
                public void onResult(boolean _success, String _message, String _data) {
                    // 显示消息
                    CommonUtil.showToast(PortOrderWeightEditActivity.this, _message, Toast.LENGTH_LONG);

                    // 调整按钮状态
                    if (_success) {
                        // Success closes the screen. Failure re-enables the confirm button so the
                        // user can retry after reading the toast.
                        finish();
                    } else {
                        confirmButton.setEnabled(true);
                    }
                }
            });
            submitTask.execute(containerOrder);
        } else {
            CommonUtil.showToast(this, "没有箱信息", Toast.LENGTH_LONG);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which fills the @BindView fields from
        // it.
        setContentView(R.layout.activity_port_order_weight_edit);

        ButterKnife.bind(this);

        containerItems = getIntent().getParcelableArrayListExtra("item_tag");
        fillContainerInfo();

        setClickListeners();
    }
}
