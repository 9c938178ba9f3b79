/*
 * Shows the driver's quote for one cargo listing through data binding and lets it be deleted. On
 * resume, the listing id from the activity intent is used to fetch the quote, which is bound to
 * the layout and whose bid id is kept for deletion. A host can register a callback that the
 * confirm action invokes.
 */
package com.midetro.android.roadtrans.driver.fragment.quotes;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.databinding.FragmentQuotesViewBinding;

import app.bidding.cargo.BidDetail;
import app.net.pallet.BjDetailTask;
import app.net.pallet.PalletInfoTask;
import app.res.callback.FragmentCallback;
import app.res.callback.ResultCallback2;
import app.net.http.ApiRequest;
import app.net.request.ResultCallback;

//货源报价详情
public class QuotesViewFragment extends Fragment implements ResultCallback2<Void> {
    public FragmentCallback<Void> callback=null;
    public FragmentQuotesViewBinding binding=null;
    /**
     * Stays 0 until the quote fetch succeeds, so a delete sent before then carries 0.
     */
    public int quoteId=0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,@Nullable ViewGroup container,@Nullable Bundle savedInstanceState){
        binding=FragmentQuotesViewBinding.inflate(inflater,container,false);
        // Gives the layout's binding expressions access to this fragment, including its click
        // handlers.
        binding.setFragment(this);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        int palletId=getActivity().getIntent().getIntExtra("palletid_tag",0);

        ApiRequest task=new PalletInfoTask();
        task.setResultCallback(new ResultCallback<BidDetail>() {
            @Override
            public void onResult(boolean success, BidDetail result) {
                // A failed request or empty result leaves the previous binding and quoteId
                // unchanged.
                if(success&&result!=null){
                    quoteId=result.getBidId();
                    binding.setItem(result);
                }
            }
        });
        task.execute(new Integer[]{palletId});
    }

    public void onConfirmClick(View v)
    {
        //如果已经定义回调执行回调
        if(callback!=null)
        {
            callback.onCallback(null);
        }
    }

    public void deleteQuote(View v){
        ApiRequest task=new BjDetailTask();
        task.setResultCallback(new ResultCallback<String>() {
            @Override
            public void onResult(boolean success, String result) {
                // The request can finish after the user has left, and without an activity there is
                // nothing to show or close.
                if(getActivity()==null){                    //返回前已离开页面
                    return;
                }
                if(success){
                    Toast.makeText(getActivity(), getString(R.string.prompt_delete_success), Toast.LENGTH_LONG).show();
                    getActivity().finish();
                }else{
                    Toast.makeText(getActivity(), getString(R.string.prompt_delete_failed), Toast.LENGTH_SHORT).show();
                }
            }
        }, true);
        task.execute(new Integer[]{quoteId});
    }

    @Override
    public void setCallback(FragmentCallback<Void> callback)
    {
        this.callback=callback;
    }
}
