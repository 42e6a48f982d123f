// Stand-in for the Naver login SDK (not served here): the activity a Naver login starts.
// Naver login is not available through this stand-in: it answers RESULT_CANCELED with
// "user_cancel", so nobody is signed in.
package com.navercorp.nid.oauth

import android.app.Activity
import android.content.Intent
import android.os.Bundle

class NidOAuthBridgeActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(
            RESULT_CANCELED,
            Intent().putExtra("oauth_error_code", "user_cancel")
                .putExtra("oauth_error_desc", "user_cancel"),
        )
        finish()
    }
}
