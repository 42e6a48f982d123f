package app.login.find

import app.form.FormState

/** The entered text of a find-account input field, as the send/check actions read it. */
val FormState.value: String get() = text
