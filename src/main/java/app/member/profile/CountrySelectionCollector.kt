/*
 * Passes each phone country from the view model to the selection handler, and collectLatest
 * cancels a handle call still running when a newer value arrives.
 */
package app.member.profile

import jalvitro.mobile.ui.screen.my.updateinfo.foreigner.ForeignUserInfoUpdateFragment
import kotlinx.coroutines.flow.collectLatest

class CountrySelectionCollector(private val fragment: ForeignUserInfoUpdateFragment) {
    suspend fun collect() {
        fragment.theViewModel.phoneCountry.collectLatest(PhoneCountrySelectionHandler(fragment)::handle)
    }
}
