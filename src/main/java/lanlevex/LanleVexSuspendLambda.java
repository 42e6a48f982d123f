/*
 * Coroutine body that asks the fragment's receipt view model to check writeable status by
 * launching CheckWriteableStatus in the view model's own scope. create copies the lambda for a new
 * completion and invoke runs it with Unit; the launched job belongs to the view model scope, so it
 * outlives this lambda, which returns at once without waiting.
 */
package lanlevex;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import coroutines.Continuation2;

import jalvitro.mobile.ui.screen.review.receipt.LanleVexFragment;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import scopes.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

public final class LanleVexSuspendLambda extends SuspendLambda implements Function2 {
   public final LanleVexFragment fragment;

   public LanleVexSuspendLambda(LanleVexFragment fragment, Continuation2 completion) {
      super(2, completion);
      this.fragment = fragment;
   }

   @Override
   public final Continuation2 create(Object value, Continuation2 completion) {
      return (Continuation2)(new LanleVexSuspendLambda(this.fragment, completion));
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((LanleVexSuspendLambda)this.create((CoroutineScope)scope, (Continuation2)completion))
         .invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      ReceiptWriteViewModel viewModel = this.fragment.getViewModel();
      // getClass is called only for its null check: a null view model throws here before anything
      // launches.
      viewModel.getClass();
      CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new CheckWriteableStatus(viewModel, null), 3);
      return Unit.INSTANCE;
   }
}
