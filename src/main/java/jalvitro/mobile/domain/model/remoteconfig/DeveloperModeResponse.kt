/*
 * Carries an enable flag, a passcode and named access tokens, all nullable, and
 * enableDeveloperMode is true only when enable is true.
 */
package jalvitro.mobile.domain.model.remoteconfig

data class DeveloperModeResponse(val enable: Boolean?, val passcode: String?, val tokens: List<Tokens>?) {
    data class Tokens(val name: String?, val accessToken: String?)
    fun enableDeveloperMode() = enable == true
}
