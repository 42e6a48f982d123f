package app.coroutine2;

public final class SwapContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public BrisaVelService savedService;

    public Object result;

    public int label;

    public final BrisaVelService service;

    public SwapContinuation(BrisaVelService service, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit of label is set; savedService is not written here.
        this.label |= Integer.MIN_VALUE;
        // Resumed with the outcome of the call it waited on (it is that call's completion), it hands that
        // outcome on; calling again with null or 0 for the arguments would start over without them.
        kotlin.ResultKt.throwOnFailure(obj);
        Object requested = obj;
        // COROUTINE_SUSPENDED is returned unchanged, and other results are wrapped in Ue.o_2.
        return requested; // the outcome as the call gave it (the twin hands back the Result boxed)
    }
}
