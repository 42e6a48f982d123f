/*
 * Routes observed values to the create-card screen by index, and null text is ignored in every
 * text case. Indexes 0 to 2 rebind the code, primary and secondary input views with the given text
 * and the fragment's shared input filters. Index 3 fills the card number field and reports through
 * a FragmentCallback whether the text is 12 characters long. Any other index handles a
 * CardStateBase event by navigating to the password destination or by clearing two text fields.
 */
package app.card.ui

import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.fragment.FragmentCallback
import app.ui.binding.FragmentCreateCardBinding
import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.ui.screen.card.CreateCardFragment

class CreateCardCallback(
    private val fragment: CreateCardFragment,
    private val index: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (index) {
            0 -> {
                val text = value as String?
                if (text != null) {
                    val binding = fragment.binding as FragmentCreateCardBinding
                    // Only the code input gets a maxLength of 9; the primary and secondary inputs
                    // pass -1.
                    binding.codeInputView.bind(
                        text,
                        *fragment.inputFilters,
                        maxLength = 9,
                        listener = fragment.codeInputListener
                    )
                }
            }

            1 -> {
                val text = value as String?
                if (text != null) {
                    val binding = fragment.binding as FragmentCreateCardBinding
                    binding.primaryInputView.bind(
                        text,
                        *fragment.inputFilters,
                        maxLength = -1,
                        listener = fragment.primaryInputListener
                    )
                }
            }

            2 -> {
                val text = value as String?
                if (text != null) {
                    val binding = fragment.binding as FragmentCreateCardBinding
                    binding.secondaryInputView.bind(
                        text,
                        *fragment.inputFilters,
                        maxLength = -1,
                        listener = fragment.secondaryInputListener
                    )
                }
            }

            3 -> {
                val text = value as String?
                if (text != null) {
                    // An empty string resets the card number input's filter state to DEFAULT with
                    // an empty message instead of writing to the edit text, so the field's current
                    // text is left untouched.
                    if (text.isEmpty()) {
                        fragment.viewModel.cardNumberInput.value
                            ?.setState(Constants.FilterState.DEFAULT, "")
                    } else {
                        (fragment.binding as FragmentCreateCardBinding).cardNumberEditText.setText(text)
                        // A new FragmentCallback with id 20 is made on every call, and its first
                        // argument carries the result: "1234567890" (10 characters) sends false,
                        // and "123456789012" sends true.
                        val callback = FragmentCallback(fragment, 20)
                        // A card number is valid only with exactly 12 characters
                        if (text.length == 12) {
                            callback.invoke(true, "")
                        } else {
                            callback.invoke(false, "")
                        }
                    }
                }
            }

            else -> {
                // The when is a statement with no else, so any CardStateBase other than these two
                // does nothing. A value that is not a CardStateBase throws ClassCastException.
                when (val event = value as CardStateBase) {
                    is GoToPassword -> {
                        // The bundle from the event becomes the destination's arguments.
                        // setPopUpTo with inclusive true also removes that destination from the
                        // back stack, so going back from the password screen skips it.
                        fragment.findNavController().navigate(
                            2131363114,
                            event.bundle,
                            NavOptions.Builder().setPopUpTo(2131363101, true).build()
                        )
                    }

                    // ClearInput is matched by equality with the subject rather than by a type
                    // check.
                    ClearInput -> {
                        (fragment.binding as FragmentCreateCardBinding).extraEditText.setText("")
                        (fragment.binding as FragmentCreateCardBinding).cardNumberEditText.setText("")
                    }
                }
            }
        }
    }
}
