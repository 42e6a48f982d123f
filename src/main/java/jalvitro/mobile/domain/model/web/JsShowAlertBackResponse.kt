/*
 * Pairs a web callback code with an optional navigation bar action.
 */
package jalvitro.mobile.domain.model.web

import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.domain.model.enums.WebNavigationBarType

data class JsShowAlertBackResponse(
    val code: Constants.WebCallbackCodes,
    val action: WebNavigationBarType?,
)
