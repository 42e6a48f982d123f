/*
 * Click listener for the confirm and cancel buttons of a title-and-contents dialog. For action 0
 * it first removes the dialog's entry from DialogManager's active set, then runs the confirm
 * listener if one is set. Any other action runs the cancel listener if one is set. In both cases
 * the dialog is then closed through dismissSafely.
 */
package dialog;

import app.dialog.TitleContents;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.util.LinkedHashSet;

import kotlin.jvm.functions.Function0;

public final class DialogCallbackListener implements View.OnClickListener {
    public final int action;
    public final TitleContents model;
    public final AlertDialog dialog;

    public DialogCallbackListener(TitleContents onCancel, AlertDialog dialog, int type) {
        this.action = type;
        this.model = onCancel;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog dialog = this.dialog;
        TitleContents dialogModel = this.model;
        switch (this.action) {
            case 0: {
                // The dialog no longer counts as open, so the callback may ask for the same dialog again.
                DialogManager.INSTANCE.getActiveDialogs().remove(new kotlin.Pair<>(dialogModel.getKey(), dialog));
                Function0 onConfirm = dialogModel.getOnConfirmListener();
                // Confirm and cancel listeners are both optional; when one is null, the click only
                // closes the dialog.
                if (onConfirm != null) {
                    onConfirm.invoke();
                }
                LinkedHashSet dialogs = (LinkedHashSet) DialogManager.INSTANCE.getActiveDialogs();
                DialogManager.dismissSafely(dialog);
                return;
            }
            // Any action other than 0 is treated as cancel, and on this path the active-set entry
            // is not removed.
            default: {
                Function0 onCancel = dialogModel.getOnCancelListener();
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
