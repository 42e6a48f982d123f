package app.analysis;

import jalvitro.mobile.domain.attribution.AttributionKeys;
import jalvitro.mobile.domain.attribution.CommonEventProperty;

import app.coroutines.ResumeCallback;
import app.deeplink.AppNavigator;
import app.result.ResultChecks;
import app.suspend.SuspendBlock;
import app.suspension.SuspendMarker;
import app.tasks.TaskScope;
import app.ui.AppViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that logs a treatment-name click and then opens keyword search with that name.
 */
public final class TreatmentNameTracker extends SuspendBlock implements Function2 {
    public final String $treatmentName;
    public final BrisaVelViewModel this$0;

    public TreatmentNameTracker(BrisaVelViewModel brisaVelViewModel, String str, ResumeCallback resumeCallback) {
        super(2, resumeCallback);
        this.this$0 = brisaVelViewModel;
        this.$treatmentName = str;
    }

    @Override // app.suspend.SuspendBlock
    public final ResumeCallback create(Object obj, ResumeCallback resumeCallback) {
        return new TreatmentNameTracker(this.this$0, this.$treatmentName, resumeCallback);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a new instance bound to the given continuation and runs it with Unit.
        return ((TreatmentNameTracker) create((TaskScope) obj, (ResumeCallback) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // app.suspend.SuspendBlock
    public final Object invokeSuspend(Object obj) {
        SuspendMarker coroutineSingletons = SuspendMarker.COROUTINE_SUSPENDED;
        // Rethrows a failed resume value before any event is logged.
        ResultChecks.throwOnFailure(obj);
        String str = this.$treatmentName;
        // The name goes in the fourth property slot. Logging comes before navigation, so the click
        // is recorded even if opening search throws.
        AppViewModel.logAttributionEvent$default(this.this$0, AttributionKeys.LAP_TreatmentNameButtonClick, new CommonEventProperty(null, null, null, str, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 524279, null), null, false, false, 20);
        AppNavigator.openKeywordSearch$default(str, 6, null, null);
        return Unit.INSTANCE;
    }
}
