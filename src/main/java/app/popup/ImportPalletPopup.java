/*
 * Shows a form for editing a cargo record's contacts, start and end places, addresses and
 * consignee, bound to the CargoDetail passed in. The constructor inflates the layout, binds the
 * views and fills them from the detail. It then wires two province-city-district pickers that
 * share one filter popup. Picking a place writes the chosen text to the place view and the chosen
 * value straight into the model. readModel later copies every text field into that same model and
 * returns it. Confirm clicks go to the caller's listener, while cancel only dismisses.
 */
package app.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.midetro.android.roadtrans.driver.R;

import app.api.request.CitySelectView;
import app.cargo.order.CargoDetail;
import app.model.profile.NamedValue;
import app.persistence.config.Loader;

public class ImportPalletPopup extends PopupWindow {
    /**
     * Inflated form layout, also installed as the content view.
     */
    public View rootView;
    public Context context;

    public AutoCompleteTextView linkerInput;
    public AutoCompleteTextView linkNoInput;
    public TextView startPlaceView;
    public EditText startAddressInput;
    public TextView endPlaceView;
    public EditText endAddressInput;
    public EditText consigneeInput;
    public EditText consigneePhoneInput;
    public Button confirmButton;
    public Button cancelButton;

    /**
     * The caller's CargoDetail itself: the pickers and readModel write into it.
     */
    public CargoDetail model;

    /**
     * Created in initPickers; each feeds one place view, and both are shown inside pickerDialog.
     */
    public CitySelectView startPicker = null;
    public CitySelectView endPicker = null;
    public FilterPopup pickerDialog = null;

    /**
     * Only stored and returned by getPalletType; nothing in this class branches on it.
     */
    public int palletType;

    /**
     * The caller's listener receives clicks from the confirm button only.
     */
    public ImportPalletPopup(Context context, View.OnClickListener onClickListener, int palletType, CargoDetail detail) {
        // 设置对外属性
        this.context = context;

        // 设置视图
        this.rootView = LayoutInflater.from(this.context).inflate(R.layout.pop_import_pallet, null);
        this.palletType = palletType;
        this.model = detail;

        // 设置视图元素
        this.bindViews(this.rootView);
        // bindViews must run first, because fillFields and initPickers dereference the bound
        // views.
        this.fillFields(detail);

        // 初始化城市选择器
        initPickers();

        // 设置外部点击回调函数
        this.confirmButton.setOnClickListener(onClickListener);
        // Cancel only dismisses; place values that a picker already wrote into the model stay
        // there.
        this.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // 点击外部空白处时弹出框不会自动消失
        setOutsideTouchable(false);
        // 拦截所有触摸事件，不做其他处理
        this.rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                View mLayView = ImportPalletPopup.this.rootView.findViewById(R.id.lay_pallet_info_pop);
                int parentTop = mLayView.getTop();          // 父元素纵坐标
                int clickY = (int)event.getY();   // 点击的纵坐标

                int action = event.getAction();

                return true;
            }
        });

        // 设置主视图为当前弹出框
        this.setContentView(this.rootView);

        // 弹窗高设置
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Full width, with the height wrapping the form's content.
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        // Focusable so the text fields can take keyboard input.
        this.setFocusable(true);    // 设置弹窗可点击

        // ARGB colour with alpha 0xb0 over black, about 69% opaque, the same backdrop
        // PortStylePopup uses.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);

        this.setAnimationStyle(R.style.pop_anim);       // 设置动画
    }

    /**
     * Each id must exist in pop_import_pallet with the cast type, or the cast or a later call on a
     * null view fails.
     */
    public final void bindViews(View rootView) {
        this.linkerInput = (AutoCompleteTextView) rootView.findViewById(R.id.tv_linker);
        this.linkNoInput = (AutoCompleteTextView) rootView.findViewById(R.id.tv_linkno);
        this.startPlaceView = (TextView) rootView.findViewById(R.id.tv_start_place);
        this.startAddressInput = (EditText) rootView.findViewById(R.id.et_start_address);
        this.endPlaceView = (TextView) rootView.findViewById(R.id.tv_end_place);
        this.endAddressInput = (EditText) rootView.findViewById(R.id.et_end_address);
        this.consigneeInput = (EditText) rootView.findViewById(R.id.et_consignee);
        this.consigneePhoneInput = (EditText) rootView.findViewById(R.id.et_consignee_phone);
        this.confirmButton = (Button) rootView.findViewById(R.id.btn_confirm);
        this.cancelButton = (Button) rootView.findViewById(R.id.btn_cancel);
    }

    // 获取弹窗类型
    public int getPalletType() {
        return this.palletType;
    }

    // 初始化城市选择器
    public final void initPickers() {
        // Both pickers go three levels deep, province to district; one shared FilterPopup hosts
        // whichever picker is shown.
        this.startPicker = new CitySelectView(this.context, CitySelectView.Level.PROVINCE_CITY_DISTRICT);
        this.endPicker = new CitySelectView(this.context, CitySelectView.Level.PROVINCE_CITY_DISTRICT);
        this.pickerDialog = new FilterPopup(this.context);

        // 设置选中监听器
        this.startPicker.setListener(
                new Loader.ResultCallback<View, NamedValue>() {
                    @Override
                    public void onResult(NamedValue result) {
                        // The display text goes to the view and the value goes to the model's
                        // start place; readModel later copies the view text into codeStartCity, so
                        // both fields end up set.
                        ImportPalletPopup.this.startPlaceView.setText(result.getText());
                        ImportPalletPopup.this.model.setStartPlace(result.getValue());
                        // The shared dialog closes after each pick, and the other picker's state
                        // is left as it was.
                        pickerDialog.dismissPopup();
                    }
                }
        );

        this.endPicker.setListener(
                new Loader.ResultCallback<View, NamedValue>() {
                    @Override
                    public void onResult(NamedValue result) {
                        ImportPalletPopup.this.endPlaceView.setText(result.getText());
                        ImportPalletPopup.this.model.setEndPlace(result.getValue());
                        pickerDialog.dismissPopup();
                    }
                }
        );

        // 设置点击后触发函数
        this.startPlaceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Anchors the shared dialog below the tapped view and shows the start picker
                // inside it.
                pickerDialog.showBelow(v, startPicker.getView());
            }
        });

        this.endPlaceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickerDialog.showBelow(v, endPicker.getView());
            }
        });
    }

    // 填充值
    public void fillFields(CargoDetail detail) {
        this.linkerInput.setText(detail.getLinker());
        this.linkNoInput.setText(detail.getLinkNo());
        // Place views show the detail's code-city text until a picker replaces it.
        this.startPlaceView.setText(detail.getCodeStartCity());
        this.startAddressInput.setText(detail.getStartAddress());
        this.endPlaceView.setText(detail.getCodeEndCity());
        this.endAddressInput.setText(detail.getEndAddress());

        // The zone place name overwrites one of the two addresses set just above: with jsFlag "S"
        // it replaces the start address, and with any other flag or null it replaces the end
        // address.
        if ("S".equals(detail.getJsFlag())) {
            this.startAddressInput.setText(detail.getZyPlaceName());
        }
        else {
            this.endAddressInput.setText(detail.getZyPlaceName());
        }

        this.consigneeInput.setText(detail.getConsignee());
        this.consigneePhoneInput.setText(detail.getConsigneePhone());

    }

    // 返回提交后的Cargo信息
    public CargoDetail readModel() {
        // Writes into the constructor's model and returns that same instance; startPlace and
        // endPlace change only through the pickers.
        this.model.setLinker(this.linkerInput.getText().toString());
        this.model.setLinkNo(this.linkNoInput.getText().toString());
        this.model.setCodeStartCity(this.startPlaceView.getText().toString());
        this.model.setStartAddress(this.startAddressInput.getText().toString());
        this.model.setCodeEndCity(this.endPlaceView.getText().toString());
        this.model.setEndAddress(this.endAddressInput.getText().toString());
        this.model.setConsignee(this.consigneeInput.getText().toString());
        this.model.setConsigneePhone(this.consigneePhoneInput.getText().toString());

        return this.model;
    }

}
