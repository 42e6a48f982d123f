/*
 * Fills one tab of the scrap screen, chosen by scrapType, from the scrap service, but only while
 * that tab's list is still empty. scrapType is matched against the ScrapCountEnums ordinals for
 * sales events, treatment reviews, TV and hospitals, and any other value does nothing. Each branch
 * reads the response and maps its payload into rows through DataModelMapper and the view model's
 * builders. It then submits the rows to the tab's recycler state and sets the tab's loading state
 * from the mapped content.
 */
package app.mypage

import app.ui.hospital.HospitalCardMapper as HospitalItemsFactory
import app.logging.Logger2 as DebugLog
import com.google.gson.Gson
import jalvitro.mobile.domain.model.DataModelMapper
import jalvitro.mobile.domain.model.enums.ListLoadingType
import jalvitro.mobile.domain.model.enums.ScrapCountEnums
import jalvitro.mobile.domain.model.network.event.EventSearch
import jalvitro.mobile.domain.model.network.hospital.HospitalSearch
import jalvitro.mobile.domain.model.network.tv.Tv
import jalvitro.mobile.domain.model.review.Review
import jalvitro.mobile.ui.component.common.VerticalRecyclerViewWithListStateContainer
import java.net.HttpURLConnection

class ScrapListLoader(
    private val viewModel: MyScrapViewModel,
    private val scrapType: Int,
) {
  suspend fun load() {
    // The section at index scrapType must be a VerticalRecyclerViewWithListStateContainer, or the
    // cast throws ClassCastException; its listState must likewise be a MutableLiveData so it can
    // be written below.
    val container = viewModel.sections.items[scrapType] as VerticalRecyclerViewWithListStateContainer
    val itemsFlow = container.recyclerViewState
    val listState = container.listState as androidx.lifecycle.MutableLiveData<ListLoadingType>
    // Only loads a tab whose list is still empty
    if (itemsFlow.currentList().isEmpty()) {
      val state = viewModel.appState
      // A failed or payload-less response leaves the list empty, so a later call to load tries the
      // tab again.
      when {
        scrapType == ScrapCountEnums.SALES_EVENT.ordinal -> {
          val response = viewModel.scrapEventsUseCase.repository.scrapService.scrapEvents()
          // A 200 takes the parsed body; any other code parses the error body with Gson, so an
          // error response that carries a payload still fills the list. Any exception while
          // reading or parsing yields null, and the branch then leaves the list alone.
          val rs = try {
            when (response.code()) {
              HttpURLConnection.HTTP_OK -> response.body()
              else -> response.errorBody()?.string()?.let { Gson().fromJson(it, EventSearch.RS::class.java) }
            }
          } catch (e: Exception) {
            null
          }
          rs?.payload?.let { payload ->
            viewModel.updateTemplateAt(scrapType, payload.pageable)
            payload.pageable.toString()
            DebugLog.debug()
            val content = DataModelMapper.convertEventItem(payload, state.mappingContext)
            val eventItems = viewModel.buildEventItems(content)
            itemsFlow.submitList(eventItems, null)
            listState.value = ListLoadingType.getListState(content)
          }
        }
        scrapType == ScrapCountEnums.TREATMENT_REVIEW.ordinal -> {
          // Same response handling as the event branch, parsed as Review.RS.
          val response = viewModel.scrapReviewsUseCase.repository.scrapService.scrapReviews()
          val rs = try {
            when (response.code()) {
              HttpURLConnection.HTTP_OK -> response.body()
              else -> response.errorBody()?.string()?.let { Gson().fromJson(it, Review.RS::class.java) }
            }
          } catch (e: Exception) {
            null
          }
          rs?.payload?.let { payload ->
            viewModel.updateTemplateAt(scrapType, payload.pageable)
            val content = DataModelMapper.convert(payload)
            val reviewItems = viewModel.buildReviewItems(content)
            itemsFlow.submitList(reviewItems, null)
            listState.value = ListLoadingType.getListState(content)
          }
        }
        scrapType == ScrapCountEnums.TV.ordinal -> {
          // Same response handling, parsed as Tv.RS.
          val response = viewModel.scrapTvsUseCase.repository.scrapService.scrapTvs()
          val rs = try {
            when (response.code()) {
              HttpURLConnection.HTTP_OK -> response.body()
              else -> response.errorBody()?.string()?.let { Gson().fromJson(it, Tv.RS::class.java) }
            }
          } catch (e: Exception) {
            null
          }
          rs?.payload?.let { payload ->
            viewModel.updateTemplateAt(scrapType, payload.pageable)
            val content = DataModelMapper.convert(payload)
            val tvItems = viewModel.buildTvItems(content)
            itemsFlow.submitList(tvItems, null)
            listState.value = ListLoadingType.getListState(content)
          }
        }
        scrapType == ScrapCountEnums.HOSPITAL.ordinal -> {
          val response = viewModel.scrapHospitalsUseCase.repository.scrapService.scrapHospitals()
          val rs = try {
            when (response.code()) {
              HttpURLConnection.HTTP_OK -> response.body()
              else -> response.errorBody()?.string()?.let { Gson().fromJson(it, HospitalSearch.RS::class.java) }
            }
          } catch (e: Exception) {
            null
          }
          rs?.payload?.let { payload ->
            viewModel.updateTemplateAt(scrapType, payload.pageable)
            val content = DataModelMapper.convert(payload, viewModel.pref.getLocation(), state.mappingContext)
            // Each row gets a hospital copy with isAd false, so no scrapped hospital is drawn as
            // an ad; rows without a hospital keep a null hospital.
            val mapped = content.map { it.copy(hospital = it.hospital?.copy(isAd = false)) }
            // Rows are built with isLoading false, the member's hasAccessToken flag and
            // onHospitalClick as the click listener.
            itemsFlow.submitList(
              HospitalItemsFactory.create(
                items = mapped,
                hasAccessToken = viewModel.getMemberInfo().hasAccessToken,
                isLoading = false,
                actions = HospitalContentAction(viewModel, 0),
                listener = viewModel::onHospitalClick,
              ),
              null,
            )
            // The state is computed from the isAd-cleared list, the same rows that were submitted.
            listState.value = ListLoadingType.getListState(mapped)
          }
        }
      }
    }
  }
}
