// Stand-in for the Kakao SDK (not served here): KakaoTalk sharing. KakaoTalk sharing is not
// available through this stand-in: the check answers false and a share reports NotSupported.
package com.kakao.sdk.share

import android.content.Context
import com.kakao.sdk.common.model.ClientError
import com.kakao.sdk.common.model.ClientErrorCause
import com.kakao.sdk.share.model.SharingResult

/** The share API the app builds with Retrofit; it calls none of its methods. */
interface ShareApi

class ShareClient {

    fun isKakaoTalkSharingAvailable(context: Context): Boolean = false

    fun shareCustom(
        context: Context,
        templateId: Long,
        templateArgs: Map<String, String>? = null,
        serverCallbackArgs: Map<String, String>? = null,
        callback: (SharingResult?, Throwable?) -> Any?,
    ) {
        callback(null, ClientError(ClientErrorCause.NotSupported, "KakaoTalk sharing is not available"))
    }

    companion object {
        @JvmStatic
        val instance: ShareClient by lazy { ShareClient() }
    }
}
