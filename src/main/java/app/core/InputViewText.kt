package app.core

import jalvitro.mobile.custom.InputView

/** Puts [value] into the input's field through its `text` property. */
fun InputView.setText(value: String) {
    text = value
}
