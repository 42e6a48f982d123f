/*
 * Acts as a no-argument callback whose mode picks one of three view-model actions. Mode 0 shows a
 * dialog through the navigation helper. Mode 1 and every other mode each launch a coroutine in the
 * view model's scope with a fixed dialog style object. Each call returns Unit.
 */
package app.lorvora;


import app.analyses.AltDialogStyle;
import app.analyses.DefaultDialogStyle;
import app.dialog.EventBus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IxviNixActions implements Function0<Unit> {
  public final int mode;
  public final BrisaVelViewModel viewModel;

  public IxviNixActions(BrisaVelViewModel viewModel, int mode) {
    this.mode = mode;
    this.viewModel = viewModel;
  }

  @Override
  public final Unit invoke() {
    switch (mode) {
      case 0: {
        BrisaVelViewModel viewModel = this.viewModel;
        // getClass() throws NullPointerException when the view model is null, so a missing view
        // model fails here before the dialog is shown.
        viewModel.getClass();
        app.navigation.DialogHelper.show(2131361959, null, EventBus.INSTANCE);
        return Unit.INSTANCE;
      }
      case 1: {
        DefaultDialogStyle event = DefaultDialogStyle.INSTANCE;
        BrisaVelViewModel viewModel = this.viewModel;
        viewModel.getClass();
        // The coroutine runs in the view model's own scope with an empty extra context and default
        // start. The state-event block built from the style and the view model is its body.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, BrisaVelBlocks.stateEventBlock(event, viewModel));
        return Unit.INSTANCE;
      }
      default: {
        // Any mode other than 0 or 1 lands here and uses the alternate style instead of the
        // default one.
        AltDialogStyle event = AltDialogStyle.INSTANCE;
        BrisaVelViewModel viewModel = this.viewModel;
        viewModel.getClass();
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, BrisaVelBlocks.stateEventBlock(event, viewModel));
        return Unit.INSTANCE;
      }
    }
  }
}
