// Stand-in for the Kakao SDK's logger (not served here): writes SDK errors to logcat.
package app.kakao

import android.util.Log

object KakaoSdkLog {
    private const val TAG = "KakaoSDK"

    @JvmStatic
    fun error(error: Throwable) {
        Log.e(TAG, error.message, error)
    }
}
