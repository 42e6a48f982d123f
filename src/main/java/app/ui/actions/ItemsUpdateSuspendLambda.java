/*
 * Pushes each list value it receives into the view model's nestedAdapterRecycledPool through
 * submitList, as a coroutine body bound to one HomeViewModel.
 */
package app.ui.actions;

import java.util.List;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ItemsUpdateSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object items;
    public final HomeViewModel viewModel;

    public ItemsUpdateSuspendLambda(HomeViewModel viewModel, kotlin.coroutines.Continuation continuation2) {
        super(2, continuation2);
        this.viewModel = viewModel;
    }


    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        // create is the only place items is set, so invoke must go through it. A copy made without
        // the list would submit null.
        ItemsUpdateSuspendLambda itemsUpdateSuspendLambda = new ItemsUpdateSuspendLambda(this.viewModel, continuation2);
        itemsUpdateSuspendLambda.items = obj;
        return itemsUpdateSuspendLambda;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ItemsUpdateSuspendLambda) create((List) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The body never suspends, so Unit is returned right after the list is handed over.
        this.viewModel.nestedAdapterRecycledPool.submitList((List) this.items, null);
        return Unit.INSTANCE;
    }
}
