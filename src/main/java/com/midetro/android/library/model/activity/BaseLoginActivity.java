/*
 * Drives a login screen that subclasses finish by implementing onLoginResponse. onCreate sets the
 * layout, finds the root view, clears the user session and runs initialize, which sets the title,
 * binds the input fields and listeners, wires the login button and then calls two empty hooks. A
 * click on login hides the keyboard, validates the user name and then the password, shows a
 * spinner and runs a LoginRequest. Its callback records the result in UserSession and, on success,
 * in the Global settings before handing the returned data to the subclass. Validation errors go to
 * the TextInputLayouts when they exist, and otherwise to a Snackbar on rootLayout or a Toast.
 */
package com.midetro.android.library.model.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;

import com.midetro.android.library.R;
import app.api.request.LoginRequest;
import app.api.request.ToolbarHelper;
import app.core.ConfigStore;
import app.core.Global;
import app.core.UserSession;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.toast.KeyboardUtil;
import app.toast.MessageUtil;

/**
 * 用户登录界面基类。<br/>
 * 本类提供了接口布局文件（"activity_login.xml"）的基本功能，包括了界面组件的功能实现。<br/>
 * 通过覆盖相应的回调方法，子类可以自定义或扩展各组件的功能。<br/>
 */
public abstract class BaseLoginActivity extends BaseActivity {

    // 用户、密码及记住密码的输入编辑组件及布局
    public EditText userNameEditText = null;
    /**
     * The two layouts may stay null if the layout file lacks their ids, and that null decides
     * whether listeners are attached and which form validation messages take.
     */
    public TextInputLayout userNameLayout = null;
    public EditText passwordEditText = null;
    public TextInputLayout passwordLayout = null;
    /**
     * Restored from the settings' isEnabled flag on start, and read again on a successful login to
     * decide whether the password is stored.
     */
    public CheckBox rememberPasswordCheckBox = null;

    // 根视图唯一，只用于在显示消息时定位钉附。
    public View rootLayout = null;

    // 登录等待提示框
    public ProgressDialog progressDialog = null;

    /**
     * 输入用户名框失去焦点时检查用户名是否合格。<br/>
     * 其功能与检查密码的方法“checkPassword()”相同
     *
     * @param activity 登录界面
     * @param userName 用户的登录用户名（一般为用户编码）
     * @return 返回用户名是否合格的真假值
     */
    public static boolean checkUserName(BaseLoginActivity activity, String userName) {
        // Only delegates, so the field errors and messages come from validateUserName; the focus
        // listener that calls this ignores the returned value.
        return activity.validateUserName(userName);
    }

    /**
     * 密码输入框失去焦点时检查密码是否合格。<br/>
     * 其功能与检查用户名的方法“checkUserName()”相同
     *
     * @param activity 登录界面
     * @param password 登录密码
     * @return 返回密码是否合格的真假值
     */
    public static boolean checkPassword(BaseLoginActivity activity, String password) {
        return activity.validatePassword(password);
    }

    /**
     * 由“onCreate()”调用，进行初始化。
     */
    public final void initialize() {
        // bindViews must run before the hooks so that subclasses overriding onViewsReady or
        // onLoginButtonReady see the fields already found.
        setupTitle();
        bindViews();
        setupLoginButton();
        onViewsReady();
        onLoginButtonReady();
    }

    /**
     * 初始化用户名、密码、记住密码及其相关组件
     */
    public void bindViews() {
        // Needs setContentView to have run first, which onCreate does; each lookup yields null if
        // the id is absent from the layout.
        userNameEditText = findViewById(R.id.login_content_layout_user_name_editText);
        passwordEditText = findViewById(R.id.login_content_layout_password_editText);

        userNameLayout = findViewById(R.id.login_content_layout_user_name_textInputLayout);
        passwordLayout = findViewById(R.id.login_content_layout_password_textInputLayout);

        rememberPasswordCheckBox = findViewById(R.id.login_content_layout_remember_password_checkBox);

        // Listeners are attached only for fields whose TextInputLayout was found.
        setListeners();

        // 获取用户名、密码及是否记住密码选项
        if (Global.getSettings().getToken() != null)
            userNameEditText.setText(Global.getSettings().getToken());
        // 选择记住密码时自动填充密码
        if (Global.getSettings().isEnabled() && Global.getSettings().getUserId() != null)
            passwordEditText.setText(Global.getSettings().getUserId());

        // Reflects the remember choice saved by saveLoginState, so the password is refilled only
        // when the box was checked on the last successful login.
        rememberPasswordCheckBox.setChecked(Global.getSettings().isEnabled());
    }

    /**
     * A subclass may return another layout, but it must still hold the ids looked up in bindViews
     * and setupLoginButton.
     */
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * 为相关输入组件指定事件监听器
     */
    public void setListeners() {
        if (userNameLayout != null) {
            // 设置用户名输入框失去焦点时的事件处理
            userNameEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Losing focus runs the full check, which can set an error text on the layout.
                    if (!hasFocus) {
                        String userName = userNameEditText.getText().toString();
                        checkUserName(BaseLoginActivity.this, userName);
                    }
                }
            });

            // 设置用户名输入框内容变化的事件处理
            userNameEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                // 在此简单地判断用户名是否合格，合格时清除错误提示。
                public void afterTextChanged(Editable s) {
                    // Only ever clears the error, using the same rules as validateUserName: "abcd"
                    // clears it, while "ab", "a bcd" or an empty string returns early and leaves
                    // any error shown.
                    String userName = s.toString();
                    if (userName.contains(" ") || userName.length() < 4)
                        return;

                    userNameLayout.setError(null);
                    userNameLayout.setErrorEnabled(false);
                }
            });
        }

        // Same wiring as the user name block, with the password rules.
        if (passwordLayout != null) {
            // 设置密码输入框失去焦点时的事件处理
            passwordEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        String password = passwordEditText.getText().toString();
                        checkPassword(BaseLoginActivity.this, password);
                    }
                }
            });

            // 设置密码输入框内容变化的事件处理
            passwordEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                public void afterTextChanged(Editable s) {
                    String password = s.toString();
                    // With six or more characters the error is cleared, so "12345" keeps an
                    // existing error and "123456" removes it.
                    if (password.length() < 6)
                        return;

                    passwordLayout.setError(null);
                    passwordLayout.setErrorEnabled(false);
                }
            });
        }
    }

    /**
     * 设置“登录”按钮的事件处理
     */
    @SuppressLint("RestrictedApi")
    public void setupLoginButton() {
        // The button may be missing from a subclass layout; both uses below are guarded against
        // null.
        AppCompatButton loginButton = findViewById(R.id.login_content_layout_login_button);

        // 设置按钮背景色为定义的主题颜色色
        TypedArray a = this.getTheme().obtainStyledAttributes(new int[]{R.attr.colorPrimary});
        // Tints the button with the theme's colorPrimary; the TypedArray is recycled only after
        // the color list has been read from it.
        if (loginButton != null)
            loginButton.setSupportBackgroundTintList(a.getColorStateList(0));
        a.recycle();

        if (loginButton != null)
            loginButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    attemptLogin();
                }
            });
    }

    /**
     * 检查用户名是否合格。<br/>
     * 如果存在用户名输入框布局，则在布局上显示不合格的错误提示；
     * 否则，在用户名含有空格或长度小于 4 时，以 Snackbar 或 Toast 消息提示。
     *
     * @param userName 用户名
     * @return 返回用户名是否合格的真假值
     */
    public final boolean validateUserName(String userName) {

        // With a layout the checks run in order (empty, contains a space, shorter than 4) and each
        // sets its own message; a valid name does not clear the error here, the text watcher does
        // that.
        if (userNameLayout != null) {
            /* 注意字符串方法“isEmpty()”的判断包括了 null */
            if (TextUtils.isEmpty(userName)) {
                userNameLayout.setError(getString(R.string.prompt_user_name_null));
                return false;
            } else if (userName.contains(" ")) {
                userNameLayout.setError(getString(R.string.prompt_user_name_blank));
                return false;
            } else if (userName.length() < 4) {
                userNameLayout.setError(getString(R.string.prompt_user_name_short));
                return false;
            }
        } else if (userName.contains(" ") || userName.length() < 4) {
            // Without a layout a single generic message is shown, anchored on rootLayout when it
            // was found and as a Toast otherwise.
            if (rootLayout != null)
                Snackbar.make(rootLayout, R.string.prompt_user_name_error, Snackbar.LENGTH_SHORT).show();
            else
                Toast.makeText(this, R.string.prompt_user_name_error, Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    /**
     * 显示消息提示。
     *
     * @param strMsg 消息字符串
     */
    public void showMessage(String strMsg) {
        MessageUtil.showMessage(this, strMsg);
    }

    /**
     * 设置登录主页标题栏的标题。
     */
    public void setupTitle() {
        ToolbarHelper.setupToolbar(this, R.string.title_login, false);
    }

    /**
     * 尝试用户登录，包括如下过程：<br/>
     *          1、表单内容验证；<br/>
     *          2、用户登录认证；<br/>
     *          3、登录状态的保存；<br/>
     * 当登录操作未通过表单验证时，直接返回；登录失败时，显示失败信息；登录成功后，由子类完成调转功能。
     */
    public void attemptLogin() {

        // 取得用户名和密码输入框内容
        final String userName = userNameEditText.getText().toString(), password = passwordEditText.getText().toString();

        // The keyboard is hidden even when validation then fails.
        KeyboardUtil.hideKeyboard(this);
        // The password is checked only after the user name passes, so at most one field shows a
        // new error per attempt.
        if (!validateUserName(userName))
            return;
        if (!validatePassword(password))
            return;
        // 通过回调返回认证结果。
        ApiRequest loginRequest = new LoginRequest();
        // saveLoginState runs before either branch, so the session's logged-in flag already
        // matches the result when the subclass receives the data.
        loginRequest.setCallback(new DataCallback<String>() {
            @Override
            public void onResult(boolean response, String data, String message) {
                saveLoginState(userName, password, response);
                if (response) {
                    // 登录成功，如果没有后续处理，则取消显示进度框，响应调用者以实现后续操作；否则，进度框需由子类显示和关闭。
                    if (!onLoginResponse(data))
                        progressDialog.cancel();
                } else {
                    // On failure the data argument, not message, is what the user sees.
                    progressDialog.cancel();
                    showMessage(data);
                }
            }
        });

        // 显示登录等待提示框。
        showProgressDialog();

        // Only the user name is uppercased, so "abcd1" is sent as "ABCD1" while the password goes
        // as typed; the dialog is already showing when the request starts.
        loginRequest.execute(new String[]{userName.toUpperCase(), password});
    }

    /**
     * 显示登录等待提示框。
     */
    public void showProgressDialog() {
        // The dialog is built once and reused for later attempts; being cancelable, the user can
        // dismiss it before the callback arrives.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage(getString(R.string.login_loading));
            progressDialog.setCancelable(true);
        }

        // “show()”和“cancel()”在主线程中，不能放在后台任务中。
        progressDialog.show();
    }

    /**
     * 保存登录状态。<br/>
     * 登录成功时，另外保存用户名及是否记住密码选项，选择记住密码时同时保存密码。
     *
     * @param userName 用户名
     * @param password 密码
     * @param response 登录应用的结果，真为成功，假为失败。
     */
    public void saveLoginState(String userName, String password, boolean response) {
        // Runs for failed logins too, leaving the session marked logged out but with the
        // uppercased account name set.
        UserSession userSession = UserSession.getInstance();
        userSession.setLoggedIn(response);
        userSession.setAccount(userName.toUpperCase());

        if (response) {
            ConfigStore settings = Global.getSettings();
            // The token keeps the name as typed, and bindViews later uses it to prefill the user
            // name field.
            settings.setToken(userName);
            // A drayage driver's account is its truck's plate, which the truck requests send.
            settings.truckNo = userName.toUpperCase();
            boolean remember = rememberPasswordCheckBox.isChecked();
            // When remember is off, userId is set to null, so bindViews finds no password to
            // refill and the box starts unchecked.
            settings.setUserId(remember ? password : null);
            settings.setEnabled(remember);
            settings.save();
        }
    }

    /**
     * 登录成功时，由子类实现进一步的操作，如启动新的Activity界面等。<br/>
     * 其如果没有实现后续操作，则让方法返回假值。当后续需要进度框显示时，
     * 需由子类显示和关闭，并使此方法恒返回真值。
     *
     * @param token 登录成功时返回的数据
     * @return 是否需要后续处理，真为需要，假为不需要。
     */
    public abstract boolean onLoginResponse(String token);

    /**
     * 检查密码是否合格。<br/>
     * 如果存在密码输入框布局，则在布局上显示不合格的错误提示；
     * 否则，在密码长度小于 6 时，以 Snackbar 或 Toast 消息提示。
     *
     * @param password 登录密码
     * @return 返回密码是否合格的真假值
     */
    public final boolean validatePassword(String password) {
        // Same two display modes as validateUserName, but the password has no space check, only
        // empty and length below 6.
        if (passwordLayout != null) {
            /* 注意字符串方法“isEmpty()”的判断包括了 null */
            if (TextUtils.isEmpty(password)) {
                passwordLayout.setError(getString(R.string.prompt_password_null_error));
                return false;
            } else if (password.length() < 6) {
                passwordLayout.setError(getString(R.string.prompt_password_short));
                return false;
            }
        } else if (password.length() < 6) {
            // Falls back to the short-password message, anchored on rootLayout when present and as
            // a Toast otherwise.
            if (rootLayout != null)
                Snackbar.make(rootLayout, R.string.prompt_password_short, Snackbar.LENGTH_SHORT).show();
            else
                Toast.makeText(this, R.string.prompt_password_short, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * 视图实例化后调用，便于在子类中实现自定制功能。
     */
    public void onViewsReady() {
    }

    /**
     * 在登录按钮得到实例化后被调用，便于子类增强扩展登录功能
     */
    public void onLoginButtonReady() {
    }

    /**
     * “找回用户名”按钮的单击事件处理
     */
    @SuppressWarnings("UnusedParameters")
    public void onFindUsernameClick(View view) {
    }

    /**
     * “找回密码”按钮的单击事件处理
     */
    @SuppressWarnings("UnusedParameters")
    public void onFindPasswordClick(View view) {
    }

    /**
     * 注册按钮的事件处理
     */
    @SuppressWarnings("UnusedParameters")
    public void onRegisterClick(View view) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout comes from getLayoutId, so a subclass override takes effect here.
        setContentView(getLayoutId());

        // 需要先设置内容视图，然后才能取其控件。
        rootLayout = findViewById(R.id.activity_login_root_layout);

        // The session is cleared each time the screen is created, before the views are bound.
        UserSession.clearSession();
        initialize();

        // 读取已保存的登录设置。
        Global.getSettings().load();
    }
}
