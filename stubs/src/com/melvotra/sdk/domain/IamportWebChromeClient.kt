// Stand-in for the melvotra payment SDK (not served here): the WebChromeClient of its payment
// page, with the handlers of its JavaScript dialog buttons.
package com.melvotra.sdk.domain

import android.content.DialogInterface
import android.webkit.JsResult
import android.webkit.WebChromeClient

open class IamportWebChromeClient : WebChromeClient() {
    companion object {
        /** OK on a JavaScript dialog: confirm it and close the dialog. */
        @JvmStatic
        fun handleConfirmClick(result: JsResult?, dialog: DialogInterface?, which: Int) {
            result?.confirm()
            dialog?.dismiss()
        }

        /** Cancel on a JavaScript dialog: cancel it and close the dialog. */
        @JvmStatic
        fun handleCancelClick(result: JsResult?, dialog: DialogInterface?, which: Int) {
            result?.cancel()
            dialog?.dismiss()
        }
    }
}
