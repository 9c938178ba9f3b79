/*
 * Displays an error message handed to the fragment as the "message_tag" argument. onCreateView
 * inflates the layout and looks up the text view first, because loadMessage writes into
 * messageView.
 */
package com.midetro.android.roadtrans.driver.fragment.trade;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.midetro.android.roadtrans.driver.R;

// 显示成交失败等错误信息的fragment
public class ClaimErrorInfoFragment extends Fragment {

    // 显示错误信息的textView
    public TextView messageView;

    public String message;

    //读取传递过来的消息并显示
    public final void loadMessage(View view) {
        // Fails if the fragment was created without an arguments bundle. A missing key gives null,
        // which leaves the text view empty. The view parameter is not used.
        message = getArguments().getString("message_tag");
        messageView.setText(message);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //获得fragment的根容器layout
        View view = inflater.inflate(R.layout.fragment_claim_error_info, container, false);
        //获取消息显示控件
        messageView = (TextView) view.findViewById(R.id.fragment_claim_error_message_textview);
        //加载传递过来的消息
        loadMessage(view);
        return view;
    }
}
