/*
 * Handles callbacks from the card password fragment, with the behaviour fixed at construction by
 * clickType. Type 0 handles a finished six-digit entry, type 1 closes the dialog host resolved for
 * the fragment, and any other type hands a non-empty redirect URL back as a fragment result and
 * closes the screen. For type 0 the view model's passwordViewType picks the path: VERIFY,
 * VERIFY_WEB and UPDATE send the entry to submitPassword, while other types run a two-step create
 * flow that stores a first entry, asks for it again, and then creates the secret or restarts.
 */
package app.card.ui

import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.fragment.app.setFragmentResult
import app.core.BundleFactory
import dialoghost.DialogHostResolver
import jalvitro.mobile.ui.screen.card.CardPasswordFragment
import kotlinx.coroutines.launch

internal class ClickHandler(
    private val fragmentRef: CardPasswordFragment,
    private val clickType: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (clickType) {
            0 -> {
                val p = p1 as String?
                with(fragmentRef) {
                    // Null and any length other than six are ignored, so nothing happens until the
                    // sixth digit arrives.
                    if (p != null && p.length == 6) {
                        when {
                            viewModel.passwordViewType == AccountVerificationStep.VERIFY || viewModel.passwordViewType == AccountVerificationStep.VERIFY_WEB -> {
                                viewModel.viewModelScope.launch {
                                    submitPassword(viewModel, p)
                                }
                            }

                            viewModel.passwordViewType == AccountVerificationStep.UPDATE -> {
                                viewModel.viewModelScope.launch {
                                    submitPassword(viewModel, p)
                                }
                            }

                            else -> {
                                // nextButtonEnabled true marks the first of the two create
                                // entries: the entry is kept in cardNumberText, the prompt
                                // changes, the input is reset and the flag is cleared, so the next
                                // six digits reach the else branch as the confirmation.
                                if (viewModel.nextButtonEnabled.value == true) {
                                    viewModel.cardNumberText.value = viewModel.inputText.value
                                    viewModel.descriptionText.value =
                                        if (viewModel.savedStateHandle.get<Any>("passwordViewType") == AccountVerificationStep.CREATE) {
                                            viewModel.resourceManager.getString(2132017963)
                                        } else {
                                            viewModel.resourceManager.getString(2132017961)
                                        }
                                    viewModel.reset()
                                    viewModel.nextButtonEnabled.value = false
                                } else {
                                    viewModel.confirmText.value = viewModel.inputText.value
                                    // Matching entries send the confirmed value to
                                    // requestCreateCardSecret; the empty-string fallback applies
                                    // only if confirmText is null.
                                    if (viewModel.cardNumberText.value == viewModel.confirmText.value) {
                                        viewModel.viewModelScope.launch {
                                            viewModel.requestCreateCardSecret(
                                                viewModel.confirmText.value ?: ""
                                            )
                                        }
                                    } else {
                                        // On a mismatch the flow returns to the first entry. The
                                        // snackbar and prompt texts depend on whether the flow
                                        // began as UPDATE. confirmText is cleared,
                                        // nextButtonEnabled is set true again, and
                                        // passwordViewType becomes CREATE.
                                        val currentPasswordViewType =
                                            viewModel.initialViewType
                                        viewModel.showSnackbar(
                                            if (currentPasswordViewType == AccountVerificationStep.UPDATE) 2132017968 else 2132017966
                                        )

                                        viewModel.reset()
                                        viewModel.confirmText.value = ""
                                        viewModel.nextButtonEnabled.value = true
                                        viewModel.passwordViewType = AccountVerificationStep.CREATE

                                        viewModel.descriptionText.value =
                                            if (currentPasswordViewType == AccountVerificationStep.UPDATE) {
                                                viewModel.resourceManager.getString(2132017962)
                                            } else {
                                                viewModel.resourceManager.getString(2132017964)
                                            }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            1 -> {
                val p = p1 as View
                with(fragmentRef) {
                    DialogHostResolver.resolve(this).close()
                }
            }

            else -> {
                val p = p1 as String?
                with(fragmentRef) {
                    p?.let {
                        if (p.isNotEmpty()) {
                            // The same "redirectUrl" string is both the result key and the bundle
                            // key, so a listener must register under that name to receive it.
                            val bundle = BundleFactory.bundle("redirectUrl" to p)
                            setFragmentResult("redirectUrl", bundle)
                            viewModel.closeScreen()
                        }
                    }
                }
            }
        }
    }

}
