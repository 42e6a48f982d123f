package Yb

/**
 * State of one sign-up input field: the message shown under it, the entered value, the check
 * result (error / valid) and focus.
 */
data class InputFieldState(
    val message: String = "",
    val value: String = "",
    val hasError: Boolean = false,
    val isValid: Boolean = false,
    val hasFocus: Boolean = false
)
