/*
 * Runs fetchSignatures once for one view model as a resumable coroutine body: create copies the
 * job for each launch, invoke starts that copy, and invokeSuspend advances it. The label field
 * records whether the call was already made, so a resume after suspension does not fetch again.
 */
package app.explore;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body launched in the main root view model's scope (RefreshStateFunction): fetches the
 * image upload signatures once (fetchSignatures in FetchSignaturesJob.kt).
 */
public final class FetchSignaturesJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before fetchSignatures is called and 1 after; it is set before the call, so a resume lands
     * in the second branch.
     */
    public int label;
    public final MainRootViewModel viewModel;

    public FetchSignaturesJob(MainRootViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FetchSignaturesJob(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((FetchSignaturesJob) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            this.label = 1;
            // When fetchSignatures suspends, the marker is returned; the later resume enters with
            // label 1 and only rethrows a failure.
            if (FetchSignaturesJobKt.fetchSignatures(this.viewModel, this) == suspended) {
                return suspended;
            }
        } else if (i == 1) {
            ResultKt.throwOnFailure(obj);
        } else {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
