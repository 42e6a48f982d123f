/*
 * Kotlin suspend lambda run for a treatment-name button click in a BrisaVelViewModel. It logs
 * LAP_TreatmentNameButtonClick with the treatment name as an event property, then opens keyword
 * search for that name with the literal "EVENT". It never suspends and returns Unit.
 */
package app.analysis;

import jalvitro.mobile.domain.attribution.AttributionKeys;
import jalvitro.mobile.domain.attribution.CommonEventProperty;

import kotlin.coroutines.Continuation;
import app.deeplink.AppNavigator;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import app.ui.AppViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TreatmentNameTracker extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Fixed at construction and passed on by create, so each copy reports and searches the same
     * name.
     */
    public final String $treatmentName;
    public final BrisaVelViewModel this$0;

    public TreatmentNameTracker(BrisaVelViewModel brisaVelViewModel, String str, Continuation resumeCallback) {
        super(2, resumeCallback);
        this.this$0 = brisaVelViewModel;
        this.$treatmentName = str;
    }

    @Override // app.suspend.SuspendBlock
    public final Continuation create(Object obj, Continuation resumeCallback) {
        return new TreatmentNameTracker(this.this$0, this.$treatmentName, resumeCallback);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((TreatmentNameTracker) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // app.suspend.SuspendBlock
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resumed value is a failed Kotlin Result, its exception is rethrown here, so
        // neither the event nor the navigation runs.
        ResultKt.throwOnFailure(obj);
        String str = this.$treatmentName;
        // The name fills only the fourth CommonEventProperty argument; every other property is
        // null.
        AppViewModel.logAttributionEvent$default(this.this$0, AttributionKeys.LAP_TreatmentNameButtonClick, new CommonEventProperty(null, null, null, str, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null), null, false, false, 20);
        // Unlike ShowMoreScrapTracker, this calls openKeywordSearch on AppNavigator.INSTANCE and
        // passes "EVENT" as the second argument.
        AppNavigator.INSTANCE.openKeywordSearch(str, "EVENT", null);
        return Unit.INSTANCE;
    }
}
