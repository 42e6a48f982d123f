package app.coroutine2;

import java.io.Serializable;
import java.util.List;

public final class ListContinuation extends af.c_2 {

    public SalesEventsRepository savedRepository;

    public List sourceList;

    public List list;

    public List listCategory;

    public Object result;

    public int label;

    public final SalesEventsRepository repository;

    public ListContinuation(SalesEventsRepository repository, af.c_2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Of all the fields, this method writes only result and label, and in label only the sign
        // bit.
        this.label |= Integer.MIN_VALUE;
        Serializable build = this.repository.buildRecommendations(null, this);
        // COROUTINE_SUSPENDED is passed up unchanged, and other results are wrapped in Ue.o_2.
        return build == Ze.a_2.COROUTINE_SUSPENDED ? build : new Ue.o_2<>(build);
    }
}
