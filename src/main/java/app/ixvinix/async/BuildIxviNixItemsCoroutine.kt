/*
 * Refreshes the header card with a new address and weather for the view model's current location.
 * Both lookups start at the same time in the given scope before the list is walked. The rebuilt
 * list is submitted only when both lookups return values.
 */
package app.ixvinix.async

import app.ixvinix.async.IxviNixMainViewModel as HospitalQueryState

import jalvitro.mobile.domain.model.network.navermap.NaverReverseGeocode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import ixvinix.epoxy.IxviNixMainHeaderCard as IxviNixMainHeaderCardModel

internal class BuildIxviNixItemsCoroutine(
    private val viewModel: HospitalQueryState
) {

    suspend fun run(coroutineScope: CoroutineScope) {
        val latitude = viewModel.locationState.value.latitude
        val longitude = viewModel.locationState.value.longitude
        val reverseGeocodeRQ = NaverReverseGeocode.RQ(
            latitude.toString(),
            longitude.toString()
        )
        // Both requests start here, before the map, so they overlap. Awaiting inside the loop only
        // suspends until each one finishes, and a later header gets the same stored result.
        val addressDeferred = coroutineScope.async {
            ReverseGeocodeCoroutine(viewModel, reverseGeocodeRQ).run()
        }
        val weatherDeferred = coroutineScope.async {
            WeatherFetchCoroutine(viewModel, latitude, longitude).run()
        }
        // Items that are not headers are kept as they are. A header is rebuilt with its other
        // fields unchanged.
        val updatedItems = viewModel.itemList.currentList().map { item ->
            when (item) {
                is IxviNixMainHeaderCardModel -> {
                    // A missing address or weather aborts the whole update.
                    val updatedItems =
                        item.ixviNixMainUiModel.copy(addressDeferred.await() ?: return, weatherDeferred.await() ?: return)
                    IxviNixMainHeaderCardModel(
                        item.hasAccessToken,
                        item.nickName,
                        updatedItems,
                        item.cardBannerList,
                        item.onClickLocation
                    )
                }

                else -> item
            }
        }
        // Reached only when every header got both values. If the list holds no header, neither
        // result is awaited and the list is submitted again unchanged.
        viewModel.itemList.submitList(updatedItems, null)
    }
}
