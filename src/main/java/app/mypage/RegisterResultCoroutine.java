/*
 * Suspend block that registers a fragment result listener on the scrap fragment. It listens under
 * the key "key_report" and routes results to a CallbackDispatcher built for this fragment. It does
 * not suspend and returns Unit once the registration call returns.
 */
package app.mypage;

import app.compat.FragmentResultKt;
import kotlin.coroutines.Continuation;
import app.ui.actions.CallbackDispatcher;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

import jalvitro.mobile.ui.screen.my.MyScrapFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RegisterResultCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MyScrapFragment fragment;

    public RegisterResultCoroutine(MyScrapFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new RegisterResultCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // A fresh instance bound to the same fragment runs its body at once, so every run
        // registers the listener again.
        return ((RegisterResultCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MyScrapFragment fragment = this.fragment;
        // Only results set under exactly the string "key_report" reach this listener, so whatever
        // sends the result must use the same key.
        FragmentResultKt.setFragmentResultListener(fragment, "key_report", new CallbackDispatcher(fragment, 9));
        return Unit.INSTANCE;
    }
}
