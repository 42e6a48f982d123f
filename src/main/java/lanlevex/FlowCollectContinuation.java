/*
 * Continuation for a suspended MappingCollector.emit call; besides the resumed result and label it
 * has a flowCollector field.
 */
package lanlevex;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class FlowCollectContinuation extends ContinuationImpl {
   public FlowCollector flowCollector;
   public int label;
   public Object result;
   public final MappingCollector source;

   public FlowCollectContinuation(MappingCollector source, Continuation completion) {
      super(completion);
      this.source = source;
   }

   /**
    * Records the result, sets the top bit of label and calls emit again with a null value and this
    * object.
    */
   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.source.emit((Object)null, (Continuation)this);
   }
}
