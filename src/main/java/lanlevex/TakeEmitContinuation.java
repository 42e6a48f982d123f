/*
 * Continuation for a suspended TransformCollector.emit call, keeping the resumed result and a
 * label across the suspension.
 */
package lanlevex;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import app.optionselector.TransformCollector;

public final class TakeEmitContinuation extends ContinuationImpl {
   public final TransformCollector collector;
   public int label;
   public Object result;

   public TakeEmitContinuation(TransformCollector collector, Continuation completion) {
      super(completion);
      this.collector = collector;
   }

   /**
    * Records the result, sets the top bit of label and calls emit again with a null value and this
    * object.
    */
   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.collector.emit((Object)null, (Continuation)this);
   }
}
