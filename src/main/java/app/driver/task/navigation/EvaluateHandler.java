/*
 * Handles actions on evaluation rows: it decides which of the two row actions is enabled, prepares
 * the EvaluateItem for that action and opens EvaluateActivity with the item as the "evaluate_tag"
 * extra. Both launch methods change the caller's item in place before the screen starts, so the
 * enable checks read the new state afterwards. The left path sets the item status to "1"; the
 * right path moves the draft into the comment and sets status "0".
 */
package app.driver.task.navigation;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.midetro.android.roadtrans.driver.activity.evaluate.EvaluateActivity;

import app.core.UserSession;
import app.data.model.EvaluateItem;

/**
 * 评价事件处理
 */
public class EvaluateHandler {

    public void launchEvaluate(Context context, EvaluateItem item) {
        // Submitter and status are set on the passed item itself. Status "1" makes needsEvaluation
        // false, so isLeftEnabled turns off for this item.
        item.setSubmitter(UserSession.getAccount());
        item.setStatus("1");
        Intent intent = new Intent(context, EvaluateActivity.class);
        intent.putExtra("evaluate_tag", item);
        context.startActivity(intent);
    }

    public void launchEvaluateAfterSubmit(Context context, EvaluateItem item) {
        item.setSubmitter(UserSession.getAccount());
        // The draft becomes the comment and is then cleared, so isRightEnabled turns false. With a
        // non-empty draft, needsEvaluation also becomes false even though status is "0".
        item.setComment(item.getDraftComment());
        item.setDraftComment("");
        item.setStatus("0");
        item.setFlag("1");
        Intent intent = new Intent(context, EvaluateActivity.class);
        intent.putExtra("evaluate_tag", item);
        context.startActivity(intent);
    }

    public void toggleVisibility(View panel) {
        // Any state other than VISIBLE, INVISIBLE included, becomes VISIBLE.
        if (panel.getVisibility() == View.VISIBLE) {
            panel.setVisibility(View.GONE);
        } else {
            panel.setVisibility(View.VISIBLE);
        }
    }

    public boolean needsEvaluation(EvaluateItem item) {
        // Requires status "0" and no comment text. item must not be null here, unlike in the
        // isLeftEnabled wrapper.
        return "0".equals(item.getStatus()) && (item.getComment() == null || item.getComment().isEmpty());
    }

    /**
     * The left action of a given-evaluation row: evaluate (again). Enabled while the item still
     * needs an evaluation.
     */
    public boolean isLeftEnabled(EvaluateItem item) {
        return item != null && needsEvaluation(item);
    }

    /**
     * The right action of a given-evaluation row: submit the draft. Enabled when a draft is held.
     */
    public boolean isRightEnabled(EvaluateItem item) {
        return item != null && item.getDraftComment() != null && !item.getDraftComment().isEmpty();
    }

    public void onLeftAction(Context context, EvaluateItem item) {
        launchEvaluate(context, item);
    }

    public void onRightAction(Context context, EvaluateItem item) {
        launchEvaluateAfterSubmit(context, item);
    }

    public void onCardClick(View panel) {
        toggleVisibility(panel);
    }

    public boolean isCommentEmpty(EvaluateItem item) {
        return item.getComment() == null || item.getComment().isEmpty();
    }
}
