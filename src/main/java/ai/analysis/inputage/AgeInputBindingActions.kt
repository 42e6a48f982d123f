package ai.analysis.inputage

import androidx.lifecycle.viewModelScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/*
 * The blocks TitleBarEditBinding (fragment_analyses_input_age) builds when the check button is
 * clicked, in the JVM form CoroutineLauncher takes (`suspend CoroutineScope.() -> Unit`); the
 * trailing continuation argument of the binding's calls is unused.
 */

/**
 * Launched on every click before the age is checked. The click leaves the digit fields, so the
 * keyboard is hidden (emitKeyboardHide, the age screen's emitter no other code launches).
 */
class AgeSelectEmitter(
    private val viewModel: AgeInputViewModel,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    constructor(viewModel: AgeInputViewModel, continuation: Continuation<*>?) : this(viewModel)

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { viewModel.emitKeyboardHide() }.startCoroutineUninterceptedOrReturn(completion)
}

/** Launched with a non-zero [age]: tracks the submit click and hands the age on (emitAgeSelect). */
class AgeSubmitEmitter(
    private val viewModel: AgeInputViewModel,
    private val age: Int,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    constructor(viewModel: AgeInputViewModel, age: Int, continuation: Continuation<*>?) : this(viewModel, age)

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { viewModel.emitAgeSelect(age) }.startCoroutineUninterceptedOrReturn(completion)
}

/**
 * Confirm callback of the zero-age dialog the binding opens. Kind 0 (the only one the binding
 * builds) does what the view model's own dialogs do on confirm: both digits are cleared so entry
 * restarts at the tens field.
 */
class ConfirmDialogAction(
    private val viewModel: AgeInputViewModel,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            else -> viewModel.viewModelScope.launch { viewModel.emitFieldsClear() }
        }
    }
}
