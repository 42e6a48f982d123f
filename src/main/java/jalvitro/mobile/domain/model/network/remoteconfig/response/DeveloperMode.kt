/*
 * Remote developer-mode settings: an on flag, a passcode and a list of named access tokens.
 */
package jalvitro.mobile.domain.model.network.remoteconfig.response

data class DeveloperMode(
    val enable: Boolean?,
    val passcode: String?,
    val tokens: List<Tokens>?,
) {
    /**
     * A null enable counts as disabled.
     */
    fun enableDeveloperMode(): Boolean = enable == true

    data class Tokens(
        val name: String?,
        val accessToken: String?,
    )
}
