package app.coroutine2;

import jalvitro.mobile.domain.model.template.TextTemplate;

import java.util.Iterator;
import java.util.Map;

public final class MapContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public RecommendationsLoader savedRepository;

    public Map templateMap;

    public Iterator iterator;

    public Map resultMap;

    public TextTemplate template;

    public Object result;

    public int label;

    public final RecommendationsLoader repository;

    public MapContinuation(RecommendationsLoader repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Of all the fields, this method writes only result and label, and in label only the sign
        // bit.
        this.label |= Integer.MIN_VALUE;
        // The result is returned as is, with no wrapping and no COROUTINE_SUSPENDED check.
        // Resumed with the outcome of the call it waited on (it is that call's completion), it hands that
        // outcome on; calling again with null or 0 for the arguments would start over without them.
        kotlin.ResultKt.throwOnFailure(obj);
        return obj;
    }
}
