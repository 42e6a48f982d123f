/*
 * Coroutine body for the show-more action on a scrap group in a BrisaVelViewModel. It logs the
 * LAP_ResultShowMoreScrap attribution event with the group name as an event property. It then
 * opens keyword search for that same name, finishing in one step without suspending.
 */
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

public final class ShowMoreScrapTracker extends SuspendBlock implements Function2 {
    /**
     * Captured at construction and carried into every copy made by create, so the event and the
     * search use the same name.
     */
    public final String $scrapGroupName;
    public final BrisaVelViewModel this$0;

    public ShowMoreScrapTracker(BrisaVelViewModel brisaVelViewModel, String str, ResumeCallback resumeCallback) {
        super(2, resumeCallback);
        this.this$0 = brisaVelViewModel;
        this.$scrapGroupName = str;
    }

    @Override // app.suspend.SuspendBlock
    public final ResumeCallback create(Object obj, ResumeCallback resumeCallback) {
        return new ShowMoreScrapTracker(this.this$0, this.$scrapGroupName, resumeCallback);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowMoreScrapTracker) create((TaskScope) obj, (ResumeCallback) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // app.suspend.SuspendBlock
    public final Object invokeSuspend(Object obj) {
        SuspendMarker coroutineSingletons = SuspendMarker.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);
        // Only the fourth CommonEventProperty argument carries a value, the group name; all other
        // property arguments are null.
        AppViewModel.logAttributionEvent$default(this.this$0, AttributionKeys.LAP_ResultShowMoreScrap, new CommonEventProperty(null, null, null, this.$scrapGroupName, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 524279, null), null, false, false, 20);
        // Runs after logging, so the event is recorded before navigation starts.
        AppNavigator.openKeywordSearch$default(this.$scrapGroupName, 6, null, null);
        return Unit.INSTANCE;
    }
}
