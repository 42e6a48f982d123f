/*
 * Editor-action listener that routes on kind. 1 submits an invite code through the recommender
 * fragment's navigator, 0 delegates to the InputView's onEnter callback, and any other value hands
 * the event to FormView.dispatchEditorAction. The return value tells the TextView whether the
 * action was consumed.
 */
package app.input;

import android.view.KeyEvent;
import android.widget.TextView;

import jalvitro.mobile.custom.InputView;
import jalvitro.mobile.ui.screen.recommender.InputRecommenderFragment;

import kotlin.jvm.functions.Function1;



public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final int kind;
    public final Object target;

    public EditorActionListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        boolean z = false;
        switch (this.kind) {
            case 1:
                InputRecommenderFragment inputRecommenderFragment = (InputRecommenderFragment) this.target;
                // 6 is EditorInfo.IME_ACTION_DONE; any other action returns false and keeps
                // default handling.
                if (i == 6) {
                    inputRecommenderFragment.getNavigator().submitInviteCode();
                    z = true;
                }
                return z;
            default:
                FormView formView = (FormView) this.target;
                return FormView.dispatchEditorAction(formView, textView, i, keyEvent);
            // Listed after default, yet Java still matches kind 0 here; with no onEnter set, false
            // is returned.
            case 0:
                InputView inputView = (InputView) this.target;
                Function1 function1 = inputView.getOnEnter();
                return function1 != null ? ((Boolean) function1.invoke(inputView)).booleanValue() : z;
        }
    }
}
