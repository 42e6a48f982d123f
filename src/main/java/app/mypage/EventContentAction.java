/*
 * Two-step unscrap action for an event card. Kind 0 opens a confirm dialog whose action is a copy
 * of this object with kind 1. Kind 1, like any nonzero kind, launches the MyPageBlocks unscrap
 * block in the view model's scope.
 */
package app.mypage;

import app.coroutines.CoroutineLauncher;
import jalvitro.mobile.domain.model.ui.event.EventContentModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EventContentAction implements Function0 {
    public final int kind;
    public final MyScrapViewModel viewModel;
    public final EventContentModel content;

    @Override
    public final Object invoke() {
        // Example: a tap builds kind 0, which only shows the dialog; confirming runs the kind 1
        // copy, which starts the removal for the same content.
        if (this.kind != 0) {
            MyScrapViewModel myScrapViewModel = this.viewModel;
            EventContentModel eventContentModel = this.content;
            kotlin.jvm.functions.Function2 eventUnscrapContinuation = MyPageBlocks.eventUnscrapBlock(myScrapViewModel, eventContentModel);
            CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(myScrapViewModel), null, null, eventUnscrapContinuation, 3);
        } else {
            EventContentModel eventContentModel = this.content;
            MyScrapViewModel myScrapViewModel = this.viewModel;
            EventContentAction eventContentAction = new EventContentAction(myScrapViewModel, eventContentModel, 1);
            myScrapViewModel.showConfirmDialog(eventContentAction);
        }
        return Unit.INSTANCE;
    }

    public EventContentAction(MyScrapViewModel myScrapViewModel, EventContentModel eventContentModel, int i) {
        this.kind = i;
        this.viewModel = myScrapViewModel;
        this.content = eventContentModel;
    }
}
