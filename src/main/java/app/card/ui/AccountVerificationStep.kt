package app.card.ui

/**
 * Which step the card password screen is in: creating, verifying (in app or from the web),
 * updating the password, or the e-mail / PIN variants.
 */
enum class AccountVerificationStep {
    CREATE,
    VERIFY,
    VERIFY_WEB,
    UPDATE,
    EMAIL,
    PIN,
}
