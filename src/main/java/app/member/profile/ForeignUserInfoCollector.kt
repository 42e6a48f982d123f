/*
 * Maps values from several fragment flows onto UI and view model actions through one collector
 * class. The kind chosen at construction picks the branch. The launcher and collector classes in
 * this package each build an instance with a fixed kind and pass it to one flow's collect. Only
 * the template branch reads the value, and the other branches ignore it.
 */
package app.member.profile

import app.compat.setFragmentResult
import app.core.BundleFactory
import app.core.setText
import jalvitro.mobile.domain.model.template.MemberTemplate
import jalvitro.mobile.ui.screen.my.updateinfo.foreigner.ForeignUserInfoUpdateFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Collector shared by the fragment's flows; [kind] selects the flow it handles:
 * 0 member template, 1 country code, 2 update result, 3 submit request.
 */
class ForeignUserInfoCollector(
    private val fragment: ForeignUserInfoUpdateFragment,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Kind is fixed per instance, so every emission takes the same branch, and any kind
        // outside 0 to 2, such as 3, submits the phone verification.
        when (kind) {
            0 -> {
                // A null template clears every input and sets the phone number to an empty string,
                // while a value that isn't a MemberTemplate throws ClassCastException.
                val template = value as MemberTemplate?
                val state = template?.cellPhone.orEmpty()
                fragment.binding.run {
                    phoneInput.setText(template?.name.orEmpty())
                    nameInput.setText(template?.birthdate.orEmpty())
                    emailInput.setText(template?.email.orEmpty())
                    addressInput.setText(template?.profileId.orEmpty())
                }
                val phoneViewModel = fragment.phoneVerifyViewModel
                // A newly written number must not count as verified, so isVerified is forced false
                // and the selected phone country copy carries the same number; a null country
                // stays null.
                phoneViewModel.phoneNumber.update { state }
                phoneViewModel.isVerified.update { false }
                phoneViewModel.phoneCountry.update { it?.copy(phoneNum = state) }
            }
            1 -> {
                // The sheet opens with the currently selected country, not the emitted one
                val current = fragment.theViewModel.selectedCountry.value
                fragment.showCountryCodeSheet(current?.countryCode, ForeignInfoClickHandler(fragment, 2))
            }
            // Whatever the result flow emits, this posts refresh=true under the request key for
            // any fragment listening on that key.
            2 -> setFragmentResult(BundleFactory.bundleOf(KEY_REFRESH to true), fragment, KEY_RESULT_REQ)
            else -> fragment.phoneVerifyViewModel.submit()
        }
    }
}

private const val KEY_REFRESH: String = "refresh"
private const val KEY_RESULT_REQ: String = "myInfoMain"
