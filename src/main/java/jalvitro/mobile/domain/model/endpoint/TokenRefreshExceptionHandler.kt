/*
 * Contract that receives the SignIn.RS response from the refresh process's exception path.
 */
package jalvitro.mobile.domain.model.endpoint

import jalvitro.mobile.domain.model.network.auth.SignIn

interface TokenRefreshExceptionHandler {
    fun handleRefreshProcessException(response: SignIn.RS)
}
