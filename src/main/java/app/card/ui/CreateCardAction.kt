/*
 * Dispatches one of two callbacks chosen by index. Index 0 reads the first argument as a validity
 * flag. A valid input with a non-null verifyInput value starts registerCard on the navigator view
 * model. An invalid one shows an error message on the dependency's input model. Any other index
 * handles a developer menu switch: it notifies the owner, stores the new state on the cell, passes
 * it to the dependency function and shows a message built from label.
 */
package app.card.ui

import androidx.lifecycle.viewModelScope
import app.developer.DeveloperMenuViewModel
import app.developer.DeveloperSwitchMenuCell
import app.imagepicker.InputValidators
import app.ui.AppViewModel
import app.card.ui.CardViewModel as CreateCardViewModel
import jalvitro.mobile.ui.screen.card.CreateCardFragment
import kotlinx.coroutines.launch

/**
 * owner, dependency and label mean different things for each index, so the casts below throw
 * ClassCastException when index does not match the objects passed in.
 */
class CreateCardAction(
    private val owner: Any,
    private val label: String,
    private val dependency: Any,
    private val index: Int,
) : Function2<Any?, Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?) {
        when (index) {
            0 -> {
                val isValid = first as Boolean
                val fragment = owner as CreateCardFragment
                if (isValid) {
                    val viewModel = fragment.navigator
                    val inputModel = viewModel.verifyInput.value
                    if (inputModel != null) {
                        // The registration runs as a coroutine in the navigator view model's
                        // scope, so it is cancelled when that view model is cleared; nothing
                        // starts while verifyInput is null.
                        viewModel.viewModelScope.launch {
                            viewModel.registerCard(label, inputModel)
                        }
                    }
                } else {
                    // The invalid path reads verifyInput from dependency, not from the fragment's
                    // navigator as the valid path does.
                    val inputModel = (dependency as CreateCardViewModel).verifyInput.value
                    if (inputModel != null) {
                        val message = fragment.getString(2132017818)
                        InputValidators.showError(inputModel, message)
                    }
                }
            }

            else -> {
                val model = first as DeveloperSwitchMenuCell
                val enabled = second as Boolean
                (owner as DeveloperMenuViewModel).onSwitchChanged(label)
                model.checkedState.value = enabled
                (dependency as Function1<Boolean, Any?>).invoke(enabled)
                // The message is label plus fixed text, with one extra fragment inserted only when
                // enabled is false.
                AppViewModel.showMessage(
                    label + "\uac00 " + (if (enabled) "" else "\ube44") +
                        "\ud65c\uc131\ud654 \ub418\uc5c8\uc2b5\ub2c8\ub2e4."
                )
            }
        }
    }
}
