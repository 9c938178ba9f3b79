/*
 * Sends push alias or tag settings through JPushInterface and keeps each submitted task by its
 * sequence number until the push library reports success. Callers take the shared object from
 * getInstance, then call handleAction with a sequence and a task, or enqueue, which turns a driver
 * task into an alias task by copying driverId into alias before handing it on. handleAction stores
 * the task in pendingTasks before the push call, and the result callback removes it only when the
 * code is 0. The on...Result methods only log the message they receive.
 */
package app.notification;

import android.content.Context;
import android.util.Log;
import android.util.SparseArray;

import java.util.Set;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.TagAliasCallback;

/**
 * 推送别名与标签的设置
 * <p>
 * 调用方把要设置的别名或标签放在 {@link BootstrapTask} 中，连同序号交给 {@link #handleAction}；
 * 任务在收到结果前按序号保存。推送回调（PushMessageReceiver）把结果交给 on...Result 方法记录。
 * </p>
 */
public class ConfigBootstrap {

    public static final String TAG = "ConfigBootstrap";

    /**
     * 设置（别名或标签）
     */
    public static final int ACTION_SET = 2;

    /**
     * 别名/标签任务的序号，由调用方在提交前设置
     */
    public static int sequence = 0;

    /**
     * 司机信息任务的序号，由调用方在提交前递增
     */
    public static int requestId = 0;

    public static ConfigBootstrap instance = null;

    /**
     * 已提交、尚未收到结果的任务，按序号保存
     */
    public final SparseArray<BootstrapTask> pendingTasks = new SparseArray<>();

    /**
     * Creates the single object on first use; synchronized so two threads calling at once cannot
     * each create one.
     */
    public static synchronized ConfigBootstrap getInstance() {
        if (instance == null) {
            instance = new ConfigBootstrap();
        }
        return instance;
    }

    /**
     * 执行任务：action 为 {@link #ACTION_SET} 时，aliasAction 为 true 设置别名，否则设置标签
     *
     * @param context  上下文
     * @param sequence 序号
     * @param task     任务
     */
    public void handleAction(Context context, final int sequence, BootstrapTask task) {
        // Null tasks and any action other than ACTION_SET, such as the default 0, are ignored and
        // never stored.
        if (task == null || task.action != ACTION_SET) {
            return;
        }
        // Stored before the push call so the callback can remove it under the same sequence; a
        // second task with an equal sequence replaces the first.
        pendingTasks.put(sequence, task);
        TagAliasCallback callback = new TagAliasCallback() {
            @Override
            public void gotResult(int code, String alias, Set<String> tags) {
                Log.i(TAG, "sequence " + sequence + " result " + code);
                // Only code 0 removes the entry; any other code leaves the task in pendingTasks.
                if (code == 0) {
                    pendingTasks.remove(sequence);
                }
            }
        };
        // aliasAction picks the branch; the task's other field (tags or alias) is not sent.
        if (task.aliasAction) {
            JPushInterface.setAlias(context, task.alias, callback);
        } else {
            JPushInterface.setTags(context, task.tags, callback);
        }
    }

    /**
     * 提交司机信息任务：以司机ID作为推送别名
     *
     * @param context   上下文
     * @param requestId 序号
     * @param task      任务（driverId 为司机ID）
     */
    public void enqueue(Context context, int requestId, BootstrapTask task) {
        // Forces the alias branch whatever the caller set, but action is left as given, so it must
        // already be ACTION_SET or handleAction drops the task.
        task.aliasAction = true;
        task.alias = task.driverId;
        handleAction(context, requestId, task);
    }

    public void onAliasResult(Context context, JPushMessage message) {
        Log.i(TAG, "alias result: " + message);
    }

    public void onTagCheckResult(Context context, JPushMessage message) {
        Log.i(TAG, "tag check result: " + message);
    }

    public void onMobileNumberResult(Context context, JPushMessage message) {
        Log.i(TAG, "mobile number result: " + message);
    }

    public void onTagResult(Context context, JPushMessage message) {
        Log.i(TAG, "tag result: " + message);
    }

    /**
     * 别名/标签任务
     */
    public static class BootstrapTask {
        //操作，2 设置
        public int action = 0;
        //true 设置别名，false 设置标签
        public boolean aliasAction = false;
        //别名
        public String alias = null;
        //标签
        public Set<String> tags = null;
        //是否自动执行
        public boolean autoStart = false;
        //司机ID
        public String driverId = null;
    }
}
