package refund.account

import analysis.error.AuthError2

/** The server's message of an [AuthError2], as the refund account jobs read it. */
internal val AuthError2.errorMessage: String?
    get() = message
