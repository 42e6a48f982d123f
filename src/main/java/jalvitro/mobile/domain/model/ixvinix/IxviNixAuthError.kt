/*
 * Turns a server error code string into a typed exception: find compares the code with five fixed
 * strings and returns one of five singleton IxviNixAuthError objects, or an unknown-code exception
 * for anything else.
 */
package jalvitro.mobile.domain.model.ixvinix

import exception.UnknownAuthCodeException

/**
 * Extends Exception, so each case can be thrown; the data object cases carry no fields, so each is
 * one shared instance.
 */
sealed class IxviNixAuthError: Exception() {
    data object AuthCodeMaxAttemptException: IxviNixAuthError()
    data object AuthCodeExpiredException: IxviNixAuthError()
    data object AuthCodeAleardyVerifiedException: IxviNixAuthError()
    data object AuthCodeDifferentException: IxviNixAuthError()
    data object AuthCodeNotMatchException: IxviNixAuthError()

    companion object {
        /**
         * Maps a server error code to a typed error. Any code not listed, including an empty one,
         * gives UnknownAuthCodeException, which is not a IxviNixAuthError, so the return type is
         * Exception.
         */
        fun find(code: String): Exception =
            when(code) {
                // Matching is exact and case-sensitive, so lower case or surrounding spaces fall
                // to the else branch.
                FRAY_AUTH_MAX_ATTEMPT_COUNT_EXCEED -> AuthCodeMaxAttemptException
                FRAY_AUTH_CODE_EXPIRED -> AuthCodeExpiredException
                FRAY_AUTH_CODE_ALREADY_VERIFIED -> AuthCodeAleardyVerifiedException
                FRAY_MEMBER_IS_DIFFERENT_FROM_SYSTEM_MEMBER -> AuthCodeDifferentException
                FRAY_AUTH_CODE_IS_NOT_MATCH -> AuthCodeNotMatchException
                else -> UnknownAuthCodeException()
            }

        /**
         * Each constant's value equals its own name, so find matches the code text exactly.
         */
        private const val FRAY_AUTH_MAX_ATTEMPT_COUNT_EXCEED = "FRAY_AUTH_MAX_ATTEMPT_COUNT_EXCEED"
        private const val FRAY_AUTH_CODE_EXPIRED = "FRAY_AUTH_CODE_EXPIRED"
        private const val FRAY_AUTH_CODE_ALREADY_VERIFIED = "FRAY_AUTH_CODE_ALREADY_VERIFIED"
        private const val FRAY_MEMBER_IS_DIFFERENT_FROM_SYSTEM_MEMBER = "FRAY_MEMBER_IS_DIFFERENT_FROM_SYSTEM_MEMBER"
        private const val FRAY_AUTH_CODE_IS_NOT_MATCH = "FRAY_AUTH_CODE_IS_NOT_MATCH"
    }
}
