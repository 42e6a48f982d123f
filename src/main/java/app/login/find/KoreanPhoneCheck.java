/*
 * Three-argument suspend function that combines a FormState with a Boolean flag into a Boolean
 * readiness result; mode chooses the rule. Each invoke call builds a fresh instance that carries
 * the arguments in its fields. It then runs invokeSuspend on that instance at once, and
 * invokeSuspend never suspends. Mode 0 accepts an email that InputValidators considers valid. Any
 * other mode accepts text of exactly six characters. Both also need the flag to be true.
 */
package app.login.find;

import java.util.regex.Pattern;

import app.form.FormState;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import app.imagepicker.InputValidators;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

public final class KoreanPhoneCheck extends SuspendLambda implements Function3<Object, Object, Object, Object> {
        public FormState input;
        public boolean flag;
        public final int mode;

        public KoreanPhoneCheck(int arity, Continuation continuation, int mode) {
            super(arity, continuation);
            this.mode = mode;
        }

        @Override
        public Object invoke(Object p1, Object p2, Object continuation) {
            int mode = this.mode;
            FormState input = (FormState) p1;
            boolean flag = ((Boolean) p2).booleanValue();
            Continuation cont = (Continuation) continuation;
            switch (mode) {
                case 0:
                    {
                        KoreanPhoneCheck filter0 = new KoreanPhoneCheck(3, cont, 0);
                        filter0.input = input;
                        filter0.flag = flag;
                        return filter0.invokeSuspend(Unit.INSTANCE);
                    }
                default:
                    {
                        KoreanPhoneCheck filter1 = new KoreanPhoneCheck(3, cont, 1);
                        filter1.input = input;
                        filter1.flag = flag;
                        return filter1.invokeSuspend(Unit.INSTANCE);
                    }
            }
        }

        @Override
        public Object invokeSuspend(Object obj) {
            boolean z;
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            switch (mode) {
                case 0:
                    {
                        // Rethrows if obj carries a failure result from the continuation.
                        ResultKt.throwOnFailure(obj);
                        FormState email = input;
                        boolean complete = flag;
                        // Both conditions must hold, so a valid email with the flag false still
                        // returns false.
                        if (!InputValidators.INSTANCE.isValidEmail(email.getText()) || !complete) {
                            z = false;
                        } else {
                            z = true;
                        }
                        return Boolean.valueOf(z);
                    }
                default:
                    {
                        ResultKt.throwOnFailure(obj);
                        FormState code = input;
                        boolean complete = flag;
                        // Length is counted in UTF-16 chars. "12345" or "1234567" yields false,
                        // while "123456" with the flag set yields true.
                        if (code.getText().length() != 6 || !complete) {
                            z = false;
                        } else {
                            z = true;
                        }
                        return Boolean.valueOf(z);
                    }
            }
        }
}
