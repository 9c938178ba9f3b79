/*
 * Edits the escort list kept in TaskCache directly: add adds a validated person, and tapping a row
 * removes that person. Each change writes to TaskCache.getTasks() first and then calls
 * refreshList, which rebuilds the rows from it. Confirm only sets RESULT_OK. Edits are already in
 * the shared list, so they remain even when the user leaves with back.
 */
package com.midetro.android.roadtrans.driver.activity.fymanger;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.midetro.android.roadtrans.driver.R;

import java.util.ArrayList;
import java.util.List;

import app.consign.ticket.PersonInfo;
import app.popup.TaskCache;
import app.toast.CommonUtil;
import app.toast.PhoneUtil;
import app.validation.IdCardValidator;

/**
 * 随车人员选择：编辑 TaskCache 中的随车人员列表（添加、点击移除）。
 * 调用方以请求码 100 打开本页，返回后从 TaskCache 重新读取列表。
 */
public class YQTaskAllPersonSelectActivity extends AppCompatActivity {

    public EditText nameEditText;
    public EditText idNumberEditText;
    public EditText linkNoEditText;
    /**
     * Holds one text row per person, in TaskCache order, so a row's position equals its index in
     * the cache.
     */
    public ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yqtask_all_person_select);
        setTitle("随车人员");
        nameEditText = findViewById(R.id.yqtask_person_name_editText);
        idNumberEditText = findViewById(R.id.yqtask_person_idnumber_editText);
        linkNoEditText = findViewById(R.id.yqtask_person_linkno_editText);
        ListView listView = findViewById(R.id.yqtask_person_listView);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        // Shows people already in the cache when the page opens.
        refreshList();

        // 点击一项即移除该随车人员
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position can be used as a cache index only because refreshList keeps rows in
                // cache order.
                TaskCache.getTasks().remove(position);
                refreshList();
            }
        });
        findViewById(R.id.yqtask_person_add_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addPerson();
            }
        });
        findViewById(R.id.yqtask_person_confirm_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    /**
     * 校验并添加一名随车人员
     */
    public final void addPerson() {
        // Values are trimmed, so a name of only spaces counts as empty.
        String name = nameEditText.getText().toString().trim();
        String idNumber = idNumberEditText.getText().toString().trim();
        String linkNo = linkNoEditText.getText().toString().trim();
        // Checks run in the order name, ID number, phone. The first failure shows a toast and
        // returns without adding anyone.
        if (TextUtils.isEmpty(name)) {
            CommonUtil.showToast(this, "姓名不能为空！", Toast.LENGTH_LONG);
            return;
        }
        if (!IdCardValidator.isValid(idNumber)) {
            CommonUtil.showToast(this, "请输入正确的身份证号！", Toast.LENGTH_LONG);
            return;
        }
        if (!PhoneUtil.isValidPhone(linkNo)) {
            CommonUtil.showToast(this, "请输入正确的联系方式！", Toast.LENGTH_LONG);
            return;
        }
        PersonInfo person = new PersonInfo();
        person.setName(name);
        person.setIdNumber(idNumber);
        person.setLinkNo(linkNo);
        TaskCache.getTasks().add(person);
        // Fields are cleared only after a successful add, so after an error the input stays for
        // correction.
        nameEditText.setText(null);
        idNumberEditText.setText(null);
        linkNoEditText.setText(null);
        refreshList();
    }

    /**
     * 按 TaskCache 重绘列表
     */
    public final void refreshList() {
        List<String> rows = new ArrayList<>();
        for (PersonInfo person : TaskCache.getTasks()) {
            // Each row shows name, phone and ID number, separated by two spaces.
            rows.add(person.getName() + "  " + person.getLinkNo() + "  " + person.getIdNumber());
        }
        // Clears and refills the adapter from the cache rather than patching single rows.
        adapter.clear();
        adapter.addAll(rows);
    }
}
