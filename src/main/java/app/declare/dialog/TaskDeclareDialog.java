/*
 * Ties the declaration action to its page and to the listener run once the action completes;
 * callback stays null until setCallback is called, and a later call replaces it.
 */
package app.declare.dialog;

import android.content.Context;

import app.listener.RefreshListener;

/**
 * 申报详情页面的申报操作项（布局变量 declareItem）：持有页面和操作完成后的刷新回调
 */
public class TaskDeclareDialog {

    /** 所在页面 **/
    public final Context context;

    /** 操作完成后刷新详情 **/
    public RefreshListener callback = null;

    public TaskDeclareDialog(Context context) {
        this.context = context;
    }

    public void setCallback(RefreshListener callback) {
        this.callback = callback;
    }
}
