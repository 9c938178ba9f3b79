/*
 * Keeps application-wide resources in one shared instance that initialize(Context) creates. Every
 * static getter reads that instance, so initialize must run before any of them, and calling it
 * again replaces the instance. The constructor stores the context, makes a main-looper Handler,
 * loads the persisted settings and then builds the shared OkHttp client, whose network interceptor
 * stamps each request with a User-Agent made from device and package data. resolveServerHost
 * stands apart: it probes a heartbeat endpoint and picks a server address from the outcome.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.res.IntegerIds;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 全局管理类
 * <p>
 * 统一管理应用级别的全局资源，包括：
 *
 * <ul>
 *   <li>OkHttpClient 实例 - 用于网络请求</li>
 *   <li>Context 引用 - 用于访问资源和系统服务</li>
 *   <li>Handler 实例 - 用于主线程消息处理</li>
 * </ul>
 *
 * <p>
 * 使用单例模式确保全局资源的唯一性和一致性。
 * </p>
 */
public class Global {
    /**
     * 单例
     */
    public static Global instance = null;
    /**
     * 应用上下文
     */
    public Context appContext = null;
    /**
     * OkHttp客户端
     */
    public OkHttpClient httpClient = null;
    /**
     * 主线程 Handler，用于在主线程中执行任务
     */
    public Handler mainHandler = null;

    /**
     * Created in the constructor; ConfigStore's constructor loads the stored values and saves them
     * back.
     */
    public ConfigStore settings = null;

    public static void initialize(Context context) {
        instance = new Global(context);
    }

    /**
     * 构造
     *
     * @param context 应用上下文
     */
    public Global(Context context) {
        // appContext must be set before initHttpClient, which reads resources and package data
        // through it.
        appContext = context;
        // Bound to the main looper, so posted tasks run on the UI thread whichever thread builds
        // Global.
        mainHandler = new Handler(Looper.getMainLooper());
        settings = new ConfigStore(context);
        initHttpClient();
    }

    public static ConfigStore getSettings() {
        return instance.settings;
    }

    /**
     * 获取服务器地址（心跳检测成功时返回新地址，否则返回默认地址）
     */
    public static String resolveServerHost() {

        // Both lookups use the same property key, so when it is set both names hold its value and
        // the result is that value either way; only when it is unset do the two defaults differ.
        String DEFAULT_SERVER_URL = System.getProperty("roadtrans.server", "https://www.server-one.example");
        String NEW_SERVER_URL = System.getProperty("roadtrans.server", "https://www.server-two.example");

        // A separate client, so the 1 s connect timeout applies only to this probe.
        OkHttpClient okHttpClient = new OkHttpClient();
        //设置1s连接超时
        okHttpClient = okHttpClient.newBuilder().connectTimeout(1000, TimeUnit.MILLISECONDS).build();
        Request request = new Request.Builder()
                .url(NEW_SERVER_URL + "/roadtrans-webservice/api/code/heartbeat")
                .method("GET", null)
                .build();
        Response response;
        try {
            response = okHttpClient.newCall(request).execute();
            // Only a 2xx status selects the probed address, and reading the body with string()
            // also closes it. Any other status, or an IOException, falls back to the default.
            if (response.isSuccessful()) {
                System.out.println(response.body().string());
                return NEW_SERVER_URL;
            }
            response.close();
        } catch (IOException e) {}
        return DEFAULT_SERVER_URL;
    }

    /**
     * 获取应用上下文
     *
     * @return 应用上下文
     */
    public static Context getContext() {
        // Like the other static getters, this throws NullPointerException if initialize has not
        // run.
        return instance.appContext;
    }

    /**
     * 获取OkHttp客户端实例
     *
     * @return OkHttpClient实例，包含所有预配置的网络设置
     */
    public static OkHttpClient getHttpClient() {
        return instance.httpClient;
    }

    /**
     * 获取主线程 Handler
     * <p>
     * 用于在主线程（UI线程）中执行任务和更新UI。
     * </p>
     *
     * @return 主线程 Handler 实例
     */
    public static Handler getMainHandler() {
        return instance.mainHandler;
    }
    

    /**
     * 初始化OkHttp客户端，配置网络请求参数和拦截器。
     * <p>
     * 此方法会根据设备信息和应用版本信息构建一个自定义User-Agent，
     * 并配置连接、读写超时时间，同时添加网络拦截器以确保每次请求都携带正确的User-Agent头信息。
     * </p>
     */
    public final void initHttpClient() {
        // 构建自定义User-Agent字符串，包含应用包名、版本信息及设备详情
        final StringBuilder userAgent = new StringBuilder();
        // 添加操作系统类型
        userAgent.append("Android");
        // 分隔符
        userAgent.append("/");
        // 设备品牌
        userAgent.append(Build.BRAND);
        // 分隔符
        userAgent.append("/");
        // 设备模型
        userAgent.append(Build.MODEL);
        // 开始版本信息部分
        userAgent.append("(");
        // 添加系统构建ID
        userAgent.append(Build.ID);
        // 结束版本信息
        userAgent.append(")");
        // 分隔符
        userAgent.append("/");
        // 添加API级别
        userAgent.append(Build.VERSION.SDK_INT);
        // 开始API版本信息
        userAgent.append("(");
        // 添加系统版本名称
        userAgent.append(Build.VERSION.RELEASE);
        // 结束API版本信息
        userAgent.append(")");
        // 分隔符
        userAgent.append("/");

        // 添加业务版本信息
        userAgent.append(1);
        // 开始业务版本详细信息
        userAgent.append("(");
        // The business version is fixed, so with SDK 30 and release 11 the string so far is
        // Android/BRAND/MODEL(ID)/30(11)/1(1.0)/. If the package lookup below fails, nothing more
        // is appended and the header ends with that slash.
        userAgent.append("1.0");
        // 结束业务版本详细信息
        userAgent.append(")");

        // 分隔符
        userAgent.append("/");


        // 添加应用包信息
        try {
            // 获取当前应用的包信息
            final PackageInfo packageInfo = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
            // 添加包名
            userAgent.append(appContext.getPackageName());
            // 分隔符
            userAgent.append("/");
            // 添加版本号
            userAgent.append(packageInfo.versionCode);
            // 开始版本名称
            userAgent.append("(");
            // 添加版本名称
            userAgent.append(packageInfo.versionName);
            // 结束版本名称
            userAgent.append(")");
            // 添加分隔符
            userAgent.append(".");
        } catch (final PackageManager.NameNotFoundException e) {
            // 如果获取包信息失败，记录错误日志
            Log.e("Global.initOkHttpClient", "PackageManager error", e);
        }

        // 创建OkHttpClient建造者对象
        final OkHttpClient.Builder httpBuilder = new OkHttpClient.Builder();

        // 配置全局连接、读写超时时间
        httpBuilder.connectTimeout(appContext.getResources().getInteger(IntegerIds.http_default_connect_timeout), TimeUnit.MILLISECONDS);
        // Each timeout is an integer resource, read as milliseconds.
        httpBuilder.readTimeout(appContext.getResources().getInteger(IntegerIds.http_default_read_timeout), TimeUnit.MILLISECONDS);
        httpBuilder.writeTimeout(appContext.getResources().getInteger(IntegerIds.http_default_write_timeout), TimeUnit.MILLISECONDS);

        // 添加网络拦截器以设置统一的User-Agent头部
        httpBuilder.addNetworkInterceptor(new Interceptor() {
            // OkHttp sets its own User-Agent before network interceptors run, and addHeader
            // appends, so the old header is removed first to leave exactly one. The captured
            // builder is turned into a string on each request.
            @Override
            public Response intercept(Chain chain) throws IOException {
                // 获取原始请求对象
                final Request originalRequest = chain.request();

                // 构建新的请求对象，移除原有的User-Agent并添加自定义的User-Agent
                final Request.Builder reqBuilder = originalRequest
                        .newBuilder()
                        .removeHeader("User-Agent")
                        .addHeader("User-Agent", userAgent.toString());

                // 构建实际要发送的请求
                final Request request = reqBuilder.build();

                // 继续处理拦截链，返回响应结果
                return chain.proceed(request);
            }
        });

        // Every getHttpClient caller shares this one client with its interceptor and timeouts.
        httpClient = httpBuilder.build();
    }

}
