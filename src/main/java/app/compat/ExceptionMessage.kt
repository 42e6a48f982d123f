/*
 * Picks a readable message from known error types, falling back to the caller's default.
 */
package app.compat

import analysis.error.AuthFailure
import analysis.error.AuthError2 as CommonErrorException
import app.crop.AuthErrorBase as MessageException
import jalvitro.mobile.domain.exception.IamportException

/**
 * The first matching type decides the field read, for example details for the AuthError2 alias; an
 * unknown type, a null field or an empty field all give defaultMessage.
 */
fun Throwable.messageOrDefault(defaultMessage: String): String =
    (when (this) {
        is CommonErrorException -> details
        is AuthFailure -> message
        is IamportException -> errorMessage
        is MessageException -> errorMessage
        else -> null
    }?.let {
        if (it.isNotEmpty()) it else null
    } ?: defaultMessage)
