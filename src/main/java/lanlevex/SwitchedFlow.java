/*
 * Flow that collects a MutableStateFlow through a MappingCollector wrapping the downstream
 * collector and carrying the view model, with the wrapper's mode set by kind: 1 for kind 0, 2 for
 * any other.
 */
package lanlevex;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import jalvitro.mobile.ui.screen.review.receipt.LanleVexViewModel;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SwitchedFlow implements Flow {
   public final int kind;
   public final MutableStateFlow sharedFlow;
   public final LanleVexViewModel viewModel;

   public SwitchedFlow(MutableStateFlow sharedFlow, LanleVexViewModel viewModel, int kind) {
      this.kind = kind;
      this.sharedFlow = sharedFlow;
      this.viewModel = viewModel;
   }

   @Override
   public final Object collect(FlowCollector collector, Continuation completion) {
      // Collecting a state flow never completes normally.
      switch (this.kind) {
         case 0:
            this.sharedFlow.collect(new MappingCollector(collector, this.viewModel, 1), completion);
            // Whatever sharedFlow.collect returns is dropped and COROUTINE_SUSPENDED is returned,
            // so the caller treats the call as suspended; an exception thrown by collect still
            // propagates.
            return CoroutineSingletons.COROUTINE_SUSPENDED;
         default:
            this.sharedFlow.collect(new MappingCollector(collector, this.viewModel, 2), completion);
            return CoroutineSingletons.COROUTINE_SUSPENDED;
      }
   }
}
