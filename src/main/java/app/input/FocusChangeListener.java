/*
 * Forwards focus changes of an InputView to one of two InputView.Companion helpers, each given the
 * new focus flag: kind 0 calls applyFocusState and any other kind calls applyLineScale.
 */
package app.input;

import android.view.View;

import jalvitro.mobile.custom.InputView;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final InputView inputView;
    public final int kind;

    @Override
    public final void onFocusChange(View view, boolean z) {
        switch (this.kind) {
            case 0:
                InputView.Companion.applyFocusState(this.inputView, z);
                return;
            default:
                InputView.Companion.applyLineScale(this.inputView, z);
                return;
        }
    }

    public FocusChangeListener(InputView inputView, int i) {
        this.kind = i;
        this.inputView = inputView;
    }
}
