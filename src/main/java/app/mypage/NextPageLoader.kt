/*
 * Appends the next page of a scrap tab's results to that tab's list. load uses code both as an
 * index into the view model's sections and as the ScrapCountEnums ordinal that chooses which of
 * four scrap endpoints to call with query. When parseResponse yields a payload, its pageable is
 * written to pageHolder and the mapped cards are added after the ones already shown. A code that
 * matches none of the four ordinals fetches and changes nothing.
 */
package app.mypage

import app.ui.hospital.HospitalCardMapper as HospitalCardFactory
import com.google.gson.Gson
import jalvitro.mobile.domain.model.DataModelMapper
import jalvitro.mobile.domain.model.enums.ScrapCountEnums
import jalvitro.mobile.domain.model.network.event.EventSearch
import jalvitro.mobile.domain.model.network.hospital.HospitalSearch
import jalvitro.mobile.domain.model.network.tv.Tv
import jalvitro.mobile.domain.model.review.Review
import jalvitro.mobile.ui.component.common.VerticalRecyclerViewWithListStateContainer
import retrofit2.Response

class NextPageLoader(
    private val viewModel: MyScrapViewModel,
    private val code: Long,
    private val query: String,
    private val pageHolder: ScrapTabState
) {
    suspend fun load() {
        val type = code.toInt()
        // The same number indexes sections and picks the branch below, so the container read here
        // is the one whose list that branch extends.
        val container = viewModel.sections.items[type] as VerticalRecyclerViewWithListStateContainer
        val list = container.recyclerViewState

        if (type == ScrapCountEnums.SALES_EVENT.ordinal) {
            val response = viewModel.scrapEventsNextUseCase.repository.scrapService.scrapEventsNext(query)
            val body = response.parseResponse<EventSearch.RS>()
            val payload = body?.payload

            if (payload != null) {
                // pageable is saved before the cards are added, so the holder reflects the newest
                // page. With a null payload the holder keeps its previous value and the list is
                // untouched.
                pageHolder.pageable = payload.pageable
                val parsedEvents = DataModelMapper.convertEventItem(payload, viewModel.appState.settings)
                // A new list made of the current items followed by the new ones is submitted, so
                // earlier pages stay in place.
                list.submitList(list.currentList + viewModel.buildEventItems(parsedEvents), null)
            }
        } else if (type == ScrapCountEnums.TREATMENT_REVIEW.ordinal) {
            val response = viewModel.scrapReviewsNextUseCase.repository.scrapService.scrapReviewsNext(query)
            val body = response.parseResponse<Review.RS>()
            val payload = body?.payload

            if (payload != null) {
                pageHolder.pageable = payload.pageable
                val parsedReviews = DataModelMapper.convert(payload)
                list.submitList(list.currentList + viewModel.buildReviewItems(parsedReviews), null)
            }
        } else if (type == ScrapCountEnums.TV.ordinal) {
            val response = viewModel.scrapTvsNextUseCase.repository.scrapService.scrapTvsNext(query)
            val body = response.parseResponse<Tv.RS>()
            val payload = body?.payload

            if (payload != null) {
                pageHolder.pageable = payload.pageable
                val parsedTv = DataModelMapper.convert(payload)
                list.submitList(list.currentList + viewModel.buildTvItems(parsedTv), null)
            }
        } else if (type == ScrapCountEnums.HOSPITAL.ordinal) {
            val response = viewModel.scrapHospitalsNextUseCase.repository.scrapService.scrapHospitalsNext(query)
            val body = response.parseResponse<HospitalSearch.RS>()
            val payload = body?.payload

            if (payload != null) {
                pageHolder.pageable = payload.pageable
                val parsedHospitals = DataModelMapper.convert(payload, viewModel.pref.load(), viewModel.appState.settings)
                list.submitList(
                    list.currentList +
                        HospitalCardFactory.create(parsedHospitals, viewModel.getUserInfo().hasAccessToken, false, null, HospitalContentAction(viewModel, 1), viewModel::onHospitalClick, 62 - 54),
                    null
                )
            }
        }
    }

    /**
     * A 200 response's body is cast to T. Any other status has its error body parsed as JSON into
     * T. A missing error body or any exception gives null, which the branches treat as nothing to
     * append.
     */
    private inline fun <reified T> Response<*>.parseResponse(): T? = try {
        if (this.code() == 200) this.body() as T
        else this.errorBody()?.string()?.let { Gson().fromJson(it, T::class.java) }
    } catch (e: Exception) {
        null
    }
}
