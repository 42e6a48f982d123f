package lanlevex;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import coroutines.Continuation2;

public final class SourceEmitContinuation extends ContinuationImpl {
   public final MappingCollector emitter;
   public int label;
   public Object result;

   public SourceEmitContinuation(MappingCollector emitter, Continuation2 completion) {
      super(completion);
      this.emitter = emitter;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets label's sign bit, lower bits kept, and calls emit again with this frame and null.
      this.label |= Integer.MIN_VALUE;
      return this.emitter.emit((Object)null, (Continuation2)this);
   }
}
