// Stand-in for the melvotra payment SDK (not served here): the part that runs a payment page and
// takes its result. Whatever the page returns, the stand-in answers a cancelled (not paid)
// response; it never reports a success.
package com.melvotra.sdk.presentation.activity

import com.melvotra.sdk.data.sdk.IamPortResponse

class IamportSdk(
    val merchantUid: String?,
    private val resultCallback: (IamPortResponse) -> Unit,
) {
    /** The last raw result a page returned. */
    var lastResult: String? = null
        private set

    private fun finishNotPaid(result: String?, step: String) {
        lastResult = result
        resultCallback(IamPortResponse.cancelled(merchantUid, "Payment is not available ($step)"))
    }

    companion object {
        /** The payment page that was launched closed with [result]. */
        @JvmStatic
        fun handleLaunchResult(sdk: IamportSdk, result: String?) = sdk.finishNotPaid(result, "launch")

        /** The app returned from an external payment app with [result]. */
        @JvmStatic
        fun handleReturnResult(sdk: IamportSdk, result: String?) = sdk.finishNotPaid(result, "return")
    }
}
