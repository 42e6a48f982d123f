package app.confirm;

import continuations.SuspendLambda;

import coroutines.Continuation2;

import app.flow.MutableStateFlow;

import intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import result.ResultKt;

import scopes.CoroutineScope;

/**
 * Coroutine body that sets the owner's helperVisible flow to false; each create call gives a fresh
 * instance bound to the same owner.
 */
public final class ClearFlagContinuation extends SuspendLambda implements Function2 {
   public final PhoneVerifyViewModel owner;

   public ClearFlagContinuation(PhoneVerifyViewModel owner, Continuation2 completion) {
      super(2, completion);
      this.owner = owner;
   }

   @Override
   public final Continuation2 create(Object value, Continuation2 completion) {
      return (Continuation2)(new ClearFlagContinuation(this.owner, completion));
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((ClearFlagContinuation)this.create((CoroutineScope)scope, (Continuation2)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows a failed resume before touching the flow.
      ResultKt.throwOnFailure(result);

      // Atomically reset the flag to false.
      MutableStateFlow flow;
      Boolean current;
      // Retries whenever another writer changed the value between the read and compareAndSet.
      do {
         flow = this.owner.helperVisible;
         result = current = (Boolean)flow.getValue();
         // Unboxing throws NullPointerException if the flow holds null.
         current.booleanValue();
      } while(!flow.compareAndSet(result, false));

      return Unit.INSTANCE;
   }
}
