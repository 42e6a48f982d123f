// Stand-in for the Naver login SDK (not served here): the calls made with the stored token.
// The profile call answers the profile of the Naver account the stored token belongs to
// (NaverAccount), else fails with 401.
package com.navercorp.nid.oauth

import android.content.Context
import com.navercorp.nid.NaverAccount
import com.navercorp.nid.NaverIdLoginSDK
import com.navercorp.nid.profile.NidProfileCallback
import com.navercorp.nid.profile.data.NidProfileResponse

class NidOAuthLogin {
    fun callProfileApi(callback: NidProfileCallback<NidProfileResponse>) {
        val profile = NaverAccount.profileFor(NaverIdLoginSDK.getAccessToken())
        if (profile != null) callback.onSuccess(NidProfileResponse("00", "success", profile))
        else callback.onFailure(401, "unauthorized")
    }

    /** Forgets the tokens; there is no server token to delete. */
    fun callDeleteTokenApi(context: Context, callback: OAuthLoginCallback) {
        NaverIdLoginSDK.logout()
        callback.onSuccess()
    }
}
