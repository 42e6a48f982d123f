/*
 * Zero-argument callback bound to one SignUpPhoneViewModel; invoke always returns Unit. Id 0 runs
 * startCountdown and then launchClearErrorEmit, in that order. Other ids rebuild the password
 * field's FormState with empty text and every other property copied from the current value.
 */
package app.signup;

import androidx.lifecycle.ViewModelKt;

import app.form.FormState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Callback for SignUpPhoneViewModel. Variant 0 starts the countdown; any other id clears the password
 * field.
 */
public final class SignUpViewModelAction implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final SignUpPhoneViewModel this$0;

    public /* synthetic */ SignUpViewModelAction(SignUpPhoneViewModel signUpViewModel5, int i) {
        this.$r8$classId = i;
        this.this$0 = signUpViewModel5;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                SignUpPhoneViewModel signUpViewModel5 = this.this$0;
                signUpViewModel5.startCountdown();
                signUpViewModel5.launchClearErrorEmit();
                return Unit.INSTANCE;
            default:
                // Clears the field text, retrying until the state update wins
                MutableStateFlow mutableStateFlow = this.this$0.getPasswordFieldState();
                while (true) {
                    // compareAndSet fails if another update replaced the value after this read;
                    // the loop then rereads and builds the copy again.
                    Object value = mutableStateFlow.getValue();
                    MutableStateFlow mutableStateFlow2 = mutableStateFlow;
                    // Only the text argument changes; title, focus, error, selection, validity,
                    // message, hint and forceFocus are carried over.
                    FormState v = (FormState) value; if (mutableStateFlow2.compareAndSet(value, v.copy(v.getTitle(), "", v.isFocused(), v.isError(), v.isSelected(), v.isValid(), v.getMessage(), v.getHint(), v.getForceFocus()))) {
                        return Unit.INSTANCE;
                    }
                    mutableStateFlow = mutableStateFlow2;
                }
        }
    }
}
