/*
 * Continuation for a suspended TransformCollector.emit call, keeping the resumed result and a
 * label between suspension and resumption.
 */
package app.confirm;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import app.optionselector.TransformCollector;

public final class ToggleEmitContinuation extends ContinuationImpl {
   public final TransformCollector collector;
   public Object result;
   public int label;

   public ToggleEmitContinuation(TransformCollector collector, Continuation completion) {
      super(completion);
      this.collector = collector;
   }

   /**
    * Stores the result, sets label's sign bit and re-enters emit with a null value and this object
    * as its continuation.
    */
   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.collector.emit((Object)null, (Continuation)this);
   }
}
