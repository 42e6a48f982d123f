/*
 * Click callback for the auth view model: kind 0 launches an emit coroutine in the view model's
 * scope, and any other kind shows a dialog whose message constant depends on whether settings are
 * enabled.
 */
package app.menu;

import app.dialog.ClickActionHandler;
import app.navigation.DialogHelper;
import androidx.lifecycle.ViewModelKt;
import app.async.CoroutineLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OnClickAction implements Function0 {
    public final int kind;
    public final AuthViewModel host;

    public OnClickAction(AuthViewModel host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                AuthViewModel authViewModel = this.host;
                // The coroutine is tied to the view model's scope, so it is cancelled when the
                // view model is cleared.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(authViewModel), null, null, new EmitLambda(authViewModel), 3);
                return Unit.INSTANCE;
            }
            default: {
                DialogHelper.show(this.host.getSettings().isEnabled() ? 2131361930 : 2131361929, null, ClickActionHandler.DEFAULT);
                return Unit.INSTANCE;
            }
        }
    }
}
