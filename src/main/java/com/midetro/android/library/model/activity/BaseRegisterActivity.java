/*
 * Runs a five-step registration wizard in which each step is one fragment in a single container,
 * and only the current one is visible. Two fields hold the state: the int step and the
 * AccountProfile registerInfo. A Next or Register click pulls fresh data from the current fragment
 * into registerInfo and checks it locally, with each check showing a toast on failure. Some steps
 * also query the server for user names, phone codes or vessel names before step is advanced and
 * showStep redraws. A successful RegisterRequest calls the subclass hook onRegisterSucceeded and
 * jumps to step 5.
 */
package com.midetro.android.library.model.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.midetro.android.library.R;
import app.core.UserSession;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.net.request.ResultCallback;
import app.model.profile.AccountProfile;
import app.model.profile.CompanyInfo;
import com.midetro.android.library.model.fragment.BaseRegisterAccountInfoFragment;
import com.midetro.android.library.model.fragment.BaseRegisterCredentialsInfoFragment;
import com.midetro.android.library.model.fragment.BaseRegisterDetailInfoFragment;
import com.midetro.android.library.model.fragment.BaseRegisterShipArchivesInfoFragment;
import com.midetro.android.library.model.fragment.BaseRegisterSuccessInfoFragment;
import app.api.request.PhoneVerifyRequest;
import app.api.request.RegisterRequest;
import app.api.request.ToolbarHelper;
import app.api.request.UserExistsRequest;
import app.api.request.VesselCheckRequest;
import app.toast.MessageUtil;

import org.json.JSONException;

/**
 * 用户注册界面
 *
 */
public abstract class BaseRegisterActivity extends BaseActivity {
    public TextView preStepView = null;
    public TextView nextStepView = null;
    public TextView registerView = null;
    public TextView closeView = null;
    /**
     * Reassigned by every showProgressDialog call; the register result callback closes whichever
     * dialog this field holds at that moment.
     */
    public ProgressDialog progressDialog = null;
    /**
     * Current wizard page, from 1 to 5, and the only input showStep uses to pick the visible
     * fragment and buttons. Step 4 is reachable only when the category is "船主"; every other
     * category registers straight from step 3.
     */
    public int step = 1;
    public FragmentManager fragmentManager;
    public BaseRegisterAccountInfoFragment accountInfoFragment;
    public BaseRegisterDetailInfoFragment detailInfoFragment;
    public BaseRegisterCredentialsInfoFragment credentialsInfoFragment;
    public BaseRegisterShipArchivesInfoFragment shipArchivesInfoFragment;
    public BaseRegisterSuccessInfoFragment successInfoFragment;
    /**
     * Replaced wholesale by each fragment's collect or build method on Next or Register. Fragment
     * edits therefore reach this field only at those clicks.
     */
    public AccountProfile registerInfo;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView runs before getSupportFragmentManager and initViews, because findViews
        // looks up views and the fragment container in this layout.
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        fragmentManager = getSupportFragmentManager();
        registerInfo = new AccountProfile();
        // The "step" and "register" keys must match those written in onSaveInstanceState. A
        // missing saved profile keeps the fresh empty AccountProfile instead of storing null.
        if (savedInstanceState != null) {
            step = savedInstanceState.getInt("step", 1);
            AccountProfile savedInfo = savedInstanceState.getParcelable("register");
            if (savedInfo != null) {
                registerInfo = savedInfo;
            }
        }

        UserSession.clearSession();
        initViews();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that a recreated activity reopens on the same page with the data collected so
        // far.
        outState.putInt("step", step);
        outState.putParcelable("register", registerInfo);
    }

    /**
     * Matches on exact class, so a subclass of one of these fragment types is not recognised.
     * Fields are assigned even when the result is false, but addFragments then overwrites all
     * five. Returns true only when all five were found, which is the case after recreation with
     * retained fragments.
     */
    private boolean restoreFragments() {
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment.getClass() == BaseRegisterAccountInfoFragment.class) {
                accountInfoFragment = (BaseRegisterAccountInfoFragment) fragment;
            } else if (fragment.getClass() == BaseRegisterDetailInfoFragment.class) {
                detailInfoFragment = (BaseRegisterDetailInfoFragment) fragment;
            } else if (fragment.getClass() == BaseRegisterCredentialsInfoFragment.class) {
                credentialsInfoFragment = (BaseRegisterCredentialsInfoFragment) fragment;
            } else if (fragment.getClass() == BaseRegisterShipArchivesInfoFragment.class) {
                shipArchivesInfoFragment = (BaseRegisterShipArchivesInfoFragment) fragment;
            } else if (fragment.getClass() == BaseRegisterSuccessInfoFragment.class) {
                successInfoFragment = (BaseRegisterSuccessInfoFragment) fragment;
            }
        }
        return accountInfoFragment != null && detailInfoFragment != null && credentialsInfoFragment != null
                && shipArchivesInfoFragment != null && successInfoFragment != null;
    }

    /**
     * Called from the register result callback before the wizard switches to step 5, so a subclass
     * still sees the step-4 or step-3 state here.
     */
    abstract public  void onRegisterSucceeded();

    /**
     * The order matters: findViews needs fragmentManager from onCreate, showStep needs the views
     * and fragments that findViews sets up, and the listeners are bound last. The method is final
     * so subclasses customise the pieces, not the sequence.
     */
    public final void initViews() {
        initTitle();
        findViews();
        showStep();
        bindListeners();
    }

    /**
     * Any replacement layout must still contain the four button ids and the
     * lay_register_content_fragment container used below.
     */
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    public void initTitle() {
        ToolbarHelper.setupToolbar(this, R.string.title_register, false);
    }

    public void findViews() {
        preStepView = findViewById(R.id.activity_register_pre_step_textView);
        nextStepView = findViewById(R.id.activity_register_next_step_textView);
        registerView = findViewById(R.id.activity_register_register_textView);
        closeView = findViewById(R.id.activity_register_close_textView);

        // This transaction uses commit rather than commitAllowingStateLoss, which is fine because
        // it runs during onCreate, before any state is saved.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // All five fragments are added to one container, unless the fragment manager restored
        // them, and then hidden in the same transaction. The block below then shows step 1.
        if (!restoreFragments()) {
            addFragments(transaction);
        }
        hideFragments(transaction);
        resetStepViews();
        if (accountInfoFragment == null) {
            Bundle bundle = new Bundle();
            accountInfoFragment = new BaseRegisterAccountInfoFragment();
            accountInfoFragment.setArguments(bundle);
            transaction.add(R.id.lay_register_content_fragment, accountInfoFragment);
        } else {
            transaction.show(accountInfoFragment);
        }
        nextStepView.setVisibility(View.VISIBLE);
        transaction.commit();
    }

    /**
     * All five fragments share one Bundle instance holding registerInfo as it was when they were
     * added. Later changes to the field are not pushed back into their arguments.
     */
    public final void addFragments(FragmentTransaction transaction) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("register", registerInfo);

        accountInfoFragment = new BaseRegisterAccountInfoFragment();
        accountInfoFragment.setArguments(bundle);
        transaction.add(R.id.lay_register_content_fragment, accountInfoFragment);

        detailInfoFragment = new BaseRegisterDetailInfoFragment();
        detailInfoFragment.setArguments(bundle);
        transaction.add(R.id.lay_register_content_fragment, detailInfoFragment);

        credentialsInfoFragment = new BaseRegisterCredentialsInfoFragment();
        credentialsInfoFragment.setArguments(bundle);
        transaction.add(R.id.lay_register_content_fragment, credentialsInfoFragment);

        shipArchivesInfoFragment = new BaseRegisterShipArchivesInfoFragment();
        shipArchivesInfoFragment.setArguments(bundle);
        transaction.add(R.id.lay_register_content_fragment, shipArchivesInfoFragment);

        successInfoFragment = new BaseRegisterSuccessInfoFragment();
        successInfoFragment.setArguments(bundle);
        transaction.add(R.id.lay_register_content_fragment, successInfoFragment);
    }

    /**
     * The null checks let this run whatever subset of fragments exists. Hiding everything before
     * showing one fragment keeps at most one fragment visible per transaction.
     */
    public final void hideFragments(FragmentTransaction transaction) {
        if (accountInfoFragment != null) {
            transaction.hide(accountInfoFragment);
        }

        if (detailInfoFragment != null) {
            transaction.hide(detailInfoFragment);
        }

        if (credentialsInfoFragment != null) {
            transaction.hide(credentialsInfoFragment);
        }

        if (shipArchivesInfoFragment != null) {
            transaction.hide(shipArchivesInfoFragment);
        }

        if (successInfoFragment != null) {
            transaction.hide(successInfoFragment);
        }
    }

    public void bindListeners() {
        preStepView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back moves one step with no validation. registerInfo keeps whatever was
                // collected, and showStep re-enables the button through resetStepViews.
                preStepView.setEnabled(false);
                step--;
                showStep();
            }
        });

        nextStepView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled immediately to block double submits while a request is in flight. At
                // steps 1 to 3, every branch either re-enables it on failure or calls showStep,
                // whose resetStepViews enables it again.
                nextStepView.setEnabled(false);
                switch (step) {
                    case 1:
                        registerInfo = accountInfoFragment.buildRegisterInfo();
                        submitAccountInfo(registerInfo.getBasicInfo().getUserName(),
                                registerInfo.getBasicInfo().getPassword(), registerInfo.getBasicInfo().getConfirmPassword(),
                                registerInfo.getCompanyInfo().getCityPortCode(), registerInfo.getCompanyInfo().getType(), registerInfo);
                        break;
                    case 2:
                        registerInfo = detailInfoFragment.collectData();
                        // A non-empty user list skips all detail validation and the phone-code
                        // request, and advances directly.
                        if (registerInfo.getUsers().size() > 0) {
                            step++;
                            showStep();
                        } else {
                            submitDetailInfo(registerInfo.getCompanyInfo(), registerInfo.getBasicInfo().getUserName());
                        }
                        break;
                    case 3:
                        registerInfo = credentialsInfoFragment.collectRegisterInfo();
                        // The same bypass applies here: with users present, validateCredentials is
                        // never run.
                        if (registerInfo.getUsers().size() > 0) {
                            step++;
                            showStep();
                        } else {
                            if (validateCredentials(registerInfo)) {
                                step++;
                                showStep();
                            } else {
                                nextStepView.setEnabled(true);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        registerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At step 3 this button is shown only for categories other than "船主". At step 4 it
                // finishes the ship-owner path after the vessel-name check.
                registerView.setEnabled(false);
                switch (step) {
                    case 3:
                        registerInfo = credentialsInfoFragment.collectRegisterInfo();
                        // As with Next, a non-empty user list submits without validateCredentials.
                        if (registerInfo.getUsers().size() > 0) {
                            try {
                                submitRegistration();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            if (validateCredentials(registerInfo)) {
                                try {
                                    submitRegistration();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                registerView.setEnabled(true);
                            }
                        }
                        break;
                    case 4:
                        // Registration is not sent here. checkShipExists submits only after the
                        // server reports that the ship name is free.
                        registerInfo = shipArchivesInfoFragment.collectData();
                        checkShipExists(registerInfo.getExtraInfo().getShipName());
                        break;
                    default:
                        break;
                }
            }
        });

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void showStep() {
        // The method is also reached from network callbacks, which may fire after the activity
        // state has been saved. commitAllowingStateLoss avoids the IllegalStateException that a
        // plain commit throws in that case.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);
        // Every button is hidden and enabled first, so each case below only turns on the controls
        // that its step needs.
        resetStepViews();

        switch (step) {
            case 1:
                nextStepView.setVisibility(View.VISIBLE);
                transaction.show(accountInfoFragment);
                break;
            case 2:
                preStepView.setVisibility(View.VISIBLE);
                nextStepView.setVisibility(View.VISIBLE);
                transaction.show(detailInfoFragment);
                break;
            case 3:
                preStepView.setVisibility(View.VISIBLE);
                // getCategory() must be non-null here, because equals is called on it. For
                // example, "船主" at step 3 shows Next, which leads on to step 4, while any other
                // value shows Register.
                if (registerInfo.getCompanyInfo().getCategory().equals("船主")) {
                    nextStepView.setVisibility(View.VISIBLE);
                } else {
                    registerView.setVisibility(View.VISIBLE);
                }
                transaction.show(credentialsInfoFragment);
                break;
            case 4:
                preStepView.setVisibility(View.VISIBLE);
                registerView.setVisibility(View.VISIBLE);
                transaction.show(shipArchivesInfoFragment);
                break;
            // The success page shows only Close, so there is no way back into the form once
            // registration has gone through.
            case 5:
                closeView.setVisibility(View.VISIBLE);
                transaction.show(successInfoFragment);
                break;
            default:
                break;
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Re-enabling here is what releases buttons that a click handler disabled after a step change
     * succeeds.
     */
    public final void resetStepViews() {
        preStepView.setEnabled(true);
        preStepView.setVisibility(View.GONE);
        nextStepView.setEnabled(true);
        nextStepView.setVisibility(View.GONE);
        registerView.setEnabled(true);
        registerView.setVisibility(View.GONE);
        closeView.setEnabled(true);
        closeView.setVisibility(View.GONE);
    }

    public void submitAccountInfo(final String userName, final String password, final String confirmPassword, final String cityPortCode,
                                   final String type, final AccountProfile registerInfo) {
        // The && chain stops at the first failing check, so only one toast appears per click. For
        // example, user name "abc" passes the city, type and role checks, then fails at length 3 <
        // 4, and no request is sent.
        if (validateCityPort(cityPortCode) && validateCompType(type) && validateOtherRoleName(registerInfo.getCompanyInfo().getCategory(),
                registerInfo.getCompanyInfo().getOtherName()) && validateUserName(userName)) {
            ApiRequest apiRequest = new UserExistsRequest();
            apiRequest.setCallback(new ResultCallback<Boolean>() {
                @Override
                public void onResult(boolean succeeded, Boolean exists) {
                    if (succeeded) {
                        // Passwords are checked only after the server says the name is free. A
                        // taken name is reported first even when the password is also bad.
                        if (exists) {
                            Toast.makeText(BaseRegisterActivity.this, "该用户名已存在，请重新填写！", Toast.LENGTH_LONG).show();
                            nextStepView.setEnabled(true);
                        } else {
                            if (validatePassword(password) && validatePasswordMatch(password, confirmPassword)) {
                                step++;
                                showStep();
                            } else {
                                nextStepView.setEnabled(true);
                            }
                        }
                    } else {
                        Toast.makeText(BaseRegisterActivity.this, "查询用户名失败！", Toast.LENGTH_LONG).show();
                        nextStepView.setEnabled(true);
                    }
                }
            });
            // The name is sent upper-cased, so "abcd" and "ABCD" are looked up as the same
            // account.
            apiRequest.execute(new String[]{userName.toUpperCase()});
        } else {
            nextStepView.setEnabled(true);
        }
    }

    public void submitDetailInfo(final CompanyInfo companyInfo, final String userName) {
        boolean isValid = true;
        // Only type "C" requires full name, short name and address; every other type goes straight
        // to the mobile and code checks.
        if (companyInfo.getType().equals("C")) {
            isValid = validateCompanyNames(companyInfo.getCompanyName(), companyInfo.getShortName(), companyInfo.getAddress());
        }
        if (isValid && validateMobile(companyInfo.getMobile()) && validateVerificationCode(companyInfo.getCheckCode())) {
            ApiRequest apiRequest = new PhoneVerifyRequest();
            apiRequest.setCallback(new DataCallback<String>() {
                @Override
                public void onResult(boolean succeeded, String message, String token) {
                    if (succeeded) {
                        step++;
                        showStep();
                    } else {
                        Toast.makeText(BaseRegisterActivity.this, message, Toast.LENGTH_LONG).show();
                        nextStepView.setEnabled(true);
                    }
                }
            });
            // Arguments are positional: mobile, then verification code, then user name. Only the
            // success flag and message are used, and the returned token is ignored.
            apiRequest.execute(new String[]{companyInfo.getMobile(), companyInfo.getCheckCode(), userName});
        } else {
            nextStepView.setEnabled(true);
        }
    }

    public boolean validateCityPort(String cityPort) {
        if (TextUtils.isEmpty(cityPort)) {
            Toast.makeText(this, R.string.prompt_city_port_null, Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    public boolean validateCompType(String type) {
        if (TextUtils.isEmpty(type)) {
            Toast.makeText(this, R.string.prompt_comp_type_null, Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    /**
     * 选择"其他"角色时必须填写角色名
     */
    public boolean validateOtherRoleName(String category, String otherName) {
        // The constant-first equals tolerates a null category. A null or empty otherName fails
        // only when category is "其他".
        if ("其他".equals(category) && TextUtils.isEmpty(otherName)) {
            Toast.makeText(this, "请选择其他的角色名", Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    public boolean validateUserName(String userName) {
        if (TextUtils.isEmpty(userName)) {
            Toast.makeText(this, R.string.prompt_user_name_null, Toast.LENGTH_LONG).show();
            return false;
        }
        // A user name needs at least four characters; anything shorter shows the short-name
        // prompt.
        if (userName.length() < 4) {
            Toast.makeText(this, R.string.prompt_user_name_short, Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    public boolean validatePassword(String password) {
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(this, R.string.prompt_password_null_error, Toast.LENGTH_LONG).show();
            return false;
        }

        // Passwords need at least six characters; for example, a five-character password shows the
        // short prompt.
        if (password.length() < 6) {
            Toast.makeText(this, R.string.prompt_password_short, Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    public boolean validatePasswordMatch(String password, String confirmPassword) {
        // password must be non-null, since equals is called on it. The caller ensures this by
        // running validatePassword first.
        if (!password.equals(confirmPassword)) {
            Toast.makeText(this, R.string.prompt_password_different_error, Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    public boolean validateCompanyNames(String name, String shortName, String address) {
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(this, "公司全称不能为空!", Toast.LENGTH_LONG).show();
            return false;
        }
        if (TextUtils.isEmpty(shortName)) {
            Toast.makeText(this, "公司简称不能为空!", Toast.LENGTH_LONG).show();
            return false;
        }
        if (TextUtils.isEmpty(address)) {
            Toast.makeText(this, "公司地址不能为空!", Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    public boolean validateMobile(String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            Toast.makeText(this, R.string.prompt_mobile_null, Toast.LENGTH_LONG).show();
            return false;
        }
        // The value must be exactly eleven digits: a 1, then a two-digit prefix from the listed
        // ranges, then eight digits. For example, "13812345678" passes because "38" matches
        // 3[0-9], while "12012345678" fails because no branch accepts a second digit of 2.
        if (!mobile.matches("^1(3[0-9]|4[014-9]|5[0-35-9]|6[5-7]|7[0-9]|8[0-9]|9[0-35-9])\\d{8}$")) {
            Toast.makeText(this, R.string.prompt_mobile_short, Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    public boolean validateVerificationCode(String verificationCode) {
        if (TextUtils.isEmpty(verificationCode)) {
            Toast.makeText(this, R.string.prompt_verification_code_null, Toast.LENGTH_LONG).show();
            return false;
        }
        // Any length other than exactly six, longer or shorter, shows the same prompt.
        if (verificationCode.length() != 6) {
            Toast.makeText(this, R.string.prompt_verification_code_short, Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    public boolean validateCredentials(AccountProfile registerInfo) {
        // The image type codes are joined into one string and later tested with contains. For
        // example, images typed "0" and "2" give "02", which fails the "1" check with the
        // back-photo toast.
        String types = "";
        for (int i = 0; i < registerInfo.getImages().size(); i++) {
            types += registerInfo.getImages().get(i).getImageType();
        }

        // Type "C" checks legal-person fields from getSecurityInfo(); every other type checks the
        // name in getCompanyInfo() and the ID in getPermissions().
        if (registerInfo.getCompanyInfo().getType().equals("C")) {
            if (TextUtils.isEmpty(registerInfo.getSecurityInfo().getLegalPersonName())) {
                Toast.makeText(this, "法人姓名不能为空!", Toast.LENGTH_LONG).show();
                return false;
            }
            if (TextUtils.isEmpty(registerInfo.getSecurityInfo().getLegalPersonId())) {
                Toast.makeText(this, "法人证件号不能为空!", Toast.LENGTH_LONG).show();
                return false;
            }
            // The pattern has two alternatives. The first accepts 18 characters: a non-zero digit
            // and five digits, a year starting 18, 19, 2x or 3x, month 01 to 12, day, three digits
            // and a final digit or X. The second accepts 14 digits with a two-digit year and the
            // same month and day rules.
            if (!registerInfo.getSecurityInfo().getLegalPersonId().matches("(^[1-9]\\d{5}(18|19" +
                    "|([23]\\d))\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9X]$)|" +
                    "(^[1-9]\\d{5}\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{2}$)")) {
                Toast.makeText(this, "法人证件号格式不正确", Toast.LENGTH_LONG).show();
                return false;
            }
            if (TextUtils.isEmpty(registerInfo.getSecurityInfo().getBusinessLicense())) {
                Toast.makeText(this, "营业执照不能为空!", Toast.LENGTH_LONG).show();
                return false;
            }
            if (TextUtils.isEmpty(registerInfo.getSecurityInfo().getRegistrationCert())) {
                Toast.makeText(this, "注册资本不能为空!", Toast.LENGTH_LONG).show();
                return false;
            }
            // For type "C", codes "0", "1" and "2" must all appear among the image types; the
            // other branch needs only "0" and "1".
            if (!types.contains("0")) {
                Toast.makeText(this, "证件正面照不能为空!", Toast.LENGTH_LONG).show();
                return false;
            }
            if (!types.contains("1")) {
                Toast.makeText(this, "证件背面照不能为空!", Toast.LENGTH_LONG).show();
                return false;
            }
            if (!types.contains("2")) {
                Toast.makeText(this, "营业执照照不能为空!", Toast.LENGTH_LONG).show();
                return false;
            }
        } else {
            if (TextUtils.isEmpty(registerInfo.getCompanyInfo().getCompanyName())) {
                Toast.makeText(this, "姓名不能为空!", Toast.LENGTH_LONG).show();
                return false;
            }
            if (TextUtils.isEmpty(registerInfo.getPermissions().getIdNumber())) {
                Toast.makeText(this, "证件号不能为空!", Toast.LENGTH_LONG).show();
                return false;
            }
            // This uses the same ID pattern as the type "C" branch, applied to the permissions ID
            // number.
            if (!registerInfo.getPermissions().getIdNumber().matches("(^[1-9]\\d{5}(18|19" +
                    "|([23]\\d))\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9X]$)|" +
                    "(^[1-9]\\d{5}\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{2}$)")) {
                Toast.makeText(this, "证件号格式不正确", Toast.LENGTH_LONG).show();
                return false;
            }
            if (!types.contains("0")) {
                Toast.makeText(this, "证件正面照不能为空!", Toast.LENGTH_LONG).show();
                return false;
            }
            if (!types.contains("1")) {
                Toast.makeText(this, "证件背面照不能为空!", Toast.LENGTH_LONG).show();
                return false;
            }
        }
        return true;
    }

    public void checkShipExists(String shipName) {
        // An empty name is rejected without a request, and the Register button is re-enabled so
        // the user can correct it.
        if (TextUtils.isEmpty(shipName)) {
            Toast.makeText(this, "船名船号不能为空!", Toast.LENGTH_LONG).show();
            registerView.setEnabled(true);
        } else {
            ApiRequest apiRequest = new VesselCheckRequest();
            apiRequest.setCallback(new ResultCallback<Boolean>() {
                @Override
                public void onResult(boolean succeeded, Boolean isExists) {
                    if (succeeded) {
                        if (isExists) {
                            Toast.makeText(BaseRegisterActivity.this, "该船名船号已存在，请核实重新填写！", Toast.LENGTH_LONG).show();
                            registerView.setEnabled(true);
                        } else {
                            // Reached only when the lookup succeeded and the name is free. A
                            // JSONException here is only printed, and the Register button stays
                            // disabled.
                            try {
                                submitRegistration();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        Toast.makeText(BaseRegisterActivity.this, "查询船名船号失败！", Toast.LENGTH_LONG).show();
                        registerView.setEnabled(true);
                    }
                }
            });
            apiRequest.execute(new String[]{shipName});
        }
    }

    /**
     * The dialog is shown before the request starts, and the result callback closes it. The seven
     * profile parts are passed in the fixed order that submitRegistrationData forwards by index.
     */
    public void submitRegistration() throws JSONException {
        showProgressDialog();
        submitRegistrationData(registerInfo.getBasicInfo(), registerInfo.getCompanyInfo(), registerInfo.getSecurityInfo(),
                registerInfo.getPermissions(), registerInfo.getExtraInfo(), registerInfo.getImages(), registerInfo.getUsers());
    }

    public void showProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(getString(R.string.register_loading));
        // Cancelable, so the user may dismiss the spinner, but the request keeps running and its
        // callback still updates the wizard.
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    /**
     * At least seven arguments are required. Only data[0] to data[6] are forwarded, any extras are
     * dropped, and fewer than seven throws ArrayIndexOutOfBoundsException.
     */
    public void submitRegistrationData(Object... data) {
        ApiRequest apiRequest = new RegisterRequest();
        apiRequest.setCallback(new DataCallback<String>() {
            @Override
            public void onResult(boolean succeeded, String message, String result) {
                // The isShowing check covers a dialog that the user already cancelled.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.cancel();
                }
                if (succeeded) {
                    onRegisterSucceeded();
                    // The step is set to 5 directly instead of incremented, so both routes reach
                    // the success page: step 3 for most categories, step 4 for "船主".
                    step = 5;
                    showStep();
                } else {
                    showMessage(message);
                    // On failure, only Register is re-enabled, so the user can retry from the same
                    // step with the server message shown.
                    registerView.setEnabled(true);
                }
            }
        });
        apiRequest.execute(data[0], data[1], data[2], data[3], data[4], data[5], data[6]);
    }

    public void showMessage(String content) {
        MessageUtil.show(this, content);
    }
}
