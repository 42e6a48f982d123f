/*
 * Starts a job in the view model's own coroutine scope each time it is called, so the job is
 * cancelled when that view model is cleared. The job runs EmitUnitJob for the captured view model.
 * Each call launches a new job, so calling repeatedly can leave several jobs running at the same
 * time.
 */
package app.analyses.loading;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.coroutines.CoroutineLauncher;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LaunchCoroutineCallback
       implements Function0 {
    public final int action;
    public final AnalysesLoadingViewModel viewModel;

    public LaunchCoroutineCallback(AnalysesLoadingViewModel analysesLoadingViewModel, int i) {
        this.action = i;
        this.viewModel = analysesLoadingViewModel;
    }

    @Override
    public final Object invoke() {
        AnalysesLoadingViewModel analysesLoadingViewModel = this.viewModel;
        // Both branches launch the same job, so the action code does not change what happens.
        switch (this.action) {
            case 0:
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(analysesLoadingViewModel), null, null, (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (scope, continuation) -> new EmitUnitJob(analysesLoadingViewModel).execute(continuation), 3);
                return Unit.INSTANCE;
            default:
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(analysesLoadingViewModel), null, null, (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (scope, continuation) -> new EmitUnitJob(analysesLoadingViewModel).execute(continuation), 3);
                return Unit.INSTANCE;
        }
    }
}
