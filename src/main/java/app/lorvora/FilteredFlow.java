package app.lorvora;

import Cg.t0_2;

public final class FilteredFlow implements Cg.i_2 {
  public final t0_2 source;
  public final BrisaVelViewModel viewModel;
  public final int mode;

  public FilteredFlow(t0_2 source, BrisaVelViewModel viewModel, int mode) {
    this.mode = mode;
    this.source = source;
    this.viewModel = viewModel;
  }

  @Override
  public final Object collect(Cg.j_2 collector,
      Ye.a_2 continuation) {
    switch (mode) {
      case 0: {
        FilterStateCollector wrapped = new FilterStateCollector(collector, viewModel, 0);
        source.collect(wrapped, continuation);
        // COROUTINE_SUSPENDED is returned whatever source.collect returns.
        return Ze.a_2.COROUTINE_SUSPENDED;
      }
      default: {
        FilterStateCollector wrapped = new FilterStateCollector(collector, viewModel, 1);
        source.collect(wrapped, continuation);
        return Ze.a_2.COROUTINE_SUSPENDED;
      }
    }
  }
}
