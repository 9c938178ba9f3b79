/*
 * Shows one forum post, passed in under the "item_tag" extra, with its comments in a RecyclerView.
 * The list's header holds the post and its footer holds an input box. loadComments refills the
 * shared comments list and updates the count, and adding, deleting and liking a comment each end
 * in a new loadComments call on success. Deleting is offered only on comments whose adder is the
 * current account, and likes start from onMessage, which checks the like status and then calls
 * requestLike and likeComment in turn. Failures are shown as short toasts.
 */
package com.midetro.android.roadtrans.driver.activity.forum;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.forum.CommentListAdapter;
import com.midetro.android.roadtrans.driver.utils.DividerItemDecoration;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;

import cargo.model.Comment;
import cargo.model.ForumPost;
import app.forum.request.CommentDeleteRequest;
import app.forum.request.CommentLikeRequest;
import app.forum.request.PostCommentListRequest;
import app.forum.request.SaveCommentRequest;
import app.shipping.request.CommentFlagPostRequest;
import app.notify.DateUtils;
import app.notify.MessageCallback;
import app.notify.ToastUtils;
import app.net.http.DataCallback;
import app.core.UserSession;
import app.api.request.ToolbarHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: 帖子详情页面
 */
public class ForumDetailsActivity extends AppCompatActivity implements MessageCallback {

    /**
     * The adapter is built over this same list, so loadComments clears and refills it in place and
     * then notifies the adapter; assigning a new list would leave the adapter showing the old one.
     */
    public List<Comment> comments;
    public ForumPost post;
    /**
     * Sits in the header view; it first shows the post's own count, and loadComments overwrites it
     * with the number of comments loaded.
     */
    public TextView commentNumText;
    public CommentListAdapter commentAdapter;
    /**
     * RecycleView and SwipeRefreshLayout must be set by ButterKnife.bind in onCreate before
     * initView uses them.
     */
    public RecyclerView RecycleView;
    public SwipeRefreshLayout SwipeRefreshLayout;

    @Override
    public void onMessage(String msg) { checkLikeStatus(msg); }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum_details);
        // Binding comes before initView because initView uses the bound view fields.
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        ToolbarHelper.setupToolbar(this, "帖子详情");
        // The post may be missing from the intent; the header fields are filled only when it is
        // present.
        post = getIntent().getParcelableExtra("item_tag");
        getIntent().getStringExtra("isMy");
        comments = new ArrayList();
        commentAdapter = new CommentListAdapter(R.layout.list_item_comment, comments, this);
        // The view is inflated without a parent, so explicit params are set before it goes to the
        // adapter: match_parent width and wrap_content height.
        View headerView = getLayoutInflater().inflate(R.layout.forum_header, null);
        TextView postTitle = headerView.findViewById(R.id.post_title);
        TextView author = headerView.findViewById(R.id.author);
        TextView msgTime = headerView.findViewById(R.id.msgtime);
        commentNumText = headerView.findViewById(R.id.comment_num);
        TextView content = headerView.findViewById(R.id.content);
        if (post != null) {
            postTitle.setText(post.getPostTitle());
            author.setText(post.getAuthor());
            msgTime.setText(post.getMsgTime());
            commentNumText.setText(post.getCommentNum());
            content.setText(post.getContent());
        }
        headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        commentAdapter.addHeaderView(headerView);
        View footerView = getLayoutInflater().inflate(R.layout.forum_footer, null);
        EditText commentInput = footerView.findViewById(R.id.comment_data);
        Button commit = footerView.findViewById(R.id.commit);
        Button cancel = footerView.findViewById(R.id.cancel);
        commit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The new comment carries the current account, the typed text, the current time
                // formatted as yyyy-MM-dd HH:mm:ss, the post id and a thumb-up value of "0". It is
                // sent as JSON built by Gson.
                Comment comment = new Comment();
                comment.setAdder(UserSession.getAccount());
                comment.setContent(commentInput.getText().toString());
                comment.setMsgTime(DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"));
                comment.setPostId(post.getPostId());
                comment.setThumbUp("0");
                addComment(new Gson().toJson(comment));
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            // Cancel closes the whole page rather than clearing the input.
            public void onClick(View view) { finish(); }
        });
        footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        commentAdapter.addFooterView(footerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        RecycleView.addItemDecoration(new DividerItemDecoration(this, 0, 15,
                ContextCompat.getColor(this, R.color.background)));
        SwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            // Pull-to-refresh reloads the comments of the same post.
            public void onRefresh() { loadComments(post.getPostId()); }
        });
        commentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only comments added by the current account open the options dialog; entries with
                // no adder are skipped by the null check.
                if (comments.get(position).getAdder() != null
                        && comments.get(position).getAdder().equals(UserSession.getAccount()))
                    showCommentOptions(comments.get(position).getCommentId());
            }
        });
        RecycleView.setLayoutManager(layoutManager);
        RecycleView.setHasFixedSize(true);
        RecycleView.setAdapter(commentAdapter);
        // The first load runs last, so the adapter, header, footer and refresh view are all in
        // place before results arrive.
        loadComments(post.getPostId());
    }

    public void loadComments(String postId) {
        // The spinner is turned on here and turned off in the callback on every outcome, failure
        // included.
        SwipeRefreshLayout.setRefreshing(true);
        PostCommentListRequest request = new PostCommentListRequest();
        request.setCallback(new DataCallback<List<Comment>>() {
            @Override
            public void onResult(boolean success, String message, List<Comment> result) {
                SwipeRefreshLayout.setRefreshing(false);
                // Clearing happens before the success check, so a failed load leaves the list
                // empty and only the toast explains why.
                comments.clear();
                if (success) {
                    if (result != null && result.size() != 0) {
                        comments.addAll(result);
                        commentNumText.setText(result.size() + "");
                        commentAdapter.notifyDataSetChanged();
                    } else {
                        // An empty or null result becomes one placeholder comment with content
                        // "no_data" and a count of "0", so the list shows an entry instead of
                        // being blank. With three comments returned, the count reads "3".
                        Comment comment = new Comment();
                        comment.setContent("no_data");
                        commentNumText.setText((result == null ? 0 : result.size()) + "");
                        comments.add(comment);
                        commentAdapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtils.showShort(message);
                    commentAdapter.notifyDataSetChanged();
                }
            }
        });
        request.execute(new String[]{postId});
    }

    public void addComment(String commentJson) {
        SaveCommentRequest request = new SaveCommentRequest();
        request.setCallback(new DataCallback<String>() {
            @Override
            public void onResult(boolean success, String message, String data) {
                if (success) {
                    // A successful save reloads the list so the new comment and the new count
                    // appear; the input box keeps the text as typed.
                    ToastUtils.showShortRes(R.string.prompt_add_success);
                    loadComments(post.getPostId());
                } else {
                    ToastUtils.showShort(message);
                }
            }
        });
        request.execute(new String[]{commentJson});
    }

    /**
     * Last step of the like chain, reached only after requestLike succeeds. It sends the fixed
     * value "1" with the comment id and reloads the list on success.
     */
    public void likeComment(String id) {
        CommentFlagPostRequest request = new CommentFlagPostRequest();
        request.setCallback(new DataCallback<String>() {
            @Override
            public void onResult(boolean success, String msg, String result) {
                if (success) {
                    ToastUtils.showShort("点赞成功！");
                    loadComments(post.getPostId());
                } else {
                    ToastUtils.showShort(msg);
                }
            }
        });
        request.execute(new String[]{ "1", id });
    }

    /**
     * Only status "0" goes on to a like, and "1" just shows a toast. Any other value does nothing,
     * and a failed check shows its message.
     */
    public void checkLikeStatus(final String id) {
        // The status check goes through the shipping package's request class, not the forum
        // CommentDeleteRequest imported above; its result string is read as the like status.
        app.shipping.request.CommentDeleteRequest request = new app.shipping.request.CommentDeleteRequest();
        request.setCallback(new DataCallback<String>() {
            @Override
            public void onResult(boolean success, String message, String status) {
                if (!success) {
                    ToastUtils.showShort(message);
                    return;
                }
                if (status == null) return;
                // "0": not liked yet, "1": already liked
                switch (status) {
                    case "0":
                        requestLike(id);
                        break;
                    case "1":
                        ToastUtils.showShort("你已经点过赞啦！");
                        break;
                }
            }
        });
        request.execute(new String[]{id});
    }


    /**
     * Reached only from the options dialog, so it runs only for comments whose adder matches the
     * current account.
     */
    public void deleteComment(String commentId) {
        CommentDeleteRequest request = new CommentDeleteRequest();
        request.setCallback(new DataCallback<String>() {
            @Override
            public void onResult(boolean success, String message, String data) {
                if (success) {
                    ToastUtils.showShort("删除成功！");
                    loadComments(post.getPostId());
                } else {
                    ToastUtils.showShort(message);
                }
            }
        });
        request.execute(new String[]{commentId});
    }

    public void showCommentOptions(final String comment_ID) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.choice_item_ship_sell, null);
        LinearLayout delete = contentView.findViewById(R.id.delete);
        LinearLayout modify = contentView.findViewById(R.id.modify);
        LinearLayout see = contentView.findViewById(R.id.see);
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.customView(contentView, false);
        builder.backgroundColorRes(R.color.white);
        builder.titleGravity(GravityEnum.CENTER);
        final MaterialDialog dialog = builder.build();
        // Window settings are applied after the dialog is built. Full width, wrap_content
        // height and bottom gravity anchor the dialog to the screen's bottom edge.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_style);
        dialog.getWindow().getAttributes().windowAnimations = R.style.MyDialogAnimation;
        dialog.show();
        // The shared choice layout has delete, modify and see entries; hiding modify and see
        // leaves delete as the only action.
        see.setVisibility(View.GONE);
        modify.setVisibility(View.GONE);
        delete.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                deleteComment(comment_ID);
                // The delete request is sent before the dialog closes, and its result arrives
                // later through deleteComment's callback.
                dialog.dismiss();
            }
        });
    }

    /**
     * Called when checkLikeStatus reports "0". Only a successful CommentLikeRequest goes on to
     * likeComment, so one like takes two requests in that order.
     */
    public void requestLike(final String commentId) {
        CommentLikeRequest request = new CommentLikeRequest();
        request.setCallback(new DataCallback<String>() {
            @Override
            public void onResult(boolean success, String message, String data) {
                if (success) {
                    likeComment(commentId);
                } else {
                    ToastUtils.showShort(message);
                }
            }
        });
        request.execute(new String[]{commentId});
    }
}
