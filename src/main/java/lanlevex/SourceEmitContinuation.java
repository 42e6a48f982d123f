/*
 * Continuation for a suspended MappingCollector.emit call, holding the resumed result and label.
 */
package lanlevex;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class SourceEmitContinuation extends ContinuationImpl {
   public final MappingCollector emitter;
   public int label;
   public Object result;

   public SourceEmitContinuation(MappingCollector emitter, Continuation completion) {
      super(completion);
      this.emitter = emitter;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Stores the result, sets label's sign bit and re-enters emit with null and this
      // continuation.
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.emitter.emit((Object)null, (Continuation)this);
   }
}
