package callback

import jalvitro.mobile.domain.model.ui.members.CountryBottomsheetUiModel
import jalvitro.mobile.domain.model.ui.members.CountryCodeModel
import jalvitro.mobile.ui.screen.my.updateinfo.kr.UserInfoUpdateFragment

/**
 * Lambdas over one owner merged into one class; [kind] picks the job of each construction site.
 */
class AppScope(private val owner: Any, private val kind: Int) : (CountryBottomsheetUiModel) -> Unit {
    override fun invoke(country: CountryBottomsheetUiModel) {
        when (kind) {
            // UserInfoFlowCollector: the country picked in CountryBottomSheetFragment becomes the
            // member's country code in the edit screen's view model.
            2 -> (owner as UserInfoUpdateFragment).navigator.setCountryCode(CountryCodeModel(country.countryCode))
            else -> Unit
        }
    }
}
