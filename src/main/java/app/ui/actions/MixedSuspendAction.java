/*
 * Acts as a three-argument suspend action whose kind, fixed at construction, picks one of four
 * jobs: joining two lists, finishing a home list load, validating a bank form, or checking that
 * two strings are both non-empty. d builds a fresh instance of the same kind from its inputs and
 * the continuation, then runs invokeSuspend at once; no branch suspends. first and second carry
 * the two inputs for that run.
 */
package app.ui.actions;

import app.bank.FormState;
import jalvitro.mobile.domain.model.enums.ListLoadingType;
import jalvitro.mobile.ui.bottomsheet.bank.BankModel;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MixedSuspendAction extends af.k implements hf.n_2 {
    public final int kind;
    public Object first;
    public Object second;

    /**
     * Generic constructor for kinds 0, 2 and 3; d sets first and second on the new instance after
     * creating it.
     */
    public MixedSuspendAction(int i10, Ye.a_2 continuation2, int i11) {
        super(i10, continuation2);
        this.kind = i11;
    }

    /**
     * Constructor for kind 1: first holds an optional callback and second holds the home view
     * model, and both are copied forward each time d runs.
     */
    public MixedSuspendAction(Function0 function0, HomeViewModel homeViewModel, Ye.a_2 continuation2) {
        super(3, continuation2);
        this.kind = 1;
        this.first = function0;
        this.second = homeViewModel;
    }

    @Override
    public final Object d(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                List list = (List) obj;
                List list2 = (List) obj2;
                Ye.a_2 continuation2 = (Ye.a_2) obj3;
                MixedSuspendAction mixedSuspendAction = new MixedSuspendAction(3, continuation2, 0);
                mixedSuspendAction.first = (List) list;
                mixedSuspendAction.second = (List) list2;
                return mixedSuspendAction.invokeSuspend(Unit.INSTANCE);
            case 1:
                // Kind 1 builds its new instance from the captured callback and view model rather
                // than from d's arguments.
                Cg.j_2 flowCollector = (Cg.j_2) obj;
                Throwable th = (Throwable) obj2;
                Ye.a_2 continuation22 = (Ye.a_2) obj3;
                Function0 function0 = (Function0) this.first;
                HomeViewModel homeViewModel = (HomeViewModel) this.second;
                MixedSuspendAction mixedSuspendAction2 = new MixedSuspendAction(function0, homeViewModel, continuation22);
                return mixedSuspendAction2.invokeSuspend(Unit.INSTANCE);
            case 2:
                BankModel bankModel = (BankModel) obj;
                FormState formState = (FormState) obj2;
                Ye.a_2 continuation23 = (Ye.a_2) obj3;
                MixedSuspendAction mixedSuspendAction3 = new MixedSuspendAction(3, continuation23, 2);
                mixedSuspendAction3.first = bankModel;
                mixedSuspendAction3.second = formState;
                return mixedSuspendAction3.invokeSuspend(Unit.INSTANCE);
            default:
                String str = (String) obj;
                String str2 = (String) obj2;
                Ye.a_2 continuation24 = (Ye.a_2) obj3;
                MixedSuspendAction mixedSuspendAction4 = new MixedSuspendAction(3, continuation24, 3);
                mixedSuspendAction4.first = str;
                mixedSuspendAction4.second = str2;
                return mixedSuspendAction4.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                Ze.a_2 coroutineSingletons = Ze.a_2.COROUTINE_SUSPENDED;
                Ue.q_2.b(obj);
                // The elements of second are appended after the list built from first, so they
                // come last in the result.
                ArrayList merged = Ve.L_2.n0((List) this.first);
                merged.addAll((List) this.second);
                return merged;
            case 1:
                Ze.a_2 coroutineSingletons2 = Ze.a_2.COROUTINE_SUSPENDED;
                Ue.q_2.b(obj);
                Function0 function0 = (Function0) this.first;
                // The callback is optional and, when present, runs before the loading state
                // changes.
                if (function0 != null) {
                    function0.invoke();
                }
                HomeViewModel homeViewModel = (HomeViewModel) this.second;
                // LOADED is set and then at once replaced by null, so the state always ends up
                // cleared after a finished load.
                homeViewModel.loadingState.setValue(ListLoadingType.LOADED);
                homeViewModel.loadingState.setValue(null);
                return Unit.INSTANCE;
            case 2:
                Ze.a_2 coroutineSingletons3 = Ze.a_2.COROUTINE_SUSPENDED;
                Ue.q_2.b(obj);
                BankModel bankModel = (BankModel) this.first;
                FormState formState = (FormState) this.second;
                // The result is true only when a bank is chosen, the form text is non-empty and
                // the form is marked valid. For example, a chosen bank with empty text gives false
                // even when isValid is true. formState is read without a null check.
                return Boolean.valueOf(bankModel != null && formState.value.length() > 0 && formState.isValid);
            default:
                Ze.a_2 coroutineSingletons4 = Ze.a_2.COROUTINE_SUSPENDED;
                Ue.q_2.b(obj);
                // Both strings are read without a null check, and one empty string is enough to
                // give false.
                return Boolean.valueOf(((String) this.first).length() > 0 && ((String) this.second).length() > 0);
        }
    }
}
