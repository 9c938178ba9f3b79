/*
 * Lets the user add accompanying persons to a list, either by typing name, ID card number, phone
 * and address or by picking a stored person from a drop-down on the name field. onCreate sets the
 * layout, then initView binds the four input fields, builds the swipe-to-delete RecyclerView,
 * attaches the suggestion adapter and starts an asynchronous query whose results fill the shared
 * people list behind that adapter. The add menu action validates the fields and builds a
 * PersonInfo, replacing it with a stored person that has the same ID number. It skips anyone whose
 * ID number is already among the OrderItemCache items, and otherwise appends the person to the
 * RecyclerView adapter.
 */
package com.midetro.android.roadtrans.driver.activity.ysrounine;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.ysrounine.RoutineCarManListRecyclerViewAdapter;

import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.core.UserSession;
import app.toast.CommonUtil;
import app.toast.PhoneUtil;
import app.api.request.ToolbarHelper;
import adapter.truck.ManListAdapter;
import app.popup.OrderItemCache;
import app.vehicle.insurance.PersonInfo;
import app.vehicle.QueryRoutineMen;

import java.util.ArrayList;
import java.util.List;

public class YsRoutineApplySelectManActivity extends AppCompatActivity {
    /**
     * Holds the four input fields. bindInputViews fills them, so methods that read them must run
     * after it.
     */
    public YsRoutineApplySelectManActivity.EditViews inputViews = new YsRoutineApplySelectManActivity.EditViews();         // 手动输入的界面元素集合

    /**
     * Stored persons returned by loadPeople. The same list object is handed to suggestionAdapter,
     * so adding to it and notifying the adapter updates the drop-down. onOptionsItemSelected also
     * searches this list for matching ID numbers.
     */
    public List<PersonInfo> people = new ArrayList<>();                       // 随行人员信息
    public ManListAdapter suggestionAdapter;                               // 自动填充的数据适配器
    public RecyclerView recyclerView;
    public RoutineCarManListRecyclerViewAdapter carManAdapter;


    /**
     * 保存手动输入的界面元素集合
     */
    public class EditViews {
        public AutoCompleteTextView nameView;
        public AutoCompleteTextView phoneView;
        public AutoCompleteTextView addressView;
        public AutoCompleteTextView idCardView;
    }

    /**
     * Static accessor that the anonymous listeners in setupAutoComplete use to reach the input
     * fields of the enclosing activity.
     */
    public static YsRoutineApplySelectManActivity.EditViews getInputViews(YsRoutineApplySelectManActivity activity) {
        return activity.inputViews;
    }


    /**
     * 初始化
     */
    public final void initView() {
        // 初始化Toolbar标题
        ToolbarHelper.setupToolbar(this, "随行人员编辑");
        // 绑定输入控件
        bindInputViews();
        // The steps below must keep this order. setupAutoComplete uses nameView, which is bound
        // above, and the callback in loadPeople calls suggestionAdapter, which setupAutoComplete
        // creates.
        initData();
        // RecyclerView初始化
        setupRecyclerView();
        // 自动填充初始化
        setupAutoComplete();
        // 自动填充加载数据
        loadPeople();
    }

    public final void initData() {

    }

    /**
     * 设置RecyclerView
     */
    public final void setupRecyclerView() {
        // carManAdapter is created here, and both the add menu action and the swipe callback call
        // it. Because initView runs during onCreate, it exists before any menu item can be chosen.
        recyclerView = findViewById(R.id.activity_routinecarman_addordelete_recyclerView);
        //设置item动画
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        //创建并设置Layout管理器
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        //当知道Adapter 内容的改变绝不会影响到布局的大小，将其设置为true提高性能
        //否则它会在改变后请求更多的Layout，从而导致吃力不讨好的行为。
        recyclerView.setHasFixedSize(true);
        //为RecyclerView 提供数据适配器
        carManAdapter = new RoutineCarManListRecyclerViewAdapter();
        recyclerView.setAdapter(carManAdapter);

        // SimpleCallback(0, LEFT) allows no drag directions and only a left swipe, so rows cannot
        // be reordered and onSwiped fires only after a left swipe.
        ItemTouchHelper touchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // 移动不响应
                return false;
            }

            // getAdapterPosition gives the row's position in the adapter at the moment of the
            // swipe, and that position is passed to carManAdapter.removeItem.
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

                // 通过这个函数可以得到被删除元素的位置
                int position1 = viewHolder.getAdapterPosition();
                // 删除该元素
                carManAdapter.removeItem(position1);
            }

            @Override
            public void onChildDraw(Canvas c,
                                    RecyclerView recyclerView,
                                    RecyclerView.ViewHolder viewHolder,
                                    float dX, float dY,
                                    int actionState, boolean isCurrentlyActive) {

                // 如果是滑动状态 :
                if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                    // Fades the row as it slides: alpha is 1 minus the fraction of the row width
                    // swiped. For example, dX = -250 on a 1000-pixel-wide row gives 1 - 250/1000 =
                    // 0.75. Math.abs makes a leftward (negative) offset fade the row the same way
                    // as a rightward one.
                    float alpha = 1 - Math.abs(dX) / viewHolder.itemView.getWidth();
                    // 通过滑动左右边缘坐标作为一个透明占比，从而达到滑动距离和显示的关系
                    viewHolder.itemView.setAlpha(alpha);
                }
                // The superclass call performs the actual translation of the row by dX and dY;
                // without it the row would only fade and not move.
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }
        });

        touchHelper.attachToRecyclerView(recyclerView);
    }


    /**
     * 绑定输入控件
     */
    public final void bindInputViews() {
        // All four ids must exist in the layout set in onCreate. Otherwise findViewById returns
        // null and the first use of that field throws.
        inputViews.nameView = findViewById(R.id.activity_ysroutinemanapply_edit_name_textview);
        inputViews.idCardView = findViewById(R.id.activity_yscoutinecarapply_edit_idcard_textview);
        inputViews.phoneView = findViewById(R.id.activity_yscoutinecarapply_edit_telephone_textview);
        inputViews.addressView = findViewById(R.id.activity_yscoutinecarapply_edit_address_textview);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because every view lookup there goes through
        // findViewById on this content.
        setContentView(R.layout.activity_ysroutineapply_selectmaninfo);
        // 初始化
        initView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // 填充Menu布局
        getMenuInflater().inflate(R.menu.menu_add, menu);
        // Returning true makes the inflated add item appear in the toolbar menu.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.add:
                // Nothing is added unless all four fields pass validateInput, yet the branch still
                // returns true so the menu event counts as handled.
                if (validateInput()) {
                    // 收起输入键盘
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                    PersonInfo p = buildPerson();
                    // 如果人员信息中有身份证号相同的，以存储的为准
                    for (PersonInfo i : people) {
                        // Matching is on ID number only. The first stored person with the same
                        // number replaces the typed one entirely, so any typed differences in
                        // name, phone or address are discarded after the toast.
                        if (i.getIdNumber().equals(p.getIdNumber())) {
                            // 判断是否都相同，如果不相同，告诉用户人员信息将使用已存储信息
                            if (!(i.getName().equals(p.getName()) && i.getTelephone().equals(p.getTelephone()) && i.getAddress().equals(p.getAddress()))) {
                                // 存在信息差异
                                CommonUtil.showToast(this, "查询到已存在此身份证号的人员信息，此人员信息将被复用，如需修改请前往人员信息界面维护", Toast.LENGTH_LONG);
                            }
                            p = i;
                            break;
                        }
                    }
                    // 判断集合是否包含相同身份证号的随行人员，如果不相同、新建随行并添加人员信息
                    for (PersonInfo m : OrderItemCache.getItems()) {
                        // A person whose ID number is already among the OrderItemCache items is
                        // not inserted again, but the inputs are still cleared as if the add had
                        // succeeded.
                        if (m.getIdNumber().equals(p.getIdNumber())) {
                            // 重复数据不添加，并刷新一下Recycler
                            carManAdapter.refresh();
                            // 清空输入框
                            clearInputs();
                            return true;
                        }
                    }
                    // 添加随行人员至列表中
                    carManAdapter.insertItem(carManAdapter.getItemCount(), p);
                    //清空输入框
                    clearInputs();
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    /**
     * 输入验证
     */
    public final boolean validateInput() {
        EditText focusView;
        // Fields are checked in the order name, ID number, phone, address, and the first failure
        // shows one toast and returns false. Only the empty-name and empty-ID cases move focus to
        // the field.
        if (TextUtils.isEmpty(inputViews.nameView.getText().toString())) {
            focusView = inputViews.nameView;
            focusView.requestFocus();
            CommonUtil.showToast(this, "请填写或选择人员姓名", Toast.LENGTH_LONG);
            return false;
        }
        if (TextUtils.isEmpty(inputViews.idCardView.getText().toString())) {
            focusView = inputViews.idCardView;
            focusView.requestFocus();
            CommonUtil.showToast(this, "请填写身份证号", Toast.LENGTH_LONG);
            return false;
        } else if (!isValidIdCard(inputViews.idCardView.getText().toString())) {
            CommonUtil.showToast(this, "请输入正确的身份证号码！", Toast.LENGTH_LONG);
            return false;
        }
        if (TextUtils.isEmpty(inputViews.phoneView.getText().toString())) {
            CommonUtil.showToast(this, "请输入联系方式！", Toast.LENGTH_LONG);
            return false;
        } else if (!PhoneUtil.isMobileNumber(inputViews.phoneView.getText().toString())) {
            CommonUtil.showToast(this, "请输入正确的手机号码！", Toast.LENGTH_LONG);
            return false;
        }
        if (TextUtils.isEmpty(inputViews.addressView.getText().toString())) {
            CommonUtil.showToast(this, "请输入住址！", Toast.LENGTH_LONG);
            return false;
        }
        return true;
    }

    /**
     * Accepts only 18-character strings whose last character matches the check value computed from
     * the first 17. Null or any other length returns false.
     */
    public static boolean isValidIdCard(String id) {
        if (id == null) {
            return false;
        }
        if (id.length() != 18) {
            return false;
        }
        char[] cs = id.toCharArray();
        int power = 0;
        // Each of the first 17 digits is weighted by 2^(17-i) mod 11 and the products are summed
        // into power. The weight is 7 for i = 0 (131072 mod 11) and falls to 2 for i = 16.
        for (int i = 0; i < cs.length - 1; i++) {// 前17位
            // 各位加权因子
            power += (cs[i] - '0') * ((1 << (cs.length - 1 - i)) % 11);
        }
        // The check value is (12 - power mod 11) mod 11. A remainder of 0 gives 1, a remainder of
        // 1 gives 0, and a remainder of 2 gives 10, which must be written as the letter X.
        int p = (12 - power % 11) % 11;
        if (p < 10) {
            return p == (cs[17] - '0');
        } else {
            // Only an uppercase X is accepted for the value 10; a lowercase x returns false.
            return (cs[17] == 'X');
        }
    }

    /**
     * 根据输入构建随行人员信息
     */
    public PersonInfo buildPerson() {
        // Each value is trimmed before being stored. Company name and company code come from the
        // logged-in session, not from the form.
        PersonInfo p = new PersonInfo();
        p.setName(inputViews.nameView.getText().toString().trim());
        p.setIdNumber(inputViews.idCardView.getText().toString().trim());
        p.setTelephone(inputViews.phoneView.getText().toString().trim());
        p.setAddress(inputViews.addressView.getText().toString().trim());
        p.setCompany(UserSession.getNickname());
        p.setCompanyCode(UserSession.getUserId());
        return p;
    }

    /**
     * 清空输入框
     */
    public final void clearInputs() {
        inputViews.nameView.setText(null);
        inputViews.idCardView.setText(null);
        inputViews.phoneView.setText(null);
        inputViews.addressView.setText(null);
    }

    /**
     * 自动填充加载数据
     */
    public void loadPeople() {
        // On success with non-null data, the returned persons are appended to people and
        // suggestionAdapter is notified. On failure or null data the list stays as it was and
        // nothing is shown to the user.
        final ApiRequest apiRequest = new QueryRoutineMen();
        apiRequest.setCallback(new DataCallback<List<PersonInfo>>() {
            @Override
            public void onResult(boolean b, String s, List<PersonInfo> data) {
                if (b && data != null) {
                    people.addAll(data);
                    // 通知适配器更新
                    suggestionAdapter.notifyDataSetChanged();
                }
            }
        });
        apiRequest.execute(new String[0]);
    }

    public final void setupAutoComplete() {
        inputViews.nameView.setThreshold(0);
        // Opening the drop-down on every touch lets the user browse stored persons without typing.
        // Returning false lets the field still handle the touch normally, for example by placing
        // the cursor.
        inputViews.nameView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                getInputViews(YsRoutineApplySelectManActivity.this).nameView.showDropDown();
                return false;
            }
        });
        suggestionAdapter = new ManListAdapter(
                getApplicationContext(),
                people);
        inputViews.nameView.setAdapter(suggestionAdapter);
        inputViews.nameView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a suggestion copies all four values of that stored person into the
                // fields, so the next add matches it by ID number in onOptionsItemSelected.
                PersonInfo p = (PersonInfo) parent.getItemAtPosition(position);
                getInputViews(YsRoutineApplySelectManActivity.this).nameView.setText(p.getName());
                getInputViews(YsRoutineApplySelectManActivity.this).idCardView.setText(p.getIdNumber());
                getInputViews(YsRoutineApplySelectManActivity.this).phoneView.setText(p.getTelephone());
                getInputViews(YsRoutineApplySelectManActivity.this).addressView.setText(p.getAddress());
            }
        });
    }
}
