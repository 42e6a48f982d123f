package exception

/**
 * A verification error code the app does not know.
 */
class UnknownAuthCodeException : Exception()
