/*
 * Coroutine lambda run for each one-button dialog event posted on an event bus to a MainActivity.
 * create binds the event to a fresh instance, invoke runs it, and invokeSuspend logs the event and
 * asks DialogManager to show it. It finishes in a single pass without suspending.
 */
package app.main;

import android.app.Dialog;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import app.dialog.OneButton;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.logging.Logger2;
import app.pool2.PoolRegistry;
import kotlin.ResultKt;

import dialog.DialogManager;

import jalvitro.mobile.ui.MainActivity;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Shows a one-button dialog event unless the activity is finishing or a dialog is already showing.
 */
public final class OneButtonDialogEventHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public Object value;

    public OneButtonDialogEventHandler(Continuation continuation2, MainActivity mainActivity) {
        super(2, continuation2);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        OneButtonDialogEventHandler dialogEventHandler2 = new OneButtonDialogEventHandler(continuation2, this.activity);
        dialogEventHandler2.value = obj;
        return dialogEventHandler2;
    }

    @Override
    public final Object invoke(Object obj, Object cont) {
        return ((OneButtonDialogEventHandler) create(obj, (Continuation) cont)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here before the event is touched.
        ResultKt.throwOnFailure(obj);
        Object event = this.value;
        PoolRegistry.pool.tag("EventBus");
        Objects.toString(event);
        Logger2.d();
        // An event of any other type ends the handler with a ClassCastException.
        OneButton oneButton = (OneButton) event;
        int i = MainActivity.DEFAULT_VALUE;
        MainActivity mainActivity = this.activity;
        if (!mainActivity.isFinishing()) {
            // The same error-dialog slot is checked for one-button events, so a visible error
            // dialog blocks this one too; null means nothing is showing.
            Dialog dialog = mainActivity.getErrorDialog();
            if (dialog == null || !dialog.isShowing()) {
                DialogManager.showEventDialog(mainActivity, oneButton);
            }
        }
        return Unit.INSTANCE;
    }
}
