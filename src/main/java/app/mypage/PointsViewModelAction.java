/*
 * Zero-argument action on the points view model whose kind picks one of three jobs. Kind 0
 * launches the next points page block when a next value exists. Kind 1 opens the point guide web
 * page. Any other kind launches the points signal block in the view model's scope.
 */
package app.mypage;

import androidx.lifecycle.ViewModelKt;
import app.coroutines.CoroutineLauncher;
import app.deeplink.AppNavigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PointsViewModelAction implements Function0 {
    public final int kind;
    public final PointsViewModel viewModel;

    public PointsViewModelAction(PointsViewModel pointsViewModel, int i) {
        this.kind = i;
        this.viewModel = pointsViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                PointsViewModel pointsViewModel = this.viewModel;
                String next = pointsViewModel.getPointRequest().getNext();
                // Both a null and a zero-length next value stop here, so no page request is
                // launched; only a non-empty value reaches the launch.
                if (next != null) {
                    if (next.length() == 0) {
                        next = null;
                    }
                    if (next != null) {
                        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(pointsViewModel), null, null, MyPageBlocks.pointsPageBlock(pointsViewModel), 3);
                    }
                }
                return Unit.INSTANCE;
            case 1:
                // Opens the URL directly, without a coroutine, and passes the three nulls through
                // unchanged.
                AppNavigator.INSTANCE.openWebPage(this.viewModel.getWebviewUrlConfiguration().getWebFrontUrl().pointInfoGuide(), null, null, null);
                return Unit.INSTANCE;
            default:
                PointsViewModel pointsViewModel2 = this.viewModel;
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(pointsViewModel2), null, null, MyPageBlocks.pointsSignalBlock(pointsViewModel2), 3);
                return Unit.INSTANCE;
        }
    }
}
