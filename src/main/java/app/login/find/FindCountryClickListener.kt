package app.login.find

import app.ui.layout.ItemClickListener
import jalvitro.mobile.domain.model.ui.members.CountryBottomsheetUiModel
import jalvitro.mobile.domain.model.ui.members.CountryCodeModel
import jalvitro.mobile.ui.screen.login.find.FindFragment

/**
 * The country sheet's item click on the find screen: the app's own branch (tag 16, onItemClick)
 * of the R8-merged app.handler.MultiTypeHandler, which stays out of the build; the same body.
 * FindCollector constructs it as MultiTypeHandler(fragment, 16). Written against the current
 * FindViewModel: its country mapper is phoneNumberCountryManager, the country flow countryState.
 */
class FindCountryClickListener(
    private val target: Any?,
    val tag: Int,
) : ItemClickListener {

    override fun onItemClick(item: Any?) {
        // The country sheet (countryselect.CountryBottomSheetFragment) hands on the row's model.
        val model = CountryCodeModel((item as CountryBottomsheetUiModel).countryCode)
        val fragment = target as FindFragment

        val viewModel = fragment.viewModel
        val country = fragment.viewModel.phoneNumberCountryManager.toPhoneCountry(model)
        // The compareAndSet loop retries until its write lands with no concurrent update in
        // between. This version of FindViewModel keeps no error message to clear: its phoneErrorState
        // is the send card's word (PhoneSignupBinding's countryCodeText, as the e-mail tab's send button
        // reads emailErrorState), which stays.
        do {
            val countryFlow = viewModel.countryState
            val current = countryFlow.value
        } while (!countryFlow.compareAndSet(current, country))
    }
}
