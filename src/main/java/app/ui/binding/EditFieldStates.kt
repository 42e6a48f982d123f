package app.ui.binding

import input.InputFieldState

// The auth code field's state under the names EditFieldBinding writes and reads
// (hasFocus = isFocused, isValid = valid, isError = error).

val InputFieldState.isValid: Boolean get() = valid

fun InputFieldState.copy(hasFocus: Boolean): InputFieldState = copy(isFocused = hasFocus)

fun InputFieldState.copy(text: String, isValid: Boolean): InputFieldState = copy(text = text, valid = isValid)

fun InputFieldState.copy(message: String, isError: Boolean, isValid: Boolean): InputFieldState =
    copy(message = message, error = isError, valid = isValid)
