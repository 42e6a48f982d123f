/*
 * Models two nullable experiment sections of remote config: a login-at-launch switch and a default
 * review-tab filter.
 */
package jalvitro.mobile.domain.model.network.remoteconfig.response

import jalvitro.mobile.domain.model.enums.SearchReviewType

data class ExperimentUsabilityChange(
    val showLoginScreenOnAppLaunch: ShowLoginScreenOnAppLaunch?,
    val reviewTabDefaultFilter: ReviewTabDefaultFilter?,
) {
    data class ShowLoginScreenOnAppLaunch(
        val inExperiment: Boolean?,
        val showLoginEnabled: Boolean?,
    ) {
        /**
         * Gives true only when showLoginEnabled is true and inExperiment is not false, so (null,
         * true) gives true.
         */
        fun experimentShowLogin(): Boolean {
             try { 
                if (inExperiment == false) return false
                if (showLoginEnabled == true) return true
            } catch (e: Exception) {}
            return false
        }
    }

    data class ReviewTabDefaultFilter(
        val inExperiment: Boolean?,
        val variant: String?,
        val reviewType: SearchReviewType,
    )
}
