package com.midetro.android.roadtrans.driver.activity.fymanger;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.fkmanger.TruckPersonListRecyclerViewAdapter;

import app.api.request.ToolbarHelper;
import app.consign.ticket.PersonInfo;
import app.popup.TaskCache;
import app.toast.CommonUtil;
import app.validation.IdCardValidator;

/**
 * 随行人员编辑：录入的随行人员直接存入 TaskCache，调用方在 onActivityResult 中从 TaskCache 读取。
 * 身份证号已在列表中的人员不重复添加；左滑删除。
 */
public class YQTaskAllPersonSelectActivity extends AppCompatActivity {
    public EditText nameEditText;
    public EditText idNumberEditText;
    public EditText linkNoEditText;
    public EditText starUserEditText;
    public TruckPersonListRecyclerViewAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yqtask_all_person_select);
        ToolbarHelper.setupToolbar(this, "随行人员编辑", true);
        nameEditText = findViewById(R.id.activity_yqtask_person_name_editText);
        idNumberEditText = findViewById(R.id.activity_yqtask_person_idnumber_editText);
        linkNoEditText = findViewById(R.id.activity_yqtask_person_linkno_editText);
        starUserEditText = findViewById(R.id.activity_yqtask_person_staruser_editText);

        RecyclerView recyclerView = findViewById(R.id.activity_yqtask_person_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TruckPersonListRecyclerViewAdapter();
        recyclerView.setAdapter(adapter);
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
            @Override
            public boolean onMove(RecyclerView view, RecyclerView.ViewHolder holder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
                adapter.removeItem(holder.getAdapterPosition());
            }
        }).attachToRecyclerView(recyclerView);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.add) {
            addPerson();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 校验并添加一名随行人员：姓名、身份证号、联系电话必填，从业资格证号可空。
     */
    public final void addPerson() {
        String name = nameEditText.getText().toString().trim();
        String idNumber = idNumberEditText.getText().toString().trim();
        String linkNo = linkNoEditText.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            CommonUtil.showToast(this, "请填写人员姓名", Toast.LENGTH_LONG);
            return;
        }
        if (!IdCardValidator.isValid(idNumber)) {
            CommonUtil.showToast(this, "请输入正确的身份证号码！", Toast.LENGTH_LONG);
            return;
        }
        if (TextUtils.isEmpty(linkNo)) {
            CommonUtil.showToast(this, "请输入联系方式！", Toast.LENGTH_LONG);
            return;
        }
        for (PersonInfo p : TaskCache.getTasks()) {
            if (idNumber.equals(p.getIdNumber())) {
                CommonUtil.showToast(this, "该人员已在随行人员中", Toast.LENGTH_LONG);
                return;
            }
        }
        PersonInfo person = new PersonInfo();
        person.setName(name);
        person.setIdNumber(idNumber);
        person.setLinkNo(linkNo);
        person.setStarUser(starUserEditText.getText().toString().trim());
        adapter.addItem(adapter.getItemCount(), person);
        nameEditText.setText(null);
        idNumberEditText.setText(null);
        linkNoEditText.setText(null);
        starUserEditText.setText(null);
    }
}
