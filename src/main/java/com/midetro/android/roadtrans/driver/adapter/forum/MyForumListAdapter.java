/*
 * Binds the user's own ForumPost items into rows like the general forum list, plus the forum kind
 * taken from getForumContent and a delete control. Tapping delete hands the post id to the
 * AliasCallback from the constructor. The adapter itself does not remove the row or change its
 * data.
 */
package com.midetro.android.roadtrans.driver.adapter.forum;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cargo.model.ForumPost;
import app.notify.AliasCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midetro.android.roadtrans.driver.R;

import java.util.List;

public class MyForumListAdapter extends BaseQuickAdapter<ForumPost, BaseViewHolder> {

    /**
     * Called directly from the delete click, so it must be non-null before a delete is tapped.
     */
    public AliasCallback forumListener;

    public MyForumListAdapter(int layoutResId, @Nullable List<ForumPost> personInfoList, AliasCallback forumListener ) {
        // 调用父类构造方法，初始化待显示列表项样式及待显示列表数据
        super(layoutResId, personInfoList);

        openLoadAnimation(BaseQuickAdapter.ALPHAIN);

        this.forumListener =forumListener;
    }

    @Override
    public void convert(BaseViewHolder helper, ForumPost forumPost) {

        helper.setText(R.id.post_title,forumPost.getPostTitle());
        helper.setText(R.id.author,forumPost.getAuthor());
        helper.setText(R.id.msgtime,forumPost.getMsgTime());
        helper.setText(R.id.comment_num,forumPost.getCommentNum());
        helper.setText(R.id.forum_kind,forumPost.getForumContent());


        TextView delete= helper.getView(R.id.delete);

        // Re-attached on every bind, so a recycled delete view always reports the post id of the
        // row it now shows.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                forumListener.onAliasResult(forumPost.getPostId());
            }
        });
    }

}
