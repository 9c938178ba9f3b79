package app.notify;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;

/**
 * One shared spinner dialog. The handler is bound to the Looper of the thread that first loads
 * this class, and dismissTask runs there.
 */
public class ProgressHelper {

  //用于判定显示的dialog是否不为null
  public static ProgressDialog progressDialog = null;
  //传递消息对象用的 handler 这里使用内部类创建，如有需要可以放在外边定义为全局变量
  public static final Handler handler = new Handler() {
  };

  //delay 时间用的Runnable实例 消失打开的dialog实例
  public static Runnable dismissTask = new Runnable() {
    @Override
    public void run() {
      if (progressDialog != null && progressDialog.isShowing()) {
        progressDialog.dismiss();
        // Nulling the field lets the next showProgress build a fresh dialog.
        progressDialog = null;
      }
    }
  };

  /**
   * 显示进度对话框.
   *
   * @param cont 上下文
   * @param task_name 显示的内容
   */
  public static void showProgress(Context cont, final String task_name) {
    // While a dialog exists, a new call keeps its message and only cancels a pending dismiss. So
    // show, setBusy(false), show within 200 ms keeps a single dialog on screen.
    if (progressDialog == null) {
      progressDialog = new ProgressDialog(cont);
      progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
      //点击外部无法取消
      progressDialog.setCanceledOnTouchOutside(false);
      //点击返回键无法取消
      progressDialog.setCancelable(false);
      progressDialog.setMessage(task_name);
      progressDialog.show();
    } else {
      //存在已经显示的ProgressDialog 不再创建ProgressDialog 注意此处仅取消了消失Dialog的显示Task
      handler.removeCallbacks(dismissTask);
    }
  }

  /**
   * 关闭进度对话框
   *
   * @param is_busy 为true时立即关闭，否则延迟200毫秒关闭
   */
  public static void setBusy(Boolean is_busy) {
    // is_busy is unboxed here, so null throws.
    if (!is_busy) {
      //延迟关闭
      handler.postDelayed(dismissTask, 200);
    } else {
      //取消延迟关闭任务
      handler.removeCallbacks(dismissTask);
      //立即关闭
      if (progressDialog != null && progressDialog.isShowing()) {
        progressDialog.dismiss();
        progressDialog = null;
      }
    }
  }

  /**
   * 显示进度对话框，同 {@link #showProgress(Context, String)}
   */
  public static void show(Context cont, String task_name) {
    showProgress(cont, task_name);
  }

  /**
   * 显示进度对话框，同 {@link #showProgress(Context, String)}
   */
  public static void showLoading(Context cont, String task_name) {
    showProgress(cont, task_name);
  }

  /**
   * 关闭进度对话框，同 {@link #setBusy(Boolean)}
   */
  public static void dismiss(boolean is_busy) {
    setBusy(is_busy);
  }

  /** 同 {@link #setBusy(Boolean)} */
  public static void hide(boolean is_busy) {
    setBusy(is_busy);
  }

  /** 同 {@link #setBusy(Boolean)} */
  public static void close(boolean is_busy) {
    setBusy(is_busy);
  }

  /** 同 {@link #setBusy(Boolean)} */
  public static void closeProgress(boolean is_busy) {
    setBusy(is_busy);
  }

  /** 同 {@link #setBusy(Boolean)} */
  public static void dismissProgress(boolean is_busy) {
    setBusy(is_busy);
  }

  /** 同 {@link #setBusy(Boolean)} */
  public static void setEnabled(boolean is_busy) {
    setBusy(is_busy);
  }

  /**
   * 设置当前进度对话框能否用返回键取消（没有显示中的对话框时不做处理）
   *
   * @param cancelable 是否可取消
   */
  public static void setCancelable(boolean cancelable) {
    if (progressDialog != null) {
      progressDialog.setCancelable(cancelable);
    }
  }
}
