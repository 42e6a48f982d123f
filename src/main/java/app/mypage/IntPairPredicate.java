/*
 * Suspend function of two ints that returns true when either one is positive; the third invoke
 * argument is the continuation.
 */
package app.mypage;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

import kotlin.Unit;

public final class IntPairPredicate extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public int first;
    public int second;

    @Override
    public final Object invoke(Object firstObj, Object secondObj, Object continuationObj) {
        int i = ((Number) firstObj).intValue();
        int i2 = ((Number) secondObj).intValue();
        Continuation continuation = (Continuation) continuationObj;
        // A fresh instance per call holds the two values, so separate calls never share first and
        // second.
        IntPairPredicate intPairPredicate = new IntPairPredicate(3, continuation);
        intPairPredicate.first = i;
        intPairPredicate.second = i2;
        return intPairPredicate.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        int i = this.first;
        int i2 = this.second;
        // Example: (0, 3) gives true, while (0, 0) and (-1, -2) give false.
        return Boolean.valueOf(i > 0 || i2 > 0);
    }

    public IntPairPredicate(int i, Continuation continuation) {
        super(i, continuation);
    }
}
