/*
 * Coroutine body that handles a click on the fray banner for a BrisaVelViewModel. When run, it
 * records the LAP_FrayBannerClick attribution action on the view model and then shows a two-button
 * popup dialog wired to EventBus.dialogEvent. It finishes in one step without suspending and
 * returns Unit.
 */
package app.analysis;

import jalvitro.mobile.domain.attribution.AttributionKeys;

import app.coroutines.ResumeCallback;
import app.navigation.DialogHelper;
import app.dialog.EventBus;
import app.result.ResultChecks;
import app.suspend.SuspendBlock;
import app.suspension.SuspendMarker;
import app.tasks.TaskScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ClickFrayBanner extends SuspendBlock implements Function2 {
    public final BrisaVelViewModel this$0;

    public ClickFrayBanner(BrisaVelViewModel brisaVelViewModel, ResumeCallback resumeCallback) {
        super(2, resumeCallback);
        this.this$0 = brisaVelViewModel;
    }

    /**
     * Builds a fresh instance that shares the same view model but is bound to the given callback;
     * the scope argument is not used.
     */
    @Override // app.suspend.SuspendBlock
    public final ResumeCallback create(Object obj, ResumeCallback resumeCallback) {
        return new ClickFrayBanner(this.this$0, resumeCallback);
    }

    /**
     * Calls create and then invokeSuspend with Unit, so each invocation runs on its own new
     * instance.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ClickFrayBanner) create((TaskScope) obj, (ResumeCallback) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // app.suspend.SuspendBlock
    public final Object invokeSuspend(Object obj) {
        SuspendMarker coroutineSingletons = SuspendMarker.COROUTINE_SUSPENDED;
        // Called first so that a failed resume value stops the body before any tracking or dialog
        // happens.
        ResultChecks.throwOnFailure(obj);
        this.this$0.trackAttributionAction(AttributionKeys.LAP_FrayBannerClick);
        DialogHelper.showPopupDialogWithTwoButtons(2131361960, null, EventBus.dialogEvent);
        return Unit.INSTANCE;
    }
}
