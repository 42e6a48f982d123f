// Stand-in for the Naver login SDK (not served here): the custom-tab step of a Naver login.
// No custom tab is opened here; the app's cancel check then reports "user_cancel".
package com.navercorp.nid.oauth.activity

import android.app.Activity
import android.content.Intent

class NidOAuthCustomTabActivity : Activity() {
    /** Whether an answer came back from the login page. */
    @JvmField
    var b: Boolean = false

    /** Ends the login with [code] or with an error, and closes. */
    fun k(code: String?, errorCode: String?, errorDescription: String?) {
        b = true
        val data = Intent()
            .putExtra("oauth_code", code)
            .putExtra("oauth_error_code", errorCode)
            .putExtra("oauth_error_desc", errorDescription)
        setResult(if (code != null) RESULT_OK else RESULT_CANCELED, data)
        finish()
    }
}
