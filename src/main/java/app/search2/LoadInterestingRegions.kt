/*
 * Fetches the user's interesting place properties straight from the repository's service and
 * stores them on the view model as selected regions. Only the region whose code equals the UI
 * state's default place code is marked selected.
 */
package app.search2

import app.api.MyRepository
import com.google.gson.Gson
import jalvitro.mobile.domain.model.DataModelMapper
import jalvitro.mobile.domain.model.network.my.Interesting
import java.net.HttpURLConnection

internal suspend fun loadInterestingRegions(viewModel: SearchViewModel) {
    val response = (viewModel.interestingUseCase.repository as MyRepository).myService.getInterestingProperties()
    val rs = runCatching {
        // A non-200 response is parsed from its error body as the same RS shape with Gson.
        when (response.code()) {
            HttpURLConnection.HTTP_OK -> response.body()
            else -> response.errorBody()?.string()?.let { Gson().fromJson(it, Interesting.RS::class.java) }
        }
    }.getOrNull()

    // A parse failure or missing payload leaves selectedRegions untouched.
    val payload = rs?.payload ?: return
    val models = DataModelMapper.convertPlaceProperties(payload.placeProperties)
    viewModel.selectedRegions = models.map { model ->
        model.copy(isSelect = model.name.code == viewModel._uiState.value.defaultPlaceCode)
    }
}
