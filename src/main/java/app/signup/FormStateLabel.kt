package app.signup

import app.form.FormState

/**
 * FormState copied with a new label: the text shown as the field's title (SignUpInfoViewModel builds
 * the birth-date field with its hint string as the title), as ValidateBirthdateLambda sets it.
 * No evidence beyond ValidateBirthdateLambda.
 */
internal fun FormState.copy(isValid: Boolean, isError: Boolean, label: String): FormState =
    copy(title = label, isValid = isValid, isError = isError)
