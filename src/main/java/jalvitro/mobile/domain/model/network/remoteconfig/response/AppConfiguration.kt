/*
 * Exposes two remote flags as plain Booleans, so a missing (null) value reads as false.
 */
package jalvitro.mobile.domain.model.network.remoteconfig.response

data class AppConfiguration(
    private val enableAppcheckToken: Boolean?,
    private val enableSearchHospitalFilter: Boolean?,
) {
    fun enableAppcheckToken(): Boolean = enableAppcheckToken == true

    fun enableSearchHospitalFilter(): Boolean = enableSearchHospitalFilter == true
}
