/*
 * Shows a pallet cargo order, passed as the "goods_tag" argument, through data binding and lets
 * the user confirm the deal. onCreateView looks up the publisher link and the confirm button
 * before calling initViews, because initViews binds the model and attaches click listeners to both
 * views. Tapping the publisher opens UserAptitudeActivity with the publisher code. Tapping confirm
 * disables the button and sends a PalletCarrierRequest with the pallet id. On success
 * showDispatchConfirm offers a dispatch screen chosen by user type; on failure a toast appears and
 * the button is enabled again.
 */
package com.midetro.android.roadtrans.driver.fragment.trade;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.base.UserAptitudeActivity;
import com.midetro.android.roadtrans.driver.activity.dispatch.DispatcherDispatchClaimActivity;
import com.midetro.android.roadtrans.driver.activity.dispatch.DriverDispatchClaimActivity;
import com.midetro.android.roadtrans.driver.databinding.FragmentClaimHpInfoBinding;

import app.cargo.order.CargoOrder;
import app.net.requests.shipment.PalletCarrierRequest;
import app.net.http.ApiRequest;
import app.net.request.ResultCallback;
import app.core.UserSession;
import app.toast.MessageUtil;

//父容器部分交易模型动态绑定并处理交互动作
public class ClaimHpInfoFragment extends Fragment{

    //货源模型对象
    public CargoOrder goods = null;

    //模型绑定对象
    public FragmentClaimHpInfoBinding binding = null;

    //查询公司按钮控件
    public TextView publisherInfoView = null;

    //确认成交按钮控件
    public Button fulfilButton = null;

    //查询发布货源公司按钮绑定
    public void bindPublisherClick() {
        publisherInfoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(ClaimHpInfoFragment.this.getActivity(), UserAptitudeActivity.class);
                // Reads the model back from the binding, so this works only when initViews found a
                // goods parcel to bind.
                i.putExtra("comp_code_tag", binding.getHpInfo().getCodePublisher());
                startActivity(i);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //获得fragment的根容器layout
        View view = inflater.inflate(R.layout.fragment_claim_hp_info, container, false);
        //获取控件
        publisherInfoView = (TextView) view.findViewById(R.id.tv_load_publisher_info);
        fulfilButton = (Button) view.findViewById(R.id.btn_trade_fulfil);
        //加载活动页面信息
        initViews(view);
        return view;
    }

    //成交货盘货源信息
    public final void initViews(View view) {

        binding = FragmentClaimHpInfoBinding.bind(view);
        goods = getArguments().getParcelable("goods_tag");

        // Only a non-null parcel is bound. Both click handlers later read the model from
        // binding.getHpInfo() rather than from the goods field.
        if (goods != null) {
            binding.setHpInfo(goods);
        }
        bindPublisherClick();
        bindFulfilClick();
    }

    //弹窗，并跳转到调度界面
    public void showDispatchConfirm(String tradeId) {
        // Either dialog button finishes the host activity, so after a successful deal the user
        // never returns to this screen.
        new AlertDialog.Builder(ClaimHpInfoFragment.this.getActivity())
                .setTitle(R.string.dialog_title_execute)
                .setMessage(R.string.dialog_message_create_deal_success_confirm_dispatch)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 根据当前账号用户类型选择调度界面
                        Intent dispatchIntent;
                        // The user type is read from UserSession at the moment of the tap, not
                        // when the fragment was created.
                        if (UserSession.getUserType() == 5) {
                            // 跳转到物流调度的调度界面
                            dispatchIntent = new Intent(getActivity(), DispatcherDispatchClaimActivity.class);
                        } else {
                            // 否则跳转到司机的调度界面
                            dispatchIntent = new Intent(getActivity(), DriverDispatchClaimActivity.class);
                        }
                        // The value sent as the trade id is the pallet check code passed in by
                        // bindFulfilClick.
                        dispatchIntent.putExtra("tradeid_tag", tradeId);
                        startActivity(dispatchIntent);
                        //结束当前活动
                        getActivity().finish();
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //结束当前活动
                        getActivity().finish();
                    }
                })
                .show();
    }

    //完成货盘成交确认请求，并进行成交成功或者失败的判断，弹窗信息提示
    public void bindFulfilClick() {

        fulfilButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //确认成交，按钮不可用
                fulfilButton.setEnabled(false);

                //网络请求
                ApiRequest request = new PalletCarrierRequest();
                request.setResultCallback(new ResultCallback<String>() {
                    @Override
                    public void onResult(boolean isSuccess, String error_code) {
                        //成交成功时弹窗提示是否跳转调度界面
                        if (isSuccess && error_code != null) {
                            // The trade id comes from the bound model's check code; the returned
                            // string is used only in the null test.
                            showDispatchConfirm(binding.getHpInfo().getPalletChkCode());
                        }else {
                            MessageUtil.show(ClaimHpInfoFragment.this.getActivity(), R.string.prompt_create_deal_failed);
                            //恢复按钮可用
                            fulfilButton.setEnabled(true);
                        }
                    }
                });
                // The pallet id is wrapped in a one-element Integer array, which becomes the
                // request's parameters.
                request.execute(new Integer[] {binding.getHpInfo().getPalletId()});
            }
        });
    }
}
