/*
 * Six-argument suspend function that decides from a step number and four FormState values whether
 * a form step can proceed. invoke copies the arguments into a new instance and evaluates it at
 * once, without suspending.
 */
package app.login.find;

import java.io.Serializable;

import app.form.FormState;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function6;

public final class SignupFormValidator extends SuspendLambda implements Function6<Object, Object, Object, Object, Object, Object, Object> {
	public int step;
	public FormState nameField;
	public FormState emailField;
	public FormState codeField;
	public FormState phoneField;

	public SignupFormValidator(Continuation continuation) {
		super(6, continuation);
	}

	@Override
	public Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object serializable) {
		// obj must be a Number and obj2 to obj5 must be FormStates. The last argument is the
		// continuation, despite its name.
		int intValue = ((Number) obj).intValue();
		FormState formState = (FormState) obj2;
		FormState formState2 = (FormState) obj3;
		FormState formState3 = (FormState) obj4;
		FormState formState4 = (FormState) obj5;
		Continuation continuation = (Continuation) serializable;
		SignupFormValidator validator = new SignupFormValidator(continuation);
		validator.step = intValue;
		validator.nameField = formState;
		validator.emailField = formState2;
		validator.codeField = formState3;
		validator.phoneField = formState4;
		return validator.invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public Object invokeSuspend(Object obj) {
		boolean z;
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(obj);
		int step = this.step;
		FormState name = this.nameField;
		FormState email = this.emailField;
		FormState code = this.codeField;
		FormState phone = this.phoneField;
		// Shared condition: name text is non-empty, phone text is exactly six chars, and
		// phone.lockText is false.
		if (name.getText().length() <= 0 || phone.getText().length() != 6 || phone.lockText) {
			z = false;
		} else {
			z = true;
		}
		boolean z2 = false;
		// Step 0 also needs email text, step 1 needs code text, and any other step returns false.
		// For example, step 1 with name "ab", unlocked phone "123456" and code "x" gives true.
		if (step == 0) {
			if (email.getText().length() > 0 && z) {
				z2 = true;
			}
			return Boolean.valueOf(z2);
		} else if (step != 1) {
			return false;
		} else {
			if (code.getText().length() > 0 && z) {
				z2 = true;
			}
			return Boolean.valueOf(z2);
		}
	}
}
