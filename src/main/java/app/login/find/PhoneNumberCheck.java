/*
 * Four-argument suspend function that decides whether a phone entry is ready from a PhoneCountry,
 * a FormState and a completion flag. invoke copies the arguments into a new instance and runs its
 * invokeSuspend right away, which returns without suspending. Both mode values apply the same
 * rule. For Korea, the text with hyphens removed must pass InputValidators.isValidPhone. For other
 * countries, the FormState's verified value is used. In every case the flag must also be true.
 */
package app.login.find;

import jalvitro.mobile.domain.model.ui.members.PhoneCountry;

import java.util.regex.Pattern;

import app.form.FormState;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import app.imagepicker.InputValidators;

import kotlin.Unit;
import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function4;

public final class PhoneNumberCheck extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
	public PhoneCountry country;
	public FormState input;
	public boolean flag;
	public final int mode;

	public PhoneNumberCheck(int arity, Continuation continuation, int mode) {
		super(arity, continuation);
		this.mode = mode;
	}

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object continuation) {
        int mode = this.mode;
        PhoneCountry country = (PhoneCountry) p1;
        FormState input = (FormState) p2;
        boolean complete = ((Boolean) p3).booleanValue();
        Continuation cont = (Continuation) continuation;
        switch (mode) {
            case 0:
                {
                    PhoneNumberCheck number0 = new PhoneNumberCheck(4, cont, 0);
                    number0.country = country;
                    number0.input = input;
                    number0.flag = complete;
                    return number0.invokeSuspend(Unit.INSTANCE);
                }
            default:
                {
                    PhoneNumberCheck number = new PhoneNumberCheck(4, cont, 1);
                    number.country = country;
                    number.input = input;
                    number.flag = complete;
                    return number.invokeSuspend(Unit.INSTANCE);
                }
        }
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Starts false, so a Korean number that fails validation leaves it unchanged.
        boolean z = false;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (mode) {
            case 0:
                {
                    ResultKt.throwOnFailure(result);
                    PhoneCountry country = this.country;
                    FormState input = this.input;
                    boolean complete = this.flag;
                    if (!country.isKoreaCountry()) {
                        // Outside Korea the text is not parsed, and readiness rests on the
                        // FormState's verified value.
                        z = input.verified;
                    } else {
                        // Hyphens are stripped first, so "010-1234-5678" is checked as
                        // "01012345678". The final false argument makes the match case-sensitive.
                        if (InputValidators.INSTANCE.isValidPhone(StringsKt.replace(input.getText(), "-", "", false))) {
                            z = true;
                        }
                    }
                    if (z && complete) {
                        return Boolean.valueOf(true);
                    }
                    // Autoboxed to Boolean.FALSE, matching the boxed true above.
                    return false;
                }
            default:
                {
                    ResultKt.throwOnFailure(result);
                    PhoneCountry country = this.country;
                    FormState input = this.input;
                    boolean complete = this.flag;
                    if (!country.isKoreaCountry()) {
                        z = input.verified;
                    } else {
                        if (InputValidators.INSTANCE.isValidPhone(StringsKt.replace(input.getText(), "-", "", false))) {
                            z = true;
                        }
                    }
                    if (z && complete) {
                        return Boolean.valueOf(true);
                    }
                    return false;
                }
        }
    }
}
