package form

/**
 * State of one labelled field of the member info form: the label text (swapped for a prompt when
 * the input is rejected), the entered text, whether the label shows as an error, whether the input
 * is accepted (state), and focus.
 */
data class InputFieldState(
    val labelText: String = "",
    val inputText: String = "",
    val labelError: Boolean = false,
    val state: Boolean = false,
    val isFocused: Boolean = false
)
