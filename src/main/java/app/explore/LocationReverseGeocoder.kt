/*
 * Reverse-geocodes a location and shows its first result's display address in a new filterSort
 * model. Sort, filter and filterImage are copied from filterSortState. Nothing changes if the call
 * fails, returns no results, or filterSortState is null.
 */
package app.explore

import jalvitro.mobile.domain.model.network.navermap.NaverReverseGeocode
import jalvitro.mobile.domain.model.ui.location.LocationModel
import jalvitro.mobile.model.component.FilterSortModel

internal suspend fun locationReverseGeocoder(locationModel: LocationModel, viewModel: ExploreViewModel) {
  viewModel.reverseGeocodeUseCase.execute(
      NaverReverseGeocode.RQ(
          latitude = locationModel.latitude.toString(),
          longitude = locationModel.longitude.toString(),
      ))
      .onSuccess { result ->
        (result as List<NaverReverseGeocode.RSNaverReverseGeoCode.Result>).firstOrNull()?.let { valueResult ->
          viewModel.filterSortState.value?.let {
            // A new FilterSortModel is assigned rather than the current one being edited, so the
            // value holder receives a fresh object.
            viewModel.filterSort.value = FilterSortModel().apply {
              set(
                  location = valueResult.displayAddress,
                  img = 2131231534,
                  sort = it.sort,
                  filter = it.filter,
                  filterImage = it.filterImage
              )
            }
          }
        }
      }
}
