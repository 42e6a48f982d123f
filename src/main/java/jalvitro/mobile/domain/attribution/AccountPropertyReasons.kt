package jalvitro.mobile.domain.attribution

/**
 * The account property of a withdrawal-reason tap: the reason's code is the resign code and its
 * shown text the delete-account reason.
 */
fun AccountProperty(reasonCode: String?, reasonText: String?): AccountProperty =
    AccountProperty(userResignCode = reasonCode, deleteAccountReason = reasonText)
