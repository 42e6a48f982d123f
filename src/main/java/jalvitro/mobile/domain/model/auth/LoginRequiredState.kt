/*
 * Bundles token presence and member id with the callback to invoke for login.
 */
package jalvitro.mobile.domain.model.auth

data class LoginRequiredState(
    val hasAccessToken: Boolean,
    val memberId: Long,
    val onLoginRequired: () -> Unit
)
