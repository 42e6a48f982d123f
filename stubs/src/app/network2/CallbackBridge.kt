// Stand-in for the Kakao SDK's KakaoTalk login intent factory (not served here): builds the intent
// that opens the SDK's TalkAuthCodeActivity (stubs/src/com/kakao/sdk/auth), carrying the KakaoTalk
// login request and the receiver the result goes to.
package app.network2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.ResultReceiver
import com.kakao.sdk.auth.TalkAuthCodeActivity

object CallbackBridge {
    @JvmStatic
    fun createLoginIntent(
        context: Context,
        requestCode: Int,
        clientId: String,
        redirectUri: String,
        kaHeader: String,
        extras: Bundle,
        resultReceiver: ResultReceiver,
    ): Intent {
        val talkIntent = Intent("com.kakao.talk.intent.action.CAPRI_LOGGED_IN_ACTIVITY")
            .addCategory(Intent.CATEGORY_DEFAULT)
            .putExtra("com.kakao.sdk.talk.appKey", clientId)
            .putExtra("com.kakao.sdk.talk.redirectUri", redirectUri)
            .putExtra("com.kakao.sdk.talk.kaHeader", kaHeader)
            .putExtra("com.kakao.sdk.talk.extraparams", extras)
        return Intent(context, TalkAuthCodeActivity::class.java)
            .putExtra("key.bundle", Bundle().apply {
                putParcelable("key.result.receiver", resultReceiver)
                putInt("key.request.code", requestCode)
                putParcelable("key.login.intent", talkIntent)
            })
            .putExtra("key.result.receiver", resultReceiver)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
