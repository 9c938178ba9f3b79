/*
 * Collects the transport-mode part of a delivery quote draft, then validates it and hands it on to
 * the route editing screen. onCreate reads the draft record and the plate number from the
 * application object. initPage then binds views, builds the spinner adapters, loads dictionary
 * entries, starts the asynchronous discount query and wires the listeners. Each radio listener
 * turns the checked button's label into a code with TextFormatUtils.labelToCode and writes it into
 * offerData; the transport code then decides which cards are visible. Card visibility also tells
 * validateForm and submitForm which fields apply, and a request counter makes sure only the newest
 * station list reply is used.
 */
package com.midetro.android.roadtrans.driver.activity.offer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.midetro.android.roadtrans.driver.R;

import app.popup.DictionaryLoader;
import app.notify.DriverApplication;
import fleet.model.TextValue;
import app.transport.model2.TruckApplication;
import app.transport.model2.VehicleDiscountInfo;
import app.trade.query.TransportStationListTask;
import app.trade.query.TruckQueryTask;
import app.driver.task.label.TextFormatUtils;
import app.net.request.ResultCallback;
import app.api.request.ToolbarHelper;
import app.toast.CommonUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 派送方式明细
 */
public class OfferTransportModeActivity extends AppCompatActivity {

    /**
     * Filled from the discount query result; validateForm later parses both as numbers and
     * submitForm stores their text in the draft.
     */
    public TextView headWeightView = null;
    public TextView tailWeightView = null;

    /**
     * Its visibility works as a flag: once it is VISIBLE the vehicle counts as not qualified, and
     * validateForm refuses to submit.
     */
    public TextView discountWarningView = null;
    public RadioGroup discountTypeGroup = null;
    /**
     * Only ever made VISIBLE, by checkDiscountQualification, so any option that is not qualified
     * keeps the visibility it has in the layout.
     */
    public RadioButton discountOption1 = null;
    public RadioButton discountOption2 = null;

    /**
     * Its checked code decides whether trueTransportCard or falseTransportCard is shown; changing
     * it also wipes the transport choice through clearOptions.
     */
    public RadioGroup stFlagGroup = null;

    /**
     * Exactly one of the two transport groups is visible at a time, and both write into the same
     * TranspType field of the draft.
     */
    public RadioGroup falseTransportGroup = null;
    public CardView falseTransportCard = null;

    public RadioGroup trueTransportGroup = null;
    public CardView trueTransportCard = null;
    /**
     * At most one of these two labels is shown, by updateFieldVisibility, for transport codes "1"
     * and "2".
     */
    public TextView trueOption1Label = null;
    public TextView trueOption2Label = null;

    public RadioGroup ctnTypeGroup = null;
    public CardView ctnTypeCard = null;

    /**
     * Shown only for transport codes "2" and "4"; while it is visible, validateForm and submitForm
     * handle the return container fields.
     */
    public CardView ctnBackCard = null;
    public TextView ctnBackNo1Input = null;
    public ImageView addCtnButton = null;
    public Spinner ctnType1Spinner = null;
    public Spinner ctnStatus1Spinner = null;

    /**
     * Second return container row, shown and hidden by the add and remove buttons; when it is
     * hidden its text is ignored.
     */
    public LinearLayout ctnBack2Layout = null;
    public TextView ctnBack2Input = null;
    public ImageView removeCtnButton = null;
    public Spinner ctnType2Spinner = null;
    public Spinner ctnStatus2Spinner = null;

    public CardView backPlaceCard = null;
    public Spinner backPlaceSpinner = null;

    public TextView confirmButton = null;

    /**
     * The adapter is built over this very list, so it is changed in place (clear/addAll) and never
     * replaced, followed by notifyDataSetChanged.
     */
    public List<TextValue> backPlaceItems = new ArrayList<>();
    public ArrayAdapter<TextValue> backPlaceAdapter;
    /**
     * Increased on every station request; a reply is used only if the number it captured still
     * equals the current value.
     */
    private int backPlaceRequestSeq = 0;

    /**
     * Backs both container-type spinners through one adapter, so the two rows always offer the
     * same entries.
     */
    public List<TextValue> ctnTypeItems = new ArrayList<>();
    public ArrayAdapter<TextValue> ctnTypeAdapter;

    public List<TextValue> ctnStatusItems = new ArrayList<>();
    public ArrayAdapter<TextValue> ctnStatusAdapter;

    /**
     * Draft record shared through the application object; listeners and submitForm change it in
     * place, and it is stored back under the same key before navigation.
     */
    public TruckApplication offerData = null;
    public String licensePlate = null;

    /**
     * setContentView must run before initPage, because bindViews looks up every view in this
     * layout.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 绑定Activity视图
        setContentView(R.layout.activity_offer_transport_mode);

        // 从全局变量中获取派送报价“主记录”、“车牌号”
        DriverApplication mApplication = (DriverApplication) getApplication();
        // The draft must be present under "main_tag"; if it is missing, offerData is null and the
        // setStFlag call below throws NullPointerException.
        this.offerData = (TruckApplication) mApplication.getParam("main_tag");
        this.licensePlate = (String) mApplication.getParam("offer_license_plate_tag");

        // 默认标识设为"0"
        offerData.setStFlag("0");

        // Runs the full setup chain; the discount query it starts answers later, on its callback.
        initPage();
    }

    /**
     * 查询车辆优惠资质
     */
    public final void checkDiscountQualification() {
        // Queries the discount qualification for licensePlate asynchronously; nothing here waits
        // for it, so the form can be touched before the result arrives.
        TruckQueryTask task = new TruckQueryTask();
        task.setCallback(new ResultCallback<VehicleDiscountInfo>() {
            @Override
            public void onResult(boolean isOk, VehicleDiscountInfo data) {
                if (isOk) {
                    if (data != null) {
                        // Prefills both weight fields from the server result, which the user can
                        // still edit before validation checks them.
                        headWeightView.setText(data.getHeadWeight());
                        tailWeightView.setText(data.getTailWeight());

                        // 具备优惠资质时，隐藏提示信息并显示对应的单选按钮；否则给出提示信息并隐藏单选按钮
                        if ("1".equals(data.getDiscountFlag1()) || "1".equals(data.getDiscountFlag2())) {
                            discountWarningView.setVisibility(View.GONE);
                            discountTypeGroup.setVisibility(View.VISIBLE);

                            // Each option is shown on its own, so with only flag 2 set, just the
                            // second button appears.
                            if ("1".equals(data.getDiscountFlag1()))
                                discountOption1.setVisibility(View.VISIBLE);
                            if ("1".equals(data.getDiscountFlag2()))
                                discountOption2.setVisibility(View.VISIBLE);
                        } else {
                            discountWarningView.setVisibility(View.VISIBLE);
                            discountTypeGroup.setVisibility(View.GONE);
                        }
                    } else {
                        CommonUtil.showToast(OfferTransportModeActivity.this, "车辆未挂靠公司或不具备优惠资质！", Toast.LENGTH_LONG);
                        // 不具备优惠资质时，给出提示信息并隐藏单选按钮
                        discountWarningView.setVisibility(View.VISIBLE);
                        discountTypeGroup.setVisibility(View.GONE);
                    }
                } else {
                    // A failed query closes the screen, so the form can only be filled after a
                    // successful qualification lookup.
                    CommonUtil.showToast(OfferTransportModeActivity.this, "查询车辆优惠资质失败，请重试！", Toast.LENGTH_LONG);
                    OfferTransportModeActivity.this.finish();
                }
            }
        });
        // The plate read in onCreate is the only argument; if it is null, what happens depends on
        // TruckQueryTask.
        task.execute(this.licensePlate);
    }

    /**
     * 验证表单字段
     *
     * @return 验证通过返回true
     */
    public final boolean validateForm() {

        // Checked first, so an unqualified vehicle is turned away before any field checks run.
        if (this.discountWarningView.getVisibility() == View.VISIBLE) {
            CommonUtil.showToast(OfferTransportModeActivity.this, "车辆未挂靠公司或不具备优惠资质！", Toast.LENGTH_LONG);
            return false;
        }

        // 验证：车头自重必须填
        if (TextUtils.isEmpty(headWeightView.getText().toString())) {
            // 焦点
            headWeightView.requestFocus();
            // 错误信息
            CommonUtil.showToast(this, R.string.hint_vehicle_weight_h_text, Toast.LENGTH_LONG);
            return false;
        }
        // The text goes to Float.parseFloat, so a non-numeric value throws NumberFormatException
        // here instead of showing a toast. Values below 100 are rejected: "15.5" fails, "8500"
        // passes.
        if (Float.parseFloat(headWeightView.getText().toString()) < 100) {
            // 焦点
            headWeightView.requestFocus();
            // 错误信息
            CommonUtil.showToast(this, "车头自重单位为KG,请重新录入", Toast.LENGTH_LONG);
            return false;
        }

        // 验证：挂车自重必须填
        if (TextUtils.isEmpty(tailWeightView.getText().toString())) {
            // 焦点
            tailWeightView.requestFocus();
            // 错误信息
            CommonUtil.showToast(this, R.string.hint_vehicle_weight_g_text, Toast.LENGTH_LONG);
            return false;
        }
        // Same rule as the head weight: empty text is rejected above, then anything below 100 is
        // rejected, for example "60".
        if (Float.parseFloat(tailWeightView.getText().toString()) < 100) {
            // 焦点
            tailWeightView.requestFocus();
            // 错误信息
            CommonUtil.showToast(this, "挂车自重单位为KG,请重新录入", Toast.LENGTH_LONG);
            return false;
        }

        // 验证：必须选择优惠类型
        if (this.offerData.getGlyhType() == null) {
            // 错误信息
            CommonUtil.showToast(this, "请选择优惠类型！", Toast.LENGTH_LONG);
            return false;
        }

        // 验证：运输类型必须选择
        if (this.offerData.getTranspType() == null) {
            // 错误信息
            CommonUtil.showToast(this, "请选择运输类型！", Toast.LENGTH_LONG);
            return false;
        }

        // 验证：提箱模式卡片显示时，必须选择提箱模式
        if (this.ctnTypeCard.getVisibility() == View.VISIBLE && this.offerData.getTakeCtnType() == null) {
            // 错误信息
            CommonUtil.showToast(this, "请选择提箱模式！", Toast.LENGTH_LONG);
            return false;
        }

        // 验证：第一个返程箱柜号必须不为空
        if (this.ctnBackCard.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(this.ctnBackNo1Input.getText().toString())) {
                // 焦点
                this.ctnBackNo1Input.requestFocus();
                // 错误信息
                CommonUtil.showToast(this, "返程箱号必须填写！", Toast.LENGTH_LONG);
                return false;
            }

            // 验证：第一个返程箱柜号格式（4个字母+7个数字）
            String ctnNoRegx = "^[A-Za-z]{4}\\d{7}$";
            if (!this.ctnBackNo1Input.getText().toString().matches(ctnNoRegx)) {
                // 焦点
                this.ctnBackNo1Input.requestFocus();
                // 错误信息
                CommonUtil.showToast(this, "返程箱号格式不正确，请重试输入！", Toast.LENGTH_LONG);
                return false;
            }

            // 验证：第一个返程箱柜号的箱型必须不为空
            if (this.ctnType1Spinner.getSelectedItem() == null || this.ctnType1Spinner.getSelectedItemId() == 0) {
                // 错误信息
                CommonUtil.showToast(this, "箱型不能为空！", Toast.LENGTH_LONG);
                return false;
            }

            // 验证：第一个返程箱柜号的箱状态必须不为空
            if (this.ctnStatus1Spinner.getSelectedItem() == null || this.ctnStatus1Spinner.getSelectedItemId() == 0) {
                // 错误信息
                CommonUtil.showToast(this, "箱状态不能为空！", Toast.LENGTH_LONG);
                return false;
            }

            // 验证：当录入了第二个返程箱柜号时，才进行相应信息的验证
            if (this.ctnBack2Layout.getVisibility() == View.VISIBLE
                    && !TextUtils.isEmpty(this.ctnBack2Input.getText().toString())) {

                // 验证：第二个返程箱柜号格式（4个字母+7个数字）
                if (!this.ctnBack2Input.getText().toString().matches(ctnNoRegx)) {
                    // 焦点
                    this.ctnBack2Input.requestFocus();
                    // 错误信息
                    CommonUtil.showToast(this, "第二个返程箱号输入格式不正确，请重试输入！", Toast.LENGTH_LONG);
                    return false;
                }

                // 验证：第二个返程箱柜号的箱型必须不为空
                if (this.ctnType2Spinner.getSelectedItem() == null || this.ctnType2Spinner.getSelectedItemId() == 0) {
                    // 错误信息
                    CommonUtil.showToast(this, "第二个箱号的箱型不能为空！", Toast.LENGTH_LONG);
                    return false;
                }

                // 验证：第二个返程箱柜号的箱状态必须不为空
                if (this.ctnStatus2Spinner.getSelectedItem() == null || this.ctnStatus2Spinner.getSelectedItemId() == 0) {
                    // 错误信息
                    CommonUtil.showToast(this, "第二个箱号的箱状态不能为空！", Toast.LENGTH_LONG);
                    return false;
                }

                // 验证：返程箱柜号1不能和返程箱柜号2相同
                if (this.ctnBackNo1Input.getText().toString().equals(this.ctnBack2Input.getText().toString())) {
                    // 错误信息
                    CommonUtil.showToast(this, "两个返程箱号不能相同！", Toast.LENGTH_LONG);
                    return false;
                }
            }
        }

        // 验证：返程场站字段
        if (this.backPlaceCard.getVisibility() == View.VISIBLE) {
            // Same position-0 rule as the container spinners; an empty station list gives a null
            // selected item and is rejected as well.
            if (this.backPlaceSpinner.getSelectedItem() == null || this.backPlaceSpinner.getSelectedItemId() == 0) {
                // 错误信息
                CommonUtil.showToast(this, "请选择返程场站(或码头)！", Toast.LENGTH_LONG);
                return false;
            }
        }

        // Reached only when every check for the visible cards has passed; submitForm depends on
        // this before it casts spinner selections.
        return true;
    }

    /**
     * 清除草稿中的箱信息
     */
    public final void clearSelectedOffer() {
        // Run before submitForm refills the draft, so container or station values from an earlier
        // submit do not remain after their card has been hidden.
        offerData.setCtnNo1(null);
        offerData.setCtn1Type(null);
        offerData.setCtn1Status(null);

        offerData.setCtnNo2(null);
        offerData.setCtn2Type(null);
        offerData.setCtn2Status(null);

        // Station id is cleared with the container fields, because it is written again only while
        // the station card is visible.
        offerData.setInGateyardId(null);
    }

    // 确认按钮设置数据并跳转至下一个界面
    public final void setupConfirmButton() {

        // 确认录入
        this.confirmButton.setOnClickListener(new View.OnClickListener() {
            // Every click goes through submitForm, which validates before it changes the draft.
            @Override
            public void onClick(View v) {
                submitForm();
            }
        });
        // 设置确认按钮状态
        this.confirmButton.setEnabled(true);
        // Sets the background drawable's level to 1; how that looks depends on the background
        // resource.
        this.confirmButton.getBackground().setLevel(1);
    }

    // 清除表单选择内容
    public final void clearOptions() {
        // clearCheck fires the group listeners with id -1, which their i >= 0 guards ignore, so
        // clearing does not call updateFieldVisibility again.
        trueTransportGroup.clearCheck();
        falseTransportGroup.clearCheck();
        ctnTypeGroup.clearCheck();

        // All three dependent cards are hidden until a new transport option is checked.
        ctnTypeCard.setVisibility(View.GONE);
        ctnBackCard.setVisibility(View.GONE);
        backPlaceCard.setVisibility(View.GONE);

        // Resetting both codes makes validateForm ask for a fresh transport and pick-up choice.
        offerData.setTranspType(null);
        offerData.setTakeCtnType(null);
    }

    // 根据运输类型决定字段显示/隐藏（"1"、"2"会分别继续执行"3"/"8"、"4"的分支）
    public final void updateFieldVisibility(String transportType) {

        // Both labels are hidden first, so a label from an earlier choice never stays next to the
        // new one.
        trueOption1Label.setVisibility(View.GONE);
        trueOption2Label.setVisibility(View.GONE);

        // Cases "1" and "2" have no break and fall into the following case. For "1", label 1 is
        // shown and then the "3"/"8" layout applies; for "2", label 2 is shown and then the "4"
        // layout applies.
        switch (transportType) {
            case "1":
                trueOption1Label.setVisibility(View.VISIBLE);
            case "3":
            case "8": {
                ctnTypeCard.setVisibility(View.VISIBLE);
                ctnBackCard.setVisibility(View.GONE);
                backPlaceCard.setVisibility(View.GONE);
                break;
            }
            // Codes "2" and "4" are the only ones that show the return container card, which also
            // brings in the container checks in validateForm.
            case "2":
                trueOption2Label.setVisibility(View.VISIBLE);
            case "4": {
                ctnTypeCard.setVisibility(View.GONE);
                ctnBackCard.setVisibility(View.VISIBLE);
                backPlaceCard.setVisibility(View.VISIBLE);
                break;
            }
            // These codes need a pick-up mode and a return station, but no return container
            // numbers.
            case "5":
            case "6":
            case "7": {
                ctnTypeCard.setVisibility(View.VISIBLE);
                ctnBackCard.setVisibility(View.GONE);
                backPlaceCard.setVisibility(View.VISIBLE);
                break;
            }
            // Unknown codes leave every card as it was; after clearOptions that means all three
            // are hidden.
            default:
                break;
        }

        // 重新加载返程场站信息(需要offerData主记录中的GlyhType、TranspType)
        loadBackPlaceItems();
    }

    /**
     * 加载从数据字典中获取箱型、箱状态信息
     */
    public final void loadCtnDictionaries() {
        // get(0) assumes the dictionary returns at least one entry; an empty list throws
        // IndexOutOfBoundsException. The first entry is relabeled as a placeholder, which
        // validateForm treats as no selection.
        List<TextValue> ctnTypes = DictionaryLoader.getCodeList("CTNTYPE");
        ctnTypes.get(0).setText("箱型");
        // Must run after setupSpinnerAdapters: the adapter fields are null before that, and
        // notifyDataSetChanged would throw.
        this.ctnTypeItems.addAll(ctnTypes);
        this.ctnTypeAdapter.notifyDataSetChanged();

        // Same handling for container status: the first entry becomes the placeholder, then
        // everything is added to the shared backing list.
        List<TextValue> ctnStatuss = DictionaryLoader.getCodeList("CTN_STATUS");
        ctnStatuss.get(0).setText("箱状态");
        this.ctnStatusItems.addAll(ctnStatuss);
        this.ctnStatusAdapter.notifyDataSetChanged();
    }

    /**
     * 配置箱型、箱状态下拉列表选择框
     */
    public final void setupSpinnerAdapters() {
        // 初始化下拉框适配器: 使用自定义样式spinner_checked_text.xml第一行显示选择的内容，使用spinner_item_layout.xml显示下拉列表内容
        this.ctnTypeAdapter = new ArrayAdapter<TextValue>(this, R.layout.spinner_checked_text, ctnTypeItems) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = View.inflate(getContext(), R.layout.spinner_item_layout, null);
                // 项目描述文本
                TextView spinnerItemLabel = (TextView) view.findViewById(R.id.spinner_item_label);
                spinnerItemLabel.setText(ctnTypeItems.get(position).getText());
                return view;
            }
        };
        this.ctnTypeAdapter.setDropDownViewResource(R.layout.spinner_item_layout);

        // 返程箱1
        this.ctnType1Spinner.setAdapter(this.ctnTypeAdapter);
        this.ctnType1Spinner.setSelection(0);

        // 返程箱2
        this.ctnType2Spinner.setAdapter(this.ctnTypeAdapter);
        this.ctnType2Spinner.setSelection(0);

        // 初始化下拉框适配器: 使用自定义样式spinner_checked_text.xml第一行显示选择的内容，使用spinner_item_layout.xml显示下拉列表内容
        this.ctnStatusAdapter = new ArrayAdapter<TextValue>(this, R.layout.spinner_checked_text, ctnStatusItems) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = View.inflate(getContext(), R.layout.spinner_item_layout, null);
                // 项目描述文本
                TextView spinnerItemLabel = (TextView) view.findViewById(R.id.spinner_item_label);
                spinnerItemLabel.setText(ctnStatusItems.get(position).getText());
                return view;
            }
        };
        this.ctnStatusAdapter.setDropDownViewResource(R.layout.spinner_item_layout);

        // 返程箱1
        this.ctnStatus1Spinner.setAdapter(this.ctnStatusAdapter);
        this.ctnStatus1Spinner.setSelection(0);

        // 返程箱2
        this.ctnStatus2Spinner.setAdapter(this.ctnStatusAdapter);
        this.ctnStatus2Spinner.setSelection(0);
    }

    /**
     * 设置返程箱号输入文本框、第二个返程箱号输入文本框：自动转换小写成大写
     */
    public final void setupUppercaseInputs() {
        // 输入的小写字母自动转换成大写
        InputFilter[] oldFilters = this.ctnBackNo1Input.getFilters();
        // The existing filters (for example a length limit from the layout) are copied into an
        // array one slot longer, and AllCaps goes in the new last slot: one old filter gives a
        // two-slot array with AllCaps at index 1.
        InputFilter[] newFilters = Arrays.copyOf(oldFilters, oldFilters.length + 1);
        newFilters[oldFilters.length] = new InputFilter.AllCaps();
        this.ctnBackNo1Input.setFilters(newFilters);

        // Same append for the second container input, so both numbers reach the regex check in
        // upper case.
        oldFilters = this.ctnBack2Input.getFilters();
        newFilters = Arrays.copyOf(oldFilters, oldFilters.length + 1);
        newFilters[oldFilters.length] = new InputFilter.AllCaps();
        this.ctnBack2Input.setFilters(newFilters);
    }

    /**
     * 自定义返程场站(或码头)下拉列表的样式
     */
    public final void setupBackPlaceAdapter() {
        // 自定义返程场站下拉列表的样式
        this.backPlaceAdapter = new ArrayAdapter<TextValue>(this, R.layout.spinner_checked_text, backPlaceItems) {
            // The dropdown row whose position equals the spinner's current selection gets a grey
            // background and the checked icon; every other row gets white and the unchecked icon.
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = View.inflate(getContext(), R.layout.spinner_item_layout, null);
                // 项目描述文本
                TextView spinnerItemLabel = (TextView) view.findViewById(R.id.spinner_item_label);
                // 选中图标
                ImageView spinnerItemCheckedImage = (ImageView) view.findViewById(R.id.spinner_item_checked_image);
                spinnerItemLabel.setText(backPlaceItems.get(position).getText());

                // 选中与未选中的显示效果
                if (backPlaceSpinner.getSelectedItemPosition() == position) {
                    // 选中项目的背景色
                    view.setBackgroundColor(getResources().getColor(R.color.light_grey));
                    // 选中项目的图标
                    spinnerItemCheckedImage.setImageResource(R.drawable.check_selected);
                } else {
                    // 未选中项目的背景色
                    view.setBackgroundColor(getResources().getColor(R.color.white));
                    // 未选中项目的图标
                    spinnerItemCheckedImage.setImageResource(R.drawable.check_unselect);
                }
                return view;
            }
        };
        this.backPlaceAdapter.setDropDownViewResource(R.layout.spinner_item_layout);

        // 设置适配器：返程场站
        this.backPlaceSpinner.setAdapter(this.backPlaceAdapter);
        // Set while the list is still empty; the real entries come from loadBackPlaceItems.
        this.backPlaceSpinner.setSelection(0);
    }

    /**
     * 根据优惠类型、运输类型重新加载返程场站信息
     */
    public final void loadBackPlaceItems() {
        // 清空已有的数据
        this.backPlaceItems.clear();
        this.backPlaceAdapter.notifyDataSetChanged();

        // 然后重新加载返程场站信息
        final int requestSeq = ++this.backPlaceRequestSeq;
        TransportStationListTask task = new TransportStationListTask();
        task.setCallback(new ResultCallback<List<TextValue>>() {
            @Override
            public void onResult(boolean flag, List<TextValue> result) {
                // If the call fails or returns null, the list stays empty. While the station card
                // is visible, validateForm then blocks submission.
                // Only the reply to the latest request is applied.
                if (flag && result != null && requestSeq == backPlaceRequestSeq) {
                    // Cleared again before adding, in case entries were put back after the first
                    // clear.
                    backPlaceItems.clear();
                    backPlaceItems.addAll(result);
                    backPlaceAdapter.notifyDataSetChanged();
                }
            }
        });
        // Either code may still be null here, for example when the discount option is checked
        // before any transport option.
        task.execute(this.offerData.getGlyhType(), this.offerData.getTranspType());
    }

    /**
     * 设置单选按钮组监听事件
     */
    public final void setupRadioListeners() {
        // 优惠类型点选事件
        this.discountTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            @SuppressLint("ResourceType")
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Skips the -1 id that clearCheck sends, when no button is checked.
                if (i >= 0) {
                    // The checked button's text is the input for labelToCode, so the stored code
                    // depends on the label shown on the button.
                    RadioButton radioButton = (RadioButton) findViewById(getDiscountTypeGroup(OfferTransportModeActivity.this).getCheckedRadioButtonId());
                    // 将文本优惠类型转换为合法代码
                    offerData.setGlyhType(TextFormatUtils.labelToCode(radioButton.getText().toString()));

                    // 当优惠类型发生变化时，重新加载对应的返程场站列表
                    reloadBackPlaceItems(OfferTransportModeActivity.this);
                }
            }
        });

        // 标识(st_flag)点选事件
        this.stFlagGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            @SuppressLint("ResourceType")
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i >= 0) {
                    RadioButton radioButton = (RadioButton) findViewById(getStFlagGroup(OfferTransportModeActivity.this).getCheckedRadioButtonId());
                    // 将文本标识转换为合法代码
                    offerData.setStFlag(TextFormatUtils.labelToCode(radioButton.getText().toString()));

                    // 根据标识控制运输模式显示Card
                    if (offerData.getStFlag().equals("1")) {
                        getTrueTransportCard(OfferTransportModeActivity.this).setVisibility(View.VISIBLE);
                        getFalseTransportCard(OfferTransportModeActivity.this).setVisibility(View.GONE);
                    } else {
                        getTrueTransportCard(OfferTransportModeActivity.this).setVisibility(View.GONE);
                        getFalseTransportCard(OfferTransportModeActivity.this).setVisibility(View.VISIBLE);
                    }

                    // 清空运输模式及其选项卡
                    clearOptions();
                }
            }
        });

        // 运输模式（标识为非"1"时）
        this.falseTransportGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            @SuppressLint("ResourceType")
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i >= 0) {
                    RadioButton radioButton = (RadioButton) findViewById(getFalseTransportGroup(OfferTransportModeActivity.this).getCheckedRadioButtonId());
                    // 将文本运输模式转换为合法代码
                    offerData.setTranspType(TextFormatUtils.labelToCode(radioButton.getText().toString()));

                    // 根据选择的运输模式，刷新片段组件的显示/隐藏
                    updateFieldVisibility(offerData.getTranspType());
                }
            }
        });
        // 运输模式（标识为"1"时）
        this.trueTransportGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            @SuppressLint("ResourceType")
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i >= 0) {
                    RadioButton radioButton = (RadioButton) findViewById(getTrueTransportGroup(OfferTransportModeActivity.this).getCheckedRadioButtonId());
                    // 将文本运输模式转换为合法代码
                    offerData.setTranspType(TextFormatUtils.labelToCode(radioButton.getText().toString()));

                    // 根据选择的运输模式，刷新片段组件的显示/隐藏
                    updateFieldVisibility(offerData.getTranspType());
                }
            }
        });

        // 提箱模式点选事件
        this.ctnTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @SuppressLint("ResourceType")
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only stores the code; choosing a pick-up mode changes no visibility and does not
                // reload stations.
                if (checkedId >= 0) {
                    RadioButton radioButton = (RadioButton) findViewById(getCtnTypeGroup(OfferTransportModeActivity.this).getCheckedRadioButtonId());
                    // 将文本提箱模式转换为合法代码
                    offerData.setTakeCtnType(TextFormatUtils.labelToCode(radioButton.getText().toString()));
                }
            }
        });
    }

    /**
     * 调整单选按钮组之间的间距
     */
    public final void adjustRadioMargins() {
        // Screen width is read in raw pixels from the default display.
        android.view.WindowManager wm = (android.view.WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        int screenWidth = wm.getDefaultDisplay().getWidth();
        // The 30 dp offset is turned into pixels for the negative top margin below.
        int spUnit30 = DensityUtils.dpToPx(this, 30);

        // 动态改变距离：单选按钮 rb_transport_type_st_false_item_option2
        RadioButton rb_transport_mode_item_option2 = (RadioButton) findViewById(R.id.rb_transport_type_st_false_item_option2);
        LinearLayout.LayoutParams rb_transport_mode_item_option2_layoutParams = (LinearLayout.LayoutParams) rb_transport_mode_item_option2.getLayoutParams();
        // The left margin is half the screen width minus 150 raw pixels, and the top margin is -30
        // dp, which pulls the button up toward the row above. With a width of 1080 and density 3
        // this gives left 390 and top -90. The cast requires a LinearLayout parent.
        rb_transport_mode_item_option2_layoutParams.setMargins(screenWidth / 2 - 150, 0 - spUnit30, 0, 0);
        rb_transport_mode_item_option2.setLayoutParams(rb_transport_mode_item_option2_layoutParams);

        // 动态改变距离：单选按钮 rb_transport_type_st_false_item_option4
        RadioButton rb_transport_mode_item_option4 = (RadioButton) findViewById(R.id.rb_transport_type_st_false_item_option4);
        LinearLayout.LayoutParams rb_transport_mode_item_option4_layoutParams = (LinearLayout.LayoutParams) rb_transport_mode_item_option4.getLayoutParams();
        // Same margins for the fourth option of the false group.
        rb_transport_mode_item_option4_layoutParams.setMargins(screenWidth / 2 - 150, 0 - spUnit30, 0, 0);
        rb_transport_mode_item_option4.setLayoutParams(rb_transport_mode_item_option4_layoutParams);

        // 动态改变距离：单选按钮 rb_transport_type_st_true_item_option2
        RadioButton rb_transport_type_st_true_item_option2 = (RadioButton) findViewById(R.id.rb_transport_type_st_true_item_option2);
        LinearLayout.LayoutParams rb_transport_type_st_true_item_option2_layoutParams = (LinearLayout.LayoutParams) rb_transport_type_st_true_item_option2.getLayoutParams();
        // The two transport groups get identical offsets, so their second and fourth options line
        // up the same way.
        rb_transport_type_st_true_item_option2_layoutParams.setMargins(screenWidth / 2 - 150, 0 - spUnit30, 0, 0);
        rb_transport_type_st_true_item_option2.setLayoutParams(rb_transport_type_st_true_item_option2_layoutParams);

        // 动态改变距离：单选按钮 rb_transport_type_st_true_item_option4
        RadioButton rb_transport_type_st_true_item_option4 = (RadioButton) findViewById(R.id.rb_transport_type_st_true_item_option4);
        LinearLayout.LayoutParams rb_transport_type_st_true_item_option4_layoutParams = (LinearLayout.LayoutParams) rb_transport_type_st_true_item_option4.getLayoutParams();
        // Same margins for the fourth option of the true group.
        rb_transport_type_st_true_item_option4_layoutParams.setMargins(screenWidth / 2 - 150, 0 - spUnit30, 0, 0);
        rb_transport_type_st_true_item_option4.setLayoutParams(rb_transport_type_st_true_item_option4_layoutParams);
    }

    /**
     * 初始化派送报价编辑页
     */
    public final void initPage() {
        //------------------------------------------------------------------------------------------
        // 设置标题栏
        //------------------------------------------------------------------------------------------
        ToolbarHelper.setupToolbar(this, R.string.title_transport_mode);

        //------------------------------------------------------------------------------------------
        // 绑定视图组件
        //------------------------------------------------------------------------------------------
        bindViews();

        //------------------------------------------------------------------------------------------
        // 设置返程箱号输入文本框、第二个返程箱号输入文本框：自动转换小写成大写
        //------------------------------------------------------------------------------------------
        setupUppercaseInputs();

        //------------------------------------------------------------------------------------------
        // 自定义返程场站下拉列表的样式
        //------------------------------------------------------------------------------------------
        setupBackPlaceAdapter();

        //------------------------------------------------------------------------------------------
        // 配置箱型、箱状态下拉列表选择框
        //------------------------------------------------------------------------------------------
        setupSpinnerAdapters();

        //------------------------------------------------------------------------------------------
        // 加载从数据字典中获取箱型、箱状态信息
        //------------------------------------------------------------------------------------------
        loadCtnDictionaries();

        //------------------------------------------------------------------------------------------
        // 查询车辆优惠资质
        //------------------------------------------------------------------------------------------
        checkDiscountQualification();

        //------------------------------------------------------------------------------------------
        // 确认按钮点选事件：设置数据并跳转至下一个界面
        //------------------------------------------------------------------------------------------
        setupConfirmButton();

        //------------------------------------------------------------------------------------------
        // 设置单选按钮组监听事件
        //------------------------------------------------------------------------------------------
        setupRadioListeners();

        //------------------------------------------------------------------------------------------
        // 添加箱、删除箱按钮点选事件
        //------------------------------------------------------------------------------------------
        setupCtnButtons();

        //------------------------------------------------------------------------------------------
        // 调整单选按钮组之间的间距
        //------------------------------------------------------------------------------------------
        adjustRadioMargins();
    }

    /**
     * 绑定视图组件
     */
    public final void bindViews() {
        // The weight and container number fields are bound as TextView, so the code only relies on
        // their text, not on any EditText-specific API.
        headWeightView = (TextView) findViewById(R.id.tv_weight_h);
        tailWeightView = (TextView) findViewById(R.id.tv_weight_g);

        discountWarningView = (TextView) findViewById(R.id.tv_discount_type);
        discountTypeGroup = (RadioGroup) findViewById(R.id.rg_discount_type);
        discountOption1 = (RadioButton) findViewById(R.id.rb_discount_type_item_option1);
        discountOption2 = (RadioButton) findViewById(R.id.rb_discount_type_item_option2);

        stFlagGroup = (RadioGroup) findViewById(R.id.rg_st_flag);

        falseTransportGroup = (RadioGroup) findViewById(R.id.rg_transport_type_st_false);
        falseTransportCard = (CardView) findViewById(R.id.cd_transport_type_st_false);

        trueTransportGroup = (RadioGroup) findViewById(R.id.rg_transport_type_st_true);
        trueTransportCard = (CardView) findViewById(R.id.cd_transport_type_st_true);
        trueOption1Label = (TextView) findViewById(R.id.tv_transport_type_st_true_item_option1_selected);
        trueOption2Label = (TextView) findViewById(R.id.tv_transport_type_st_true_item_option2_selected);

        ctnTypeGroup = (RadioGroup) findViewById(R.id.rg_take_ctn_type);
        ctnTypeCard = (CardView) findViewById(R.id.cd_take_ctn_type);

        ctnBackCard = (CardView) findViewById(R.id.cd_ctn_back);
        ctnBackNo1Input = (TextView) findViewById(R.id.tv_ctn_back_1);
        addCtnButton = (ImageView) findViewById(R.id.iv_ctn_add);
        ctnType1Spinner = (Spinner) findViewById(R.id.sp_ctn_type_1);
        ctnStatus1Spinner = (Spinner) findViewById(R.id.sp_ctn_status_1);

        ctnBack2Layout = (LinearLayout) findViewById(R.id.lay_ctn_back_2);
        ctnBack2Input = (TextView) findViewById(R.id.tv_ctn_back_2);
        removeCtnButton = (ImageView) findViewById(R.id.iv_ctn_minus);
        ctnType2Spinner = (Spinner) findViewById(R.id.sp_ctn_type_2);
        ctnStatus2Spinner = (Spinner) findViewById(R.id.sp_ctn_status_2);

        backPlaceCard = (CardView) findViewById(R.id.cd_back_place);
        backPlaceSpinner = (Spinner) findViewById(R.id.sp_back_place);

        // The confirm control is a TextView that takes clicks through the listener set in
        // setupConfirmButton.
        confirmButton = (TextView) findViewById(R.id.activity_offer_transport_mode_confirm_textView);
    }

    /**
     * 设置派送报价主记录数据，并跳转至派送线路明细页
     */
    public final void submitForm() {
        // Nothing in the draft changes unless every check for the visible cards passes.
        if (!validateForm()) {
            return;
        }

        // 车头自重
        this.offerData.setWeightHigh(headWeightView.getText().toString());
        // 挂车自重
        this.offerData.setWeightGross(tailWeightView.getText().toString());

        // 清除草稿中的箱信息
        clearSelectedOffer();

        // 返程箱卡片显示时，才录入返程箱资料
        if (this.ctnBackCard.getVisibility() == View.VISIBLE) {
            // 当录入了第一个返程箱柜号时
            if (!TextUtils.isEmpty(this.ctnBackNo1Input.getText().toString())) {
                this.offerData.setCtnNo1(this.ctnBackNo1Input.getText().toString());                        // 返程箱号1
                // Casting the selection is safe here only because validateForm has already
                // rejected a null selection or the placeholder.
                this.offerData.setCtn1Type(((TextValue)this.ctnType1Spinner.getSelectedItem()).getValue()); // 箱型编码
                this.offerData.setCtn1Status(((TextValue)this.ctnStatus1Spinner.getSelectedItem()).getValue()); // 箱状态编码
            }

            // 当录入了第二个返程箱柜号时，才保存相应信息
            if (this.ctnBack2Layout.getVisibility() == View.VISIBLE
                    && !TextUtils.isEmpty(this.ctnBack2Input.getText().toString())) {

                this.offerData.setCtnNo2(this.ctnBack2Input.getText().toString());                          // 返程箱号2
                this.offerData.setCtn2Type(((TextValue)this.ctnType2Spinner.getSelectedItem()).getValue()); // 箱型编码
                this.offerData.setCtn2Status(((TextValue)this.ctnStatus2Spinner.getSelectedItem()).getValue()); // 箱状态编码
            }
        }

        // 返程场站(或码头)卡片显示时，才录入返程场站
        if (this.backPlaceCard.getVisibility() == View.VISIBLE) {
            // Stores the value of the chosen station entry; validateForm has already ruled out an
            // empty list and position 0.
            this.offerData.setInGateyardId(((TextValue)this.backPlaceSpinner.getSelectedItem()).getValue());
        }

        // 把派送报价主记录用全局变量保存
        DriverApplication mApplication = (DriverApplication) getApplication();
        // 设置已完成的项目表单
        mApplication.putParam("main_tag", offerData);
        // 跳转至派送线路明细页
        Intent intent = new Intent(this, OfferRouteEditLYGActivity.class);
        // This screen is not finished, so it stays on the back stack and can submit again;
        // clearSelectedOffer keeps stale container data out of a second submit.
        startActivity(intent);
    }

    // 添加箱、删除箱按钮点选事件
    public final void setupCtnButtons() {
        // 添加箱
        this.addCtnButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 添加按钮隐藏
                getAddCtnButton(OfferTransportModeActivity.this).setVisibility(View.GONE);
                // 返程箱2显示
                getCtnBack2Layout(OfferTransportModeActivity.this).setVisibility(View.VISIBLE);
            }
        });

        // 删除箱
        this.removeCtnButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 返程箱2隐藏
                getCtnBack2Layout(OfferTransportModeActivity.this).setVisibility(View.GONE);
                // 添加按钮显示
                getAddCtnButton(OfferTransportModeActivity.this).setVisibility(View.VISIBLE);
            }
        });
    }

    public static class DensityUtils {
        public static int dpToPx(Context context, float dp) {
            // Multiplies by the display density and truncates: 30 dp at density 2.75 gives 82.5,
            // cast to 82.
            return (int) (dp * context.getResources().getDisplayMetrics().density);
        }
    }

    // =============================== 以下属于访问器(Accessor)函数 ===============================

    public static Spinner getBackPlaceSpinner(OfferTransportModeActivity activity) {
        return activity.backPlaceSpinner;
    }

    public static TextView getHeadWeightView(OfferTransportModeActivity activity) {
        return activity.headWeightView;
    }

    /**
     * Static accessors like this one take the activity explicitly; the anonymous listeners above
     * call them with OfferTransportModeActivity.this.
     */
    public static CardView getFalseTransportCard(OfferTransportModeActivity activity) {
        return activity.falseTransportCard;
    }

    public static void resetOptions(OfferTransportModeActivity activity) {
        // Has the same side effects as clearOptions: radio checks cleared, dependent cards hidden
        // and both codes reset to null.
        activity.clearOptions();
    }

    public static RadioGroup getFalseTransportGroup(OfferTransportModeActivity activity) {
        return activity.falseTransportGroup;
    }

    public static RadioGroup getTrueTransportGroup(OfferTransportModeActivity activity) {
        return activity.trueTransportGroup;
    }

    public static RadioGroup getCtnTypeGroup(OfferTransportModeActivity activity) {
        return activity.ctnTypeGroup;
    }

    public static ImageView getAddCtnButton(OfferTransportModeActivity activity) {
        return activity.addCtnButton;
    }

    public static LinearLayout getCtnBack2Layout(OfferTransportModeActivity activity) {
        return activity.ctnBack2Layout;
    }

    public static void submit(OfferTransportModeActivity activity) {
        // Runs the full validate, write and navigate sequence of submitForm.
        activity.submitForm();
    }

    public static void onTransportModeChanged(OfferTransportModeActivity activity, String transportType) {
        // Also reloads the station list, because updateFieldVisibility ends with
        // loadBackPlaceItems.
        activity.updateFieldVisibility(transportType);
    }

    public static TextView getTailWeightView(OfferTransportModeActivity activity) {
        return activity.tailWeightView;
    }

    public static TextView getDiscountWarningView(OfferTransportModeActivity activity) {
        return activity.discountWarningView;
    }

    public static RadioGroup getDiscountTypeGroup(OfferTransportModeActivity activity) {
        // The discount listener reads the checked button id through this accessor.
        return activity.discountTypeGroup;
    }

    public static RadioButton getDiscountOption1(OfferTransportModeActivity activity) {
        return activity.discountOption1;
    }

    public static RadioButton getDiscountOption2(OfferTransportModeActivity activity) {
        return activity.discountOption2;
    }

    public static void reloadBackPlaceItems(OfferTransportModeActivity activity) {
        // Each call increments the request counter, so any station reply still pending from an
        // earlier call is discarded.
        activity.loadBackPlaceItems();
    }

    public static RadioGroup getStFlagGroup(OfferTransportModeActivity activity) {
        // The flag listener uses this to find the checked button before converting its label.
        return activity.stFlagGroup;
    }

    public static CardView getTrueTransportCard(OfferTransportModeActivity activity) {
        // Called by the flag listener to show or hide the true transport card.
        return activity.trueTransportCard;
    }
}
