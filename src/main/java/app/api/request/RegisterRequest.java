/*
 * Builds the POST form for user registration: seven positional arguments are each serialized by
 * Gson to a JSON string and stored under their own form key, and a fixed appname is added last.
 * The reply's result field is returned as a string. Any failure maps to one fixed localized
 * message, read through Global, so Global.initialize must have run.
 */
package app.api.request;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.res.StringIds;
import app.model.profile.ExtraInfo;
import app.model.profile.SecurityInfo;
import app.model.profile.CompanyInfo;
import app.model.profile.Permissions;
import app.model.profile.ImageInfo;
import app.model.profile.BasicInfo;
import app.model.profile.UserProfile;
import app.api.base.BaseRequest;
import app.base.result.RequestResult;
import app.core.ApiUrls;
import app.core.Global;
import app.res.network.builder.RequestMethod;

/**
 * 用户注册请求类
 * 
 * 继承自BaseRequest，将注册所需的各项信息序列化为JSON字符串后提交。
 */
public class RegisterRequest extends BaseRequest<Object, String> {

    /**
     * 构建请求参数
     * 
     * @param params 参数Map（用于存储待发送的参数）
     * @param args 可变参数数组，按以下顺序传入：
     *             args[0] - 登录信息（LoginInfo对象）
     *             args[1] - 公司信息（CompanyInfo对象）
     *             args[2] - 公司客户信息（CompanyClient对象）
     *             args[3] - 个人客户信息（ConsumerClient对象）
     *             args[4] - CB信息（CbInfo对象）
     *             args[5] - 图片路径列表（List<ImageInfo>对象）
     *             args[6] - 关联用户列表（List<UserProfile>对象）
     * 
     * @注意 所有JSON对象需要转换为字符串后再传递
     */
    @Override
    public void buildRegisterParams(Map<String, String> params, Object... args) {
        // 01.将登录信息转换为JSON字符串
        BasicInfo loginInfo = (BasicInfo) args[0];
        // args must hold at least seven entries in the documented order. A short array throws
        // ArrayIndexOutOfBoundsException and a wrong type throws ClassCastException. A null entry
        // passes the cast, and Gson writes it as the text null.
        Gson gson = new GsonBuilder().create();
        String loginInfoJson = gson.toJson(loginInfo);
        params.put("loginstr", (loginInfoJson));
        
        // 02.将公司信息转换为JSON字符串
        CompanyInfo companyInfo = (CompanyInfo) args[1];
        // Each step builds its own default Gson, so every value is written with the same settings.
        gson = new GsonBuilder().create();
        String companyInfoJson = gson.toJson(companyInfo);
        params.put("rmcompstr", (companyInfoJson));
        
        // 03.将公司客户信息转换为JSON字符串
        SecurityInfo companyClient = (SecurityInfo) args[2];
        gson = new GsonBuilder().create();
        String companyClientJson = gson.toJson(companyClient);
        params.put("companyclientstr", (companyClientJson));
        
        // 04.将个人客户信息转换为JSON字符串
        Permissions consumerClient = (Permissions) args[3];
        gson = new GsonBuilder().create();
        String consumerClientJson = gson.toJson(consumerClient);
        params.put("consumerclientstr", (consumerClientJson));
        
        // 05.将CB信息转换为JSON字符串
        ExtraInfo cbInfo = (ExtraInfo) args[4];
        gson = new GsonBuilder().create();
        String cbInfoJson = gson.toJson(cbInfo);
        params.put("cbinfostr", (cbInfoJson));
        
        // 06.将图片路径列表转换为JSON字符串
        List<ImageInfo> imagePathList = (List<ImageInfo>) args[5];
        gson = new GsonBuilder().create();
        // The cast to List<ImageInfo> is unchecked, so element types are not verified. The
        // TypeToken passes Gson the full generic list type that erasure drops from the runtime
        // object.
        Type listType = new TypeToken<List<ImageInfo>>() {}.getType();
        String imageList = gson.toJson(imagePathList, listType);
        params.put("imagepathliststr", (imageList));
        
        // 07.将关联用户列表转换为JSON字符串
        List<UserProfile> userRelationList = (List<UserProfile>) args[6];
        gson = new GsonBuilder().create();
        Type listType2 = new TypeToken<List<UserProfile>>() {}.getType();
        String userList = gson.toJson(userRelationList, listType2);
        params.put("userrelationliststr", (userList));
        

        // 08.应用名称
        String appname = "Android"; // 应用名称
        // The platform tag is a fixed literal, not read from the device.
        params.put("appname", appname);
    }

    /**
     * 获取HTTP请求方法类型
     * 
     * @return 请求方法类型（POST）
     */
    @Override
    public RequestMethod getHttpMethod() {
        return RequestMethod.POST;
    }

    /**
     * 获取注册URL地址
     * 
     * @return 注册接口的完整URL地址
     */
    @Override
    public String getUrl() {
        // The URL is built once from the server address when ApiUrls is first used, so a later
        // change to the server setting does not alter it.
        return ApiUrls.userRegisterUrl;
    }

    /**
     * 解析响应结果
     * 
     * @param jsonObject 响应JSON对象
     * @return 响应中result字段的字符串
     * @throws Exception 当JSON解析失败时抛出异常
     */
    @Override
    public String parseResponse(JSONObject jsonObject) throws Exception {
        // org.json throws when the result key is absent, and that surfaces through the declared
        // Exception.
        String resp = jsonObject.getString("result");
        return resp;
    }

    /**
     * 获取注册错误消息
     * 
     * @param result 请求结果对象
     * @return 错误消息字符串
     */
    @Override
    public String getErrorMessage(RequestResult<Object, String, ?, ?> result) {
        
        // The message is the same for every result; the argument is not read.
        return Global.getContext().getString(StringIds.register_error_field_required);
    }
}
