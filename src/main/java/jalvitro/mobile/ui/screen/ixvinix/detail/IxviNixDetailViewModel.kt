/*
 * Drives a skin log detail screen: the log comes from saved state, its takeDate builds the title,
 * and its hospital's recommended events fill a list. DetailContentLoader runs
 * loadRecommendHospitals inside a flow shared on viewModelScope. The init block collects that
 * flow, so DetailContentCollector hands each result to submitRecommendHospitals. Event cells call
 * back into onClickEvent and toggleScrap.
 */
package jalvitro.mobile.ui.screen.ixvinix.detail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import app.usecase.ScrapToggler as EventItemScrapUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import app.home.cards.ItemDiffCallback

import flow.LambdaFlow
import kotlinx.coroutines.flow.SharingStarted
import flow.StateFlowFactory
import flow.TransformedFlow


import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration
import jalvitro.mobile.domain.model.ui.ixvinix.IxviNix
import jalvitro.mobile.model.component.TitleBarModel
import app.ui.AppViewModel

import javax.inject.Inject
import app.deeplink.AppNavigator
import app.ui.cell.EventLargeVerticalCell
import binding.BindableItem
import jalvitro.mobile.domain.model.ui.event.EventContentModel
import kotlinx.coroutines.launch

import app.diff.DiffListAdapter as ListController


import resource.ResourceManager
import app.ui.binding.format
import app.util.DateTimes

import skinlogdetail.DetailContentCollector
import skinlogdetail.DetailContentLoader

import usecase.GetHighQualityFrayImagesUseCase
import usecase.GetRecommendHospitalEventUseCase

@HiltViewModel
class IxviNixDetailViewModel @Inject constructor(
    stateHandle: SavedStateHandle,
    private val getHighQualityFrayImagesUseCase: GetHighQualityFrayImagesUseCase,
    private val getRecommendHospitalEventUseCase: GetRecommendHospitalEventUseCase,
    private val eventItemScrapUseCase: EventItemScrapUseCase,
    private val resourceManager: ResourceManager,
    private val webviewUrlConfiguration: WebviewUrlConfiguration
) : AppViewModel() {
    /**
     * A missing argument falls back to an empty IxviNix instead of failing, so the title is built
     * from that log's takeDate.
     */
    private val ixviNix = stateHandle.get<IxviNix>("KEY_BUNDLE_IXVINIX") ?: IxviNix.empty()

    val titleBar =
        TitleBarModel().apply {
            // takeDate is first formatted with one resource string, and that text is then placed
            // into the title template from another.
            setTitle(
                String.format(
                    resourceManager.getString(2132018244),
                    DateTimes.format(resourceManager.getString(2132018413), ixviNix.takeDate)
                )
            )
            setBack(true)
            setOnBackEvent(::navigateBack)
        }

    /**
     * Starts empty, so the list shows nothing until the first recommendation result is submitted.
     */
    val listBuilder = ListController(ItemDiffCallback()).apply {
        submitList(emptyList(), null)
    }

    /**
     * WhileSubscribed would stop the loader with no collector; the collector started in init keeps
     * one for as long as viewModelScope lives, and emptyList is the first value it sees.
     */
    val recommendHospitals =
        StateFlowFactory.stateIn(
            LambdaFlow(3, DetailContentLoader(this, null)),
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            emptyList<Any>()
        )

    init {
        StateFlowFactory.launchIn(
            TransformedFlow(recommendHospitals, DetailContentCollector(this, null), 4),
            viewModelScope
        )
    }
    /**
     * The recommended events of this skin log's hospital as event cells (DetailContentLoader); a
     * failed request shows none.
     */
    internal suspend fun loadRecommendHospitals(): List<BindableItem> {
        // A null value is treated like a failure, so both end up as an empty list.
        val events = getRecommendHospitalEventUseCase(ixviNix.hospitalId).getOrNull().orEmpty()
        val hasAccessToken = loginRequiredState().hasAccessToken
        // Only the last cell gets true for its flag: with three events, index 2 matches lastIndex
        // 2. hasAccessToken is read once, so every cell of one load shares it.
        return events.mapIndexed { index, item ->
            EventLargeVerticalCell(
                -1,
                item,
                events.lastIndex == index,
                ::onClickEvent,
                hasAccessToken = hasAccessToken,
                onClickScrap = { toggleScrap(item) },
            )
        }
    }

    /** Shows [items] in the screen's list (DetailContentCollector). */
    internal fun submitRecommendHospitals(items: List<BindableItem>) {
        listBuilder.submitList(items, null)
    }

    /** Opens the event's detail page (as the other event lists do). */
    fun onClickEvent(model: EventContentModel) {
        // The URL is built from the event id, and the query parameters come from the model itself.
        AppNavigator.openWebPage(
            webviewUrlConfiguration.webFrontUrl.eventDetailMobile(model.eventId),
            extraParam = model.eventQueryParams()
        )
    }

    /** Scraps or unscraps the event; logged-out users get the login prompt instead. */
    fun toggleScrap(item: EventContentModel) {
        if (!loginRequiredState().hasAccessToken) {
            showLoginRequired()
            return
        }
        // The new state is the negation of the current one, read before the coroutine starts: an
        // already scrapped event sends false.
        val scrapping = !item.isScrapState.value
        // Runs on viewModelScope, so a request still pending is cancelled when the view model is
        // cleared.
        viewModelScope.launch {
            eventItemScrapUseCase.setScrap(item.eventId, scrapping)
        }
    }
}
