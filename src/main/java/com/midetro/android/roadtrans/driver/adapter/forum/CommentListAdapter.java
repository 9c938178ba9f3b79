/*
 * Binds Comment items into forum comment rows. An item whose content is the marker "no_data"
 * switches the row to an empty-state layout instead of showing fields. For real comments, tapping
 * the like icon passes the comment id to the MessageCallback given to the constructor, so the
 * owning screen decides what a like does.
 */
package com.midetro.android.roadtrans.driver.adapter.forum;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import cargo.model.Comment;
import app.notify.MessageCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midetro.android.roadtrans.driver.R;

import java.util.List;

public class CommentListAdapter extends BaseQuickAdapter<Comment, BaseViewHolder> {

    /**
     * Set once in the constructor and called directly in onClick; it must be non-null before any
     * like icon is tapped.
     */
    public MessageCallback commentListener;

    public CommentListAdapter(int layoutResId, @Nullable List<Comment> commentList, MessageCallback commentListener) {
        // 调用父类构造方法，初始化待显示列表项样式及待显示列表数据
        super(layoutResId,commentList);

        openLoadAnimation(BaseQuickAdapter.ALPHAIN);

        this.commentListener=commentListener;
    }

    @Override
    public void convert(BaseViewHolder helper, Comment item) {

        // getContent must not be null, because equals is called on it. Both layouts get their
        // visibility set in each branch so a recycled row does not keep the other state.
        if(item.getContent().equals("no_data")){
            LinearLayout no_data=helper.getView(R.id.no_data);
            LinearLayout data=helper.getView(R.id.data);

            no_data.setVisibility(View.VISIBLE);
            data.setVisibility(View.GONE);

        }else{
            LinearLayout no_data=helper.getView(R.id.no_data);
            LinearLayout data=helper.getView(R.id.data);

            helper.setText(R.id.adder,item.getAdder());
            helper.setText(R.id.content,item.getContent());
            helper.setText(R.id.msgtime,item.getMsgTime());
            helper.setText(R.id.thumb_up,item.getThumbUp());

            no_data.setVisibility(View.GONE);
            data.setVisibility(View.VISIBLE);

            ImageView dian_zan=helper.getView(R.id.dian_zan);
            // A fresh listener replaces the old one on every bind, so a recycled icon always
            // reports the id of the item currently shown.
            dian_zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    commentListener.onMessage(item.getCommentId());
                }
            });
        }
    }
}
