/*
 * Binds each ForumPost into a row showing title, author, message time and comment count, with rows
 * fading in as they appear. It adds no click handling of its own.
 */
package com.midetro.android.roadtrans.driver.adapter.forum;

import androidx.annotation.Nullable;

import cargo.model.ForumPost;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midetro.android.roadtrans.driver.R;

import java.util.List;

public class ForumListAdapter extends BaseQuickAdapter<ForumPost, BaseViewHolder> {


    /**
     * Despite its name, personInfoList holds forum posts. BaseQuickAdapter substitutes an empty
     * list when it is null.
     */
    public ForumListAdapter(int layoutResId, @Nullable List<ForumPost> personInfoList) {
        // 调用父类构造方法，初始化待显示列表项样式及待显示列表数据
        super(layoutResId, personInfoList);

        openLoadAnimation(BaseQuickAdapter.ALPHAIN);
    }

    @Override
    public void convert(BaseViewHolder helper, ForumPost forumPost) {

        helper.setText(R.id.post_title,forumPost.getPostTitle());
        helper.setText(R.id.author,forumPost.getAuthor());
        helper.setText(R.id.msgtime,forumPost.getMsgTime());
        helper.setText(R.id.comment_num,forumPost.getCommentNum());


    }
}
