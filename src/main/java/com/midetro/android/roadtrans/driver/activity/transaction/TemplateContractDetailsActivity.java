/*
 * Shows the details of one contract template whose id arrives in the launching intent under
 * "mb_id". initView sets up the toolbar, reads the id, makes the close row finish the screen, and
 * starts loadDetail. loadDetail queries QueryMbInfo with that id and copies the returned fields
 * into the bound text views. The fields must be bound before initView runs, as onCreate does.
 */
package com.midetro.android.roadtrans.driver.activity.transaction;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.midetro.android.roadtrans.driver.R;

import app.api.request.ToolbarHelper;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import cargo.model.MemberBill;
import app.notify.ToastUtils;
import app.api.trade.QueryMbInfo;

public class TemplateContractDetailsActivity extends AppCompatActivity {

    public TextView mbname;
    public TextView mbownercompname;
    public TextView fyercreator;
    public TextView djje;
    public TextView huosun;
    public TextView wypc;
    public TextView ddsj;
    public TextView fksj;
    public TextView yfjsfs;
    public TextView remark;
    public LinearLayout close;


    /**
     * Read once from the intent; if the extra is absent it is null and is passed to the query as
     * is.
     */
    public String mbId;


    public void initView() {
        ToolbarHelper.setupToolbar(this, R.string.title_contract_template_details);

        Intent intent =getIntent();
        mbId =intent.getStringExtra("mb_id");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        loadDetail();
    }

    public final void loadDetail(){
        ApiRequest apiRequest = new QueryMbInfo();
        apiRequest.setCallback(new DataCallback<MemberBill>() {
            @Override
            public void onResult(boolean repl, String mesg, MemberBill data) {
                // A failed reply toasts the returned message and leaves the views untouched; a
                // successful reply with null data also changes nothing.
                if (repl) {

                    if (data != null) {
                        mbname.setText(data.getMbName());
                        mbownercompname.setText(data.getMbOwnerCompName());
                        fyercreator.setText(data.getFyerCreator());
                        djje.setText(data.getDjje());
                        huosun.setText(data.getHuosun());
                        wypc.setText(data.getWypc());
                        ddsj.setText(data.getDdsj());
                        fksj.setText(data.getFksj());
                        remark.setText(data.getRemark());

                        // Maps the settlement code to a label: "0" per vehicle, "1" total amount,
                        // "2" by segment. Any other code leaves the view's existing text.
                        switch (data.getYfjsfs()) {
                            case "0":
                                yfjsfs.setText("按车结款");
                                break;
                            case "1":
                                yfjsfs.setText("总额结算");
                                break;
                            case "2":
                                yfjsfs.setText("分段结算");
                                break;
                            default:
                                break;
                        }
                    }
                } else {
                    ToastUtils.showShort(mesg);
                }
            }
        });
        apiRequest.execute(new String[]{mbId});



    }




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_template_contract_details);
        // Binding comes after setContentView so the ids resolve, and before initView, which uses
        // close and the text views.
        ButterKnife.bind(this);
        initView();
    }


}
