/*
 * Coroutine body that reads a ReportContentFragment's arguments and either loads them into the
 * fragment's ReportContentViewModel or shows a one-button dialog. invoke builds a fresh instance
 * through create for each call and runs invokeSuspend with Unit; the body never suspends, so it
 * finishes in one pass and returns Unit.
 */
package app.report;

import android.os.BaseBundle;
import app.mypage.SwitchAction;
import app.ui.AppViewModel;
import jalvitro.mobile.ui.screen.report.ReportContentFragment;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ReportContentInitializer extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ReportContentFragment this$0;

    public ReportContentInitializer(ReportContentFragment reportContentFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = reportContentFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ReportContentInitializer reportContentInitializer = new ReportContentInitializer(this.this$0, continuation);
        return reportContentInitializer;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ReportContentInitializer) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure if resumed with a failed Result.
        ResultKt.throwOnFailure(obj);
        BaseBundle arguments = this.this$0.getArguments();
        String string = arguments != null ? arguments.getString("extra_content_type") : null;
        BaseBundle arguments2 = this.this$0.getArguments();
        // A null bundle gives -1, but a bundle that lacks the key gives getLong's default 0, which
        // passes the check below.
        long contentId = arguments2 != null ? arguments2.getLong("extra_content_id") : -1L;
        BaseBundle arguments3 = this.this$0.getArguments();
        long parentId = arguments3 != null ? arguments3.getLong("extra_content_parent_id") : -1L;
        // A missing type string or a negative id, e.g. no arguments at all, leads to the dialog
        // instead of filling the view model; the parent id is not checked, so -1 can reach
        // setReviewId.
        if (string == null || contentId < 0) {
            AppViewModel.showOneButtonDialog$default(this.this$0.getNavigator(), null, this.this$0.getString(2132018598), null, new SwitchAction(this.this$0, 8), 11);
        } else {
            ReportContentViewModel viewModel = this.this$0.getNavigator();
            viewModel.setContentId(Long.valueOf(contentId));
            viewModel.setReviewId(Long.valueOf(parentId));
            // The content type string is the value stored as the comment.
            viewModel.setComment(string);
        }
        return Unit.INSTANCE;
    }
}
