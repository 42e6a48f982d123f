package app.input;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * A form that handles the editor actions of its own text fields (EditorActionListener's default kind).
 * No evidence beyond EditorActionListener, whose default kind hands the action to the form; no caller
 * constructs that kind yet.
 */
public interface FormView {
    boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent);

    /** Hands the editor action to the form; the form's answer says whether it was consumed. */
    static boolean dispatchEditorAction(FormView formView, TextView textView, int actionId, KeyEvent keyEvent) {
        return formView.onEditorAction(textView, actionId, keyEvent);
    }
}
