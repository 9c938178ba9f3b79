/*
 * A popup form for importing a deal as a dispatch. The constructor inflates the layout, binds the
 * input views, prefills consignee and one address from the given DealInfo, and wires the caller's
 * confirm listener and a cancel button that dismisses. collectFormData combines the current field
 * values with identifiers from that DealInfo, the current time and the session user into a new
 * DealDetail.
 */
package app.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.midetro.android.roadtrans.driver.R;

import app.core.UserSession;
import app.deal.dto.DealInfo;
import app.transport.deal.DealDetail;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ImportDispatchPopup extends PopupWindow {

    public View contentView;

    public EditText consigneeInput;
    public EditText consigneePhoneInput;
    public EditText startAddressInput;
    public EditText endAddressInput;
    public CheckBox allowCheckBox;
    public  Button confirmButton;
    public Button cancelButton;

    public DealInfo info;

    public ImportDispatchPopup(Context context, View.OnClickListener confirmListener, DealInfo info) {


        LayoutInflater inflater = LayoutInflater.from(context);
        contentView = inflater.inflate(R.layout.pop_import_dispatch, null);
        this.info = info;

        // bindViews must run before fillFields and before the listeners are attached, since both
        // use the views it assigns.
        bindViews(contentView);

        fillFields(info);

        // The caller's listener handles confirm; nothing in this class dismisses the popup on
        // confirm, only on cancel.
        confirmButton.setOnClickListener(confirmListener);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        setOutsideTouchable(false);

        // Returning true consumes every touch that reaches the content view itself, so those
        // touches go no further.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                int top = contentView.findViewById(R.id.lay_dispatch_info_pop).getTop();
                int topY = (int) event.getY();

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        break;
                    }

                    default:
                        break;
                }
                return true;
            }
        });

        this.setContentView(contentView);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        this.setFocusable(true);

        // Black with alpha 0xb0 (176 of 255, about 69 percent opaque).
        ColorDrawable background = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(background);

        this.setAnimationStyle(R.style.pop_anim);
    }

    public final void bindViews( View v) {
        consigneeInput = v.findViewById(R.id.et_consignee);
        consigneePhoneInput = v.findViewById(R.id.et_consignee_phone);
        startAddressInput = v.findViewById(R.id.et_start_address);
        endAddressInput = v.findViewById(R.id.et_end_address);
        allowCheckBox = v.findViewById(R.id.chk_isAllow);
        confirmButton = v.findViewById(R.id.btn_confirm);
        cancelButton = v.findViewById(R.id.btn_cancel);
    }

    public void fillFields(DealInfo info) {

        consigneeInput.setText(info.getConsignee());
        consigneePhoneInput.setText(info.getConsigneePhone());

        // When the settle flag is "S", the place fills the start address; otherwise it fills the
        // end address. The other address field keeps whatever the layout gives it.
        if ("S".equals(info.getSettleFlag())) {
            startAddressInput.setText(info.getZyPlace());
        } else {
            endAddressInput.setText(info.getZyPlace());
        }
    }

    /**
     * Reads the fields at call time, so it reflects the user's edits. The deal id, number, source,
     * pallet type and cargo description come from the info passed at construction.
     */
    public DealDetail collectFormData() {

        DealDetail dealDetail = new DealDetail();

        dealDetail.setConsignee(consigneeInput.getText().toString());
        dealDetail.setConsigneePhone(consigneePhoneInput.getText().toString());
        dealDetail.setStartAddress(startAddressInput.getText().toString());
        dealDetail.setEndAddress(endAddressInput.getText().toString());
        // The checkbox becomes the string "1" or "0".
        dealDetail.setIsAllow(allowCheckBox.isChecked() ? "1" : "0");
        dealDetail.setDealId(info.getDealId());
        dealDetail.setDealNo(info.getDealNo());
        dealDetail.setMarkSource(info.getMarkSource());
        dealDetail.setPalletTypeCode(info.getPalletTypeCode());
        dealDetail.setCargoDescribe(info.getCargoDescription());
        // A minute-precision timestamp in the device's default zone, taken when the form is
        // collected rather than when the popup opened.
        dealDetail.setMsgTime(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        dealDetail.setAdder(UserSession.getAccount());
        dealDetail.setAdderComp(UserSession.getUserId());
        dealDetail.setApplySource("ANDROID");

        return dealDetail;
    }
}
