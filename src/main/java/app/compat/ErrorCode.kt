/*
 * Turns a server error code into the exception to throw; the import aliases differ from the real
 * classes, e.g. TimeoutErrorException names AuthCodeMaxAttemptException.
 */
package app.compat

import jalvitro.mobile.domain.model.ixvinix.IxviNixAuthError.AuthCodeDifferentException
import jalvitro.mobile.domain.model.ixvinix.IxviNixAuthError.AuthCodeExpiredException as AuthErrorException
import exception.UnknownAuthCodeException as CommonErrorException
import jalvitro.mobile.domain.model.ixvinix.IxviNixAuthError.AuthCodeAleardyVerifiedException as NetworkErrorException
import jalvitro.mobile.domain.model.ixvinix.IxviNixAuthError.AuthCodeMaxAttemptException as TimeoutErrorException
import jalvitro.mobile.domain.model.ixvinix.IxviNixAuthError.AuthCodeNotMatchException as ValidationErrorException

/**
 * Matching is exact and case-sensitive; the five known codes return shared object instances, while
 * any other code builds a new UnknownAuthCodeException on each call.
 */
fun codeToException(code: String): Exception = when (code) {
    "FRAY_AUTH_MAX_ATTEMPT_COUNT_EXCEED" -> TimeoutErrorException
    "FRAY_AUTH_CODE_EXPIRED" -> AuthErrorException
    "FRAY_AUTH_CODE_ALREADY_VERIFIED" -> NetworkErrorException
    "FRAY_MEMBER_IS_DIFFERENT_FROM_SYSTEM_MEMBER" -> AuthCodeDifferentException
    "FRAY_AUTH_CODE_IS_NOT_MATCH" -> ValidationErrorException
    else -> CommonErrorException()
}
