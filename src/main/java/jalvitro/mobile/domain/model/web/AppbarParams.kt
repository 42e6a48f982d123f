/*
 * Carries app bar settings, with action buttons kept as one comma-separated string and a factory
 * for a plain default bar.
 */
package jalvitro.mobile.domain.model.web

import jalvitro.mobile.domain.model.enums.UriBackIcon
import jalvitro.mobile.domain.model.enums.UriColor

data class AppbarParams(
    val title: String?,
    val imageTitle: String?,
    val color: UriColor? = null,
    val backIcon: UriBackIcon? = null,
    val actionButtons: String?,
    var infoMessage: String? = null
) {
    /**
     * For example "a,b" gives [a, b], and null gives null.
     */
    fun getActionButtons(): List<String>? {
        return actionButtons?.split(",")?.toList()
    }

    companion object {
        /**
         * Only the colour is set, to NORMAL.
         */
        fun defaultAppbarParams(): AppbarParams = AppbarParams(
            title = null,
            imageTitle = null,
            color = UriColor.NORMAL,
            backIcon = null,
            actionButtons = null
        )
    }
}
