/*
 * Shows one evaluation, passed in under the "evaluate_tag" extra, through data binding and lets
 * the user send it. The layout reaches this activity through the binding's activity variable.
 * onEvaluateClick checks that a level and some content are set, then sends a new evaluation when
 * the evaluate state is "0" and an update otherwise, closing the screen on success. getTitleText
 * picks a title string from the item's publish and evaluate states.
 */
package com.midetro.android.roadtrans.driver.activity.evaluate;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.databinding.ActivityEvaluateBinding;

import app.data.model.EvaluateItem;
import app.deal.request.SubmitEvaluation;
import app.deal.request.UpdateEvaluation;
import app.net.request.ResultCallback;
import app.api.request.ToolbarHelper;
import app.toast.CommonUtil;

/**
 * @ClassName: 评价状态页面
 */
public class EvaluateActivity extends AppCompatActivity {

    /**
     * Holds the inflated layout and the current EvaluateItem; it is null until onCreate runs, and
     * the other methods read the item through binding.getEvaluate().
     */
    public ActivityEvaluateBinding binding = null;

    /**
     * Publish state "0" with evaluate state "0" gives the publish text, and publish state "0" with
     * any other evaluate state gives the edit text. Any other publish state, null included, gives
     * the add text. For example, publish "0" with evaluate "1" yields the edit text.
     */
    public String getTitleText() {
        String title;
        if ("0".equals(binding.getEvaluate().getPublishState())) {
            if ("0".equals(binding.getEvaluate().getEvaluateState())) {
                title = getString(R.string.name_publish_evaluate_text);
            } else {
                title = getString(R.string.name_edit_evaluate_text);
            }
        } else {
            title = getString(R.string.name_add_evaluate_text);
        }
        return title;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_evaluate);
        EvaluateItem evaluateItem = getIntent().getParcelableExtra("evaluate_tag");
        // Setting the activity variable lets binding expressions in the layout reach this
        // activity's public methods.
        binding.setActivity(this);
        binding.setEvaluate(evaluateItem);
        ToolbarHelper.setupToolbar(this, R.string.title_evaluate);
    }

    public void onEvaluateClick(final View view) {
        // The button stays disabled while a request is pending, so a second tap cannot send the
        // evaluation twice; every path that does not finish the activity turns it back on.
        view.setEnabled(false);
        // A level of 0 counts as no rating chosen.
        if (binding.getEvaluate().getLevel() == 0) {
            CommonUtil.showToast(this, R.string.hint_evaluate_level_text, Toast.LENGTH_LONG);
            view.setEnabled(true);
        } else if (binding.getEvaluate().getContent().isEmpty()) {
            CommonUtil.showToast(this, R.string.hint_evaluate_content_text, Toast.LENGTH_LONG);
            view.setEnabled(true);
        } else if ("0".equals(binding.getEvaluate().getEvaluateState())) {
            SubmitEvaluation request = new SubmitEvaluation();
            request.setCallback(new ResultCallback<String>() {
                @Override
                public void onResult(boolean success, String result) {
                    if (success) {
                        CommonUtil.showToast(EvaluateActivity.this, "评价成功", Toast.LENGTH_LONG);
                        EvaluateActivity.this.finish();
                    } else {
                        CommonUtil.showToast(EvaluateActivity.this, "评价失败", Toast.LENGTH_LONG);
                        view.setEnabled(true);
                    }
                }
            });
            // The bound item is the only argument, and the outcome arrives in the onResult
            // callback set just above.
            request.execute(new EvaluateItem[]{binding.getEvaluate()});
        } else {
            UpdateEvaluation request = new UpdateEvaluation();
            request.setCallback(new ResultCallback<String>() {
                @Override
                public void onResult(boolean success, String result) {
                    if (success) {
                        CommonUtil.showToast(EvaluateActivity.this, "修改成功", Toast.LENGTH_LONG);
                        EvaluateActivity.this.finish();
                    } else {
                        CommonUtil.showToast(EvaluateActivity.this, "修改失败", Toast.LENGTH_LONG);
                        view.setEnabled(true);
                    }
                }
            });
            request.execute(new EvaluateItem[]{binding.getEvaluate()});
        }
    }
}
