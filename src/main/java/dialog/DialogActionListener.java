/*
 * Click listener shared by several dialogs. The action index chosen at construction decides which
 * callback type the target object is cast to and run, and the dialog is closed afterwards. Action
 * 0 runs a one-button dialog's confirm handler and then dismisses the dialog directly. Every other
 * action runs the target and closes the dialog through DialogManager.dismissSafely.
 */
package dialog;

import app.dialog.OneButton;

import app.main.FinishOrToggleAction;
import app.main.MainStartupAction;

import app.ui.actions.TaskRunner;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.util.LinkedHashSet;

public final class DialogActionListener implements View.OnClickListener {
    /**
     * Must match the target's real type: 0 means OneButton, 1 TaskRunner, 2 MainStartupAction, and
     * any other value FinishOrToggleAction.
     */
    public final int action;
    public final Object target;
    public final AlertDialog dialog;

    public DialogActionListener(Object target, AlertDialog dialog, int type) {
        this.action = type;
        this.target = target;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog dialog = this.dialog;
        Object obj = this.target;
        // A target of the wrong type for its action throws ClassCastException before the dialog is
        // closed.
        switch (action) {
            case 0: {
                ((OneButton) obj).getOnConfirmClick().invoke();
                dialog.dismiss();
                return;
            }
            case 1: {
                ((TaskRunner) obj).invoke();
                LinkedHashSet dialogs = (LinkedHashSet) DialogManager.INSTANCE.getActiveDialogs();
                DialogManager.dismissSafely(dialog);
                return;
            }
            case 2: {
                ((MainStartupAction) obj).invoke();
                LinkedHashSet dialogs = (LinkedHashSet) DialogManager.INSTANCE.getActiveDialogs();
                DialogManager.dismissSafely(dialog);
                return;
            }
            default: {
                ((FinishOrToggleAction) obj).invoke();
                LinkedHashSet dialogs = (LinkedHashSet) DialogManager.INSTANCE.getActiveDialogs();
                DialogManager.dismissSafely(dialog);
                return;
            }
        }
    }
}
