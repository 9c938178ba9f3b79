/*
 * A Fragment that keeps a grid of LocalMedia items in a RecyclerView through a GridImageAdapter.
 * From the grid the user adds images through the PictureSelector gallery, previews or plays items,
 * reorders them by long-press drag, and drops items deleted in the external preview. onCreateView
 * reads the arguments, and onViewCreated builds the styles, adapter, drag helper and the
 * delete-broadcast receiver, which onDestroy unregisters. The adapter's list is the one shared
 * selection state: it is restored from saved state, replaced by picker results or by the setters,
 * and read by the count and path getters. The setters and getters therefore need onViewCreated to
 * have run first.
 */
package com.midetro.android.library.view.pictureselector;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.broadcast.BroadcastManager;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.luck.picture.lib.style.PictureCropParameterStyle;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.luck.picture.lib.tools.ScreenUtils;

import app.library.android.common.R;
import app.core.Global;
import app.library.android.common.picture.engine.EngineConfig;
import app.library.android.common.picture.engine.MimeType;
import app.library.android.common.view.drag.DragListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PicSelector extends Fragment {

    /**
     * onCreateView overwrites these four from the arguments, using the same defaults (8, 1, 2, 4)
     * when a key is absent.
     */
    public int maxSelectNum = 8;
    public int minSelectNum = 1;
    public int selectionMode = 2;
    public int spanCount = 4;
    public RecyclerView recyclerView;
    public TextView deleteText;
    /**
     * Holds the selected media list and is created only in onViewCreated, so every method that
     * reads it needs the view to exist.
     */
    public GridImageAdapter adapter;

    //make pictureselector can move position
    public ItemTouchHelper itemTouchHelper;
    /**
     * Drag flags used by onChildDraw: the long-press listener sets both true, the first drawn
     * frame scales the item up and clears both, and getAnimationDuration sets scaleDownEnabled
     * back to true.
     */
    public boolean scaleUpEnabled = true;
    public boolean scaleDownEnabled = true;
    /**
     * Armed by getAnimationDuration and cleared by resetDragState; while true, a frame drawn
     * inside the delete zone resets the drag state instead of drawing the item.
     */
    public boolean overDelete = false;
    /**
     * Built in onViewCreated; it switches the text, icon and visibility of deleteText during a
     * drag.
     */
    public DragListener dragListener;

    public PictureParameterStyle selectorStyle;
    public PictureCropParameterStyle titleBarStyle;
    /**
     * Set when an image preview is opened from a click; deleteReceiver removes an item only while
     * this is true.
     */
    public Boolean previewing = false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code with RESULT_OK is handled, and the returned list replaces the
        // adapter's list rather than being merged into it.
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            adapter.setList(selectList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The permission/cache step runs only on first creation (no saved state) and only when
        // "Selectable" is absent or true, so configure(..., false) or a recreated fragment skips
        // it.
        if(savedInstanceState==null && (getArguments()==null || getArguments().getBoolean("Selectable",true))) {
            openPicker();
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Unlike onCreate, this reads getArguments() without a null check, so the fragment must be
        // created with arguments (newInstance or configure). The three-argument newInstance leaves
        // MinSelectNum unset, so it falls back to 1.
        selectionMode=  getArguments().getInt("SelectionMode",2);
        maxSelectNum = getArguments().getInt("MaxSelectNum",8);
        spanCount= getArguments().getInt("SpanCount",4);
        minSelectNum = getArguments().getInt("MinSelectNum",1);
        return inflater.inflate(R.layout.picture_selector,container,false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters with the same action string used in onViewCreated; this is skipped when no
        // context is left.
        if (deleteReceiver !=null && getContext() != null) {
            BroadcastManager.getInstance(getContext()).unregisterReceiver(deleteReceiver, "com.luck.picture.lib.action.delete_preview_position");
        }
    }

    public int getSelectedCount(){
        // Counts every adapter item, remote ones included, so it can be larger than the lists the
        // path getters return.
        return adapter.getData().size();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:// 存储权限
                // Request code 1 is the one openPicker uses. Each grant result is handled on its
                // own: granted clears the image cache through openPictureSelector, denied shows a
                // toast. An empty array does nothing.
                for (int i=0;i<grantResults.length;i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        openPictureSelector(getContext());
                    } else {
                        Toast.makeText(getContext(), getString(R.string.picture_jurisdiction),
                                Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // With no adapter (the view was never created) nothing is saved. The cast requires
        // getData() to be an ArrayList.
        if(adapter!=null) {
            outState.putParcelableArrayList("selectorList", (ArrayList<? extends Parcelable>) adapter.getData());
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before the listeners below use selectorStyle and titleBarStyle, and it needs a
        // non-null context.
        initStyle();
        recyclerView = view.findViewById(R.id.picture_selector_recyclerView);
        deleteText = view.findViewById(R.id.tv_delete_text);
        FullyGridLayoutManager manager = new FullyGridLayoutManager(getContext(),
                spanCount, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        // Same column count as the layout manager; 8 dp is converted to pixels, and false leaves
        // the outer edges without spacing.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount,
                ScreenUtils.dip2px(getContext(), 8), false));
        // addPictureListener is a field initialised when the fragment is constructed, so it is
        // already non-null here.
        adapter = new GridImageAdapter(getContext(),addPictureListener);

        //恢复已保存的图片列表
        if(savedInstanceState!=null&&(ArrayList<LocalMedia>)
                savedInstanceState.<LocalMedia>getParcelableArrayList("selectorList")!=null ){
            adapter.setList((savedInstanceState.getParcelableArrayList("selectorList")));
        }

        adapter.setSelectMax(maxSelectNum);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((v, position) -> {
            List<LocalMedia> selectList = adapter.getData();
            // The click position indexes the adapter data directly; the empty check avoids
            // indexing an empty list.
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                // Dispatches on the library's media type: 2 opens the external video player, 3 the
                // audio player, and anything else opens the image preview, whose deletions come
                // back as broadcasts.
                int mediaType = PictureMimeType.getMimeType(media.getMimeType());
                switch (mediaType) {
                    case 2:
                        PictureSelector.create(getActivity()).externalPictureVideo(media.getPath());
                        break;
                    case 3:
                        PictureSelector.create(getActivity()).externalPictureAudio(media.getPath());
                        break;
                    default:
                        // 预览图片
                        PictureSelectionModel selectionModel = PictureSelector.create(getActivity()).setPictureStyle(selectorStyle);
                        selectionModel.isNotPreviewDownload(true);
                        selectionModel.imageEngine(MimeType.create());
                        selectionModel.openExternalPreview(position, selectList);
                        // Arms deleteReceiver so it accepts a delete position coming from this
                        // preview.
                        previewing = true;
                        break;
                }
            }
        });
        // 开始拖拽
        adapter.setItemLongClickListener((holder,position,view1) -> {
            // Resetting both flags makes the next onChildDraw frame lift this item again.
            scaleUpEnabled = true;
            scaleDownEnabled = true;
            int size = adapter.getData().size();
            // When the list is full, the last layout position cannot start a drag through this
            // listener; for example, with max 8 and 8 items, positions 0 to 6 drag and 7 does not,
            // while with 5 items any position drags.
            if (size == maxSelectNum) {
                if (holder.getLayoutPosition() != size - 1) {
                    itemTouchHelper.startDrag(holder);
                }
            } else {
                itemTouchHelper.startDrag(holder);
            }
        });
        dragListener = new DragListener(){
            @Override
            public void onDragHover(boolean hovering) {
                // Hovering swaps both the label and its top icon; the icon call is guarded because
                // setCompoundDrawablesRelativeWithIntrinsicBounds needs API 17.
                if (hovering) {
                    deleteText.setText(getString(R.string.app_let_go_drag_delete));
                    if (Build.VERSION.SDK_INT >= 17) {
                        deleteText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_let_go_delete, 0, 0);
                    }
                } else {
                    deleteText.setText(getString(R.string.app_drag_delete));
                    if (Build.VERSION.SDK_INT >= 17) {
                        deleteText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.picture_icon_delete, 0, 0);
                    }
                }
            }

            @Override
            public void onDragVisibilityChanged(boolean visibility) {
                // Acts only on a real GONE/VISIBLE transition, so calls made on every drawn frame
                // do not restart the fade. The alpha animation starts while the visibility
                // switches at once.
                int vis = deleteText.getVisibility();
                if (visibility) {
                    if (vis == View.GONE) {
                        deleteText.animate().alpha(1f).setDuration(300).setInterpolator(new AccelerateInterpolator());
                        deleteText.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (vis == View.VISIBLE) {
                        deleteText.animate().alpha(0f).setDuration(300).setInterpolator(new AccelerateInterpolator());
                        deleteText.setVisibility(View.GONE);
                    }
                }
            }
        };
        itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                // Queried when a drag begins: every non-type-1 holder is dimmed to 0.7, and
                // clearView sets it back to 1.
                int type = viewHolder.getItemViewType();
                if (type != 1) {
                    viewHolder.itemView.setAlpha(0.7f);
                }
                // 只允许四个方向拖拽，不允许侧滑
                int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                // A swipe flag of 0 means onSwiped is never reached, so it is left empty.
                int swipeFlags = 0;
                return makeMovementFlags(dragFlags, swipeFlags);
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                                  @NonNull RecyclerView.ViewHolder target) {
                try {
                    // Moves the item one slot at a time with adjacent swaps. For example, from 1
                    // to 4 it swaps (1,2), (2,3) and (3,4), so the item lands at 4 and the old
                    // items 2 to 4 shift up by one. A target of view type 1 leaves the data
                    // unchanged, but true is still returned.
                    int fromPosition = viewHolder.getAdapterPosition();
                    int toPosition = target.getAdapterPosition();
                    // 不是添加按钮类型
                    if (target.getItemViewType() != 1) {
                        if (fromPosition < toPosition) {
                            // 往下拖拽
                            for (int i = fromPosition; i < toPosition; i++) {
                                Collections.swap(adapter.getData(), i, i + 1);
                            }
                        } else {
                            // 往上拖拽
                            for (int i = fromPosition; i > toPosition; i--) {
                                Collections.swap(adapter.getData(), i, i - 1);
                            }
                        }
                        adapter.notifyItemMoved(fromPosition, toPosition);
                    }
                } catch (Exception e) {
                    // Any exception from the swaps is only printed, and the move still reports
                    // true.
                    e.printStackTrace();
                }
                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            }

            @Override
            public boolean isLongPressDragEnabled() {
                // ItemTouchHelper also starts drags on long press by itself, for any holder its
                // movement flags allow, separate from the adapter's long-click listener.
                return true;
            }

            @Override
            public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                // Don't change alpha for add button
                if (viewHolder.getItemViewType() != 1) {
                    // After a drop, the alpha is restored, the whole grid is rebound and the
                    // delete label is reset; type-1 holders skip all of this.
                    viewHolder.itemView.setAlpha(1F);
                    super.clearView(recyclerView, viewHolder);
                    adapter.notifyDataSetChanged();
                    //结束后恢复
                    resetDragState();
                }
            }

            @Override
            public long getAnimationDuration(@NonNull RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
                // ItemTouchHelper asks for this when the released item starts animating back, so
                // it re-enables scale-down and arms overDelete for the frames that follow.
                scaleDownEnabled = true;
                overDelete = true;
                return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
            }

            /**
             * ItemTouch 状态变化回调
             */
            @Override
            public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
                // A null holder (the selection being cleared) is treated like type 1, so super is
                // called only for non-type-1 selections.
                int type = viewHolder != null ? viewHolder.getItemViewType() : 1;
                if (type != 1) {
                    super.onSelectedChanged(viewHolder, actionState);
                }
            }

            @Override
            public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView,
                                    @NonNull RecyclerView.ViewHolder viewHolder,
                                    float dX, float dY, int actionState, boolean isCurrentlyActive) {
                int itemViewType = viewHolder.getItemViewType();
                if (itemViewType != 1) {
                    // Runs once per drag: it grows the scale by 0.1 and clears both flags so later
                    // frames do not grow it again.
                    if (scaleUpEnabled) { // Lifting
                        viewHolder.itemView.animate().scaleXBy(0.1f).scaleYBy(0.1f).setDuration(100);
                        scaleUpEnabled = false;
                        scaleDownEnabled = false;
                    }
                    // Delete-zone threshold = deleteText top − (list height + label height); for
                    // example, top 900, list 600 and label 100 give 200, so dY ≥ 200 counts as
                    // inside the zone.
                    int delHeight = recyclerView.getHeight() + deleteText.getHeight();
                    if (dY >= deleteText.getTop() - delHeight) {
                        // 进入删除拖拽区域
                        if (overDelete) {
                            resetDragState();
                            return;
                        }
                    } else {
                        // Outside the zone, the label is hidden when the item view's visibility
                        // equals 4, the item's scale grows by 1 while scaleDownEnabled is set, and
                        // hover is cleared.
                        if (4 == viewHolder.itemView.getVisibility()) {
                            dragListener.onDragVisibilityChanged(false);
                        }
                        if (scaleDownEnabled) {
                            viewHolder.itemView.animate().scaleXBy(1f).scaleYBy(1f).setDuration(100);
                        }
                        dragListener.onDragHover(false);
                    }
                    super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                }
            }
        });
        // Attached only after the callback and dragListener exist. The receiver is registered on
        // the activity's BroadcastManager under the action that onDestroy unregisters.
        itemTouchHelper.attachToRecyclerView(recyclerView);
        if (getActivity() != null) {
            BroadcastManager.getInstance(getActivity()).registerReceiver(deleteReceiver, "com.luck.picture.lib.action.delete_preview_position");
        }
    }

    /**
     * 删除预览图片返回事件
     */
    public BroadcastReceiver deleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts without an action, or with a different one, are ignored.
            final String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            if ("com.luck.picture.lib.action.delete_preview_position".equals(action)) {
                // 外部预览删除按钮回调
                Bundle extras = intent.getExtras();
                // An item is removed only when extras exist and a preview from this fragment is
                // open; a missing "position" reads as 0. previewing is cleared after any matching
                // broadcast, so a second delete from the same preview is not applied.
                if (extras != null&&previewing) {
                    int position = extras.getInt("position");
                    adapter.remove(position);
                    adapter.notifyItemRemoved(position);
                }
                previewing = false;
            }
        }
    };

    public GridImageAdapter.AddPicClickListener addPictureListener = () -> {
            // Opens the gallery for images only, then configures the engine, theme, styles, counts
            // and compression before launching with forResult.
            PictureSelectionModel selectionModel = PictureSelector.create(getActivity())
                    .openGallery(PictureMimeType.ofImage());
            selectionModel.imageEngine(MimeType.create());
            selectionModel.theme(R.style.picture_WeChat_style);
            selectionModel.j(true);
            selectionModel.setPictureStyle(selectorStyle);
            selectionModel.setPictureCropStyle(titleBarStyle);
            selectionModel.setPictureWindowAnimationStyle(new PictureWindowAnimationStyle());
            selectionModel.maxSelectNum(maxSelectNum);// 最大图片选择数量
            selectionModel.minSelectNum(minSelectNum);// 最小选择数量
            // The picker grid is fixed at 4 columns, independent of spanCount.
            selectionModel.imageSpanCount(4);
            selectionModel.h(false);
            selectionModel.loadCacheResourcesCallback(EngineConfig.create());
            selectionModel.g(false);
            selectionModel.selectionMode(selectionMode);// 多选或单选
            selectionModel.isPreviewImage(true);
            selectionModel.l(true);
            selectionModel.m(true);
            selectionModel.c(true);
            selectionModel.d(true);
            selectionModel.isCompress(true);
            selectionModel.b(false);
            // Compression is on, with a minimum size of 100 and a quality of 60.
            selectionModel.minimumCompressSize(100);
            selectionModel.n(true);
            selectionModel.a(true);
            selectionModel.compressQuality(60);
            selectionModel.e(false);
            // Passes the current list in as the preselection, and AdapterCallback replaces the
            // adapter's list with whatever the picker returns.
            selectionModel.selectionData(adapter.getData()); // 传入已选图片
            selectionModel.forResult(new AdapterCallback(adapter));
    };

    /**
     * Holds the adapter only weakly, so a pending picker result does not keep it alive; if the
     * adapter has been collected, the result is dropped. onCancel leaves the list unchanged.
     */
    public static class AdapterCallback implements OnResultCallbackListener<LocalMedia>{

        public WeakReference<GridImageAdapter> adapterRef;

        public AdapterCallback(GridImageAdapter adapter){
            adapterRef = new WeakReference<>(adapter);
        }

        @Override
        public void onResult(List<LocalMedia> list) {
            if(adapterRef.get()!=null){
                adapterRef.get().setList(list);
                adapterRef.get().notifyDataSetChanged();
            }
        }

        @Override
        public void onCancel() {

        }
    }

    /**
     * Needs a non-null context for every ContextCompat.getColor call; onViewCreated calls it
     * before any listener reads the two styles.
     */
    public final void initStyle(){
        selectorStyle = new PictureParameterStyle();
        selectorStyle.a = false;
        selectorStyle.b = false;
        selectorStyle.c = true;
        selectorStyle.d = Color.parseColor("#393a3e");
        selectorStyle.e = Color.parseColor("#393a3e");
        selectorStyle.f = ContextCompat.getColor(getContext(),R.color.Black);
        selectorStyle.E = R.drawable.picture_icon_wechat_up;
        selectorStyle.F = R.drawable.picture_icon_wechat_down;
        selectorStyle.P = R.drawable.picture_orange_oval;
        selectorStyle.G = R.drawable.picture_icon_close;
        selectorStyle.g = ContextCompat.getColor(getContext(),R.color.picture_color_white);
        selectorStyle.i = ContextCompat.getColor(getContext(),R.color.picture_color_53575e);
        selectorStyle.j = ContextCompat.getColor(getContext(),R.color.picture_color_53575e);
        selectorStyle.m = ContextCompat.getColor(getContext(),R.color.picture_color_white);
        selectorStyle.C =  R.drawable.picture_send_button_default_bg;
        selectorStyle.C = R.drawable.picture_send_button_bg;
        selectorStyle.H = R.drawable.picture_wechat_num_selector;
        selectorStyle.L = R.drawable.picture_album_bg;
        selectorStyle.J = R.drawable.picture_wechat_select_cb;
        selectorStyle.K = R.drawable.picture_icon_back;
        selectorStyle.n = ContextCompat.getColor(getContext(),R.color.picture_color_grey);
        selectorStyle.O = R.drawable.picture_num_oval;
        selectorStyle.v = ContextCompat.getColor(getContext(),R.color.picture_color_white);
        selectorStyle.r = ContextCompat.getColor(getContext(),R.color.picture_color_9b);
        selectorStyle.o = ContextCompat.getColor(getContext(),R.color.picture_color_fa632d);
        selectorStyle.p = ContextCompat.getColor(getContext(),R.color.picture_color_9b);
        selectorStyle.y = ContextCompat.getColor(getContext(),R.color.picture_color_half_grey);
        selectorStyle.Q = R.drawable.picture_icon_delete;
        selectorStyle.R = R.drawable.picture_original_wechat_checkbox;
        selectorStyle.A = ContextCompat.getColor(getContext(),R.color.White);
        selectorStyle.S = true;
        selectorStyle.z = Color.parseColor("#393a3e");
        // The last argument reuses the value assigned to selectorStyle.a above, so both styles
        // follow that single assignment.
        titleBarStyle = new PictureCropParameterStyle(ContextCompat.getColor(getContext(),R.color.color_grey),
                ContextCompat.getColor(getContext(),R.color.color_grey),
                Color.parseColor("#393a3e"),
                ContextCompat.getColor(getContext(),R.color.White), selectorStyle.a);
    }

    /**
     * Called from clearView and from onChildDraw inside the delete zone: it clears the hover,
     * hides the label and disarms overDelete.
     */
    public final void resetDragState(){
        if(dragListener!=null) {
            dragListener.onDragHover(false);
            dragListener.onDragVisibilityChanged(false);
        }
        overDelete=false;
    }

    /**
     * Below API 29, items whose getPath() starts with baseUrl are skipped. Items with
     * isCompressed() true prefer getCompressPath(), then getPath() below API 29 or getRealPath()
     * from 29 on. An item with every candidate empty adds nothing, so the result can be shorter
     * than getSelectedCount().
     */
    public List<String> getSelectedPaths(){
        List<String> realPaths = new ArrayList<>();
        for(LocalMedia m:adapter.getData()){
            if (Build.VERSION.SDK_INT < 29) {
                // API 29以下
                if (m.getPath().startsWith(Global.getSettings().baseUrl)){
                    continue;
                }
                if (m.isCompressed()) {
                    if (!TextUtils.isEmpty(m.getCompressPath())) {
                        realPaths.add(m.getCompressPath());
                    } else if (!TextUtils.isEmpty(m.getPath())) {
                        realPaths.add(m.getPath());
                    }
                } else {
                    // An uncompressed item is added without an empty check, so an empty path can
                    // appear in the result.
                    realPaths.add(m.getPath());
                }
            } else {
                if (m.isCompressed()) {
                    if (!TextUtils.isEmpty(m.getCompressPath())) {
                        realPaths.add(m.getCompressPath());
                    } else if (!TextUtils.isEmpty(m.getRealPath())) {
                        realPaths.add(m.getRealPath());
                    }
                } else {
                    // From API 29 on, the baseUrl filter is not applied; the real path decides
                    // what is returned.
                    if (!TextUtils.isEmpty(m.getRealPath())) {
                        realPaths.add(m.getRealPath());
                    }
                }
            }
        }
        return realPaths;
    }

    /**
     * Same baseUrl filter below API 29. From 29 on, getRealPath() is used and empty values are
     * skipped.
     */
    public List<String> getSelectedRealPaths(){
        List<String> realPaths = new ArrayList<>();
        for(LocalMedia m:adapter.getData()){
            if (Build.VERSION.SDK_INT < 29) {
                // API 29以下
                if ( m.getPath().startsWith(Global.getSettings().baseUrl)){
                    continue;
                }
                // Unlike getSelectedPaths, any compressed path is ignored here; the original path
                // or the real path is used instead.
                realPaths.add(m.getPath());
            } else {
                if (!TextUtils.isEmpty(m.getRealPath())) {
                    realPaths.add(m.getRealPath());
                }
            }
        }
        return realPaths;
    }

    public PicSelector newInstance(int selectionMode,int maxSelectionNum ,int spanCount) {
        // Builds and returns a separate fragment and never touches the instance it is called on;
        // onCreateView reads these keys later.
        PicSelector fragment=new PicSelector();
        Bundle args=new Bundle();
        args.putInt("SelectionMode", selectionMode);
        args.putInt("MaxSelectNum", maxSelectionNum);
        args.putInt("SpanCount",spanCount);
        fragment.setArguments(args);
        return fragment;
    }

    public PicSelector newInstance(int selectionMode,int maxSelectionNum,int minSelectionNum ,int spanCount) {
        PicSelector fragment=new PicSelector();
        Bundle args=new Bundle();
        args.putInt("SelectionMode", selectionMode);
        args.putInt("MaxSelectNum", maxSelectionNum);
        args.putInt("SpanCount",spanCount);
        // Same as the three-argument form, plus MinSelectNum, which limits the picker's minimum
        // selection.
        args.putInt("MinSelectNum",minSelectionNum);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Like newInstance(selectionMode, maxSelectionNum, spanCount); with selectable false the picker
     * is not opened when the fragment is created (the fragment only shows pictures).
     */
    public PicSelector configure(int selectionMode, int maxSelectionNum, int spanCount, boolean selectable) {
        PicSelector fragment = newInstance(selectionMode, maxSelectionNum, spanCount);
        // The arguments are non-null here because newInstance has just set them, and onCreate
        // reads "Selectable".
        fragment.getArguments().putBoolean("Selectable", selectable);
        return fragment;
    }

    /**
     * Shows one picture (path or URL); null or empty clears the grid.
     */
    public void showPicture(String picture) {
        List<String> pictures = new ArrayList<>();
        // A null or empty picture is still added here; setPictures skips it and clears the grid.
        pictures.add(picture);
        setPictures(pictures);
    }

    public void setWccyImage(String wccyName) {
        // Replaces the whole list with zero or one remote item. The name is appended right after
        // "/wccy-image" with no separator added, so a name of "/a.jpg" gives baseUrl +
        // "/wccy-image/a.jpg".
        List<LocalMedia> selectList=new ArrayList<>();
        if (!TextUtils.isEmpty(wccyName)){
            LocalMedia media=new LocalMedia();
            media.setPath(Global.getSettings().baseUrl+"/wccy-image"+wccyName);
            selectList.add(media);
        }
        adapter.setList(selectList);
        adapter.notifyDataSetChanged();
    }

    public void setAttachmentImage(String attachment){
        // Replaces the whole list with zero or one item whose path is baseUrl +
        // "/attachments/image/" + attachment; an empty attachment clears the grid.
        List<LocalMedia> selectList=new ArrayList<>();
        if (!TextUtils.isEmpty(attachment)){
            LocalMedia media=new LocalMedia();
            media.setPath(Global.getSettings().baseUrl+"/attachments/image/"+attachment);
            selectList.add(media);
        }
        adapter.setList(selectList);
        adapter.notifyDataSetChanged();
    }

    /**
     * pictures must not be null. Empty entries are skipped, and the same string goes to both
     * setRealPath() and setPath().
     */
    public void setPictures(List<String> pictures){
        // The new list fully replaces the adapter's data, followed by a full rebind.
        List<LocalMedia> selectList=new ArrayList<>();
        for(String p:pictures){
            if(!TextUtils.isEmpty(p)) {
                LocalMedia media = new LocalMedia();
                media.setRealPath(p);
                media.setPath(p);
                selectList.add(media);
            }
        }
        adapter.setList(selectList);
        adapter.notifyDataSetChanged();
    }

    /**
     * Does nothing without a context. If permission is held, it clears every picker cache
     * directory; otherwise it requests the permission with code 1, the case
     * onRequestPermissionsResult handles.
     */
    public final void openPicker() {
        if(getContext()!=null) {
            if (PermissionChecker.checkSelfPermission(getContext(), WRITE_EXTERNAL_STORAGE)) {
                // 全部权限已申请
                PictureFileUtils.deleteAllCacheDirFile(getContext());
            } else {
                PermissionChecker.requestPermissions(getActivity(), new String[]{WRITE_EXTERNAL_STORAGE}, 1);

            }
        }
    }

    public void openPictureSelector(Context context) {
        // Clears only the image cache, unlike the all-types deleteAllCacheDirFile call in
        // openPicker.
        PictureFileUtils.deleteCacheDirFile(context, PictureMimeType.ofImage());
    }

    public void setWccyImages(List<String> wccyNames) {
        // List form of setWccyImage: empty names are skipped, a null list is not accepted, and the
        // result replaces the whole grid.
        List<LocalMedia> selectList=new ArrayList<>();
        for(String w:wccyNames){
            if(!TextUtils.isEmpty(w)){
                LocalMedia media=new LocalMedia();
                media.setPath(Global.getSettings().baseUrl+"/wccy-image"+w);
                selectList.add(media);
            }
        }
        adapter.setList(selectList);
        adapter.notifyDataSetChanged();
    }
}
