/*
 * Lets a driver enter or change a price quote for one cargo listing. Views are found and wired
 * once in onCreateView. On each resume the listing id and cargo type are read from the host
 * activity's intent, and an existing quote is fetched only while none is held. A fetched quote is
 * copied into the fields and relabels the submit button. On submit the input is checked, copied
 * back into the same quote object and sent, and the activity closes on success; the quote field is
 * the state shared by loading, editing and saving.
 */
package com.midetro.android.roadtrans.driver.fragment.quotes;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.midetro.android.library.view.datetime.DateTimeDialog;
import com.midetro.android.roadtrans.driver.R;

import app.popup.DictionaryLoader;
import fleet.model.TextValue;
import app.bidding.cargo.BidDetail;
import app.net.pallet.BjSaveTask;
import app.net.pallet.PalletInfoTask;
import app.core.UserSession;
import app.net.http.ApiRequest;
import app.net.request.ResultCallback;
import app.toast.CommonUtil;
import app.toast.DateUtil;
import app.ui.wheel.PickerType;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

//货源报价Fragment
public class QuotesEditFragment extends Fragment {
    public EditText priceEdit;                                                             //价格
    public LinearLayout bulkCargoLayout;                                                   //大宗货源布局容器
    public EditText csEdit;
    public EditText yzWeightEdit;
    public EditText truckNumEdit;                                                          //车辆数
    public Spinner  payMethodSpinner;                                                      //结算方式
    public TextView linkerText;                                                            //联系人
    public TextView linkNoText;                                                            //联系电话
    public EditText qyTimeEdit;
    public EditText dueTimeEdit;                                                           //到期时间
    public EditText remarkEdit;                                                            //备注
    public Button   submitButton;                                                          //提交按钮

    /**
     * Pay method choices shown in the spinner; items is the adapter's backing list, so
     * loadPayMethods fills it in place rather than replacing it.
     */
    public ArrayAdapter<TextValue> spinnerAdapter;
    public List<TextValue> items=new ArrayList<>();

    /**
     * Stays null until a quote is loaded or the user first submits; once set, later resumes skip
     * reloading, and collectQuote reuses the same object.
     */
    public BidDetail quote=null;                                                           //报价信息对象
    /**
     * Read from the intent on each resume and defaults to 0 when the extra is absent; it is used
     * both to fetch the quote and as the listing id of the saved quote.
     */
    public int palletId=0;                                                                 //货源标识
    public String cargoType;                                                               //货源类型代码

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,@Nullable ViewGroup container,@Nullable Bundle savedInstanceState){
        View rootView=inflater.inflate(R.layout.fragment_quotes_edit,container,false);
        bindViews(rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Read before the quote check, so the listing id and cargo type are refreshed even when
        // the fetch is skipped.
        palletId=getActivity().getIntent().getIntExtra("palletid_tag",0);
        cargoType=getActivity().getIntent().getStringExtra("cargo_type_tag");
        // Only an extra that is present and empty hides the bulk fields; a missing extra gives
        // null, which fails this test and leaves them visible, so validateInput still requires
        // them.
        if("".equals(cargoType)){
            bulkCargoLayout.setVisibility(View.GONE);
        }

        if(quote!=null){                                                                   //报价已加载：不覆盖用户未保存的输入
            return;
        }
        ApiRequest task=new PalletInfoTask();
        // A failed request leaves the fields untouched, and a successful one with no quote fills
        // only the two contact fields from the session.
        task.setResultCallback(new ResultCallback<BidDetail>() {
            @Override
            public void onResult(boolean success,BidDetail result) {
                if(success){
                    if(result!=null){
                        quote=result;
                        refreshViews();
                    }else{
                        linkerText.setText(UserSession.getAddress());
                        linkNoText.setText(UserSession.getSessionKey());
                    }
                }
            }
        });
        task.execute(new Integer[]{palletId});
    }

    /**
     * Order matters: every view field must be assigned before the setup calls that use it, and
     * setupPaySpinner must run before loadPayMethods, which notifies the adapter that
     * setupPaySpinner creates.
     */
    public final void bindViews(View rootView){
        priceEdit=(EditText) rootView.findViewById(R.id.et_bj);
        bulkCargoLayout=(LinearLayout)rootView.findViewById(R.id.lay_bulk_cargo);
        csEdit=(EditText) rootView.findViewById(R.id.et_cs);
        yzWeightEdit=(EditText) rootView.findViewById(R.id.et_yz_weight);
        truckNumEdit=(EditText) rootView.findViewById(R.id.et_trucknum);
        payMethodSpinner=(Spinner) rootView.findViewById(R.id.sp_yfjsfs);
        linkerText=(TextView) rootView.findViewById(R.id.tv_linker);
        linkNoText=(TextView) rootView.findViewById(R.id.tv_linkno);
        qyTimeEdit=(EditText) rootView.findViewById(R.id.et_qytime);
        dueTimeEdit=(EditText) rootView.findViewById(R.id.et_duetime);
        remarkEdit=(EditText) rootView.findViewById(R.id.et_bjremark);
        submitButton=(Button) rootView.findViewById(R.id.btn_bj);

        setupPaySpinner();
        setupDateFields();
        loadPayMethods();
        setupSubmit();
    }

    /**
     * Copies every field of the loaded quote into the form, selecting the pay method by mapping
     * the stored value through the dictionary lookup. It needs quote to be non-null and bindViews
     * to have run. The new button text also changes the wording of the toast shown after saving.
     */
    public final void refreshViews(){
        priceEdit.setText(String.valueOf(quote.getPrice()));
        csEdit.setText(String.valueOf(quote.getCs()));
        yzWeightEdit.setText(String.valueOf(quote.getYzWeight()));
        truckNumEdit.setText(String.valueOf(quote.getTruckNum()));
        CommonUtil.selectSpinnerItem(payMethodSpinner, DictionaryLoader.findCode("",quote.getSettleMethod()));
        linkerText.setText(quote.getLinker());
        linkNoText.setText(quote.getLinkNo());
        qyTimeEdit.setText(quote.getQyTime());
        dueTimeEdit.setText(quote.getDueTime());
        remarkEdit.setText(quote.getRemark());

        submitButton.setText(R.string.name_change_quotes_text);
    }

    /**
     * Creates the quote on first use and otherwise overwrites the loaded one in place, so any
     * fields the form does not show are carried into the save request. Numbers are parsed through
     * the CommonUtil converters, and the quote time is stamped with the current time.
     */
    public final void collectQuote(){
        if(quote==null){
            quote=new BidDetail();
        }

        quote.setPalletId(palletId);
        quote.setUserId(UserSession.getUserId());
        quote.setPrice(CommonUtil.toFloat(priceEdit.getText().toString()).floatValue());
        quote.setRemark(remarkEdit.getText().toString());
        quote.setYzWeight(CommonUtil.toFloat(yzWeightEdit.getText().toString()).floatValue());
        quote.setCs(CommonUtil.toInt(csEdit.getText().toString()));
        quote.setTruckNum(CommonUtil.toInt(truckNumEdit.getText().toString()));
        // Converts the shown spinner text back to the stored value, the reverse of the findCode
        // lookup in refreshViews.
        quote.setSettleMethod(DictionaryLoader.findLabel("",payMethodSpinner.getSelectedItem().toString()));
        quote.setQyTime(qyTimeEdit.getText().toString());
        quote.setDueTime(dueTimeEdit.getText().toString());
        quote.setAccount(UserSession.getAccount());
        quote.setLinker(linkerText.getText().toString());
        quote.setLinkNo(linkNoText.getText().toString());
        quote.setQuoteTime(DateUtil.formatFullDateTime(new Date()));
    }

    public final void setupSubmit(){
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled first so a second tap cannot start another save while this one runs;
                // every path below turns the button back on.
                submitButton.setEnabled(false);
                if(validateInput()){
                    ApiRequest task=new BjSaveTask();
                    task.setResultCallback(new ResultCallback<String>() {
                        @Override
                        public void onResult(boolean success, String result) {
                            submitButton.setEnabled(true);
                            if(getActivity()==null){                                       //返回前已离开页面
                                return;
                            }
                            if(success){
                                // The message starts with the button's current text, so its
                                // wording depends on whether refreshViews relabelled the button.
                                Toast.makeText(getActivity(), submitButton.getText().toString()+getString(R.string.prompt_success), Toast.LENGTH_SHORT).show();
                                getActivity().finish();
                            }else{
                                Toast.makeText(getActivity(), submitButton.getText().toString()+getString(R.string.prompt_failed), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    // The quote is built only after validation passes and just before it is sent,
                    // so it holds the form as submitted.
                    collectQuote();
                    task.execute(new Object[]{quote});
                }else{
                    submitButton.setEnabled(true);
                }
            }
        });
    }

    /**
     * Both date fields open a date-time picker instead of taking typed text; the two listeners are
     * the same apart from the field they read and write.
     */
    public final void setupDateFields(){
        qyTimeEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    Date defaultSelectDate=null;
                    // Existing text is parsed with the same pattern the picker writes. Text that
                    // does not match makes parse return null, and the picker then gets null as its
                    // default date.
                    if(!qyTimeEdit.getText().toString().equals("")){
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        ParsePosition position = new ParsePosition(0);
                        defaultSelectDate=simpleDateFormat.parse(qyTimeEdit.getText().toString(), position);
                    }

                    final DateTimeDialog dateTimeDialog=new DateTimeDialog(getActivity(), PickerType.ALL,false,"");
                    dateTimeDialog.setDefaultDate(defaultSelectDate);
                    dateTimeDialog.setOnDateSelectListener(new DateTimeDialog.DateSelectListener() {
                        @Override
                        public void onDateSelected(Date date) {
                            SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            // Written as year-month-day hours:minutes, which the parse above reads
                            // back when the picker is reopened.
                            qyTimeEdit.setText(sdf.format(date));
                        }
                    });
                    dateTimeDialog.show();
                }
                // Focus is dropped whether or not it was gained, so the next tap on the field
                // gains focus again and reopens the picker.
                qyTimeEdit.clearFocus();
            }
        });

        dueTimeEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    Date defaultSelectDate=null;
                    if(!dueTimeEdit.getText().toString().equals("")){
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        ParsePosition position = new ParsePosition(0);
                        defaultSelectDate=simpleDateFormat.parse(dueTimeEdit.getText().toString(), position);
                    }

                    final DateTimeDialog dateTimeDialog=new DateTimeDialog(getActivity(), PickerType.ALL,false,"");
                    dateTimeDialog.setDefaultDate(defaultSelectDate);
                    dateTimeDialog.setOnDateSelectListener(new DateTimeDialog.DateSelectListener() {
                        @Override
                        public void onDateSelected(Date date) {
                            SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            dueTimeEdit.setText(sdf.format(date));
                        }
                    });
                    dateTimeDialog.show();
                }
                dueTimeEdit.clearFocus();
            }
        });
    }

    public final void setupPaySpinner(){
        spinnerAdapter=new ArrayAdapter<TextValue>(getActivity(),R.layout.spinner_checked_text,items){
            // Builds every drop-down row from its own layout, so the resource passed to
            // setDropDownViewResource is not used for these rows. A new view is inflated on each
            // call and convertView is ignored, and the row at the spinner's selected position gets
            // a grey background and a checked icon.
            @Override
            public View getDropDownView(int position,View convertView,ViewGroup parent){
                //自定义Item布局
                View itemView = View.inflate(getContext(), R.layout.spinner_item_layout, null);
                TextView labelText = itemView.findViewById(R.id.spinner_item_label);
                ImageView checkedImage = itemView.findViewById(R.id.spinner_item_checked_image);
                //设置标签文本
                labelText.setText(items.get(position).getText());
                //设置选择样式
                if(payMethodSpinner.getSelectedItemPosition()==position){
                    itemView.setBackgroundColor(getResources().getColor(R.color.light_grey));
                    checkedImage.setImageResource(R.drawable.check_selected);
                }else{
                    itemView.setBackgroundColor(getResources().getColor(R.color.white));
                    checkedImage.setImageResource(R.drawable.check_unselect);
                }
                return itemView;
            }
        };
        spinnerAdapter.setDropDownViewResource(R.layout.spinner_item_layout);
        payMethodSpinner.setAdapter(spinnerAdapter);
        // Selects the first entry while the list is still empty, because loadPayMethods runs
        // afterwards.
        payMethodSpinner.setSelection(0);
    }

    public final void loadPayMethods(){
        // A null list leaves the spinner empty; entries are appended to the existing items rather
        // than replacing them.
        List<TextValue> codeList= DictionaryLoader.getCodeList("");
        if(codeList!=null){
            items.addAll(codeList);
            spinnerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Checks fields in screen order and stops at the first empty one, focusing it and showing a
     * hint. For example, an empty price returns false at once without checking anything else. The
     * bulk-cargo fields are required only while their layout is visible.
     */
    public final boolean validateInput(){
        String val="";

        if(priceEdit.getText().toString().isEmpty()){
            priceEdit.requestFocus();
            CommonUtil.showToast(getActivity(),R.string.hint_input_quotes_price_text,Toast.LENGTH_LONG);
            return false;
        }

        if(bulkCargoLayout.getVisibility()==View.VISIBLE){
            if(csEdit.getText().toString().isEmpty()){
                csEdit.requestFocus();
                CommonUtil.showToast(getActivity(),R.string.hint_input_dispatch_cs_text,Toast.LENGTH_LONG);
                return false;
            }

            if(yzWeightEdit.getText().toString().isEmpty()){
                yzWeightEdit.requestFocus();
                CommonUtil.showToast(getActivity(),R.string.hint_input_yz_weight_text,Toast.LENGTH_LONG);
                return false;
            }
        }

        // The pay method passes only if the dictionary maps the selected entry to a non-empty
        // value; String.valueOf turns a missing selection into the text null rather than failing.
        val=DictionaryLoader.findLabel("",String.valueOf(payMethodSpinner.getSelectedItem()));
        if(TextUtils.isEmpty(val)){
            payMethodSpinner.requestFocus();
            CommonUtil.showToast(getActivity(),R.string.hint_select_yfjsfs_text,Toast.LENGTH_LONG);
            return false;
        }

        if(linkerText.getText().toString().isEmpty()){
            linkerText.requestFocus();
            CommonUtil.showToast(getActivity(),R.string.hint_linker_text,Toast.LENGTH_LONG);
            return false;
        }

        if(linkNoText.getText().toString().isEmpty()){
            linkNoText.requestFocus();
            CommonUtil.showToast(getActivity(),R.string.hint_linkno_text,Toast.LENGTH_LONG);
            return false;
        }

        return true;
    }
}
