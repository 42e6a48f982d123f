/*
 * Event that carries a selected PhoneCountry; toString labels it UpdateCountryModel.
 */
package app.confirm

import jalvitro.mobile.domain.model.ui.members.PhoneCountry

data class CountryUpdate(val phoneCountry: PhoneCountry) : MenuHeaderItem() {
    override fun toString(): String = "UpdateCountryModel(phoneCountry=$phoneCountry)"
}
