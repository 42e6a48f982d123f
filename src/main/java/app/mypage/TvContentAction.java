/*
 * Two-step action for removing a scrapped TV item. Kind 0 opens a confirm dialog whose action is a
 * copy of this object with kind 1. Kind 1, like any nonzero kind, launches the MyPageBlocks delete
 * block in the view model's scope.
 */
package app.mypage;

import app.coroutines.CoroutineLauncher;
import jalvitro.mobile.domain.model.ui.tv.TvContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TvContentAction implements Function0 {
    public final int kind;
    public final MyScrapViewModel viewModel;
    public final TvContent content;

    @Override
    public final Object invoke() {
        // Example: a tap builds kind 0, which only shows the dialog; confirming runs the kind 1
        // copy, which deletes the same content.
        if (this.kind != 0) {
            MyScrapViewModel myScrapViewModel = this.viewModel;
            TvContent tvContent = this.content;
            kotlin.jvm.functions.Function2 deleteScrapTvCoroutine = MyPageBlocks.deleteScrapTvBlock(myScrapViewModel, tvContent);
            CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(myScrapViewModel), null, null, deleteScrapTvCoroutine, 3);
        } else {
            TvContent tvContent = this.content;
            MyScrapViewModel myScrapViewModel = this.viewModel;
            TvContentAction tvContentAction = new TvContentAction(myScrapViewModel, tvContent, 1);
            myScrapViewModel.showConfirmDialog(tvContentAction);
        }
        return Unit.INSTANCE;
    }

    public TvContentAction(MyScrapViewModel myScrapViewModel, TvContent tvContent, int i) {
        this.kind = i;
        this.viewModel = myScrapViewModel;
        this.content = tvContent;
    }
}
