package jalvitro.mobile.ui.screen.my

/**
 * Where the withdrawal certification stands (ByeCertifyFragment reacts to each):
 * a banned account's guide, certification done, account not yet confirmed, account confirmed.
 */
enum class FcStatus {
    /** Nothing checked yet. */
    NONE,
    POST_BAN_ACCOUNT,
    AUTH_COMPLETE,
    ACCOUNT_NOT_CONFIRMED,
    ACCOUNT_CONFIRMED,
}
