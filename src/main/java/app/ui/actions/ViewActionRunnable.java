package app.ui.actions;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.braze.ui.inappmessage.views.InAppMessageImmersiveBaseView;

import jalvitro.mobile.ui.screen.home.HomeFragment;

import zendesk.core.ui.android.internal.xml.AccessibilityExtKt;
import zendesk.ui.android.internal.ViewKt;
import contexts.ColorResolver;

/**
 * Runs one view action on target, chosen by kind. Any kind other than 0 to 3 falls through to
 * ViewKt.b.
 */
public final class ViewActionRunnable implements Runnable {
    public final int kind;
    public final View target;

    public ViewActionRunnable(View view, int i) {
        this.kind = i;
        this.target = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        final View target = this.target;
        switch (this.kind) {
            case 0:
                int i = HomeFragment.DEFAULT_VALUE;
                // 0 is View.VISIBLE.
                target.setVisibility(0);
                break;
            case 1:
                InAppMessageImmersiveBaseView.b(target);
                break;
            case 2:
                // Flag 1 is InputMethodManager.SHOW_IMPLICIT, so this is an implicit request to
                // show the soft keyboard.
                ColorResolver.getService(target.getContext(), InputMethodManager.class).showSoftInput(target, 1);
                break;
            case 3:
                AccessibilityExtKt.a(target);
                break;
            default:
                ViewKt.b(target);
                break;
        }
    }
}
