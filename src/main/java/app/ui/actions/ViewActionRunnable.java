/*
 * Runnable that applies a single change to one View; for any kind other than 0 or 2, run does
 * nothing.
 */
package app.ui.actions;

import android.view.View;
import android.view.inputmethod.InputMethodManager;


import androidx.core.content.ContextCompat;

/**
 * Runs one view action on target, chosen by kind (0: show, 2: show the soft keyboard).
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
                target.setVisibility(0);
                break;
            case 2:
                // Flag 1 is InputMethodManager.SHOW_IMPLICIT, and the keyboard service is looked
                // up from the view's own context on each run.
                ContextCompat.getSystemService(target.getContext(), InputMethodManager.class).showSoftInput(target, 1);
                break;
        }
    }
}
