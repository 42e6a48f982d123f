/*
 * Checks a URL's host against one of two host lists taken from remote config.
 */
package jalvitro.mobile.domain.model.network.remoteconfig.response

import android.net.Uri

data class AllowedHost(
    private val deeplinkLoadUrl: List<String>?,
    private val deeplinkLaunchUrl: List<String>?,
) {
    /**
     * The host must equal a list entry exactly, with no subdomain or case matching; a null list
     * gives false.
     */
    fun isLaunchUrlAllowedHost(url: String): Boolean = Uri.parse(url).host.let { host ->
        deeplinkLaunchUrl?.contains(host) == true
    }

    fun isLoadUrlAllowedHost(url: String): Boolean = Uri.parse(url).host.let { host ->
        deeplinkLoadUrl?.contains(host) == true
    }
}
