package app.country.ui

import app.common.PhoneCountryProvider
import jalvitro.mobile.domain.model.ui.members.CountryCodeModel

/** The device language's default country, read through a provider instance ([PhoneCountryProvider.getDefaultCountry]). */
fun PhoneCountryProvider.getDefaultCountry(): CountryCodeModel? = PhoneCountryProvider.getDefaultCountry()
