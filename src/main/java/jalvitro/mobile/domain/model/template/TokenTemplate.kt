/*
 * Carries an access token, a refresh token and a lifetime in seconds; every field is mutable.
 */
package jalvitro.mobile.domain.model.template

data class TokenTemplate(
    var accessToken: String,
    var refreshToken: String,
    var expiresInSeconds: Long,
)
