package app.coroutine2;

public final class SwapContinuation extends af.c_2 {

    public BrisaVelService savedService;

    public Object result;

    public int label;

    public final BrisaVelService service;

    public SwapContinuation(BrisaVelService service, af.c_2 completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit of label is set; savedService is not written here.
        this.label |= Integer.MIN_VALUE;
        Object requested = BrisaVelService.requestAnalysis(this.service, null, 0, this);
        // COROUTINE_SUSPENDED is returned unchanged, and other results are wrapped in Ue.o_2.
        return requested == Ze.a_2.COROUTINE_SUSPENDED ? requested : new Ue.o_2<>(requested);
    }
}
