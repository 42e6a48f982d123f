/*
 * Holds two availability flags, one for fray membership and one for coupons.
 */
package jalvitro.mobile.domain.model.ui.ixvinix

data class IxviNixRegisterResult(
    val frayMemberAvailable: Boolean,
    val couponsAvailable: Boolean,
)
