package app.util

import com.appsflyer.share.LinkGenerator

/**
 * Hands the link AppsFlyer generated to [success], or its error text to [error].
 */
class InviteLinkListener(
    private val error: (String) -> Unit,
    private val success: (String) -> Unit
) : LinkGenerator.ResponseListener {

    override fun onResponse(link: String) {
        success(link)
    }

    override fun onResponseError(message: String) {
        error(message)
    }
}
