// Stand-in for the Kakao SDK (not served here): the activity that asks KakaoTalk for an
// authorization code. Unless a test signed an account in (KakaoTalkAccount), the activity
// reports NotSupported to its receiver and closes, so nobody is signed in.
package com.kakao.sdk.auth

import android.app.Activity
import android.os.Bundle
import android.os.ResultReceiver
import com.kakao.sdk.common.model.ClientError
import com.kakao.sdk.common.model.ClientErrorCause

class TalkAuthCodeActivity : Activity() {
    /** Receives the result: RESULT_OK with "key.url", or RESULT_CANCELED with "key.exception". */
    lateinit var a: ResultReceiver

    /** Extra key of the error code in KakaoTalk's answer. */
    val c: String = "com.kakao.sdk.talk.error.type"

    /** Extra key of the error description in KakaoTalk's answer. */
    val d: String = "com.kakao.sdk.talk.error.description"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val receiver = intent?.getParcelableExtra<ResultReceiver>("key.result.receiver")
        if (receiver == null) {
            finish()
            return
        }
        a = receiver
        // A KakaoTalk account signed in by a test's own call answers an authorization code.
        KakaoTalkAccount.authorize()?.let { code ->
            receiver.send(RESULT_OK, Bundle().apply { putString("key.url", "kakaotalk://oauth?code=$code") })
            finish()
            return
        }
        k(ClientError(ClientErrorCause.NotSupported, "KakaoTalk login is not available"))
    }

    /** Sends [error] to the receiver and closes. */
    fun k(error: Throwable) {
        if (::a.isInitialized) {
            a.send(RESULT_CANCELED, Bundle().apply { putSerializable("key.exception", error) })
        }
        finish()
    }
}
