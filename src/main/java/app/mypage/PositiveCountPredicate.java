/*
 * Suspend function of a flag and a count that returns true only when the flag is set and the count
 * is above zero; the third invoke argument is the continuation. invoke copies kind into each new
 * instance it builds. Kind 0 and every other kind compute the same result, so the instances differ
 * only in the kind they carry.
 */
package app.mypage;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

import kotlin.Unit;

public final class PositiveCountPredicate extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * flag and count are filled in on the fresh instance made by invoke, never on the receiver.
     */
    public boolean flag;
    public int count;
    public final int kind;

    @Override
    public final Object invoke(Object flagObj, Object countObj, Object continuationObj) {
        int i = this.kind;
        // The casts throw unless the first argument is a Boolean and the second a Number; intValue
        // truncates a non-integer Number.
        boolean booleanValue = ((Boolean) flagObj).booleanValue();
        int intValue = ((Number) countObj).intValue();
        Continuation continuation = (Continuation) continuationObj;
        switch (i) {
            case 0:
                PositiveCountPredicate positiveCountPredicate = new PositiveCountPredicate(3, continuation, 0);
                positiveCountPredicate.flag = booleanValue;
                positiveCountPredicate.count = intValue;
                return positiveCountPredicate.invokeSuspend(Unit.INSTANCE);
            default:
                PositiveCountPredicate positiveCountPredicate2 = new PositiveCountPredicate(3, continuation, 1);
                positiveCountPredicate2.flag = booleanValue;
                positiveCountPredicate2.count = intValue;
                return positiveCountPredicate2.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean z = false;
        switch (this.kind) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                boolean z2 = this.flag;
                int i = this.count;
                // Example: (true, 1) gives true, while (true, 0) and (false, 5) give false.
                if (z2 && i > 0) {
                    z = true;
                }
                return Boolean.valueOf(z);
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                boolean z3 = this.flag;
                int i2 = this.count;
                if (z3 && i2 > 0) {
                    z = true;
                }
                return Boolean.valueOf(z);
        }
    }

    /**
     * i is the arity passed to SuspendLambda, which invoke sets to 3; i2 becomes kind.
     */
    public PositiveCountPredicate(int i, Continuation continuation, int i2) {
        super(i, continuation);
        this.kind = i2;
    }
}
