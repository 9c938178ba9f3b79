// Stand-in for androidx.databinding:databinding-runtime (ViewDataBinding), which no registry serves.
// Carries the members the app's generated binding classes call: view-tree mapping by
// "layout/..._0" / "binding_N" tags and ids, included layouts, rebind scheduling on the main thread.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

/**
 * Base class of the generated bindings. Subclasses set dirty flags and call requestRebind();
 * the pending bindings then run once on the main thread, or at once through
 * executePendingBindings().
 */
public abstract class ViewDataBinding extends BaseObservable {

    private static final String BINDING_TAG_PREFIX = "binding_";

    private static final Handler UI_HANDLER = new Handler(Looper.getMainLooper());

    private final DataBindingComponent mBindingComponent;

    private final View mRoot;

    private boolean mPendingRebind;

    private boolean mIsExecutingPendingBindings;

    private ViewDataBinding mContainingBinding;

    private LifecycleOwner mLifecycleOwner;

    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            // This runs the bindings even while the root view is detached from its window; the
            // library on newer API levels waits until the view is attached.
            executePendingBindings();
        }
    };

    /**
     * This stub ignores localFieldCount and keeps no field observers, so observable fields never
     * call onFieldChange. It also has no check that the caller's thread has a Looper; the library
     * throws in that case.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mBindingComponent = bindingComponent instanceof DataBindingComponent
                ? (DataBindingComponent) bindingComponent : null;
        mRoot = root;
    }

    public abstract boolean setVariable(int variableId, Object value);

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    /**
     * The outermost view of the bound layout.
     */
    public View getRoot() {
        return mRoot;
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is only stored here, and requestRebind never looks at it, whereas the library
        // holds rebinds until the owner is at least STARTED.
        mLifecycleOwner = lifecycleOwner;
    }

    /**
     * Runs the pending bindings now. An included binding hands on to the binding that contains it.
     */
    public void executePendingBindings() {
        if (mContainingBinding != null) {
            mContainingBinding.executePendingBindings();
        } else {
            executeBindingsInternal();
        }
    }

    private void executeBindingsInternal() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    /**
     * Schedules executePendingBindings() on the main thread (once, however often it is asked).
     */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        // A plain main-thread Handler post is used here, where the library on newer API levels
        // schedules a Choreographer frame callback.
        UI_HANDLER.post(mRebindRunnable);
    }

    /**
     * Detaches the binding from its views; no further rebinds are made.
     */
    public void unbind() {
        UI_HANDLER.removeCallbacks(mRebindRunnable);
        if (mRoot != null && mRoot.getTag(androidx.databinding.library.R.id.dataBinding) == this) {
            mRoot.setTag(androidx.databinding.library.R.id.dataBinding, null);
        }
    }

    protected void setRootTag(View view) {
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    protected void setRootTag(View[] views) {
        for (View view : views) {
            setRootTag(view);
        }
    }

    /**
     * Makes an included layout's binding rebind together with this one.
     */
    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.mContainingBinding = this;
        }
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        if (other != null) {
            other.executeBindingsInternal();
        }
    }

    static ViewDataBinding getBinding(View view) {
        if (view != null) {
            Object tag = view.getTag(androidx.databinding.library.R.id.dataBinding);
            if (tag instanceof ViewDataBinding) {
                return (ViewDataBinding) tag;
            }
        }
        return null;
    }

    protected static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    protected static <T> T getFromArray(T[] arr, int index) {
        if (arr == null || index < 0 || index >= arr.length) {
            return null;
        }
        return arr[index];
    }

    protected static int getColorFromResource(View view, int resourceId) {
        // Context.getColor needs API 23, and this stub has no fallback for older devices, unlike
        // the library.
        return view.getContext().getColor(resourceId);
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind(asComponent(bindingComponent), view, layoutId);
    }

    @SuppressWarnings("unchecked")
    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return (T) DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, asComponent(bindingComponent));
    }

    private static DataBindingComponent asComponent(Object bindingComponent) {
        if (bindingComponent == null || bindingComponent instanceof DataBindingComponent) {
            return (DataBindingComponent) bindingComponent;
        }
        throw new IllegalArgumentException("Not a DataBindingComponent: " + bindingComponent);
    }

    /**
     * Walks the tree under root and returns the views of the layout by binding slot: the root
     * (tag "layout/name_N" gives slot N), views tagged "binding_N", views whose id is a key of
     * viewsWithIds, and the bindings of included layouts as given by includes.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) {
            return;
        }
        Object objTag = view.getTag();
        String tag = objTag instanceof String ? (String) objTag : null;
        int index = -1;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            int underscore = tag.lastIndexOf('_');
            index = underscore > 0 ? parseIndex(tag, underscore + 1) : -1;
            // If the root tag has no numeric suffix, this stub still puts the root in slot 0; the
            // library leaves the root unmapped in that case.
            if (index < 0) {
                index = 0;
            }
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)) {
            index = parseIndex(tag, BINDING_TAG_PREFIX.length());
        }
        if (index >= 0) {
            if (index < bindings.length && bindings[index] == null) {
                bindings[index] = view;
            }
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            int idIndex = viewsWithIds.get(view.getId(), -1);
            if (idIndex >= 0 && idIndex < bindings.length && bindings[idIndex] == null) {
                bindings[idIndex] = view;
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            Object childObjTag = child.getTag();
            String childTag = childObjTag instanceof String ? (String) childObjTag : null;
            // Any child whose tag looks like "layout/..." is skipped even when the parent's slot
            // has no matching include, so its subtree is never walked. The library walks such
            // children like any other view.
            if (childTag != null && childTag.startsWith("layout") && childTag.indexOf('/') > 0) {
                // The root of an included layout: bind it with its own binding, never map its views here.
                bindInclude(bindingComponent, child, childTag, bindings, includes, index);
                continue;
            }
            mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
        }
    }

    private static void bindInclude(DataBindingComponent bindingComponent, View child, String childTag,
            Object[] bindings, IncludedLayouts includes, int parentIndex) {
        if (includes == null || parentIndex < 0 || parentIndex >= includes.layouts.length
                || includes.layouts[parentIndex] == null) {
            return;
        }
        int underscore = childTag.lastIndexOf('_');
        String name = childTag.substring(childTag.indexOf('/') + 1, underscore > 0 ? underscore : childTag.length());
        String[] names = includes.layouts[parentIndex];
        for (int j = 0; j < names.length; j++) {
            int slot = includes.indexes[parentIndex][j];
            if (name.equals(names[j]) && slot < bindings.length && bindings[slot] == null) {
                bindings[slot] = DataBindingUtil.bind(bindingComponent, child, includes.layoutIds[parentIndex][j]);
                return;
            }
        }
    }

    private static int parseIndex(String tag, int start) {
        if (start >= tag.length()) {
            return -1;
        }
        int value = 0;
        for (int i = start; i < tag.length(); i++) {
            char c = tag.charAt(i);
            if (c < '0' || c > '9') {
                return -1;
            }
            value = value * 10 + (c - '0');
        }
        return value;
    }

    /**
     * The included layouts of a binding layout, by the binding slot of the view that holds them.
     */
    public static class IncludedLayouts {

        public final String[][] layouts;

        public final int[][] indexes;

        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
