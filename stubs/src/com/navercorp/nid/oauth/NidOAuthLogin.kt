// Stand-in for the Naver login SDK (not served here): the calls made with the stored token.
// Nobody is signed in through this stand-in, so the profile call fails with 401.
package com.navercorp.nid.oauth

import android.content.Context
import com.navercorp.nid.NaverIdLoginSDK
import com.navercorp.nid.profile.NidProfileCallback
import com.navercorp.nid.profile.data.NidProfileResponse

class NidOAuthLogin {
    fun callProfileApi(callback: NidProfileCallback<NidProfileResponse>) {
        callback.onFailure(401, "unauthorized")
    }

    /** Forgets the tokens; there is no server token to delete. */
    fun callDeleteTokenApi(context: Context, callback: OAuthLoginCallback) {
        NaverIdLoginSDK.logout()
        callback.onSuccess()
    }
}
