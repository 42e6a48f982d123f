// Stand-in for the melvotra payment SDK (not served here): its entry point. No payment or
// certification service is served here: every request answers a cancelled (not paid, not
// certified) response, unless a test set [presetResponse] for the next request itself.
package com.melvotra.sdk.domain.core

import android.app.Application
import androidx.annotation.VisibleForTesting
import com.melvotra.sdk.data.sdk.IamPortCertification
import com.melvotra.sdk.data.sdk.IamPortResponse

object Iamport {
    /** The application given to [create]; null before it. */
    @Volatile
    var application: Application? = null
        private set

    /** Answered once, to the next request, instead of the cancelled response. */
    @VisibleForTesting
    @Volatile
    var presetResponse: IamPortResponse? = null

    @JvmStatic
    fun create(app: Application) {
        application = app
    }

    @JvmStatic
    fun certification(
        userCode: String,
        tierCode: String? = null,
        iamPortCertification: IamPortCertification,
        resultCallback: (IamPortResponse) -> Unit,
    ) {
        val preset = presetResponse
        presetResponse = null
        resultCallback(
            preset ?: IamPortResponse.cancelled(
                iamPortCertification.merchant_uid,
                "Certification is not available",
            ),
        )
    }
}
