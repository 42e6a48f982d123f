/*
 * Receives a string through Android's ValueCallback, parses it as JSON into a
 * JsShowAlertBackResponse and branches on its code. A cancel-while-writing code shows a two-button
 * dialog whose confirm action runs a ClickActionLambda holding the parsed response. The nothing
 * and default codes, and a null or unparseable value, run the fallback WebFragmentTask instead.
 */
package app.receipt.upload

import android.webkit.ValueCallback
import app.viewmodel2.ClickActionLambda
import app.pool2.PoolRegistry
import com.google.gson.Gson
import jalvitro.mobile.R
import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.domain.model.web.JsShowAlertBackResponse
import jalvitro.mobile.ui.screen.webview.WebFragment

class AlertResultCallback(
    private val fragment: WebFragment,
    private val fallback: WebFragmentTask,
) : ValueCallback<String> {

    override fun onReceiveValue(value: String?) {
        // A null value, or text that Gson cannot parse, leaves parsed as null; trimming strips
        // surrounding whitespace before parsing.
        val parsed = value?.let { raw ->
            try {
                Gson().fromJson(raw.trim(), JsShowAlertBackResponse::class.java)
            } catch (e: Exception) {
                null
            }
        }
        PoolRegistry.pool.log()
        // parsed?.code is null both when parsing failed and when the JSON had no code, so both
        // cases reach the null branch; any other code matches no branch and nothing runs.
        when (parsed?.code) {
            Constants.WebCallbackCodes.CANCEL_WHILE_WRITING -> fragment.navigator.showTwoButtonDialog(
                cancel = fragment.getString(R.string.text_dialog_button_cancel),
                confirm = fragment.getString(R.string.toolbar_btn_closed),
                message = fragment.getString(R.string.text_alert_title),
                onConfirm = { ClickActionLambda(9, fragment, parsed)() },
            )
            Constants.WebCallbackCodes.NOTHING, Constants.WebCallbackCodes.DEFAULT -> fallback()
            null -> fallback()
        }
    }
}
