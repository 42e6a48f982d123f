package resetpw.flow

import app.form.FormState

// The validation lambdas read a form field's entered text as value and its check result as valid.
internal val FormState.value: String
    get() = text

internal val FormState.valid: Boolean
    get() = isValid
