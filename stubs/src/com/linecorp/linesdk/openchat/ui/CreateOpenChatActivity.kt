// Stand-in for the LINE SDK (not served here): the screen that creates an open chat. Creating
// open chats is not available through this stand-in: the screen answers RESULT_CANCELED.
package com.linecorp.linesdk.openchat.ui

import android.app.Activity
import android.os.Bundle

class CreateOpenChatActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED)
        finish()
    }
}
