package app.coroutine2;

import java.io.Serializable;

public final class FetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;

    public int label;

    public final BrisaVelService service;

    public FetchContinuation(BrisaVelService service, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit of label is set.
        this.label |= Integer.MIN_VALUE;
        // Resumed with the outcome of the call it waited on (it is that call's completion), it hands that
        // outcome on; calling again with null or 0 for the arguments would start over without them.
        kotlin.ResultKt.throwOnFailure(obj);
        Object obj2 = obj;
        // COROUTINE_SUSPENDED is passed up unchanged, and other results are wrapped in Ue.o_2.
        return obj2; // the outcome as the call gave it (the twin hands back the Result boxed)
    }
}
