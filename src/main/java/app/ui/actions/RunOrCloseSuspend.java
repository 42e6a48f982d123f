/*
 * Acts as a three-argument suspend action holding one payload whose meaning depends on kind: kind
 * 0 runs a callback, and any other kind tells a SearchViewModel to finish its recommendation
 * refresh. d creates a new instance with the same kind, the same payload and the given
 * continuation, then runs its body at once; nothing suspends.
 */
package app.ui.actions;

import app.search2.SearchViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RunOrCloseSuspend extends af.k implements hf.n_2 {
    public final int kind;
    public final Object payload;

    public RunOrCloseSuspend(int i10, Ye.a_2 continuation2, Object obj) {
        super(3, continuation2);
        this.kind = i10;
        this.payload = obj;
    }

    @Override
    public final Object d(Object obj, Object obj2, Object obj3) {
        int i10 = this.kind;
        Cg.j_2 flowCollector = (Cg.j_2) obj;
        Throwable th = (Throwable) obj2;
        Ye.a_2 continuation2 = (Ye.a_2) obj3;
        switch (i10) {
            case 0:
                // The payload is cast to the type its kind expects, so a kind-0 instance must hold
                // a Function0 and any other kind a SearchViewModel, or the cast throws.
                return new RunOrCloseSuspend(0, continuation2, (Function0) this.payload).invokeSuspend(Unit.INSTANCE);
            default:
                return new RunOrCloseSuspend(1, continuation2, (SearchViewModel) this.payload).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = this.payload;
        switch (this.kind) {
            case 0:
                Ze.a_2 coroutineSingletons = Ze.a_2.COROUTINE_SUSPENDED;
                Ue.q_2.b(obj);
                ((Function0) obj2).invoke();
                return Unit.INSTANCE;
            default:
                Ze.a_2 coroutineSingletons2 = Ze.a_2.COROUTINE_SUSPENDED;
                Ue.q_2.b(obj);
                SearchViewModel searchViewModel = (SearchViewModel) obj2;
                searchViewModel.finishRecommendRefresh();
                return Unit.INSTANCE;
        }
    }
}
