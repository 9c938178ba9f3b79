/*
 * A questionnaire screen built from the Theme list in the "naire_tag" extra. addQuestions adds a
 * numbered prompt and a RadioGroup for each question that has options. It fills optionGroups,
 * stems and stemThemes together, so index i in all three refers to the same question, and
 * submitAnswers depends on that. Each button's id is its option index plus one, which lets a
 * checked id map straight back to its option. Answers go to SubmitAnswerTask, and the screen
 * closes only when the callback reports success.
 */
package com.midetro.android.roadtrans.driver.activity.base;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.midetro.android.roadtrans.driver.R;

import app.model.quiz.QuestionOption;
import app.model.quiz.QuestionStem;
import app.model.quiz.Theme;
import app.net.http.DataCallback;
import app.toast.CommonUtil;
import approval.SubmitAnswerTask;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 问卷调查：显示"naire_tag"中未答问卷的题目和选项，每题选一个选项后提交答案。
 */
public class NaireQuestionActivity extends AppCompatActivity {

    /**
     * Starts as an empty list, so when the extra is missing the screen shows no questions instead
     * of failing on null.
     */
    public List<Theme> themes = new ArrayList<>();

    /**
     * 每道题的选项组，按题目顺序
     */
    public List<RadioGroup> optionGroups = new ArrayList<>();

    /**
     * Holds only the questions actually shown, in display order, at the same indices as
     * optionGroups.
     */
    public List<QuestionStem> stems = new ArrayList<>();

    /**
     * The Theme each shown question came from, so an answer can carry its theme_id.
     */
    public List<Theme> stemThemes = new ArrayList<>();

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_naire_question);

        List<Theme> list = (List<Theme>) getIntent().getSerializableExtra("naire_tag");
        if (list != null) {
            themes = list;
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        TextView title = findViewById(R.id.toolbar_title);
        TextView explain = findViewById(R.id.activity_naire_question_explain_textView);
        // The title and explanation come only from the first theme.
        if (!themes.isEmpty()) {
            title.setText(themes.get(0).getThemeName());
            explain.setText(themes.get(0).getThemeExplain());
        }

        addQuestions((LinearLayout) findViewById(R.id.activity_naire_question_container));

        findViewById(R.id.activity_naire_question_submit_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitAnswers(v);
            }
        });
    }

    /**
     * 每道有选项的题目：题干和一组单选按钮（按钮id为选项序号）
     */
    public final void addQuestions(LinearLayout container) {
        // Counts only the questions shown. A stem with no options does not use up a number: if the
        // second stem has none, the third is shown as "2.".
        int number = 0;
        for (Theme theme : themes) {
            if (theme.getQuestions() == null) {
                continue;
            }
            for (QuestionStem stem : theme.getQuestions()) {
                if (stem.getOptions() == null || stem.getOptions().isEmpty()) {
                    continue;
                }
                number++;
                // Stores the displayed number on the stem object itself.
                stem.setSortOrder(number);
                TextView stemView = new TextView(this);
                stemView.setText(number + ". " + stem.getStemName());
                container.addView(stemView);

                RadioGroup group = new RadioGroup(this);
                for (int i = 0; i < stem.getOptions().size(); i++) {
                    RadioButton button = new RadioButton(this);
                    // Ids start at 1 so that submitAnswers can subtract one to get the option
                    // index. Option index 2 gets id 3. Ids repeat across groups, but each group
                    // tracks its own checked button.
                    button.setId(i + 1);
                    button.setText(stem.getOptions().get(i).optionName);
                    group.addView(button);
                }
                container.addView(group);

                // These three adds must stay together to keep the lists aligned index by index.
                optionGroups.add(group);
                stems.add(stem);
                stemThemes.add(theme);
            }
        }
    }

    /**
     * 所有题目都已作答时提交（theme_id、stem_id、option_id），成功后关闭
     */
    public final void submitAnswers(final View button) {
        List<Map<String, Object>> answers = new ArrayList<>();
        for (int i = 0; i < stems.size(); i++) {
            int checked = optionGroups.get(i).getCheckedRadioButtonId();
            // getCheckedRadioButtonId returns -1 when nothing is chosen. A single unanswered
            // question stops the whole submission with a toast, and nothing is sent.
            if (checked <= 0) {
                CommonUtil.showToast(this, getString(R.string.naire_unanswered), Toast.LENGTH_SHORT);
                return;
            }
            // Reverses the id encoding: a checked id of 3 selects options.get(2).
            QuestionOption option = stems.get(i).getOptions().get(checked - 1);
            // LinkedHashMap keeps the keys in insertion order: theme_id, stem_id, option_id.
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("theme_id", stemThemes.get(i).themeId);
            answer.put("stem_id", stems.get(i).stemId);
            answer.put("option_id", option.optionId);
            answers.add(answer);
        }

        // Disabled so repeated taps cannot send the answers twice. It is re-enabled only on
        // failure.
        button.setEnabled(false);
        SubmitAnswerTask task = new SubmitAnswerTask();
        task.setCallback(new DataCallback<String>() {
            @Override
            public void onResult(boolean success, String message, String data) {
                if (success) {
                    finish();
                } else {
                    CommonUtil.showToast(NaireQuestionActivity.this, message, Toast.LENGTH_SHORT);
                    button.setEnabled(true);
                }
            }
        });
        task.execute(answers);
    }
}
