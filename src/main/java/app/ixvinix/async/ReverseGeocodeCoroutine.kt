/*
 * Looks up the display address for a coordinate request. It returns null when the call fails or
 * gives no results.
 */
package app.ixvinix.async

import app.ixvinix.async.IxviNixMainViewModel as HospitalQueryState

import jalvitro.mobile.domain.model.network.navermap.NaverReverseGeocode

internal class ReverseGeocodeCoroutine(
    private val viewModel: HospitalQueryState,
    private val request: NaverReverseGeocode.RQ
) {

    suspend fun run(): String? {
        // Only the first result is used. A first element of another type throws
        // ClassCastException.
        val addressGeocode = (viewModel.reverseGeocoder.execute(request).getOrNull() as? List<*>)?.firstOrNull() as NaverReverseGeocode.RSNaverReverseGeoCode.Result?
        return addressGeocode?.displayAddress
    }
}
