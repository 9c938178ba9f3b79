/*
 * Collects registration input (account type, port, user role and login credentials) and writes it
 * into the AccountProfile passed as the "register" argument. onCreateView inflates the layout,
 * reads that argument and calls setupViews. setupViews binds the views, builds the other-role
 * adapter before loadRoles can fill it, shows the company role list, and attaches listeners and
 * the port request. onActivityResult merges a synced account from result code 3 into
 * registerInfo's user list. buildRegisterInfo then copies the form into registerInfo, drops synced
 * users whose display name is not the chosen port code, and marks the sync.
 */
package com.midetro.android.library.model.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.res.ArrayRes;
import app.res.ColorRes;
import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.ViewIds;
import app.api.request.CityPortRequest;
import app.api.request.PortRelationRequest;
import app.model.profile.AccountProfile;
import app.model.profile.NamedValue;
import app.model.profile.UserProfile;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.net.request.ResultCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 本Fragment用以输入注册信息：
 * 账户类型、港口、用户角色、登录名称及密码等
 */
public class BaseRegisterAccountInfoFragment extends Fragment {
    /**
     * Holds every widget found by bindViews; the other methods read widgets only through this
     * holder.
     */
    public BaseRegisterAccountInfoFragment.AccountInfoViews views = new BaseRegisterAccountInfoFragment.AccountInfoViews();
    public View rootView = null;
    /**
     * Filled in onCreateView from the arguments, then changed in place by onActivityResult and
     * buildRegisterInfo.
     */
    public AccountProfile registerInfo = null;
    public ArrayAdapter<NamedValue> roleAdapter;
    /**
     * Gives minute precision on a 24-hour clock and is used only for the sync time.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Backing list of roleAdapter. loadRoles refills this same list in place so that the adapter
     * sees the change.
     */
    public List<NamedValue> roles = new ArrayList<>();

    public class AccountInfoViews {
        public TextView syncTextView = null;
        public Spinner cityPortSpinner = null;
        public RadioGroup accountTypeGroup = null;
        public Spinner userRoleSpinner = null;
        public RadioButton personRadio;
        public RelativeLayout qitaLayout = null;
        public Spinner qitaRoleSpinner = null;
        public TextView qitaTipsView;
        public TextView userNameView = null;
        public TextView passwordView = null;
        public TextView passwordAgainView = null;
        public RadioButton compRadio;
    }

    public final void bindViews(@NonNull View rootView) {
        // 初始化views
        views.syncTextView = rootView.findViewById(ViewIds.tv_account_sync);
        // 账户类型
        views.accountTypeGroup = rootView.findViewById(ViewIds.rg_account_type);
        views.compRadio = rootView.findViewById(ViewIds.rb_comp);
        views.personRadio = rootView.findViewById(ViewIds.rb_person);
        // 其他角色
        views.qitaLayout = rootView.findViewById(ViewIds.relative_qita_layout);
        views.qitaTipsView = rootView.findViewById(ViewIds.register_qita_tips);
        views.qitaRoleSpinner = rootView.findViewById(ViewIds.sp_qita_role);
        // 港口
        views.cityPortSpinner = rootView.findViewById(ViewIds.sp_city_port);
        // 用户角色
        views.userRoleSpinner = rootView.findViewById(ViewIds.sp_user_role);
        // 附加信息
        views.userNameView = rootView.findViewById(ViewIds.tv_user_name);
        views.passwordView = rootView.findViewById(ViewIds.tv_password);
        views.passwordAgainView = rootView.findViewById(ViewIds.tv_password_again);
    }

    public String getAccountType() {
        // With nothing checked, the group returns -1, and findViewById returns null for that id,
        // so the result is an empty string.
        RadioButton radioButton = rootView.findViewById(views.accountTypeGroup.getCheckedRadioButtonId());
        if(radioButton != null) {
            // Compares the button labels, not their ids: 企业 maps to C, 个体 maps to P, and any other
            // label gives an empty string.
            if (radioButton.getText().toString().equals("企业")) {
                return "C";
            } else if (radioButton.getText().toString().equals("个体")) {
                return "P";
            }
        }
        return "";
    }

    /**
     * 加载可供选择的城市及港口列表
     */

    public final void loadCityPorts() {
        ApiRequest apiRequest = new CityPortRequest();
        apiRequest.setCallback(new ResultCallback<List<NamedValue>>() {
            @Override
            public void onResult(boolean success, List<NamedValue> operationInfo) {
                // getActivity() is checked because the reply can arrive after the fragment has
                // detached. On failure the spinner gets no adapter, and buildRegisterInfo then
                // stores an empty port code.
                if (success && operationInfo != null && getActivity() != null) {
                    ArrayAdapter<NamedValue> adapter = new ArrayAdapter<>(getActivity(),
                            LayoutIds.spinner_item_layout, ViewIds.spinner_item_label,
                            operationInfo);
                    views.cityPortSpinner.setAdapter(adapter);
                }
            }
        });
        apiRequest.request();

        // The listener does nothing. The selection is read later by onActivityResult and
        // buildRegisterInfo.
        views.cityPortSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * 启用和关闭在用户角色选为其他时的行为
     */
    public final void setupOtherRoleToggle() {
        final RelativeLayout otherRoleLayout = views.qitaLayout;

        views.userRoleSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Keeps the text before the first "(", so a label such as 其他(xx) compares as 其他.
                String role = views.userRoleSpinner.getSelectedItem().toString().split("[(]")[0];

                // Shows the extra role picker and its tip only for 其他 and hides both for any other
                // role.
                if (role.equals("其他")) {
                    otherRoleLayout.setVisibility(View.VISIBLE);
                    views.qitaTipsView.setVisibility(View.VISIBLE);
                } else {
                    otherRoleLayout.setVisibility(View.GONE);
                    views.qitaTipsView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * 其他角色中的选项
     */
    public void setupQitaRoleSpinner() {
        // The adapter reads the shared roles list, so loadRoles can change its contents without
        // building a new adapter.
        roleAdapter = new ArrayAdapter<NamedValue>(getActivity(),
                LayoutIds.spinner_checked_text, roles) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                // Each drop-down row is inflated fresh and convertView is ignored, so every row
                // redraws its check state.
                View view = View.inflate(getContext(), LayoutIds.spinner_item_layout, null);
                TextView textView = view.findViewById(ViewIds.spinner_item_label);
                ImageView imageView = view.findViewById(ViewIds.spinner_item_checked_image);

                textView.setText(roles.get(position).getText());
                // The row at the current selection gets a grey background and a checked icon;
                // every other row gets white and an unchecked icon.
                if (views.qitaRoleSpinner.getSelectedItemPosition() == position) {
                    view.setBackgroundColor(getResources().getColor(ColorRes.light_grey));
                    imageView.setImageResource(DrawableIds.check_selected);
                } else {
                    view.setBackgroundColor(getResources().getColor(ColorRes.white));
                    imageView.setImageResource(DrawableIds.check_unselect);
                }
                return view;
            }
        };
        roleAdapter.setDropDownViewResource(LayoutIds.spinner_item_layout);
        views.qitaRoleSpinner.setAdapter(roleAdapter);
        // Starts at the first row. buildRegisterInfo treats that row as "no other role chosen".
        views.qitaRoleSpinner.setSelection(0);
    }

    // 加载其他角色的可选项
    public final void loadRoles() {
        ApiRequest apiRequest = new PortRelationRequest();
        apiRequest.setCallback(new DataCallback<List<NamedValue>>() {
            @Override
            public void onResult(boolean success, String s, List<NamedValue> operationInfo) {
                if (success && operationInfo != null) {
                    // Each call replaces the contents of roles, so running loadRoles again does
                    // not duplicate entries.
                    roles.clear();
                    roles.addAll(operationInfo);
                    // roleAdapter must already exist here, which setupViews ensures by calling
                    // setupQitaRoleSpinner first.
                    roleAdapter.notifyDataSetChanged();
                }
            }
        });
        apiRequest.request("ROLEOTHER", "1");
    }

    public final void setupAccountTypeListener() {
        views.accountTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Any change of account type hides the sync hint. The company button loads role
                // list C; every other id loads list P.
                views.syncTextView.setVisibility(View.GONE);
                if (checkedId == ViewIds.rb_comp) {
                    updateRoleOptions("C");
                } else {
                    updateRoleOptions("P");
                }
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Dispatches on the result code only and never checks requestCode. Codes 1 and 2 do
        // nothing. Code 3 is the one AccountSyncActivity returns for type NJG.
        switch (resultCode) {
            case 1:
                break;
            case 2:
                break;
            case 3:

                //从返回结果中获取json字符串
                String data_json = data.getStringExtra("COMP");
                JSONObject json = null;

                try {
                    //将json字符串转化为json对象
                    json = new JSONObject(data_json);
                } catch (JSONException e) {
                    e.printStackTrace();
                    break;
                }
                try {
                    // Only a code of "200" merges anything; any other code leaves the user list as
                    // it was.
                    String ret = json.getString("code");
                    if (ret.equals("200")) {

                        JSONObject jsontemp = new JSONObject(json.getString("result"));

                        List<UserProfile> ups = registerInfo.getUsers();

                        UserProfile userProfile = new UserProfile();

                        // getString throws JSONException when the key is missing, which ends the
                        // merge in the catch below before the list is touched.
                        if (String.valueOf(jsontemp.getString("eBaseInfo")) != null) {
                            JSONObject jsonSub = new JSONObject(jsontemp.getString("eBaseInfo"));
                            userProfile.setBaseInfo(jsonSub);
                        }

                        if (String.valueOf(jsontemp.getString("eCompInfo")) != null) {
                            JSONObject jsonSub = new JSONObject(jsontemp.getString("eCompInfo"));
                            userProfile.setCompInfo(jsonSub);
                        }

                        // login_user is read from the profile's JSON after both info objects are
                        // set. optString gives an empty string when the key is absent.
                        views.userNameView.setText(userProfile.getJsonData().optString("login_user"));
                        userProfile.setForeignName(userProfile.getJsonData().optString("login_user"));
                        // The display name stores the selected port's value, the same value
                        // buildRegisterInfo later compares with the port code.
                        userProfile.setDisplayName(((NamedValue) views.cityPortSpinner.getSelectedItem()).getValue());
                        userProfile.setCodeBelong("NJG");
                        userProfile.setRemarks("合作码头对应关系");

                        // Removes at most one earlier entry that has the same foreign name and
                        // code. The break stops iteration right after removing through the list,
                        // because a further next() on this iterator would fail after that change.
                        Iterator<UserProfile> iter = ups.iterator();
                        while (iter.hasNext()) {
                            UserProfile item = iter.next();
                            if (item.getForeignName().equals(userProfile.getForeignName()) && item.getCodeBelong().equals(userProfile.getCodeBelong())) {
                                ups.remove(item);
                                break;
                            }
                        }

                        // Adding after the removal means a repeated sync replaces the old entry
                        // instead of duplicating it.
                        ups.add(userProfile);

                        registerInfo.setUsers(ups);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
            default:
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(LayoutIds.fragment_register_account_info, container, false);
        // The arguments must carry a Parcelable under "register". buildRegisterInfo later writes
        // into this same object.
        registerInfo = getArguments().getParcelable("register");
        setupViews(rootView);
        return rootView;
    }

    public final void updateRoleOptions(String accountType) {
        // Resets the other-role picker and tip before swapping lists, because the new list starts
        // with a role other than the previous selection.
        views.qitaLayout.setVisibility(View.GONE);
        views.qitaTipsView.setVisibility(View.GONE);
        // setSelection(0) is skipped while the roles list is still empty.
        if (roles.size() > 0) {
            views.qitaRoleSpinner.setSelection(0, true);
        }

        String[] items;
        if (accountType.equals("C")) {
            // Only "C" picks the company list; any other value, including "P", picks the person
            // list.
            items = getActivity().getResources().getStringArray(ArrayRes.comp_role_type);
        } else {
            items = getActivity().getResources().getStringArray(ArrayRes.person_role_type);
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                LayoutIds.spinner_item_layout, ViewIds.spinner_item_label, items);
        views.userRoleSpinner.setAdapter(adapter);
    }

    /**
     * 初始化界面元素
     */
    public final void setupViews(@NonNull View rootView) {
        this.bindViews(rootView);
        this.setupQitaRoleSpinner();// 生成角色适配器，需在loadRoles()之前调用
        this.loadRoles(); // 加载其他角色选项到roleAdapter中
        // Matches the initial list to the company type before any radio change triggers the
        // listener.
        this.updateRoleOptions("C");// 默认账户类型为企业
        this.setupOtherRoleToggle();
        this.loadCityPorts();
        this.setupAccountTypeListener();
    }

    // 从界面元素中获取并生成注册申请信息对象
    public AccountProfile buildRegisterInfo() {
        // Status and sync flag start at "0". The sync flag becomes "1" below only if synced users
        // remain after filtering.
        registerInfo.getBasicInfo().setUserName(views.userNameView.getText().toString());
        registerInfo.getBasicInfo().setPassword(views.passwordView.getText().toString());
        registerInfo.getBasicInfo().setConfirmPassword(views.passwordAgainView.getText().toString());
        registerInfo.getBasicInfo().setStatus("0");
        registerInfo.getCompanyInfo().setAccountType(getAccountType());
        registerInfo.getCompanyInfo().setSyncFlag("0");

        // 若用户选择的角色不是“其他”，则清空原来可能存在的其他角色
        String userRole = views.userRoleSpinner.getSelectedItem().toString();
        // Uses the same split as the role toggle, so the base name before "(" is what gets stored
        // as the role.
        userRole = userRole.split("[(]")[0];
        if (userRole.equals("其他")) {
            // For an ArrayAdapter the item id is the position, so id 0 means the first row. Either
            // that row or no item stores an empty other role.
            if (views.qitaRoleSpinner.getSelectedItemId() == 0 || views.qitaRoleSpinner.getSelectedItem() == null) {
                registerInfo.getCompanyInfo().setOtherRole("");
            }else{
                registerInfo.getCompanyInfo().setOtherRole(views.qitaRoleSpinner.getSelectedItem().toString());
            }
        } else {
            registerInfo.getCompanyInfo().setOtherRole("");
        }
        // 角色
        registerInfo.getCompanyInfo().setRole(userRole);

        // 所属港口
        if (views.cityPortSpinner.getSelectedItem() == null) {
            registerInfo.getCompanyInfo().setPortCode("");
        } else {
            // The port's value is the code that synced users' display names are compared against
            // below.
            String selectField = ((NamedValue) views.cityPortSpinner.getSelectedItem()).getValue();
            registerInfo.getCompanyInfo().setPortCode(selectField);
        }

        // 移除与所选港口不对应的同步账户
        if (registerInfo.getUsers().size() > 0) {
            // Removes through the iterator so the list can shrink while it is walked. For example,
            // a user synced under port A is dropped when port B is chosen.
            Iterator<UserProfile> iter = registerInfo.getUsers().iterator();
            while (iter.hasNext()) {
                UserProfile item = iter.next();
                if (!item.getDisplayName().equals(registerInfo.getCompanyInfo().getPortCode())) {
                    iter.remove();
                }
            }
        }

        // 存在同步账户时，记录同步标记、说明及时间
        if (registerInfo.getUsers().size() > 0) {
            registerInfo.getCompanyInfo().setSyncFlag("1");
            registerInfo.getCompanyInfo().setSyncRemark("账号同步");
            Date date = new Date();
            // The sync time is the current time in the minute-precision format set up in
            // dateFormat.
            registerInfo.getCompanyInfo().setSyncTime(dateFormat.format(date));

            // 同步账户的用户名统一为大写的登录名
            for (int i = 0; i < registerInfo.getUsers().size(); i++) {
                // Each remaining synced user gets the login name in upper case, so abc becomes
                // ABC.
                registerInfo.getUsers().get(i).setUsername(registerInfo.getBasicInfo().getUserName().toUpperCase());
            }
        }

        // Returns the same registerInfo instance that this method changed in place.
        return registerInfo;
    }
}
