package app.api.base;

import android.os.Looper;
import android.widget.Toast;

import org.json.JSONObject;

import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.base.result.RequestResult;
import app.core.Global;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.net.http.HttpRequest;
import app.net.request.ResultCallback;
import app.res.network.builder.RequestMethod;
import okhttp3.Call;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

/**
 * Base of every server request.
 * <p>
 * A subclass names its URL, fills the form from its parameters and parses the answer. The base
 * posts the form (or sends it as query string for GET) through the app's OkHttp client with one
 * session cookie jar shared by all requests, reads the server envelope
 * {@code {"success": true|false, "msg": "...", "result": ...}} and delivers the outcome to the
 * registered callback.
 * </p>
 * <p>
 * Subclasses use different names for the same roles. The base calls only the first name of each
 * role; the default of every name calls the next one, so a subclass overrides whichever name it
 * likes:
 * </p>
 * <ul>
 *   <li>URL: getUrl, getPath, getApiPath, getEndpoint, getUrlPath, url</li>
 *   <li>form: fillParams, buildParams, putParams, addParams, buildRegisterParams</li>
 *   <li>parsing: parseResponse, parseResult</li>
 *   <li>HTTP method: getMethod, getRequestMethod, getHttpMethod, requestMethod, method (POST when
 *   none is overridden)</li>
 * </ul>
 * <p>
 * Order of one run: isValid (else onInvalidParams and a failure with getValidationError's
 * message), onStart, the form, createRequest, the HTTP call, then on success the parse chain,
 * onSuccess and the callback; on failure onSuccessHook and the callback with getErrorMessage's
 * message; then onFinish, notifyLoadEnd and onFailureHook.
 * </p>
 *
 * @param <P> parameter type
 * @param <R> result type
 */
public abstract class BaseRequest<P, R> implements ApiRequest<R> {

    /**
     * Runs the requests started on the main thread.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
        private final AtomicInteger count = new AtomicInteger();

        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "request-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        }
    });

    /**
     * The session cookies (JSESSIONID after login), shared by all requests of the process.
     */
    private static final CookieJar COOKIE_JAR = new SessionCookieJar();

    /**
     * Global's client with the session cookie jar; built on first use.
     */
    private static OkHttpClient client = null;

    private DataCallback<R> dataCallback = null;
    private ResultCallback<R> resultCallback = null;
    private boolean callbackOnUiThread = true;
    private volatile boolean cancelled = false;
    private volatile Call currentCall = null;
    private volatile R result = null;

    // ----- registration and running ---------------------------------------------------------

    @Override
    public void setCallback(DataCallback<R> callback, boolean onUiThread) {
        dataCallback = callback;
        resultCallback = null;
        callbackOnUiThread = onUiThread;
    }

    @Override
    public void setCallback(ResultCallback<R> callback, boolean onUiThread) {
        resultCallback = callback;
        dataCallback = null;
        callbackOnUiThread = onUiThread;
    }

    @Override
    public boolean execute(Object... params) {
        final P[] args = toParams(params);
        cancelled = false;
        if (!checkParams(args)) {
            return false;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    perform(args);
                }
            });
            return true;
        }
        return perform(args);
    }

    @Override
    public boolean executeSync(Object... params) {
        P[] args = toParams(params);
        cancelled = false;
        return checkParams(args) && perform(args);
    }

    @Override
    public R getResult() {
        return result;
    }

    /**
     * Same as {@link #getResult()}.
     */
    public R getResultData() {
        return result;
    }

    /**
     * Stops delivery: the callback and the hooks are not called any more, and a running HTTP call
     * is aborted.
     */
    @Override
    public void cancel() {
        cancelled = true;
        Call call = currentCall;
        if (call != null) {
            call.cancel();
        }
    }

    // ----- URL chain ------------------------------------------------------------------------

    public String getUrl() {
        return getPath();
    }

    public String getPath() {
        return getApiPath();
    }

    public String getApiPath() {
        return getEndpoint();
    }

    public String getEndpoint() {
        return getUrlPath();
    }

    public String getUrlPath() {
        return url();
    }

    public String url() {
        throw new IllegalStateException(getClass().getName() + " names no URL");
    }

    // ----- form chain -----------------------------------------------------------------------

    /**
     * Puts the form fields for the given parameters into map.
     */
    public void fillParams(Map<String, String> map, P... params) {
        buildParams(map, params);
    }

    public void buildParams(Map<String, String> map, P... params) {
        putParams(map, params);
    }

    public void putParams(Map<String, String> map, P... params) {
        addParams(map, params);
    }

    public void addParams(Map<String, String> map, P... params) {
        buildRegisterParams(map, params);
    }

    public void buildRegisterParams(Map<String, String> map, P... params) {
    }

    // ----- parse chain ----------------------------------------------------------------------

    /**
     * Turns the answer of a successful call into the result.
     *
     * @param json the whole envelope; the data is under "result"
     */
    public R parseResponse(JSONObject json) throws Exception {
        return parseResult(json);
    }

    public R parseResult(JSONObject json) throws Exception {
        throw new IllegalStateException(getClass().getName() + " parses no result");
    }

    // ----- HTTP method chain ----------------------------------------------------------------

    public RequestMethod getMethod() {
        return getRequestMethod();
    }

    public RequestMethod getRequestMethod() {
        return getHttpMethod();
    }

    public RequestMethod getHttpMethod() {
        return requestMethod();
    }

    public RequestMethod requestMethod() {
        return method();
    }

    public RequestMethod method() {
        return RequestMethod.POST;
    }

    // ----- hooks ----------------------------------------------------------------------------

    /**
     * Lets a request prepare its own HTTP call, e.g. with another read timeout. URL and form are
     * filled in by the base. Null uses the defaults.
     */
    public HttpRequest createRequest() {
        return null;
    }

    /**
     * @return the listener told about the progress of reading the answer; none by default
     */
    public ProgressListener getProgressListener() {
        return null;
    }

    /**
     * Checks the parameters before anything is sent.
     */
    public boolean isValid(P... params) {
        return true;
    }

    /**
     * Called when {@link #isValid} rejected the parameters.
     */
    public void onInvalidParams(P... params) {
    }

    /**
     * @return the message delivered when {@link #isValid} rejected the parameters, or null
     */
    public String getValidationError(RequestContext<P, R, ?, ?> context) {
        return null;
    }

    /**
     * @return the message delivered for a failed run; by default the server's message or the
     * description of the HTTP or parse failure
     */
    public String getErrorMessage(RequestResult<P, R, ?, ?> result) {
        return result.message;
    }

    /**
     * Called before the HTTP call, on the thread that runs the request.
     */
    public void onStart() {
    }

    /**
     * Called after a successful parse, before the callback; {@link #getResultData()} holds the
     * result.
     */
    public void onSuccess() {
    }

    /**
     * Called after every started run that was not cancelled, after the callback.
     */
    public void onFinish() {
    }

    /**
     * Called after every started run that was not cancelled, after {@link #onFinish()}.
     */
    public void notifyLoadEnd() {
    }

    /**
     * Called when a run fails (invalid parameters, HTTP or network error, success=false or a parse
     * error), before the callback. UserInfoRequest drops the session here whose user data could
     * not be loaded; it must not run after a successful load, which it would wipe.
     */
    public void onSuccessHook() {
    }

    /**
     * Called last, after every run that was not cancelled, whatever the outcome (rejected
     * parameters included). LoginRequest and UserInfoRequest announce here that their startup step
     * has ended, which DriverApplication counts for a successful login as well as for a failed one.
     */
    public void onFailureHook() {
    }

    /**
     * Shows a message to the user, on the main thread.
     */
    public void showError(final String message) {
        Global.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(Global.getContext(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    // ----- the run --------------------------------------------------------------------------

    /**
     * Validates, and delivers the failure when the parameters are rejected.
     */
    private boolean checkParams(P[] params) {
        if (isValid(params)) {
            return true;
        }
        onInvalidParams(params);
        RequestResult<P, R, String, String> outcome = new RequestResult<>();
        outcome.params = params;
        String message = getValidationError(new RequestContext<P, R, String, String>(this, params, null));
        outcome.message = message != null ? message : getErrorMessage(outcome);
        complete(outcome, false);
        return false;
    }

    /**
     * Sends the request and delivers the outcome.
     *
     * @return whether the run succeeded
     */
    private boolean perform(P[] params) {
        if (cancelled) {
            return false;
        }
        RequestResult<P, R, String, String> outcome = new RequestResult<>();
        outcome.params = params;
        try {
            onStart();
            Map<String, String> form = new LinkedHashMap<>();
            fillParams(form, params);
            outcome.form = form;

            HttpRequest http = createRequest();
            if (http == null) {
                http = new HttpRequest();
            }
            if (http.method == null) {
                http.method = getMethod();
            }
            if (http.progressListener == null) {
                http.progressListener = getProgressListener();
            }
            http.url = getUrl();
            http.params = form;

            JSONObject json = send(http, outcome);
            if (json != null) {
                outcome.message = json.isNull("msg") ? "" : json.optString("msg", "");
                if (json.optBoolean("success", false)) {
                    outcome.data = parseResponse(json);
                    outcome.success = true;
                }
            }
        } catch (IOException e) {
            outcome.error = e;
            outcome.message = "网络连接失败";
        } catch (Exception e) {
            outcome.error = e;
            outcome.success = false;
            outcome.data = null;
            if (outcome.message == null || outcome.message.isEmpty()) {
                outcome.message = outcome.httpCode > 0 ? "数据解析失败" : "请求失败";
            }
        }
        complete(outcome, true);
        return outcome.success;
    }

    /**
     * Runs the hooks and delivers the outcome, unless the request was cancelled.
     *
     * @param started false when the parameters were rejected before the run began
     */
    private void complete(RequestResult<P, R, String, String> outcome, boolean started) {
        if (cancelled) {
            return;
        }
        if (outcome.success) {
            result = outcome.data;
            onSuccess();
            deliver(true, outcome.message, outcome.data);
        } else {
            String message = getErrorMessage(outcome);
            onSuccessHook();
            deliver(false, message, null);
        }
        if (started) {
            onFinish();
            notifyLoadEnd();
        }
        onFailureHook();
    }

    /**
     * Calls the registered callback, on the main thread when it was registered so.
     */
    private void deliver(final boolean success, final String message, final R data) {
        final DataCallback<R> data3 = dataCallback;
        final ResultCallback<R> data2 = resultCallback;
        if (data3 == null && data2 == null) {
            return;
        }
        Runnable delivery = new Runnable() {
            @Override
            public void run() {
                if (cancelled) {
                    return;
                }
                if (data3 != null) {
                    data3.onResult(success, message, data);
                } else {
                    data2.onResult(success, data);
                }
            }
        };
        if (callbackOnUiThread && Looper.myLooper() != Looper.getMainLooper()) {
            Global.getMainHandler().post(delivery);
        } else {
            delivery.run();
        }
    }

    /**
     * Sends the call and reads the envelope.
     *
     * @return the envelope, or null when the server answered with an HTTP error (outcome then
     * holds code and message)
     */
    private JSONObject send(HttpRequest http, RequestResult<P, R, String, String> outcome) throws Exception {
        OkHttpClient httpClient = httpClient();
        if (http.readTimeout >= 0) {
            httpClient = httpClient.newBuilder().readTimeout(http.readTimeout, TimeUnit.MILLISECONDS).build();
        }
        Request.Builder builder = new Request.Builder();
        if (http.method == RequestMethod.GET) {
            HttpUrl.Builder url = HttpUrl.get(http.url).newBuilder();
            for (Map.Entry<String, String> entry : http.params.entrySet()) {
                if (entry.getValue() != null) {
                    url.addQueryParameter(entry.getKey(), entry.getValue());
                }
            }
            builder.url(url.build()).get();
        } else {
            FormBody.Builder body = new FormBody.Builder();
            for (Map.Entry<String, String> entry : http.params.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    body.add(entry.getKey(), entry.getValue());
                }
            }
            builder.url(http.url).post(body.build());
        }

        Call call = httpClient.newCall(builder.build());
        currentCall = call;
        try (Response response = call.execute()) {
            outcome.httpCode = response.code();
            if (!response.isSuccessful()) {
                outcome.message = "服务器错误（" + response.code() + "）";
                return null;
            }
            return new JSONObject(readBody(response.body(), http.progressListener));
        } finally {
            currentCall = null;
        }
    }

    private static String readBody(ResponseBody body, ProgressListener listener) throws IOException {
        if (listener == null) {
            return body.string();
        }
        long total = body.contentLength();
        BufferedSource source = body.source();
        Buffer buffer = new Buffer();
        long read;
        long done = 0;
        while ((read = source.read(buffer, 8192)) != -1) {
            done += read;
            listener.onProgress(done, total);
        }
        return buffer.readUtf8();
    }

    private static synchronized OkHttpClient httpClient() {
        if (client == null) {
            client = Global.getHttpClient().newBuilder().cookieJar(COOKIE_JAR).build();
        }
        return client;
    }

    // ----- parameters -----------------------------------------------------------------------

    /**
     * Copies the arguments into an array of P's runtime class, so that subclasses declaring e.g.
     * {@code fillParams(Map, Integer...)} receive an Integer[].
     */
    @SuppressWarnings("unchecked")
    private P[] toParams(Object[] args) {
        if (args == null) {
            args = new Object[0];
        }
        Object params = Array.newInstance(paramClass(), args.length);
        for (int i = 0; i < args.length; i++) {
            Array.set(params, i, args[i]);
        }
        return (P[]) params;
    }

    /**
     * @return the class given for P where this class's hierarchy extends BaseRequest, or Object
     */
    private Class<?> paramClass() {
        Class<?> type = getClass();
        while (type != null && type.getSuperclass() != BaseRequest.class) {
            type = type.getSuperclass();
        }
        if (type != null && type.getGenericSuperclass() instanceof ParameterizedType) {
            Type argument = ((ParameterizedType) type.getGenericSuperclass()).getActualTypeArguments()[0];
            if (argument instanceof Class) {
                return (Class<?>) argument;
            }
            if (argument instanceof ParameterizedType) {
                return (Class<?>) ((ParameterizedType) argument).getRawType();
            }
        }
        return Object.class;
    }

    /**
     * Keeps the cookies the server sets (the session) in memory for all later requests.
     */
    private static final class SessionCookieJar implements CookieJar {

        private final List<Cookie> cookies = new ArrayList<>();

        @Override
        public synchronized void saveFromResponse(HttpUrl url, List<Cookie> received) {
            for (Cookie cookie : received) {
                Iterator<Cookie> iterator = cookies.iterator();
                while (iterator.hasNext()) {
                    Cookie stored = iterator.next();
                    if (stored.name().equals(cookie.name()) && stored.domain().equals(cookie.domain())
                            && stored.path().equals(cookie.path())) {
                        iterator.remove();
                    }
                }
                if (cookie.expiresAt() > System.currentTimeMillis()) {
                    cookies.add(cookie);
                }
            }
        }

        @Override
        public synchronized List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> matching = new ArrayList<>();
            long now = System.currentTimeMillis();
            Iterator<Cookie> iterator = cookies.iterator();
            while (iterator.hasNext()) {
                Cookie cookie = iterator.next();
                if (cookie.expiresAt() <= now) {
                    iterator.remove();
                } else if (cookie.matches(url)) {
                    matching.add(cookie);
                }
            }
            return matching;
        }
    }
}
