/*
 * Holds three badge visibility flags.
 */
package jalvitro.mobile.domain.model.ui.badge

data class BadgeVisible(
    val showMonopoly: Boolean,
    val showMobile: Boolean,
    val showConsultation: Boolean
) {
    /**
     * True if any one of the three flags is set.
     */
    fun showBadges(): Boolean {
        return showMonopoly || showMobile || showConsultation
    }
}
