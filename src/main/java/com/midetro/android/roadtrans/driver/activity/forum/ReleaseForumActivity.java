/*
 * Lets the user write a forum post and send it to the server. onCreate inflates the layout, binds
 * the views and runs init, which sets the toolbar and requests the category list; the request's
 * callback fills forums and forumKindNames and gives the spinner an adapter of the names. A commit
 * click builds a ForumPost from the session account and nickname, the two text fields, the
 * selected category name, the current time and state "0", then serializes it with Gson and passes
 * it to submitForum, which finishes the activity on success.
 */
package com.midetro.android.roadtrans.driver.activity.forum;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.midetro.android.roadtrans.driver.R;

import app.api.request.ToolbarHelper;
import app.core.Global;
import app.core.UserSession;
import app.notify.DateUtils;
import app.notify.ToastUtils;
import app.forum.request.CategoryListRequest;
import app.forum.request.SavePostRequest;
import cargo.model.ForumPost;
import cargo.model.ForumReply;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;

import java.util.ArrayList;
import java.util.List;

public class ReleaseForumActivity extends AppCompatActivity {
    /**
     * Category records from the category request; forumKindNames holds their names in the same
     * order and feeds the spinner.
     */
    public List<ForumReply> forums;
    public List<String> forumKindNames;

    public Spinner forumKind;
    public EditText titleForum;
    public EditText content;
    public Button commit;
    public Button cancel;

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commit:
                // The spinner has no selection until categories have loaded and at least one
                // exists, so commit does nothing until then.
                if (forumKind.getSelectedItem() == null) {
                    break;
                }
                ForumPost forumPost = new ForumPost();

                forumPost.setAdder(UserSession.getAccount());
                forumPost.setAuthor(UserSession.getNickname());
                forumPost.setContent(content.getText().toString());
                // The spinner item is the category name string, so the post stores its category by
                // name rather than by any id.
                forumPost.setForumContent(forumKind.getSelectedItem().toString());
                // The pattern uses HH, so the time is on a 24-hour clock with seconds.
                forumPost.setMsgTime(DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"));
                forumPost.setPostTitle(titleForum.getText().toString());
                forumPost.setState("0");
                submitForum(new Gson().toJson(forumPost));
                break;
            case R.id.cancel: finish(); break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_release_forum);

        // Must run before init, because the category callback writes to forumKind, which binding
        // fills.
        ButterKnife.bind(this);

        init();
    }

    public void init(){
        ToolbarHelper.setupToolbar(this,"发帖");

        forums = new ArrayList<ForumReply>();
        forumKindNames = new ArrayList<String>();
        loadForumKinds();
    }

    /**
     * 加载论坛种类信息
     */
    public void loadForumKinds(){
        // 论坛分类请求
        ApiRequest categoryListRequest = new CategoryListRequest();

        categoryListRequest.setCallback(new DataCallback<List<ForumReply>>(){
            @Override
            public void onResult(boolean b, String s, List<ForumReply> forumReplies) {
                forums.clear();
                forums.addAll(forumReplies);

                // 将获取到的所有论坛分类添加到论坛分类名称列表
                for(ForumReply forum: forums){
                    forumKindNames.add(forum.getName());
                }

                // ArrayAdapter takes the names as an array; with an empty category list the
                // spinner stays empty and commit is ignored.
                String [] titles = forumKindNames.toArray(new String[forumKindNames.size()]);

                // 为论坛分类名称下拉控件设置数据源
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                        Global.getContext(),
                        android.R.layout.simple_spinner_item,
                        titles);

                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                forumKind.setAdapter(adapter);
            }
        });

        // The category request takes no parameters, so an empty argument array is passed.
        categoryListRequest.execute(new String[0]);
    }

    /**
     * 提交 发帖 至服务器
     * @param strForum ：论坛信息的 Json 串
     */
    public void submitForum(String strForum){
        ApiRequest apiRequest = new SavePostRequest();

        apiRequest.setCallback(new DataCallback<String>(){
            @Override
            public void onResult(boolean b, String s, String o) {
                // On failure the callback's message s is shown and the screen stays open so the
                // user can try again.
                if(b){
                    ToastUtils.showShortRes(R.string.prompt_add_success);
                    finish();
                }
                else{
                    ToastUtils.showShort(s);
                }
            }
        });

        apiRequest.execute(new String[]{strForum});
    }
}
