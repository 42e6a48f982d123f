package app.card.ui

import jalvitro.mobile.R

/** Title of the card password screen for each step (PasswordViewModel's title bar reads it). */
val AccountVerificationStep.stringResId: Int
    get() = when (this) {
        AccountVerificationStep.CREATE -> R.string.card_password_step_create
        AccountVerificationStep.VERIFY, AccountVerificationStep.VERIFY_WEB -> R.string.card_password_step_verify
        AccountVerificationStep.UPDATE -> R.string.card_password_step_update
        AccountVerificationStep.EMAIL -> R.string.card_password_step_email
        AccountVerificationStep.PIN -> R.string.card_password_step_pin
    }
