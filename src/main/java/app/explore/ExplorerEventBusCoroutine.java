/*
 * Handles one event-bus item for the main root fragment. create copies the item into a new
 * instance bound to the same fragment, and invoke runs that instance at once with Unit.
 * invokeSuspend logs the item under the "EventBus" tag, casts it to DefaultMoveAction and
 * navigates to a fixed destination with the action's bundle. It never suspends, so one call
 * completes the work.
 */
package app.explore;

import app.dialog.DefaultMoveAction;
import jalvitro.mobile.ui.root.MainRootFragment;
import java.util.Objects;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.logging.Logger2;
import app.pool2.PoolRegistry;

public final class ExplorerEventBusCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object event;

    public final MainRootFragment fragment;

    public ExplorerEventBusCoroutine(Continuation continuation, MainRootFragment mainRootFragment) {
        super(2, continuation);
        this.fragment = mainRootFragment;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        ExplorerEventBusCoroutine explorerEventBusCoroutine = new ExplorerEventBusCoroutine(continuation, this.fragment);
        // The item is stored on the new instance, so each invocation reads its own event rather
        // than one shared on this object.
        explorerEventBusCoroutine.event = obj;
        return explorerEventBusCoroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Unit is the resume value, and because the body never suspends the call returns Unit
        // directly.
        return ((ExplorerEventBusCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, before anything is logged or navigated.
        ResultKt.throwOnFailure(obj);
        Object event = this.event;
        Logger2 pool = PoolRegistry.pool;
        String str = "EventBus";

        pool.tag(str);
        Objects.toString(event);
        Logger2.d();
        // Any item other than a DefaultMoveAction throws ClassCastException; a null item passes
        // the cast and then fails at getBundle.
        DefaultMoveAction moveAction = (DefaultMoveAction) event;
        int index = MainRootFragment.defaultIndex;
        // The null third argument passes no navigation options.
        this.fragment.getNavController().navigate(2131361885, moveAction.getBundle(), null);
        return Unit.INSTANCE;
    }
}
