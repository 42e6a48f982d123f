package app.coroutine2;

import java.io.Serializable;
import java.util.List;

public final class ListContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public RecommendationsLoader savedRepository;

    public List sourceList;

    public List list;

    public List listCategory;

    public Object result;

    public int label;

    public final RecommendationsLoader repository;

    public ListContinuation(RecommendationsLoader repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Of all the fields, this method writes only result and label, and in label only the sign
        // bit.
        this.label |= Integer.MIN_VALUE;
        // Resumed with the outcome of the call it waited on (it is that call's completion), it hands that
        // outcome on; calling again with null or 0 for the arguments would start over without them.
        kotlin.ResultKt.throwOnFailure(object);
        Object build = object;
        // COROUTINE_SUSPENDED is passed up unchanged, and other results are wrapped in Ue.o_2.
        return build; // the outcome as the call gave it (the twin hands back the Result boxed)
    }
}
