// Stand-in for the LINE SDK (not served here): the activity a LINE login starts. LINE login is
// not available through this stand-in: it answers a CANCEL result, so nobody is signed in.
package com.linecorp.linesdk.auth.internal

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.linecorp.linesdk.auth.LineLoginResult

class LineAuthenticationActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_OK, Intent().putExtra("authentication_result", LineLoginResult.canceledError()))
        finish()
    }

    companion object {
        /** Request code of the login activity. */
        @JvmField
        val d: Int = 3
    }
}
