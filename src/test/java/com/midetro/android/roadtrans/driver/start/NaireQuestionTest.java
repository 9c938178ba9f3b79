/*
 * Exercises the questionnaire screen end to end: it fetches the user's unanswered themes with
 * ApprovalListTask, passes them as the naire_tag extra to NaireQuestionActivity, and checks that
 * submit refuses while a question is unanswered and, once an option is picked, stores an answer on
 * the test server and finishes the activity.
 */
package com.midetro.android.roadtrans.driver.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.base.NaireQuestionActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.model.quiz.Theme;
import app.net.request.ResultCallback;
import approval.ApprovalListTask;
import server.Store;

/**
 * The questionnaire that MainActivity opens after login when the user has one to answer: the
 * unanswered themes (ApprovalListTask) in the extra "naire_tag", one choice per question.
 */
@RunWith(RobolectricTestRunner.class)
public class NaireQuestionTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @After
    public void logout() {
        AppTestSupport.logout();
    }

    @Test
    public void answersAreSubmittedWhenEveryQuestionIsAnswered() {
        AppTestSupport.startLoggedIn("TALLY24", "123456");
        // The callback runs after execute() returns, so its result is caught in an AtomicReference
        // and the test idles until it is set.
        AtomicReference<List<Theme>> themes = new AtomicReference<>();
        ApprovalListTask request = new ApprovalListTask();
        request.setCallback(new ResultCallback<List<Theme>>() {
            @Override
            public void onResult(boolean ok, List<Theme> data) {
                themes.set(data);
            }
        });
        request.execute();
        AppTestSupport.idleUntil("questionnaires", () -> themes.get() != null);
        // The cast to Serializable fails at runtime unless the fetched list itself is
        // serializable.
        Intent intent = new Intent().putExtra("naire_tag", (Serializable) themes.get());
        NaireQuestionActivity activity = Robolectric.buildActivity(NaireQuestionActivity.class, intent).setup().get();

        assertEquals("司机服务满意度调查", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        // One RadioGroup per question; this theme has a single question, whose second option is
        // checked by its text.
        assertEquals(1, activity.optionGroups.size());
        RadioGroup group = activity.optionGroups.get(0);
        assertEquals("一般", ((RadioButton) group.getChildAt(1)).getText().toString());

        View submit = activity.findViewById(R.id.activity_naire_question_submit_button);
        submit.performClick();
        assertEquals("请回答所有问题", ShadowToast.getTextOfLatestToast());
        // With a question unanswered, submit only toasts and the activity stays open.
        assertFalse(activity.isFinishing());

        group.getChildAt(1).performClick();
        submit.performClick();
        // Finishing marks that the submission returned; the first record in the store's
        // naireAnswers collection is then that answer, owned by the user and holding the ids of
        // the picked option and its question.
        AppTestSupport.idleUntil("answer", activity::isFinishing);
        Store.Rec answer = AppTestSupport.server().store.coll("naireAnswers").records.get(0);
        assertEquals("TALLY24", answer.owner);
        assertEquals("112", answer.get("option_id"));
        assertEquals("11", answer.get("stem_id"));
        assertTrue(answer.get("theme_id").startsWith("1"));
    }
}
