/*
 * Exposes a nullable flag as a plain Boolean, treating null as false.
 */
package jalvitro.mobile.domain.model.remoteconfig

data class AppConfigurationResponse(private val enableAppcheckToken: Boolean?) {
    fun enableAppcheckToken(): Boolean {
        return enableAppcheckToken == true
    }
}
