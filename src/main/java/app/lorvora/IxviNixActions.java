package app.lorvora;

import androidx.lifecycle.p0_2;

import app.analyses.AltDialogStyle;
import app.analyses.DefaultDialogStyle;
import app.dialog.EventBus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IxviNixActions implements Function0 {
  public final int mode;
  public final BrisaVelViewModel viewModel;

  public IxviNixActions(BrisaVelViewModel viewModel, int mode) {
    this.mode = mode;
    this.viewModel = viewModel;
  }

  @Override
  public final Object invoke() {
    switch (mode) {
      case 0: {
        BrisaVelViewModel viewModel = this.viewModel;
        // getClass() throws a NullPointerException here if viewModel is null.
        viewModel.getClass();
        J8.d_2.k(2131361959, null, EventBus.INSTANCE);
        return Unit.a;
      }
      case 1: {
        DefaultDialogStyle event = DefaultDialogStyle.INSTANCE;
        BrisaVelViewModel viewModel = this.viewModel;
        viewModel.getClass();
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new StateEventEmitter(event, viewModel, null));
        return Unit.a;
      }
      default: {
        AltDialogStyle event = AltDialogStyle.INSTANCE;
        BrisaVelViewModel viewModel = this.viewModel;
        viewModel.getClass();
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new StateEventEmitter(event, viewModel, null));
        return Unit.a;
      }
    }
  }
}
