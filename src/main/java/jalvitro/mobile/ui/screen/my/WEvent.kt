package jalvitro.mobile.ui.screen.my

/**
 * One-off events of the my-info and withdrawal screens: which alert or sign-in flow the screen
 * should run next (MyInfoFragment triggerEvent, ByeCertifyFragment popups).
 */
enum class WEvent {
    /** Open the my-info bottom sheet (bottom_sheet_myinfo_dg). */
    ALERT_DG,

    /** Explain that an Apple account is linked. */
    ALERT_APPLE_SNS,

    /** Explain that a LINE account is linked. */
    ALERT_LINE_SNS,

    /** Start LINE sign-in to link the account. */
    LINE_LOGIN,

    /** Start Apple sign-in to link the account. */
    APPLE_LOGIN,

    /** Linking finished: show the completion popup. */
    COMPLETE,

    /** Withdrawal failed after certification. */
    ALERT_FAIL_BYE,

    /** Confirm the withdrawal. */
    ALERT_BYE,
}
