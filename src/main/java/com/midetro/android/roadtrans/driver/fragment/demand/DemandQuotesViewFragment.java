/*
 * Shows one quote through data binding and lets the user change its state, delete it, or open it
 * for editing or viewing. Each resume fetches the quote by the two ids in the host activity's
 * intent, keeps its id in quoteId and gives the quote to the binding as the view model. The state
 * and delete actions send quoteId with a state code and a flag. A successful state change updates
 * the view model, and a successful delete closes the activity.
 */
package com.midetro.android.roadtrans.driver.fragment.demand;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.demand.DemandYsInfoActivity;
import com.midetro.android.roadtrans.driver.databinding.FragmentDemandQuotesViewBinding;

import app.freight.request.UpdateStateTypeRequest;
import app.freight.request.GetMainHzRequest;
import app.dispatch.deal.DealSummary;
import app.res.callback.CallbackOwner;
import app.res.callback.DataCallback;
import app.net.http.ApiRequest;
import app.net.request.ResultCallback;
import app.toast.CommonUtil;

public class DemandQuotesViewFragment extends Fragment implements CallbackOwner<Void> {

    public DataCallback<Void> callback = null;

    public FragmentDemandQuotesViewBinding binding = null;

    /**
     * Id of the shown quote, taken from the loaded data. It stays 0 until the first load succeeds,
     * and every action below sends it.
     */
    public int quoteId = 0;

    /**
     * Edit and view open the same activity with the quote id and differ only in the type tag, "1"
     * or "2".
     */
    public void onClickEdit(View v) {

        Intent intent = new Intent(getActivity(), DemandYsInfoActivity.class);
        intent.putExtra("id_tag", quoteId);
        intent.putExtra("type_tag", "1");

        startActivity(intent);
    }

    public void onClickView(View v) {

        Intent intent = new Intent(getActivity(), DemandYsInfoActivity.class);
        intent.putExtra("id_tag", quoteId);
        intent.putExtra("type_tag", "2");

        startActivity(intent);
    }

    /**
     * Tells the owner through the callback, with no data. Nothing happens if no callback was set.
     */
    public void onCancelClick(View view) {
        if ( this.callback != null ) {
            this.callback.onData(null);
        }
    }

    /**
     * Accept, reject and confirm differ only in the state code and the message flag they pass to
     * updateState.
     */
    public void onClickStateAccept(View v) {
        updateState("3", "0");
    }

    public void onClickStateReject(View v) {
        updateState("2", "0");
    }

    public void onClickConfirmWithFlag(View v) {
        updateState("3", "1");
    }

    public void onClickDelete(View v) {

        ApiRequest request = new UpdateStateTypeRequest();

        request.setCallback(new ResultCallback<String>() {
            @Override
            public void onResult(boolean success, String data) {
                // Left before the reply came: the fragment is detached and has no screen to tell.
                if ( getActivity() == null ) {
                    return;
                }
                if ( success ) {
                    Toast.makeText(
                            getActivity(),
                            getString(R.string.prompt_delete_success),
                            Toast.LENGTH_LONG
                    ).show();

                    getActivity().finish();

                } else {
                    Toast.makeText(
                            getActivity(),
                            getString(R.string.prompt_delete_failed),
                            Toast.LENGTH_SHORT
                    ).show();
                }
            }
        }, true);

        // Delete uses the same request class as the state changes, with the fixed values "1" and
        // "0".
        request.execute(new String[] { String.valueOf(quoteId), "1", "0" });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        this.binding = FragmentDemandQuotesViewBinding.inflate(inflater, container, false);

        // The binding gets this fragment as a variable, so the layout can reach its click methods.
        this.binding.setFragment(this);

        return this.binding.getRoot();
    }

    @Override
    public void onResume() {

        super.onResume();

        ApiRequest request = new GetMainHzRequest();

        request.setCallback(new ResultCallback<DealSummary>() {
            @Override
            public void onResult(boolean success, DealSummary data) {
                if ( success ) {
                    if (data != null) {

                        // quoteId is set before the view model, so later actions use the loaded
                        // quote's id.
                        quoteId = data.getHzId();

                        binding.setViewModel(data);
                    }
                }
            }
        });

        request.execute(new String[] {
                getActivity().getIntent().getStringExtra("id_tag"),
                getActivity().getIntent().getStringExtra("bjid_tag")
        });
    }

    public void setCallback(DataCallback<Void> callback) {
        this.callback = callback;
    }

    /**
     * hzState is captured so that, when the request succeeds, the callback can write the sent
     * state into the shown view model. On failure only the toast appears.
     */
    public void updateState(String state, String hasSendMsg) {

        final String hzState = state;

        ApiRequest request = new UpdateStateTypeRequest();

        request.setCallback(new ResultCallback<String>() {
            @Override
            public void onResult(boolean success, String data) {

                if ( success ) {

                    DemandQuotesViewFragment.this.binding.getViewModel().setHzState(hzState);

                    CommonUtil.showToast(getActivity(), "操作成功！", Toast.LENGTH_SHORT);

                } else {

                    CommonUtil.showToast(getActivity(), "操作失败，请重试！", Toast.LENGTH_SHORT);
                }
            }
        });

        request.execute(new String[]{ String.valueOf(quoteId), state, hasSendMsg });
    }
}
