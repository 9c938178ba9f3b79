/*
 * Turns task-state, round-trip and box-type codes into display text for layout bindings, and
 * closes the activity through onActionClick. Code lookups go through DictionaryLoader
 * dictionaries, and the binding methods near the end only delegate to the lookup helpers. The
 * result callback has an empty body.
 */
package app.driver.task.presenter;

import androidx.appcompat.app.AppCompatActivity;

import app.res.callback.ResultCallback;
import app.res.callback.ResultCallback2;
import app.popup.DictionaryLoader;
import app.listener.RefreshListener;

/**
 * 任务状态文本转换，并可关闭所在页面
 */
public class TaskStatusPresenter implements ResultCallback2<Void> {

    public AppCompatActivity activity;

    public RefreshListener refreshListener;

    public TaskStatusPresenter(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ResultCallback<Void> result) {
        // 无需处理
    }

    // 从 DictionaryLoader 查字典 code→value
    public String lookupRoundTrip(String code) {
        return DictionaryLoader.findCode("ROUNDTRIP", code);
    }

    public String lookupTaskState(String code) {
        // The dictionary text 已确认 is shown as 等待运输中; every other value, null included, passes
        // through unchanged.
        String text = DictionaryLoader.findCode("DRAYAGE_TASKSTATE", code);
        if ("已确认".equals(text)) {
            return "等待运输中";
        }
        return text;
    }

    // 箱型显示
    public String describeBoxType(String type) {
        // Only "E" means an empty box; any other value, null included, shows 重箱.
        return "E".equals(type) ? "空箱" : "重箱";
    }

    // 追加个数
    public String appendUnit(String num) {
        // String concatenation turns a null count into "null个".
        return num + "个";
    }

    // 关闭当前页面
    public void finishActivity() {
        // Closes the activity passed to the constructor, so that field must not be null.
        activity.finish();
    }

    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    // 绑定布局中的名称
    public String formatEndDate(String taskState) {
        return lookupTaskState(taskState);
    }

    public String formatRange(String isLoaded) {
        return describeBoxType(isLoaded);
    }

    public String formatDistance(String roundTrip) {
        return lookupRoundTrip(roundTrip);
    }

    public String formatTaskNo(String ctnQuantity) {
        return appendUnit(ctnQuantity);
    }

    public void onActionClick() {
        finishActivity();
    }
}
