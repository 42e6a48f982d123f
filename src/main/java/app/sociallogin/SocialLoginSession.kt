package app.sociallogin

import android.content.Context
import com.navercorp.nid.NaverIdLoginSDK

/** The Naver sign-in session of this device. */
object SocialLoginSession {
    /** Forgets the Naver sign-in tokens kept on this device. */
    fun clear(context: Context) {
        NaverIdLoginSDK.logout()
    }
}
