package app.crop

/**
 * Base of the errors the server reports with a code and a message. Subclasses override only the
 * members they carry; the rest stay null.
 */
abstract class AuthErrorBase : Exception() {
    open val errorCode: String? = null
    open val errorMessage: String? = null
}
