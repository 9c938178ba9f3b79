/*
 * Shows forum posts for one category picked in a spinner, and offers dialogs that add or delete
 * categories. Each resume calls lazyLoad, which fetches the category list and refills the spinner.
 * Spinner selection, pull-to-refresh and the adapter's load-more all go through loadForums, which
 * pages through posts ten at a time using pageIndex. Adding or deleting a category sends a request
 * and then calls lazyLoad again. The generated binding fills the view fields and clears them again
 * on destroy, so the async callbacks check for null before touching any view.
 */
package com.midetro.android.roadtrans.driver.fragment.forum;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.forum.ForumDetailsActivity;
import com.midetro.android.roadtrans.driver.adapter.forum.ForumListAdapter;
import com.midetro.android.roadtrans.driver.utils.DividerItemDecoration;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import app.core.UserSession;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import cargo.model.ForumPost;
import cargo.model.ForumReply;
import app.notify.DateUtils;
import app.notify.ToastUtils;
import app.forum.request.CategoryListRequest;
import app.forum.request.ForumDetailRequest;
import app.forum.request.ForumPostListRequest;
import app.forum.request.SaveForumRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 论坛首页
 */
public class ForumHomePageFragment extends BaseFragment {
    //定义界面组件
    public Spinner forumKind;                  //论坛模块
    public RecyclerView RecycleView;           //主题帖
    public SwipeRefreshLayout SwipeRefreshLayout;  //下拉
    public LinearLayout isAdministrators;      //是否管理员
    /**
     * Receives clicks from the add and delete buttons, which the binding class wires here. Any
     * other id does nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_Block:
                showAddBlockDialog();
                break;
            case R.id.delete_Block:
                showDeleteBlockDialog();
                break;
            default:
                break;
        }
    }
    public Button btnSearch;
    public Button addBlock;
    public Button deleteBlock;
    public List<ForumPost> forumList;      //主题帖列表
    /**
     * blockList and blockNames are rebuilt in the same loop, so spinner index i always names
     * blockList.get(i). showDeleteBlockDialog depends on this.
     */
    public List<ForumReply> blockList;     //模块列表
    public List<String> blockNames;        //模块名列表
    /**
     * Built on forumList itself, so loadForums changes that list and then only has to notify the
     * adapter.
     */
    public ForumListAdapter forumAdapter;  //主题帖列表适配器
    public Unbinder unbinder;              //绑定

    /**
     * Holds the number of the next page to request. loadForums sends the current value and then
     * increments it, so after a refresh sends page 1 it holds 2.
     */
    public volatile int pageIndex = 1;//分页变量

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_forum_home_page, container, false);
        // The Unbinder is kept so onDestroyView can null the bound views. Replies that arrive
        // later see those nulls.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here until the next onCreateView, every bound view field is null.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads categories on every resume, whether or not the visibility-flag check in the base
        // class has already loaded them.
        lazyLoad();
    }

    //初始化界面组件
    @Override
    public void initViews() {
        // The lists are recreated each time a view is created, and the adapter below is built on
        // this new forumList.
        blockList = new ArrayList<>();
        blockNames = new ArrayList<>();
        forumList = new ArrayList<>();
        // Only user type 10 sees the isAdministrators layout. Every other type gets it as GONE,
        // which takes no space.
        if (UserSession.getUserType() == 10) {
            isAdministrators.setVisibility(View.VISIBLE);
        } else {
            isAdministrators.setVisibility(View.GONE);
        }

        forumAdapter = new ForumListAdapter(R.layout.list_item_forum, forumList);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        final DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(getContext(),
                0, 20,
                ContextCompat.getColor(getContext(), R.color.background));

        SwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh goes back to page 1 for the category currently shown in the
                // spinner.
                loadForums(true, forumKind.getSelectedItem().toString());
            }
        });

        RecycleView.addItemDecoration(mDividerItemDecoration);
        RecycleView.setLayoutManager(mLayoutManager);
        RecycleView.setHasFixedSize(true);
        RecycleView.setAdapter(forumAdapter);
        forumAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent forumDetailIntent = new Intent();
                forumDetailIntent.setClass(ForumHomePageFragment.this.getContext(), ForumDetailsActivity.class);
                // The tapped post is passed whole as a Parcelable under item_tag. isMy is NO here
                // and YES in MyForumFragment, which tells the details screen which list opened it.
                forumDetailIntent.putExtra("item_tag", (Parcelable) forumList.get(position));
                forumDetailIntent.putExtra("isMy", "NO");
                ForumHomePageFragment.this.startActivity(forumDetailIntent);
            }
        });
        forumAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more appends the next page for the same category and keeps the current
                // pageIndex.
                loadForums(false, forumKind.getSelectedItem().toString());
            }
        }, RecycleView);
        forumKind.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String itemValue = (String) forumKind.getItemAtPosition(i);
                // The item text is a category name from blockNames. Choosing one reloads that
                // category from page 1.
                loadForums(true, itemValue);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    //加载论坛模块列表
    @Override
    public void lazyLoad() {
        // Fetches the category list with an empty parameter array. The reply replaces both lists
        // and the spinner's items.
        ApiRequest request = new CategoryListRequest();
        request.execute(new DataCallback<List<ForumReply>>() {
            @Override
            public void onResult(boolean ok, String message, List<ForumReply> object) {
                // The reply can arrive after onDestroyView has cleared the bound views. A null
                // spinner means there is nothing left to update.
                if (forumKind == null) {
                    return;
                }
                if (ok) {
                    // A successful reply with a null list leaves the spinner and both lists as
                    // they were.
                    if (object != null) {
                        blockList.clear();
                        blockNames.clear();
                        blockList.addAll(object);
                        for (ForumReply forumReply : blockList) {
                            blockNames.add(forumReply.getName());
                        }
                        // The spinner gets an array copied from blockNames, so later changes to
                        // blockNames do not reach it until lazyLoad builds a new adapter.
                        String[] items = blockNames.toArray(new String[blockNames.size()]);
                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(),
                                android.R.layout.simple_spinner_item, items);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        forumKind.setAdapter(adapter);
                    }
                } else {
                    ToastUtils.showShort(message);
                }
            }
        });
        request.setParams(new String[0]);
    }

    //加载主题贴
    public void loadForums(final boolean refresh, String name) {
        // Resetting here makes the request below send page 1.
        if (refresh) {
            pageIndex = 1;
        }
        // The refresh indicator shows for both refresh and load-more, and the reply callback hides
        // it.
        SwipeRefreshLayout.setRefreshing(true);

        ApiRequest request = new ForumPostListRequest();
        request.execute(new DataCallback<List<ForumPost>>() {
            @Override
            public void onResult(boolean ok, String message, List<ForumPost> object) {
                // SwipeRefreshLayout is null after onDestroyView, so a late reply is dropped.
                if (SwipeRefreshLayout == null) {
                    return;
                }
                SwipeRefreshLayout.setRefreshing(false);
                if (ok) {
                    if (refresh) {
                        // A refresh replaces the whole list. It also turns load-more back on,
                        // because an earlier loadMoreEnd may have switched it off.
                        forumList.clear();
                        forumList.addAll(object);
                        forumAdapter.setEnableLoadMore(true);
                        forumAdapter.setNewData(forumList);
                        forumAdapter.notifyDataSetChanged();
                        // A refresh returning fewer than 10 posts, for example 7, calls
                        // loadMoreEnd(). Load-more does the same, but calls loadMoreComplete() when
                        // a full page of 10 arrives.
                        if (object.size() < 10) {
                            forumAdapter.loadMoreEnd();
                        }
                    } else {
                        // Appending keeps the earlier pages on screen. pageIndex already points
                        // past the page that just arrived.
                        forumList.addAll(object);
                        forumAdapter.notifyDataSetChanged();
                        if (10 > object.size()) {
                            forumAdapter.loadMoreEnd();
                        } else {
                            forumAdapter.loadMoreComplete();
                        }
                    }
                    // An empty page shows the empty view, whether it came from a refresh or from
                    // load-more.
                    if (object.isEmpty()) {
                        forumAdapter.setEmptyView(R.layout.layout_view_empty, RecycleView);
                    }
                } else {
                    ToastUtils.showShort(message);
                    forumAdapter.setEmptyView(R.layout.layout_view_empty, RecycleView);
                    // Only a failed load-more steps pageIndex back, so the retry asks for the same
                    // page. For example, sending page 3 leaves pageIndex at 4, and the decrement
                    // returns it to 3. A failed refresh needs no undo, because the next refresh
                    // resets to 1.
                    if (!refresh) {
                        pageIndex--;
                        forumAdapter.loadMoreFail();
                    }
                }
            }
        });
        // Parameters are the page number, the page size 10 and the category name. With the
        // post-increment, the value sent is the one before the increase.
        request.setParams(new String[]{String.valueOf(pageIndex++), String.valueOf(10), name});
    }

    //显示添加模块对话框
    public void showAddBlockDialog() {
        // The commit and cancel buttons belong to the inflated custom layout, not to the dialog's
        // own actions, so each listener must dismiss the dialog itself.
        View newView = LayoutInflater.from(getContext()).inflate(R.layout.add_block_dialog, null);
        final EditText blockNameInput = (EditText) newView.findViewById(R.id.Block_name);
        Button commitButton = (Button) newView.findViewById(R.id.commit);
        Button cancelButton = (Button) newView.findViewById(R.id.cancel);

        final MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
        builder.customView(newView, false);
        builder.backgroundColorRes(R.color.white);
        builder.titleGravity(GravityEnum.CENTER);
        final MaterialDialog dialog = builder.build();
        // Sizes the window to its content, centres it, and applies a custom background and
        // animation style.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_style);
        dialog.getWindow().getAttributes().windowAnimations = R.style.MyDialogAnimation;
        dialog.show();

        commitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an empty name is rejected. Any other text is sent exactly as typed.
                if (blockNameInput.getText().toString().isEmpty()) {
                    ToastUtils.showShort("模块名称不能为空！");
                } else {
                    // The new block is a ForumReply holding the name, the session account, the
                    // current time in yyyy-MM-dd HH:mm:ss form and status "0". Gson turns it into
                    // the JSON string that the save request sends.
                    ForumReply forumReply = new ForumReply();
                    forumReply.setName(blockNameInput.getText().toString());
                    forumReply.setAccount(UserSession.getAccount());
                    forumReply.setCreateTime(DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"));
                    forumReply.setStatus("0");
                    Gson gson = new Gson();
                    String newBlock = gson.toJson(forumReply);
                    submitNewBlock(newBlock);
                    // The dialog closes at once; the result comes back later as a toast.
                    dialog.dismiss();
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }


    //显示删除模块对话框
    public void showDeleteBlockDialog() {
        View newView = LayoutInflater.from(getContext()).inflate(R.layout.delete_block_dialog, null);
        Button commitButton = (Button) newView.findViewById(R.id.commit);
        Button cancelButton = (Button) newView.findViewById(R.id.cancel);
        // This local forumKind hides the field of the same name. It is the spinner inside the
        // dialog, filled from the current blockNames.
        final Spinner forumKind = (Spinner) newView.findViewById(R.id.forum_kind);
        String[] items = blockNames.toArray(new String[blockNames.size()]);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(),
                android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        forumKind.setAdapter(adapter);
        final MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
        builder.customView(newView, false);
        builder.backgroundColorRes(R.color.white);
        builder.titleGravity(GravityEnum.CENTER);
        final MaterialDialog dialog = builder.build();
        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_style);
        dialog.getWindow().getAttributes().windowAnimations = R.style.MyDialogAnimation;
        dialog.show();

        commitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // -1 is AdapterView.INVALID_POSITION, which means nothing is selected, for example
                // when no categories are loaded. In that case the dialog just closes.
                int position = forumKind.getSelectedItemPosition();
                if (position < 0) {
                    dialog.dismiss();
                    return;
                }
                // Spinner position 2 maps to blockList.get(2) because both lists share the same
                // order. Only that block's code is sent.
                String blockCode = blockList.get(position).getCode();
                submitDeleteBlock(blockCode);
                dialog.dismiss();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


    }


    //将新的模块提交至服务器
    public void submitNewBlock(String blockArray) {
        // Sends the JSON block as the only parameter. On success, lazyLoad reloads the spinner so
        // the new category appears; on failure, the server message is shown.
        ApiRequest request = new SaveForumRequest();
        request.execute(new DataCallback<String>() {
            @Override
            public void onResult(boolean ok, String message, String object) {
                if (ok) {
                    ToastUtils.showShortRes(R.string.prompt_add_success);
                    lazyLoad();
                } else {
                    ToastUtils.showShort(message);
                }
            }
        });
        request.setParams(new String[]{blockArray});
    }

    //将删除的模块提交至服务器
    public void submitDeleteBlock(String blockCode) {
        // Sends only the block code. Success reloads the categories, and failure shows the
        // server's message.
        ApiRequest request = new ForumDetailRequest();
        request.execute(new DataCallback<String>() {
            @Override
            public void onResult(boolean ok, String message, String object) {
                if (ok) {
                    ToastUtils.showShortRes(R.string.prompt_delete_success);
                    lazyLoad();
                } else {
                    ToastUtils.showShort(message);
                }
            }
        });
        request.setParams(new String[]{blockCode});
    }


}
