/*
 * Shows a titled panel that cycles through rows of messages, two per row. newInstance puts a title
 * and a message list in the arguments, and onCreateView reads them before calling setupViews.
 * setupViews sets the title, copies each message title into titles through buildTitles, and then
 * fills the ViewFlipper through populateFlipper. titles and messages stay index-aligned, so
 * position k in one belongs to position k in the other. With no messages, the empty view is shown
 * in place of the flipper.
 */
package com.midetro.android.roadtrans.driver.fragment.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.midetro.android.roadtrans.driver.R;

import app.core.android.client.driver.listener.common.FirstTitleClickListener;
import app.core.android.client.driver.listener.common.SecondTitleClickListener;
import app.core.android.client.driver.model.message.MainMessage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 消息滚动展示Fragment
 */

public class SysMessageFragment extends Fragment {

    /**
     * 信息提示类型
     */
    public String title = null;

    /**
     * viewFlipper
     */
    public ViewFlipper flipper;

    /**
     * 消息列表
     */
    public List<MainMessage> messages;

    /**
     * 消息标题
     */
    public List<String> titles;

    /**
     * emptyView
     */
    public TextView emptyView;


    /**
     * 创建Fragment实例的静态方法
     *
     * @param title    消息类型
     * @param messages 消息列表
     * @return Fragment实例
     */
    public static SysMessageFragment newInstance(String title, List<MainMessage> messages) {

        Bundle bundle = new Bundle();
        bundle.putString("type_tag", title);
        bundle.putSerializable("message_tag", (Serializable) messages);

        SysMessageFragment fragment = new SysMessageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * 每行布局放两条消息，创建出对应行数的布局填充进去
     */
    public final void populateFlipper() {
        if (titles.size() > 0) {

            emptyView.setVisibility(View.GONE);
            flipper.setVisibility(View.VISIBLE);
            // Rounds up so that an odd count still gets a last row: 5 titles give (5 + 1) / 2 = 3
            // rows, and 4 titles give 2.
            int count = (titles.size() + 1) / 2;

            for (int i = 0; i < count; i++) {
                // index is the 1-based position of the row's first item, so index - 1 and index
                // are the zero-based positions of its two messages. For example, row i = 2 gives
                // index 5, which covers items 4 and 5.
                int index = i * 2 + 1;
                View view = View.inflate(getActivity(), R.layout.title_view, null);

                TextView tv_title1 = view.findViewById(R.id.list_item_message_title1);
                TextView tv_value1 = view.findViewById(R.id.tv_title1);
                TextView tv_title2 = view.findViewById(R.id.list_item_message_title2);
                TextView tv_value2 = view.findViewById(R.id.tv_title2);


                LinearLayout ll_second = view.findViewById(R.id.ll_second);

                tv_value1.setText(titles.get(index - 1));
                MainMessage message1 = messages.get(index - 1);
                String type1 = message1.getType();
                String typeLabel1 = getTypeLabel(type1);
                tv_title1.setText(typeLabel1);

                // With 5 titles the last row has index 5, which is not less than 5, so the second
                // half of that row is hidden.
                if (index < titles.size()) {
                    tv_value2.setText(titles.get(index));
                    MainMessage message2 = messages.get(index);
                    String type2 = message2.getType();
                    String typeLabel2 = getTypeLabel(type2);
                    tv_title2.setText(typeLabel2);
                } else {
                    ll_second.setVisibility(View.GONE);
                }

                // Both listeners receive the same index. The first slot's message sits at index -
                // 1 and the second slot's message at index.
                tv_value1.setOnClickListener(new FirstTitleClickListener(this, index));

                tv_value2.setOnClickListener(new SecondTitleClickListener(this, index));

                flipper.addView(view);

            }
            flipper.setInAnimation(getActivity(), R.anim.news_in);
            flipper.setOutAnimation(getActivity(), R.anim.news_out);

            // The flipper starts cycling once it is attached to a window, moving to the next row
            // every 3000 milliseconds with the news_in and news_out animations.
            flipper.setAutoStart(true);

            flipper.setFlipInterval(3000);


        } else {
            emptyView.setVisibility(View.VISIBLE);
            flipper.setVisibility(View.GONE);
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_marquee_news, container, false);
        title = getArguments().getString("type_tag");
        // These keys match the ones written in newInstance, and the cast needs the stored value to
        // be a list of MainMessage.
        messages = (List<MainMessage>) getArguments().getSerializable("message_tag");

        setupViews(view);

        return view;
    }

    /**
     * 创建控件的方法
     *
     * @param view 父布局view
     */
    public final void setupViews(View view) {
        flipper = view.findViewById(R.id.viewFlipper);
        emptyView = view.findViewById(R.id.activity_sysmessage_news_emptyview);
        TextView newsTitle = view.findViewById(R.id.activity_sysmessage_news_title);
        newsTitle.setText(title);

        // 创建信息标题List
        buildTitles();

        // Must run after buildTitles, because populateFlipper sizes and fills its rows from
        // titles.
        populateFlipper();

    }

    /**
     * 创建消息标题List
     */
    public final void buildTitles() {
        // Creates a new list on each call, so repeated calls don't append duplicate titles.
        titles = new ArrayList<>();
        for (int i = 0; i < messages.size(); i++) {
            titles.add(messages.get(i).getTitle());
        }
    }

    /**
     * 获取信息类型中文名称
     *
     * @param type type
     * @return label
     */
    public String getTypeLabel(String type) {
        String typeLabel = "";
        // A null type throws NullPointerException, as any switch on a String does. Each known code
        // maps to a fixed label.
        switch (type) {
            case "TG":
                typeLabel = "\u901a\u544a";
                break;
            case "XC":
                typeLabel = "\u5ba3\u4f20";
                break;
            case "ZLXZ":
                typeLabel = "\u8d44\u6599\u4e0b\u8f7d";
                break;
            // Any other code leaves the label as an empty string, so that slot's type text shows
            // blank.
            default:
        }
        return typeLabel;
    }
}
