package app.mapper

import jalvitro.mobile.domain.model.ui.members.CountryCodeModel

/**
 * Value mappings for LiveData.map, chosen by [kind]:
 * kind 26 (ForeignUserInfoViewModel.countryLiveData): the selected country model to the country name
 * the profile screen's country field shows (EditProfileBinding reads it as String?); no country
 * or an empty code gives null, as the same mapping in ToolTypeMapper does.
 */
class ValueMapper(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? = when (kind) {
        26 -> (input as CountryCodeModel?)?.takeUnless { it.countryCode.isEmpty() }?.displayCountry()
        // kind N: no evidence beyond ForeignUserInfoViewModel; passes the value through
        else -> input
    }
}
