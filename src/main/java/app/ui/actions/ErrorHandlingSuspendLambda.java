/*
 * Error handler for a flow that reports refresh failures on the home screen; it takes the
 * collector, the thrown error and a continuation. invoke copies the handler into a fresh instance
 * with the same mode and view model, stores the error, and runs invokeSuspend, which never
 * suspends. Modes 1 and 2 show the refresh-failed snackbar unless the error is a cancellation.
 * Mode 0 always shows it, reports the error to Crashlytics and restarts the home refresh.
 */
package app.ui.actions;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.flow.FlowCollector;
import app.ui.AppViewModel;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import jalvitro.mobile.R;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class ErrorHandlingSuspendLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable error;
    public final int resumeMode;

    public final HomeViewModel viewModel;

    public ErrorHandlingSuspendLambda(HomeViewModel viewModel, Continuation $completion, int i) {
        super(3, $completion);
        this.resumeMode = i;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        int i = this.resumeMode;
        FlowCollector flowCollector = (FlowCollector) p1;
        Throwable th = (Throwable) p2;
        Continuation continuation2 = (Continuation) p3;
        // Every case builds the same kind of object and only the mode copied in differs. Any mode
        // other than 0 or 1 takes the default branch, which behaves exactly like mode 1.
        switch (i) {
            case 1:
                ErrorHandlingSuspendLambda errorHandlingSuspendLambdaT = new ErrorHandlingSuspendLambda(viewModel, continuation2, 1);
                errorHandlingSuspendLambdaT.error = th;
                return errorHandlingSuspendLambdaT.invokeSuspend(Unit.INSTANCE);
            default:
                ErrorHandlingSuspendLambda errorHandlingSuspendLambdaT2 = new ErrorHandlingSuspendLambda(viewModel, continuation2, 2);
                errorHandlingSuspendLambdaT2.error = th;
                return errorHandlingSuspendLambdaT2.invokeSuspend(Unit.INSTANCE);
            case 0:
                ErrorHandlingSuspendLambda errorHandlingSuspendLambdaT3 = new ErrorHandlingSuspendLambda(viewModel, continuation2, 0);
                errorHandlingSuspendLambdaT3.error = th;
                return errorHandlingSuspendLambdaT3.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.resumeMode;
        HomeViewModel homeViewModel = this.viewModel;
        switch (i) {
            case 1:
                ResultKt.throwOnFailure(obj);
                // A cancelled collection shows no snackbar; every other throwable does.
                if (!(this.error instanceof CancellationException)) {
                    homeViewModel.showSnackbarResource(R.string.refresh_failed_try_again);
                }
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                if (!(this.error instanceof CancellationException)) {
                    homeViewModel.showSnackbarResource(R.string.refresh_failed_try_again);
                }
                return Unit.INSTANCE;
            case 0:
                ResultKt.throwOnFailure(obj);
                Throwable th = this.error;
                // The snackbar is shown before reporting. A null error skips only the report, and
                // the refresh below runs in both cases.
                homeViewModel.showSnackbarResource(R.string.refresh_failed_try_again);
                if (th != null) {
                    try {
                        // getInstance throws IllegalStateException when Firebase is not
                        // initialised; catching it keeps a missing reporter from stopping
                        // refreshHome.
                        FirebaseCrashlytics.getInstance().recordException(th);
                    } catch (IllegalStateException unused) {
                        // reporting the error is best-effort
                    }
                }
                homeViewModel.refreshHome();
                return Unit.INSTANCE;
        }
    }
}
