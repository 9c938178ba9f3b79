/*
 * Displays a logistics trade and its cargo order, both read from the fragment arguments, through
 * data binding. onCreateView inflates the layout and passes it to initViews. initViews binds the
 * layout, sets each model only when its parcel is present, and always attaches a
 * DispatchTradeHandler as the layout's event handler.
 */
package com.midetro.android.roadtrans.driver.fragment.trade;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.databinding.FragmentClaimJyInfoBinding;

import roadtrans.trade.claim.DispatchTradeHandler;
import app.cargo.order.CargoOrder;
import app.deal.dto.DealParcel;

// 显示物流交易和货源信息的fragment
public class ClaimJyInfoFragment extends Fragment{

    // 物流交易的模型对象
    public DealParcel trade = null;
    // 货源模型对象
    public CargoOrder goods = null;
    //模型绑定对象
    public FragmentClaimJyInfoBinding binding = null;

    //根据传递的物流交易信息(Trade)和货源信息(Goods)绑定显示
    public final void initViews(View view) {

        binding = FragmentClaimJyInfoBinding.bind(view);
        // Built from the host activity, so initViews must run while the fragment is attached.
        DispatchTradeHandler handler = new DispatchTradeHandler(getActivity());
        // 获取物流交易的模型实例
        trade = getArguments().getParcelable("trade_tag");
        goods = getArguments().getParcelable("goods_tag");

        // A missing "trade_tag" or "goods_tag" parcel leaves that part of the layout without a
        // model. The handler is still bound.
        if (trade != null) {
            binding.setDetailModel(trade);
        }
        if (goods != null) {
            binding.setInfoModel(goods);
        }
        // 绑定事件处理对象
        binding.setGoodsModel(handler);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //获得fragment的根容器layout
        View view = inflater.inflate(R.layout.fragment_claim_jy_info, container, false);
        //加载活动页面信息
        initViews(view);
        return view;
    }
}
