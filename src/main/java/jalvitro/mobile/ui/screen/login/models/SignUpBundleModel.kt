/*
 * Carries sign-up values between screens as a Parcelable, with every field defaulting to empty so
 * a partial bundle can be built. The extra copy overload takes authCode in place of confirmCode
 * and keeps all other fields unchanged.
 */
package jalvitro.mobile.ui.screen.login.models

import android.os.Parcelable
import jalvitro.mobile.domain.model.ui.members.PhoneCountry
import kotlinx.parcelize.Parcelize

@Parcelize
data class SignUpBundleModel(
    val provider: String = "",
    val id: String = "",
    val password: String = "",
    val name: String = "",
    val birth: String = "",
    val gender: String = "",
    val email: String = "",
    val phoneNumber: String = "",
    val confirmCode: String = "",
    val phoneCountry: PhoneCountry = PhoneCountry(),
    val terms: List<Long> = emptyList()
) : Parcelable {
    /** [copy] under the name PhoneNumFragmentCollector gives the SMS code: authCode is [confirmCode]. */
    fun copy(phoneNumber: String = this.phoneNumber, authCode: String, phoneCountry: PhoneCountry = this.phoneCountry) =
        copy(phoneNumber = phoneNumber, confirmCode = authCode, phoneCountry = phoneCountry)
}
