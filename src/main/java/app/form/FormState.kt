package app.form

/**
 * State of one labelled input field in a form: its title, the entered text, focus, and the
 * validation result (error or valid, with the message shown under the field).
 */
data class FormState(
    val title: String = "",
    val text: String = "",
    val isFocused: Boolean = false,
    val isError: Boolean = false,
    val isSelected: Boolean = false,
    val isValid: Boolean = false,
    val message: String = "",
    val hint: String = "",
    val forceFocus: Boolean = false,
    /**
     * Whether the entered text is locked against further edits; the find screen's form check refuses a locked
     * phone entry. No evidence beyond SignupFormValidator.
     */
    @JvmField
    val lockText: Boolean = false
) {
    /**
     * The nine-field copy that Java callers written before [lockText] existed use (SignUpViewModelAction); the
     * copy keeps this state's [lockText].
     */
    fun copy(
        title: String, text: String, isFocused: Boolean, isError: Boolean, isSelected: Boolean, isValid: Boolean,
        message: String, hint: String, forceFocus: Boolean
    ): FormState = FormState(title, text, isFocused, isError, isSelected, isValid, message, hint, forceFocus, lockText)

    /** The entered text, as the edit-info binding reads it. */
    val input: String get() = text

    /** The clear icon shows while the focused field holds text. */
    val iconVisible: Boolean
        get() = isFocused && text.isNotEmpty()

    /** [iconVisible] as a field, for the Java bindings (MemberFormBinding). */
    @JvmField
    val visible: Boolean = isFocused && text.isNotEmpty()

    /**
     * Whether the entered value passed its check ([isValid]), as the find screen's phone check reads it for a
     * number outside Korea. No evidence beyond PhoneNumberCheck.
     */
    @JvmField
    val verified: Boolean = isValid
}
