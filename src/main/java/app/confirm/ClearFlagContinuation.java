/*
 * Coroutine body that sets the owner's helper-visible boolean state flow to false and finishes
 * without ever suspending. create binds a fresh instance to the same owner and a new completion,
 * invoke builds one and runs invokeSuspend with Unit, and invokeSuspend rethrows a failed incoming
 * result before it writes anything.
 */
package app.confirm;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

public final class ClearFlagContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public final PhoneVerifyViewModel owner;

   public ClearFlagContinuation(PhoneVerifyViewModel owner, Continuation completion) {
      super(2, completion);
      this.owner = owner;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return (Continuation)(new ClearFlagContinuation(this.owner, completion));
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((ClearFlagContinuation)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);

      // Atomically reset the flag to false.
      MutableStateFlow flow;
      Boolean current;
      // compareAndSet fails if another writer changed the value after it was read, so the loop
      // rereads and retries; with no competing writer it runs once.
      do {
         flow = this.owner.getHelperVisibleFlow();
         result = current = (Boolean)flow.getValue();
         current.booleanValue();
      } while(!flow.compareAndSet(result, false));

      return Unit.INSTANCE;
   }
}
