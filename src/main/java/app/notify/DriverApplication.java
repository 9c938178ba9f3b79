/*
 * Application subclass that starts the SDKs on the main thread in onCreate. It then, on a
 * background thread, saves the resolved server host and starts the login and dictionary loaders.
 * The inner InitReceiver tracks when startup is complete: it is a local broadcast receiver whose
 * count starts at three and drops on each login, base-code or user-info action. When the count
 * reaches zero, the receiver marks the application ready, broadcasts init_data_finish and
 * unregisters itself through releaseApp. A static context and a concurrent parameter map are
 * shared with the rest of the app.
 */
package app.notify;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.collection.ArraySet;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.hdgq.locationlib.LocationOpenApi;
import com.midetro.android.roadtrans.driver.R;
import com.pgyersdk.crash.PgyCrashManager;

import app.api.request.AutoLogin;
import app.api.request.UserInfoRequest;
import app.core.ConfigStore;
import app.core.FilterState;
import app.core.Global;
import app.core.UserSession;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.notification.ConfigBootstrap;
import app.popup.DictionaryLoader;
import app.popup.FlagCache;
import app.toast.BroadcastUtil;
import app.toast.CrashHandler;
import port.codes.InAppMessenger;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 司机端Application
 */
public class DriverApplication extends Application {

  /**
   * 初始化数据本地广播接收器
   */
  public class InitReceiver extends BroadcastReceiver {
    /**
     * Number of startup signals still expected; only a value of exactly zero ends initialization.
     * LocalBroadcastManager delivers on the main thread, so the decrements run one at a time
     * there.
     */
    public volatile int pendingCount = 3;

    /**
     * Lists the three actions that move the count; registerInitReceiver uses this filter.
     */
    public final IntentFilter createFilter() {
      IntentFilter filter = new IntentFilter();
      filter.addAction("com.midetro.android.library:login");
      filter.addAction("base_code_load_end");
      filter.addAction("com.midetro.android.library:user_info");
      return filter;
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onReceive(Context context, Intent intent) {
      String action = intent.getAction();
      Log.i("RoadTransApplication.LoadingReceiver.onReceive", "action is " + action);
      // Worked cases. Logged in: login takes 3 to 2, then base_code_load_end and user_info take it
      // to 0. Not logged in: login decrements twice, once in the else branch and once by falling
      // through, so 3 becomes 1, and base_code_load_end alone finishes it.
      switch (action) {
        case "com.midetro.android.library:login":
          //请求用户个人信息,需要在用户已登录的状态下
          if (UserSession.isLoggedIn()) {
            ApiRequest userInfoRequest = new UserInfoRequest();
            userInfoRequest.setCallback(new DataCallback<Void>() {
              @Override
              public void onResult(boolean success, String msg, Void value) {
              }
            });
            // The request's own result is ignored here; the count only moves when the user_info
            // action arrives.
            userInfoRequest.execute(new Void[0]);
            FlagCache.loadFlags();
          } else {
            --pendingCount;
          }
          // 继续执行下面的计数递减
        case "base_code_load_end":
        case "com.midetro.android.library:user_info":
          pendingCount--;
          break;
      }
      String message = "now actionSemaphore is " + pendingCount;
      // Checked after every action, so the finishing steps run on the delivery that brings the
      // count to zero. releaseApp then unregisters this receiver, so later actions are no longer
      // counted.
      if (pendingCount == 0) {
        setReady(true);
        BroadcastUtil.sendAction(DriverApplication.this, "init_data_finish");
        releaseApp(DriverApplication.this);
      }
    }
  }

  /**
   * Shared key-value store. It is a ConcurrentHashMap, so a null key or value makes putParam or
   * getParam throw NullPointerException.
   */
  public Map<String, Object> params = new ConcurrentHashMap<>();
  public boolean ready = false;
  /**
   * Assigned in onCreate; getAppContext returns null to anything that runs before that.
   */
  public static Context appContext;
  public LocalBroadcastManager broadcastManager = null;
  public InitReceiver initReceiver = null;

  public DriverApplication() {
    new ArraySet<>();
  }

  /**
   * 初始化应用配置
   */
  public static void initApp(DriverApplication your) {
    // Called from the background thread started in onCreate, after the server host has been saved.
    your.initSdks();
  }

  /**
   * 释放初始化应用配置资源
   */
  public static void releaseApp(DriverApplication your) {
    // Called by InitReceiver once its count reaches zero.
    your.unregisterInitReceiver();
  }

  /**
   * 取得应用上下文
   *
   * @return 返回内容
   */
  public static Context getAppContext() {
    return appContext;
  }

  static {
    // Runs once, when the class is first initialized, before any instance exists.
    new ConfigBootstrap.BootstrapTask();
  }

  /**
   * 初始化各SDK
   */
  public final void initSdks() {
    // The receiver is registered before the loaders start, so actions they broadcast afterwards
    // are counted.
    registerInitReceiver();
    AutoLogin.checkAutoLogin(this);
    DictionaryLoader.startLoading();
  }

  public boolean isReady() {
    return ready;
  }

  @SuppressLint("LongLogTag")
  public final void registerInitReceiver() {
    broadcastManager = LocalBroadcastManager.getInstance(this);
    initReceiver = new InitReceiver();
    broadcastManager.registerReceiver(initReceiver, initReceiver.createFilter());
  }

  @SuppressLint("LongLogTag")
  public final void unregisterInitReceiver() {
    // Returns without effect if registerInitReceiver never ran.
    if (broadcastManager == null) {
      return;
    }
    if (initReceiver != null) {
      broadcastManager.unregisterReceiver(initReceiver);
    }
  }

  @Override
  public void onCreate() {
    super.onCreate();
    params.clear();
    appContext = getApplicationContext();
    Global.initialize(this);
    //Toast 封装初始化
    ToastUtils.init(this);
    InAppMessenger.getInstance(this);
    //异常捕获
    CrashHandler.setListener(new CrashHandler.ExceptionListener() {
      @Override
      public void uncaughtException(Thread t, Throwable e) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
          @Override
          public void run() {
          }
        });
      }
    });
    //初始化App代码库
    AppConfig.init(this);
    // The category is the app-name resource, the fixed id and the decoded key joined with no
    // separator.
    FilterState.reset().setEnabled(true).setKeyword("DRIVERANDSHIPPER").setCategory(getAppName()+getAppId()+decodeAppKey());
    //初始化Push 分享
    PushShareInit.setContext(this);
    PushShareInit.initPush(false);
    PushShareInit.initShare(false);
    PgyCrashManager.register(this);
    //初始化定位SDK
    LocationOpenApi.init(this);
    // Resolving the server host, saving settings and calling initApp all run off the main thread,
    // and the host is saved before initApp starts the loaders.
    new Thread(new Runnable() {
      @Override
      public void run() {
        ConfigStore store = Global.getSettings();
        store.setServerUrl(Global.resolveServerHost());
        store.save();
        initApp(DriverApplication.this);
      }
    }).start();
  }

  /**
   * 设置资源对象的状态
   *
   * @param ready 数据标识
   * @return 返回内容
   */
  private boolean setReady(boolean ready) {
    // Returns the value just assigned; the caller in InitReceiver ignores it.
    return this.ready = ready;
  }

  /**
   * 解码App键值
   *
   * @return 返回内容
   */
  public final String decodeAppKey() {
    // Each entry of an integer array resource becomes one byte. Even indices are XORed with 0x23
    // and reduced by 8; odd indices are XORed with 0x1a and reduced by 11. The cast keeps only the
    // low 8 bits.
    int[] the_last = getResources().getIntArray(R.array.the_last);
    byte[] bytes = new byte[the_last.length];
    for (int i = 0; i < the_last.length; ++i) {
      if (i % 2 == 0) {
        bytes[i] = (byte) ((the_last[i] ^ 0x23) - 8);
      } else {
        bytes[i] = (byte) ((the_last[i] ^ 0x1a) - 11);
      }
    }
    // The bytes are decoded with the platform default charset.
    return new String(bytes);
  }

  public void putParam(String key, Object value) {
    this.params.put(key, value);
  }

  public Object getParam(String key) {
    return this.params.get(key);
  }

  /**
   * 取得资源中的第一段内容
   *
   * @return 返回内容
   */
  public final String getAppName() {
    // Reads a string resource, which forms the first part of the FilterState category.
    return getString(R.string.the_first);
  }
  public final String getAppId() {
    return "YOUR_APP_KEY_PART";
  }
}
