/*
 * A search screen over the CTNOWNER dictionary. filter rebuilds two lists in step: shown holds
 * SortModel objects, and the adapter holds their names in the same order. A click returns
 * shown.get(position) under "basecode_tag" with RESULT_OK. The search box refilters after every
 * edit.
 */
package com.midetro.android.roadtrans.driver.activity.goods;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import app.popup.DictionaryLoader;
import app.sort.SortModel;
import fleet.model.TextValue;

/**
 * 箱主选择：箱主字典（CTNOWNER）按输入过滤，点选后以 basecode_tag（SortModel）返回。
 */
public class CtnOwnerSearchActivity extends AppCompatActivity {

    /**
     * Has the same order and length as the adapter rows, which is why a clicked position can index
     * it directly.
     */
    public final List<SortModel> shown = new ArrayList<>();
    public ArrayAdapter<String> adapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        final EditText search = new EditText(this);
        root.addView(search, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        ListView list = new ListView(this);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);
        // Empty text matches every entry, so the full list shows at start.
        filter("");
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed text is used, so leading or trailing spaces do not block a match.
                filter(s.toString().trim());
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data = new Intent();
                data.putExtra("basecode_tag", shown.get(position));
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    /** Owners whose code or name contains the text. */
    public void filter(String text) {
        // Both lists are cleared together to keep their indices aligned.
        shown.clear();
        adapter.clear();
        // The dictionary is read again on every call. A null result leaves the list empty.
        List<TextValue> owners = DictionaryLoader.getCodeList("CTNOWNER");
        if (owners != null) {
            for (TextValue owner : owners) {
                // A substring match on either the name or the code, case-sensitive. Typing "A"
                // matches code "AB" and name "XA".
                if (text.isEmpty() || String.valueOf(owner.getText()).contains(text)
                        || String.valueOf(owner.getValue()).contains(text)) {
                    SortModel model = new SortModel();
                    model.code = owner.getValue();
                    model.name = owner.getText();
                    shown.add(model);
                    adapter.add(model.name);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }
}
