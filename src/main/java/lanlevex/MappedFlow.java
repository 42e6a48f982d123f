/*
 * Flow that collects its upstream through a TransformCollector wrapping the downstream collector,
 * with the wrapper's mode chosen by kind: 14 for kind 0, 18 for any other kind.
 */
package lanlevex;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import app.optionselector.TransformCollector;

public final class MappedFlow implements Flow {
   public final int kind;

   public final Flow upstream;

   public MappedFlow(Flow upstream, int kind) {
      this.kind = kind;
      this.upstream = upstream;
   }

   @Override
   public final Object collect(FlowCollector collector, Continuation completion) {
      switch (this.kind) {
         case 0:
            Object first = this.upstream.collect(new TransformCollector(collector, 14), completion);
            // Passing COROUTINE_SUSPENDED back lets the caller suspend; any other result means
            // upstream finished, so Unit is returned.
            return first == CoroutineSingletons.COROUTINE_SUSPENDED ? first : Unit.INSTANCE;
         default:
            Object other = this.upstream.collect(new TransformCollector(collector, 18), completion);
            return other == CoroutineSingletons.COROUTINE_SUSPENDED ? other : Unit.INSTANCE;
      }
   }
}
