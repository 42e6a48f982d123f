package app.ui.binding

import app.form.FormState

/** The code field's clear icon (PhoneInputBinding): shown while the focused field holds text. */
val FormState.isShowClear: Boolean get() = iconVisible
