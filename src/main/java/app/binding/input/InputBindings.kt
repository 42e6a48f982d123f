package app.binding.input

import app.core.bindTextListener
import jalvitro.mobile.custom.InputView

/** An input's first text and its change listener (EditProfileBinding), as bindTextListener sets them. */
fun bindInputText(view: InputView, value: String?, listener: ((Any?, Any?) -> Unit)?) = view.bindTextListener(value, listener)
