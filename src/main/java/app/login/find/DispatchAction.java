/*
 * Wraps FindViewModel actions as a no-argument Kotlin function, and caseIndex picks the action
 * that runs on invoke. Indices 0 to 2 reset the owner's inputState, and 3 and 4 call
 * onPrimaryAction. Every other index calls onSecondaryAction. Each path returns Unit.
 */
package app.login.find;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.form.FormState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchAction implements Function0 {
	/**
	 * Fixed at construction; it is the only thing that selects the branch in invoke.
	 */
	public final int caseIndex;
	public final FindViewModel owner;

	public DispatchAction(FindViewModel owner, int caseIndex) {
		this.caseIndex = caseIndex;
		this.owner = owner;
	}

	@Override
	public final Object invoke() {
		switch (caseIndex) {
			case 0:
				{
					// compareAndSet succeeds only if the state still holds the value just read, so
					// the copy is always built from the latest state.
					MutableStateFlow state = owner.inputState;
					Object value;
					// Clears the text, retrying until no concurrent update intervened.
					while (!state.compareAndSet(value = state.getValue(), FormState.copy((FormState) value, null, "", false, false, false, 29))) {}
					return Unit.INSTANCE;
				}
			case 1:
				{
					MutableStateFlow state = owner.inputState;
					Object value;
					while (!state.compareAndSet(value = state.getValue(), FormState.copy((FormState) value, null, "", false, false, false, 29))) {}
					return Unit.INSTANCE;
				}
			case 2:
				{
					MutableStateFlow state = owner.inputState;
					Object value;
					while (!state.compareAndSet(value = state.getValue(), FormState.copy((FormState) value, null, "", false, false, false, 29))) {}
					return Unit.INSTANCE;
				}
			case 3:
				owner.onPrimaryAction();
				return Unit.INSTANCE;
			case 4:
				owner.onPrimaryAction();
				return Unit.INSTANCE;
			// Negative indices and indices above 4 also end up here.
			default:
				owner.onSecondaryAction();
				return Unit.INSTANCE;
		}
	}
}
