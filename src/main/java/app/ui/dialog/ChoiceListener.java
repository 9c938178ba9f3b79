/*
 * Callbacks for a dialog's cancel and confirm buttons.
 */
package app.ui.dialog;

public interface ChoiceListener {
    void onNegative();
    void onPositive();
}
