/*
 * Continuation for a suspended MappingCollector.emit call, holding the resumed result and label.
 */
package lanlevex;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class CombineEmitContinuation extends ContinuationImpl {
   public final MappingCollector emitter;
   public int label;
   public Object result;

   public CombineEmitContinuation(MappingCollector emitter, Continuation completion) {
      super(completion);
      this.emitter = emitter;
   }

   /**
    * Stores the result, sets label's sign bit and re-enters emit with null and this continuation.
    */
   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.emitter.emit((Object)null, (Continuation)this);
   }
}
