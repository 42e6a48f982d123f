/*
 * Function object used as a callback for the sign-up ID view model. Its kind decides how invoke
 * handles the value.
 */
package app.signup

import androidx.lifecycle.viewModelScope
import app.devtools.ActionRunner
import kotlinx.coroutines.launch

class ClickHandler(
    private val viewModel: SignUpIdViewModel,
    private val kind: Int,
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (kind) {
            // Kind 0 ignores the value and launches showMessage, so invoke returns without waiting
            // for it.
            0 -> viewModel.viewModelScope.launch { showMessage(viewModel) }

            else -> {
                // Every other kind needs a String, and any other value throws ClassCastException.
                val s = value as String
                viewModel.showOneButtonDialog(
                    title = null,
                    message = s,
                    confirm = null,
                    onConfirm = ActionRunner(viewModel, 14)
                )
            }
        }
    }
}
