/*
 * Runs lazyLoad() only once two flags are both set: the view has been created and the fragment has
 * been marked visible to the user. Whichever of onViewCreated or setUserVisibleHint(true) comes
 * second triggers the load.
 */
package com.midetro.android.roadtrans.driver.fragment.forum;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {

    public boolean viewCreated;
    public boolean userVisible;

    /**
     * A new load needs both flags set again, so repeated visible hints on the same view do not
     * reload. Subclasses can still call lazyLoad directly and skip this check.
     */
    public final void loadIfReady() {
        if (this.viewCreated && this.userVisible) {
            this.lazyLoad();
            //每次加载完数据后 将变量值初始化
            this.viewCreated = false;
            this.userVisible = false;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 初始化view
        initViews();
        // 标记view已创建
        viewCreated = true;
        // initViews has already run at this point, so a lazyLoad started here finds the views set
        // up.
        loadIfReady();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            this.userVisible = true;
            this.loadIfReady();
        } else {
            // Hiding clears only the visibility flag, so the next visible hint can load again
            // while the view is alive.
            this.userVisible = false;
        }
    }

    public void initViews() {
    }

    ;

    public void lazyLoad() {
    }

    ;

}
