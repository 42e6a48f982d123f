/*
 * Starts a suspend function as a coroutine through its context's dispatcher, and reports any
 * start-up failure to the completion continuation before rethrowing it.
 */
package app.coroutines.util;

import kotlin.Result;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.internal.DispatchedContinuationKt;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.AbstractCoroutine;

public abstract class CoroutineStarter {
    public static void startCoroutine(Function2 function2, AbstractCoroutine continuation, AbstractCoroutine continuation2) {
        try {
            // createCoroutineUnintercepted binds function2 to the receiver continuation and the
            // completion continuation2, and intercepted wraps the result so resumption goes
            // through the dispatcher.
            Continuation intercepted = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(function2, continuation, continuation2));
            Result.Companion companion = Result.Companion;
            // Resuming with Unit starts the body from its first step.
            DispatchedContinuationKt.resumeCancellableWith(intercepted, Unit.INSTANCE, null);
        } catch (Throwable th) {
            Result.Companion companion = Result.Companion;
            // The completion receives the failure, and the throwable still propagates to the
            // caller.
            continuation2.resumeWith(ResultKt.createFailure(th));
            throw th;
        }
    }
}
