/*
 * Suspend lambda run once per event. It logs the event under the "EventBus" tag, then opens the
 * filter bottom sheet through the main root fragment's NavController. The event's content does not
 * influence the navigation, and the lambda never suspends.
 */
package app.explore;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.imagepicker.AppUtils;
import app.logging.Logger2;
import androidx.navigation.NavController;
import app.pool2.PoolRegistry;
import kotlin.ResultKt;

import jalvitro.mobile.R;
import jalvitro.mobile.ui.root.MainRootFragment;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShowDialogEventFunction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create so each event runs on its own copy.
     */
    public Object event;
    public final MainRootFragment fragment;

    public ShowDialogEventFunction(Continuation continuation, MainRootFragment mainRootFragment) {
        super(2, continuation);
        this.fragment = mainRootFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ShowDialogEventFunction showDialogEventFunction = new ShowDialogEventFunction(continuation, this.fragment);
        showDialogEventFunction.event = obj;
        return showDialogEventFunction;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ShowDialogEventFunction) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Object event = this.event;
        Logger2 logger2 = PoolRegistry.pool;
        logger2.tag("EventBus");
        Objects.toString(event);
        Logger2.flush();
        // The fragment may report no controller; the null check then turns the event into a logged
        // no-op.
        NavController dialogController = this.fragment.getNavController();
        if (dialogController != null) {
            // Navigates to the openFilterBottomSheet id with null for both optional arguments and
            // false as the last flag, leaving their meaning to AppUtils.navigateTo.
            AppUtils.INSTANCE.navigateTo(dialogController, R.id.openFilterBottomSheet, null, null, false);
        }
        return Unit.INSTANCE;
    }
}
