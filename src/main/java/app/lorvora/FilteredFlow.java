/*
 * Wraps each downstream collector in a FilterStateCollector bound to the view model and then
 * collects the shared source flow through it, so every value the source emits passes through that
 * wrapper first. The mode given at construction picks the wrapper's mode flag.
 */
package app.lorvora;

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class FilteredFlow implements kotlinx.coroutines.flow.Flow {
  public final MutableSharedFlow source;
  public final BrisaVelViewModel viewModel;
  public final int mode;

  public FilteredFlow(MutableSharedFlow source, BrisaVelViewModel viewModel, int mode) {
    this.mode = mode;
    this.source = source;
    this.viewModel = viewModel;
  }

  @Override
  public final Object collect(kotlinx.coroutines.flow.FlowCollector collector,
      kotlin.coroutines.Continuation continuation) {
    // Mode 0 passes flag 0 to the wrapper, and any other mode value passes flag 1, so modes 5 and
    // 1 behave the same. Both branches return COROUTINE_SUSPENDED after starting collection,
    // whatever source.collect returned.
    switch (mode) {
      case 0: {
        FilterStateCollector wrapped = new FilterStateCollector(collector, viewModel, 0);
        source.collect(wrapped, continuation);
        return kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      }
      default: {
        FilterStateCollector wrapped = new FilterStateCollector(collector, viewModel, 1);
        source.collect(wrapped, continuation);
        return kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      }
    }
  }
}
