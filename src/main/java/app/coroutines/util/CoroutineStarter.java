package app.coroutines.util;

import jalvitro.mobile.domain.model.network.navermap.Result;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import Eg.DispatchedContinuationKt;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import zg.a_2;

public abstract class CoroutineStarter {
    /**
     * Starts function2 with continuation as receiver and continuation2 as completion, resuming
     * through its dispatcher.
     */
    public static void startCoroutine(Function2 function2, a_2 continuation, a_2 continuation2) {
        try {
            Continuation intercepted = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(continuation, continuation2, function2));
            Result.Companion companion = Result.Companion;
            DispatchedContinuationKt.resumeCancellableWith(intercepted, Unit.INSTANCE, null);
        } catch (Throwable th) {
            Result.Companion companion = Result.Companion;
            // Both the completion and the caller see a start failure: it is delivered as a failed
            // result, then rethrown.
            continuation2.resumeWith(ResultKt.createFailure(th));
            throw th;
        }
    }
}
