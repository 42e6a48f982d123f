package app.core

import jalvitro.mobile.custom.InputView

/**
 * Binding adapters the card-entry binding (FilterInputsBinding) calls as ViewBindings.bindInputData.
 */
object ViewBindings {
    /**
     * Attaches the screen's text handler [listener] to [view] once, then shows [data] (the input
     * model's text, e.g. after the handler reformatted it) when the field shows something else. A
     * null [data] shows as empty.
     */
    @JvmStatic
    fun bindInputData(view: InputView, data: String?, listener: ((Any?, Any?) -> Any?)?) {
        if (view.onTextChangedListener == null && listener != null) {
            view.onTextChangedListener = { input, text -> listener(input, text) }
        }
        val text = data.orEmpty()
        if (view.text != text) {
            view.text = text
        }
    }
}
