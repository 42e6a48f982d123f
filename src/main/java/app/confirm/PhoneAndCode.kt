/*
 * Event holding a phone number and its entered verification code.
 */
package app.confirm

data class PhoneAndCode(val phoneNumber: String, val code: String) : MenuHeaderItem() {
    override fun toString(): String = "OnTextWatcher(phoneNumber=$phoneNumber, code=$code)"
}
