/*
 * POSTs a username and password to the login endpoint and returns the server's "result" string
 * unchanged. It builds its own HTTP request with a read timeout of 0 and a check that two non-null
 * values are given before sending. Any failure broadcasts the same login action that AutoLogin
 * sends when no credentials are stored.
 */
package app.api.request;

import java.util.Map;

import org.json.JSONObject;

import app.api.base.BaseRequest;
import app.api.base.RequestContext;
import app.core.ApiUrls;
import app.core.Global;
import app.net.http.HttpRequest;
import app.res.network.builder.RequestBuilder;
import app.res.network.builder.RequestMethod;
import app.res.StringIds;
import app.toast.BroadcastUtil;

public class LoginRequest extends BaseRequest<String, String> {

    @Override
    public HttpRequest createRequest() {
        // The builder takes its method from getMethod, so this request is a POST, and it keeps the
        // base progress listener.
        RequestBuilder builder = new RequestBuilder(getMethod());
        builder.setProgressListener(getProgressListener());
        builder.setReadTimeout(0);
        return builder.build();
    }

    @Override
    public void onFailureHook() {
        // Global.getContext is used because the hook has no context of its own.
        BroadcastUtil.sendAction(Global.getContext(), "com.midetro.android.library:login");
    }

    @Override
    public RequestMethod getMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getEndpoint() {
        return ApiUrls.loginUrl;
    }

    @Override
    public boolean isValid(String... params) {
        // Returns true only with at least two entries whose first two are non-null, so {"U", null}
        // fails while empty strings pass.
        return !(params == null || params.length < 2 || params[0] == null || params[1] == null);
    }

    @Override
    public String getValidationError(RequestContext<String, String, ?, ?> context) {
        // This message and the one in onInvalidParams are separate strings, and BaseRequest
        // decides which of them appears.
        return Global.getContext().getString(StringIds.login_error_field_required);
    }

    @Override
    public void putParams(Map<String, String> map, String... params) {
        // Only the first two entries are sent, and any extra ones are ignored.
        map.put("username", params[0]);
        map.put("password", params[1]);
    }

    @Override
    public void onInvalidParams(String... params) {
        showError(Global.getContext().getString(StringIds.login_error_parameter));
    }

    @Override
    public String parseResult(JSONObject json) throws Exception {
        return json.getString("result");
    }
}
