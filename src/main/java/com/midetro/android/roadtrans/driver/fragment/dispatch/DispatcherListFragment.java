/*
 * Reuses the driver list's paging, refresh and scrolling, but swaps in DealPageRequest and adds
 * the cargo type from its arguments to the query.
 */
package com.midetro.android.roadtrans.driver.fragment.dispatch;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.net.http.ApiRequest;
import app.order.request.DealPageRequest;

/**
 * 派车单列表（车队）：一种货类（"1" 集装箱，"2" 散杂货）的派车单
 */
public class DispatcherListFragment extends DriverDispatchFragment {

    /** 货类在参数中的键 **/
    public static final String TYPE_TAG = "type_tag";

    /**
     * The type is stored in the arguments Bundle, so it is still there when the fragment is
     * recreated.
     */
    public static Fragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString(TYPE_TAG, type);
        Fragment fragment = new DispatcherListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public ApiRequest createRequest() {
        return new DealPageRequest();
    }

    @Override
    public String[] requestArgs(int page) {
        // The list has ten values: page, PAGE_SIZE, six nulls, the cargo type from the arguments,
        // and a final null.
        return new String[]{String.valueOf(page), String.valueOf(PAGE_SIZE), null, null, null, null, null, null,
                getArguments().getString(TYPE_TAG), null};
    }
}
