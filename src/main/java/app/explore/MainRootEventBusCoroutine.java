package app.explore;

import app.dialog.ItemEvent;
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

/**
 * Handles one event-bus item. It logs the item under the "EventBus" tag, then opens the login
 * (ItemEvent: a login card, a login-only link while logged out, the login popup's choice).
 */
public final class MainRootEventBusCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object event;

    public final MainRootFragment fragment;

    public MainRootEventBusCoroutine(Continuation continuation, MainRootFragment mainRootFragment) {
        super(2, continuation);
        this.fragment = mainRootFragment;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        MainRootEventBusCoroutine mainRootEventBusCoroutine = new MainRootEventBusCoroutine(continuation, this.fragment);
        // Each emitted item gets its own instance and is stored here for invokeSuspend to read.
        mainRootEventBusCoroutine.event = obj;
        return mainRootEventBusCoroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((MainRootEventBusCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Object event = this.event;
        Logger2 pool = PoolRegistry.pool;
        String str = "EventBus";

        pool.tag(str);
        Objects.toString(event);
        Logger2.d();
        // The bus must deliver a CardStateBase here. Any other type throws ClassCastException
        // before the back stack is touched.
        ItemEvent cardStateBase = (ItemEvent) event;
        int index = MainRootFragment.defaultIndex;
        // The event asks the root for the login: the login root opens over the main root (LoginAction).
        this.fragment.getNavigator().navigateToLogin();
        return Unit.INSTANCE;
    }
}
