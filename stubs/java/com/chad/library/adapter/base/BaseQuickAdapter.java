// Stand-in for BaseRecyclerViewAdapterHelper 2.9 (com.github.CymChad:BaseRecyclerViewAdapterHelper,
// jitpack only, not served): BaseQuickAdapter.
package com.chad.library.adapter.base;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list: one row layout, optional header/footer, an empty view shown
 * while the list is empty, and a load-more footer that asks for the next page when it comes into
 * view. Subclasses bind a row in convert(holder, item).
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    public static final int ALPHAIN = 0x00000001;

    public static final int HEADER_VIEW = 0x00000111;

    public static final int LOADING_VIEW = 0x00000222;

    public static final int FOOTER_VIEW = 0x00000333;

    public static final int EMPTY_VIEW = 0x00000555;

    private static final int STATUS_DEFAULT = 1;

    private static final int STATUS_LOADING = 2;

    private static final int STATUS_FAIL = 3;

    private static final int STATUS_END = 4;

    protected Context mContext;

    protected int mLayoutResId;

    protected LayoutInflater mLayoutInflater;

    protected List<T> mData;

    private RecyclerView mRecyclerView;

    private LinearLayout mHeaderLayout;

    private LinearLayout mFooterLayout;

    private View mEmptyView;

    private int mEmptyLayoutResId;

    private boolean mIsUseEmpty = true;

    private RequestLoadMoreListener mLoadMoreListener;

    private boolean mLoadMoreEnable;

    private boolean mNextLoadEnable = true;

    private boolean mLoadEndGone;

    private int mLoadMoreStatus = STATUS_DEFAULT;

    private OnItemClickListener mOnItemClickListener;

    private OnItemChildClickListener mOnItemChildClickListener;

    private OnItemLongClickListener mOnItemLongClickListener;

    private boolean mOpenAnimationEnable;

    private int mLastAnimatedPosition = -1;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        if (layoutResId != 0) {
            this.mLayoutResId = layoutResId;
        }
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    /**
     * Binds one row.
     */
    protected abstract void convert(K helper, T item);

    // ----- data -----

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        if (position >= 0 && position < mData.size()) {
            return mData.get(position);
        }
        return null;
    }

    /**
     * Replaces the list (the adapter keeps the given list) and starts load-more afresh.
     */
    public void setNewData(List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        if (mLoadMoreListener != null) {
            mNextLoadEnable = true;
            mLoadMoreEnable = true;
            mLoadMoreStatus = STATUS_DEFAULT;
        }
        mLastAnimatedPosition = -1;
        notifyDataSetChanged();
    }

    public void remove(int position) {
        if (position < 0 || position >= mData.size()) {
            return;
        }
        mData.remove(position);
        int internalPosition = position + getHeaderLayoutCount();
        notifyItemRemoved(internalPosition);
        notifyItemRangeChanged(internalPosition, mData.size() - position);
        if (mData.isEmpty()) {
            notifyDataSetChanged();
        }
    }

    // ----- recycler view -----

    /**
     * Binds this adapter to the RecyclerView (sets it as the view's adapter).
     */
    public void bindToRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        if (recyclerView.getAdapter() != this) {
            recyclerView.setAdapter(this);
        }
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    // ----- header, footer, empty view -----

    public int getHeaderLayoutCount() {
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    public int getFooterLayoutCount() {
        return mFooterLayout == null || mFooterLayout.getChildCount() == 0 ? 0 : 1;
    }

    public void addHeaderView(View header) {
        boolean had = getHeaderLayoutCount() == 1;
        if (mHeaderLayout == null) {
            mHeaderLayout = newContainer(header.getContext());
        }
        detach(header);
        mHeaderLayout.addView(header);
        if (!had) {
            notifyDataSetChanged();
        }
    }

    public void addFooterView(View footer) {
        boolean had = getFooterLayoutCount() == 1;
        if (mFooterLayout == null) {
            mFooterLayout = newContainer(footer.getContext());
        }
        detach(footer);
        mFooterLayout.addView(footer);
        if (!had) {
            notifyDataSetChanged();
        }
    }

    /**
     * Sets the view shown instead of the rows while the list is empty.
     */
    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        mEmptyLayoutResId = 0;
        notifyDataSetChanged();
    }

    /**
     * Sets the layout shown while the list is empty; it is inflated when first shown.
     */
    public void setEmptyView(int layoutResId) {
        mEmptyView = null;
        mEmptyLayoutResId = layoutResId;
        notifyDataSetChanged();
    }

    public void setEmptyView(int layoutResId, ViewGroup viewGroup) {
        setEmptyView(LayoutInflater.from(viewGroup.getContext()).inflate(layoutResId, viewGroup, false));
    }

    private boolean isEmptyViewShown() {
        return mIsUseEmpty && (mEmptyView != null || mEmptyLayoutResId != 0) && mData.isEmpty();
    }

    // ----- load more -----

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        mLoadMoreListener = listener;
        mLoadMoreEnable = true;
        mNextLoadEnable = true;
        mLoadMoreStatus = STATUS_DEFAULT;
        // The library only keeps this view as the adapter's list. Here the adapter is also set on
        // the view, and all rows are refreshed.
        if (recyclerView != null && mRecyclerView == null) {
            bindToRecyclerView(recyclerView);
        }
        notifyDataSetChanged();
    }

    public void setEnableLoadMore(boolean enable) {
        int oldCount = getLoadMoreViewCount();
        mLoadMoreEnable = enable;
        int newCount = getLoadMoreViewCount();
        if (oldCount == 1 && newCount == 0) {
            notifyItemRemoved(getLoadMoreViewPosition());
        } else if (oldCount == 0 && newCount == 1) {
            mLoadMoreStatus = STATUS_DEFAULT;
            notifyItemInserted(getLoadMoreViewPosition());
        }
    }

    public boolean isLoadMoreEnable() {
        return mLoadMoreEnable;
    }

    public boolean isLoading() {
        return mLoadMoreStatus == STATUS_LOADING;
    }

    /**
     * After the rows present now are laid out, turns load-more off when they do not fill the
     * list. Called while the list is still empty, it changes nothing.
     */
    public void disableLoadMoreIfNotFullPage() {
        disableLoadMoreIfNotFullPage(mRecyclerView);
    }

    public void disableLoadMoreIfNotFullPage(final RecyclerView recyclerView) {
        // The library turns load-more off at once, even for an empty list, and after 50 ms turns
        // it back on only if the rows fill the list. Here it stays on and is turned off only when
        // they do not fill it.
        if (recyclerView == null || mData.isEmpty()) {
            return;
        }
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                if (!mData.isEmpty() && manager instanceof LinearLayoutManager) {
                    LinearLayoutManager llm = (LinearLayoutManager) manager;
                    boolean full = llm.findFirstCompletelyVisibleItemPosition() > 0
                            || llm.findLastCompletelyVisibleItemPosition() + 1 < getItemCount();
                    if (!full) {
                        setEnableLoadMore(false);
                    }
                }
            }
        }, 50);
    }

    /** The page load finished; more pages may follow. */
    public void loadMoreComplete() {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        mLoadMoreStatus = STATUS_DEFAULT;
        notifyItemChanged(getLoadMoreViewPosition());
    }

    /** No more pages: the footer says so. */
    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    /** No more pages; with gone the footer is removed instead. */
    public void loadMoreEnd(boolean gone) {
        // With no footer showing, the library returns without change. Here the flags are still
        // kept, so a footer that appears later requests no load, and with gone it stays hidden.
        if (getLoadMoreViewCount() == 0) {
            mNextLoadEnable = false;
            mLoadEndGone = gone;
            return;
        }
        int position = getLoadMoreViewPosition();
        mNextLoadEnable = false;
        mLoadEndGone = gone;
        mLoadMoreStatus = STATUS_END;
        if (gone) {
            notifyItemRemoved(position);
        } else {
            notifyItemChanged(position);
        }
    }

    /** The page load failed; tapping the footer tries again. */
    public void loadMoreFail() {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        mLoadMoreStatus = STATUS_FAIL;
        notifyItemChanged(getLoadMoreViewPosition());
    }

    private int getLoadMoreViewCount() {
        if (mLoadMoreListener == null || !mLoadMoreEnable || mData.isEmpty()) {
            return 0;
        }
        if (!mNextLoadEnable && mLoadEndGone) {
            return 0;
        }
        return 1;
    }

    private int getLoadMoreViewPosition() {
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount();
    }

    // ----- animation -----

    public void openLoadAnimation() {
        mOpenAnimationEnable = true;
    }

    public void openLoadAnimation(int animationType) {
        // The type is ignored, so every type gives the alpha fade-in of ALPHAIN. The library also
        // has scale and slide animations for the other types.
        mOpenAnimationEnable = true;
    }

    // ----- listeners -----

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    public final OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    // ----- RecyclerView.Adapter -----

    @Override
    public int getItemCount() {
        // By default the library shows only the empty view here, leaving the header and footer out
        // unless they are enabled for it. This stub keeps them around the empty view.
        if (isEmptyViewShown()) {
            return getHeaderLayoutCount() + 1 + getFooterLayoutCount();
        }
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        int headers = getHeaderLayoutCount();
        if (position < headers) {
            return HEADER_VIEW;
        }
        int adjusted = position - headers;
        int rows = isEmptyViewShown() ? 1 : mData.size();
        if (adjusted < rows) {
            return isEmptyViewShown() ? EMPTY_VIEW : getDefItemViewType(adjusted);
        }
        return adjusted - rows < getFooterLayoutCount() ? FOOTER_VIEW : LOADING_VIEW;
    }

    /** View type of the data row at the given list position. */
    protected int getDefItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        K holder;
        switch (viewType) {
            case HEADER_VIEW:
                holder = createBaseViewHolder(detach(mHeaderLayout));
                break;
            case FOOTER_VIEW:
                holder = createBaseViewHolder(detach(mFooterLayout));
                break;
            case EMPTY_VIEW:
                holder = createBaseViewHolder(createEmptyContainer(parent));
                break;
            case LOADING_VIEW:
                holder = createBaseViewHolder(createLoadMoreView(parent));
                break;
            default:
                holder = onCreateDefViewHolder(parent, viewType);
                bindViewClickListener(holder);
                break;
        }
        holder.setAdapter(this);
        return holder;
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, mLayoutResId);
    }

    protected K createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return createBaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        // This is always a plain BaseViewHolder. The library builds the adapter's own holder class
        // K through reflection, so a subclass holder type fails with a ClassCastException where
        // this is used as that subclass.
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        switch (holder.getItemViewType()) {
            case HEADER_VIEW:
            case FOOTER_VIEW:
            case EMPTY_VIEW:
                break;
            case LOADING_VIEW:
                bindLoadMoreView(holder);
                break;
            default:
                convert(holder, getItem(position - getHeaderLayoutCount()));
                break;
        }
    }

    @Override
    public void onViewAttachedToWindow(K holder) {
        super.onViewAttachedToWindow(holder);
        int type = holder.getItemViewType();
        // Header, footer, empty and loading rows get no full span under a
        // StaggeredGridLayoutManager, as they do in the library. Only the fade-in is applied here.
        if (mOpenAnimationEnable && type != HEADER_VIEW && type != FOOTER_VIEW && type != EMPTY_VIEW
                && type != LOADING_VIEW && holder.getLayoutPosition() > mLastAnimatedPosition) {
            ObjectAnimator.ofFloat(holder.itemView, "alpha", 0f, 1f).setDuration(300).start();
            mLastAnimatedPosition = holder.getLayoutPosition();
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup old = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    if (type == HEADER_VIEW || type == FOOTER_VIEW || type == EMPTY_VIEW || type == LOADING_VIEW) {
                        return grid.getSpanCount();
                    }
                    return old == null ? 1 : old.getSpanSize(position - getHeaderLayoutCount());
                }
            });
        }
    }

    private void bindViewClickListener(final BaseViewHolder holder) {
        // The listeners are set on every row and read at click time. The library sets them only if
        // the item click or long-click listener was already set when the holder was made.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position - getHeaderLayoutCount());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = holder.getAdapterPosition();
                return mOnItemLongClickListener != null && position != RecyclerView.NO_POSITION
                        && mOnItemLongClickListener.onItemLongClick(BaseQuickAdapter.this, v, position - getHeaderLayoutCount());
            }
        });
    }

    private View createEmptyContainer(ViewGroup parent) {
        FrameLayout container = new FrameLayout(parent.getContext());
        container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (mEmptyView == null && mEmptyLayoutResId != 0) {
            mEmptyView = LayoutInflater.from(parent.getContext()).inflate(mEmptyLayoutResId, container, false);
        }
        if (mEmptyView != null) {
            detach(mEmptyView);
            container.addView(mEmptyView);
        }
        return container;
    }

    private View createLoadMoreView(ViewGroup parent) {
        TextView text = new TextView(parent.getContext());
        int height = (int) (40 * parent.getResources().getDisplayMetrics().density);
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        text.setGravity(Gravity.CENTER);
        return text;
    }

    private void bindLoadMoreView(final K holder) {
        TextView text = (TextView) holder.itemView;
        if (mLoadMoreStatus == STATUS_DEFAULT && mNextLoadEnable && mLoadMoreListener != null) {
            mLoadMoreStatus = STATUS_LOADING;
            Runnable request = new Runnable() {
                @Override
                public void run() {
                    if (mLoadMoreListener != null) {
                        mLoadMoreListener.onLoadMoreRequested();
                    }
                }
            };
            if (mRecyclerView != null) {
                mRecyclerView.post(request);
            } else {
                request.run();
            }
        }
        switch (mLoadMoreStatus) {
            case STATUS_FAIL:
                text.setText("加载失败，请点我重试");
                text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mLoadMoreStatus == STATUS_FAIL) {
                            mLoadMoreStatus = STATUS_DEFAULT;
                            notifyItemChanged(getLoadMoreViewPosition());
                        }
                    }
                });
                break;
            case STATUS_END:
                text.setText("没有更多数据");
                text.setOnClickListener(null);
                break;
            default:
                text.setText("正在加载中...");
                text.setOnClickListener(null);
                break;
        }
    }

    private static LinearLayout newContainer(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    private static View detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    // ----- listener types -----

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
    }
}
