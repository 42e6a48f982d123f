package app.member.country

import app.confirm.PhoneVerifyViewModel
import app.confirm.changeCountry
import jalvitro.mobile.domain.model.ui.members.CountryCodeModel

/**
 * The country picked in the phone form's country sheet (ForeignInfoClickHandler kind 1): becomes the
 * verification's phone country ([changeCountry]; with [flag] false, Korea first shows the oversea notice).
 */
class CountrySelectAction(
    private val country: CountryCodeModel?,
    private val flag: Boolean,
    private val viewModel: PhoneVerifyViewModel,
) {
    suspend operator fun invoke() = viewModel.changeCountry(country, flag)
}
