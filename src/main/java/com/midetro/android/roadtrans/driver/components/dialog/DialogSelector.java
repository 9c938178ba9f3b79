/*
 * Shows a titled dialog that lists code/value options in single- or multi-select mode. The current
 * choice is kept in each option's selector flag, and the chosen values are echoed in a text line.
 * The caller fills the public fields, including options, selectionMode, selectedOptions and
 * callback, before the dialog is shown. onCreate then binds the title and text views and calls
 * initViews, which builds the list adapter and the button and item handlers. Taps update the flags
 * and refresh the text; OK hands the flagged options to the callback, and Cancel calls its cancel
 * method.
 */
package com.midetro.android.roadtrans.driver.components.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.midetro.android.roadtrans.driver.R;

import app.model.codevalue.CodeValueOption;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class DialogSelector extends AlertDialog {

    /**
     * The constructor is protected, so instances come from subclasses or from code in this
     * package.
     */
    protected DialogSelector(Context context) {
        super(context);
    }

    public Context context;

    public String title;

    public List<CodeValueOption> options;

    // "1" 为单选，其他为多选
    public String selectionMode;

    /**
     * This list must be non-null and mutable before OK is pressed; OK clears and refills it, so
     * the callback receives this same list object.
     */
    public List<CodeValueOption> selectedOptions;

    /**
     * Holds the comma-joined values of the checked options and is rebuilt by refreshSelectedText.
     */
    public String selectedNames;

    public String selectedText;

    public TextView titleView;

    public TextView selectedTextView;

    public RecyclerView recyclerView;

    public DialogSelectorAdapter adapter;

    public Button cancelButton;

    public Button okButton;

    public SelectionCallback callback;

    /**
     * Walks the options in list order and returns a new list of those whose selector flag is set;
     * an empty result means nothing is chosen.
     */
    public List<CodeValueOption> getCheckedOptions() {
        List<CodeValueOption> selectedModels = new ArrayList<CodeValueOption>();
        for (CodeValueOption sysBranch : this.options) {
            if (sysBranch.isSelector()) {
                selectedModels.add(sysBranch);
            }

        }
        return selectedModels;
    }

    public final void initViews() {
        // Only the exact string "1" gives the adapter single mode (1); any other value, such as
        // "2", gives multi mode (0). A null selectionMode throws here.
        adapter = new DialogSelectorAdapter(R.layout.selector_branch_item, this.selectionMode.equals("1") ? 1 : 0, this.options);

        recyclerView = findViewById(R.id.rv_selector);
        LinearLayoutManager llm = new LinearLayoutManager(this.context);
        recyclerView.setLayoutManager(llm);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEnableLoadMore(true);
        adapter.disableLoadMoreIfNotFullPage();
        adapter.openLoadAnimation();
        adapter.setEmptyView(R.layout.layout_view_empty);

        // 1. 取消按钮事件
        cancelButton = findViewById(R.id.btn_cancel);
        okButton = findViewById(R.id.btn_ok);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the callback is told; the dialog stays open unless the callback dismisses
                // it.
                callback.cancel();
            }
        });


        // 2. 确认按钮事件
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is rebuilt from the flags on every press, so earlier contents of
                // selectedOptions never leak into the result.
                selectedOptions.clear();
                for (int i = 0; i < options.size(); i++) {
                    if (options.get(i).isSelector()) {
                        selectedOptions.add(options.get(i));
                    }
                }
                callback.onConfirm(selectedOptions);
            }
        });


        // 3. 选择事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In single mode the tapped option is set and every other option is cleared, so
                // tapping an option that is already selected keeps it selected.
                if (selectionMode.equals("1")) {
                    for (int i = 0; i < options.size(); i++) {
                        if (i == position) {
                            if (!options.get(i).isSelector()) {
                                options.get(i).setSelector(true);
                            }
                        } else {
                            options.get(i).setSelector(false);
                        }
                    }
                } else {
                    // In multi mode only the tapped option is toggled.
                    boolean checked = (!options.get(position).isSelector());
                    options.get(position).setSelector(checked);
                }
                // A full refresh is needed because single mode may have cleared flags on rows
                // other than the tapped one.
                DialogSelector.this.adapter.notifyDataSetChanged();
                refreshSelectedText(getCheckedOptions());
            }
        });

        // Shows any options that arrive already flagged before the user taps anything.
        this.refreshSelectedText(this.getCheckedOptions());
    }


    /**
     * The comma is skipped only at index 0, so the input is expected to hold only checked options,
     * as getCheckedOptions returns; for example, values A and C give "A,C". Null or empty input
     * leaves the text blank.
     */
    public final void refreshSelectedText(List<CodeValueOption> selectedOptions) {
        this.selectedNames = "";
        this.selectedText = "";

        StringBuilder selectedNameList = new StringBuilder();

        if (selectedOptions == null || selectedOptions.isEmpty()) {
            this.selectedNames = "";
        } else {
            for (int index = 0; index < selectedOptions.size(); index++) {
                if (selectedOptions.get(index).isSelector()) {
                    if (index == 0) {
                        selectedNameList.append(selectedOptions.get(index).getValue());
                    } else {
                        selectedNameList.append("," + selectedOptions.get(index).getValue());
                    }
                }
            }
            this.selectedNames = selectedNameList.toString();
            this.selectedText = "" + this.selectedNames;
        }
        // selectedTextView must already be set, which is why onCreate assigns it before calling
        // initViews.
        this.selectedTextView.setText(this.selectedText);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_selector);
        // Touching outside closes the dialog through the normal Dialog cancel, which does not call
        // SelectionCallback.cancel.
        setCanceledOnTouchOutside(true);

        this.titleView = findViewById(R.id.dialog_main_selector_title);
        // A blank or null title falls back to the default prompt.
        this.titleView.setText(StringUtils.isBlank(title) ? "请选择" : title);

        this.selectedTextView = findViewById(R.id.dialog_main_selector_text);
        this.selectedTextView.setText("");

        this.initViews();
    }

    public interface SelectionCallback {
        void onConfirm(List<CodeValueOption> selectedOptions);
        void cancel();
    }
}
