/*
 * Builds the navigation target for the find flow from the view model's recover setting and current
 * inputs. It then emits the action id and argument bundle together as one pair on
 * navigationEvents. Both branches start from buildResultModel and override only the fields that
 * their target screen reads.
 */
package app.login.find

import androidx.core.os.bundleOf
import jalvitro.mobile.R
import jalvitro.mobile.domain.constants.Constants

class EmitResultCollector(
    private val viewModel: FindViewModel,
) {
    /**
     * Lets the collector be called like a function; it does the same as collect.
     */
    suspend operator fun invoke() = collect()

    suspend fun collect() {
        val (action, bundle) = when (viewModel.recoverEnabled.value) {
            Constants.VerifyType.AUTH_RECOVER_ID -> {
                R.id.action_findFragment_to_findPwdResetFragment to bundleOf(
                    "FindKey" to viewModel.buildResultModel()
                        .copy(name = viewModel.idInputFlow.value.text),
                )
            }

            else -> {
                R.id.action_findFragment3_to_findResultFragment2 to bundleOf(
                    "FindKey" to
                        viewModel.buildResultModel()
                            .copy(
                                verifyCode = viewModel.phoneInputFlowAlt.value.text,
                                id = viewModel.idInputFlow.value.text,
                            ),
                )
            }
        }

        viewModel.navigationEvents.emit(action to bundle)
    }
}
