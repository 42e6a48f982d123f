package app.coroutine2;

public final class AnalyzeFileContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public int savedIndex;

    public BrisaVelService savedService;

    public Object result;

    public int label;

    public final BrisaVelService service;

    public AnalyzeFileContinuation(BrisaVelService service, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit of label is set. savedIndex and savedService are not written here.
        this.label |= Integer.MIN_VALUE;
        Object obj2 = this.service.analyzeFile(null, 0, this);
        // COROUTINE_SUSPENDED is passed up unchanged, and other results are wrapped in Ue.o_2.
        return obj2; // the twin hands back the Result boxed (or COROUTINE_SUSPENDED)
    }
}
