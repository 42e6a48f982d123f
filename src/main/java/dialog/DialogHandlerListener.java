/*
 * Click listener for the two buttons of a two-button dialog. Action 0 runs the model's confirm
 * handler and any other action runs its cancel handler, each only if it is set. The dialog is
 * closed through DialogManager.dismissSafely afterwards in both cases.
 */
package dialog;

import app.dialog.TwoButtonAction;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.util.LinkedHashSet;

import kotlin.jvm.functions.Function0;

public final class DialogHandlerListener implements View.OnClickListener {
    public final int action;
    public final TwoButtonAction model;
    public final AlertDialog dialog;

    public DialogHandlerListener(TwoButtonAction onCancelClick, AlertDialog dialog, int type) {
        this.action = type;
        this.model = onCancelClick;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog dialog = this.dialog;
        TwoButtonAction dialogModel = this.model;
        // Only action 0 means confirm; every other value falls to the cancel branch.
        switch (this.action) {
            case 0: {
                Function0 onConfirm = dialogModel.getOnConfirmClick();
                // A null handler is skipped, and the dialog is still dismissed.
                if (onConfirm != null) {
                    onConfirm.invoke();
                }
                LinkedHashSet dialogs = (LinkedHashSet) DialogManager.INSTANCE.getActiveDialogs();
                DialogManager.dismissSafely(dialog);
                return;
            }
            default: {
                Function0 onCancel = dialogModel.getOnCancelClick();
                if (onCancel != null) {
                    onCancel.invoke();
                }
                LinkedHashSet dialogs = (LinkedHashSet) DialogManager.INSTANCE.getActiveDialogs();
                DialogManager.dismissSafely(dialog);
                return;
            }
        }
    }
}
