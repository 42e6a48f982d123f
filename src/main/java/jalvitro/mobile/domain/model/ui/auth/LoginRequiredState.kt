/*
 * Pairs token presence and a member id with a login-required callback.
 */
package jalvitro.mobile.domain.model.ui.auth

data class LoginRequiredState(
    val hasAccessToken: Boolean,
    val memberId: Long,
    val onLoginRequired: () -> Unit
)
