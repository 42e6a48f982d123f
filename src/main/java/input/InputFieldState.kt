package input

/**
 * State of one text input field: the message shown under it (the label until a check fails), the
 * entered text, whether the last check failed or passed, and whether the field has focus.
 */
data class InputFieldState(
    val message: String = "",
    val text: String = "",
    val error: Boolean = false,
    val valid: Boolean = false,
    val isFocused: Boolean = false
)
