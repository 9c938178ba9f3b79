/*
 * Shows a list of MainMessage items in a vertical RecyclerView. newInstance stores the list in the
 * fragment arguments under "type_tag". onCreateView reads the list back into messages and then
 * calls setupRecyclerView. That method builds a MainMessageAdapter over the list and gives it a
 * MainMessageItemListener that holds this fragment. The list must be restored before
 * setupRecyclerView runs, because the adapter is built over whatever messages holds at that
 * moment.
 */
package com.midetro.android.roadtrans.driver.fragment.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.common.MainMessageAdapter;

import app.core.android.client.driver.listener.common.MainMessageItemListener;
import app.core.android.client.driver.model.message.MainMessage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 显示主要信息详细内容的Fragment
 */

public class ShowMainMessageInfoFragment extends Fragment {

    /**
     * Starts empty but is replaced in onCreateView by the list from the arguments, so the adapter
     * never sees this initial instance.
     */
    public List<MainMessage> messages = new ArrayList<>();
    public RecyclerView recyclerView;
    public MainMessageAdapter adapter;


    /**
     * 创建Fragment的静态方法
     *
     * @param messages 显示的信息
     * @return Fragment
     */
    public static Fragment newInstance(List<MainMessage> messages) {
        Bundle args = new Bundle();
        // The cast only succeeds if the list passed in implements Serializable, such as an
        // ArrayList. The key must match the one read in onCreateView.
        args.putSerializable("type_tag", (Serializable) messages);

        Fragment fragment = new ShowMainMessageInfoFragment();
        fragment.setArguments(args);

        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_show_list_main_message, container, false);

        messages = (List<MainMessage>) getArguments().getSerializable("type_tag");

        setupRecyclerView(view);

        return view;
    }

    /**
     * 创建RecyclerView的方法
     *
     * @param view 父布局view
     */
    public final void setupRecyclerView(View view) {
        recyclerView = view.findViewById(R.id.fragment_show_main_message_list_recyclerView);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        adapter = new MainMessageAdapter(messages);
        recyclerView.setAdapter(adapter);

        // 设置每个item的监听器
        adapter.setListener(new MainMessageItemListener(this));

    }
}
