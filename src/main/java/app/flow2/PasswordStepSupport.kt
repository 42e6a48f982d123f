package app.flow2

import app.card.ui.AccountVerificationStep
import app.core.BundleFactory
import app.dialog.EventBus
import app.dialog.MoveAction
import jalvitro.mobile.R

/**
 * Opens the password screen at [step] (ActionLambda kind 5: the negative button of
 * PasswordSetupViewModel's skip dialog), with the same arguments PasswordSetupViewModel's own
 * openPasswordScreen sends: "passwordViewType" and "passwordSkipYn".
 */
internal fun updatePasswordStep(skipSecretYn: Boolean?, step: AccountVerificationStep) {
    EventBus.post(
        MoveAction(
            actionId = R.id.action_setupPasswordFragment_to_passwordFragment,
            bundle = BundleFactory.bundle("passwordViewType" to step, "passwordSkipYn" to skipSecretYn)
        )
    )
}
