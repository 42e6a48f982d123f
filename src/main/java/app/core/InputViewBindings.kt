package app.core

import jalvitro.mobile.custom.InputView

/**
 * The binding-adapter form InputFormBinding calls as InputViewBindingsKt.bindTextListener: the
 * screen's watcher returns a value (a CallbackDispatcher), so it is wrapped for [bindTextListener]
 * (attached once; the text is set only then).
 */
fun bindTextListener(view: InputView, value: String?, listener: ((Any?, Any?) -> Any?)?) =
    view.bindTextListener(value, listener?.let { l -> { input: Any?, text: Any? -> l(input, text); Unit } })
