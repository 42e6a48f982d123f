package app.api;

import coroutines.Continuation2;

public final class ResultContinuation extends Continuation2 {
    public final VerificationRepository service;
    public int state;
    public Object result;

    public ResultContinuation(VerificationRepository repository, Continuation2 continuation) {
        super(continuation);
        service = repository;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        result = object;
        state |= Integer.MIN_VALUE;
        return service.fetchAppCheckToken(this);
    }
}
