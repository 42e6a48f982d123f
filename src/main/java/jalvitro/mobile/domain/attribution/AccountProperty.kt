/*
 * Holds user account and marketing consent fields as an attribution property. Every field defaults
 * to null, so callers set only the values they have.
 */
package jalvitro.mobile.domain.attribution

import jalvitro.mobile.domain.attribution.AttributionProperties as AttributionProperty
import androidx.annotation.Keep

@Keep
data class AccountProperty(
    val userId: Long? = null,
    val userAge: Int? = null,
    val userSex: String? = null,
    val userBirthAt: String? = null,
    val userBirthYear: String? = null,
    val userSnsType: String? = null,
    val userSignAt: String? = null,
    val userResignCode: String? = null,
    val deleteAccountReason: String? = null,
    val marketingSms: Boolean? = null,
    val marketingEmail: Boolean? = null,
    val marketingAppPush: Boolean? = null,
    val devicePush: Boolean? = null,
    val af_registration_method: String? = null
) : AttributionProperty
