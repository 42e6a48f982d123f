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
import jalvitro.mobile.domain.model.ixvinix.IxviNix
import jalvitro.mobile.model.component.TitleBarModel
import app.ui.AppViewModel

import javax.inject.Inject

import app.diff.DiffListAdapter as ListController


import resource.ResourceManager

import skinlogdetail.DetailContentCollector
import skinlogdetail.DetailContentLoader

import usecase.GetHighQualityFrayImagesUseCase
import usecase.GetRecommendHospitalEventUseCase

/**
 * Shows one skin log from the navigation arguments, together with recommended hospital events.
 */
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
            setTitle(
                String.format(
                    resourceManager.getString(2132018244),
                    ixviNix.takeDate
                )
            )
            setBack(true)
            setOnBackEvent(::navigateBack)
        }

    private val listBuilder = ListController(ItemDiffCallback()).apply {
        // Starts empty until the recommendations have been collected.
        submitList(emptyList<Any>(), null)
    }

    /**
     * Starts as an empty list.
     */
    val recommendHospitals =
        StateFlowFactory.stateIn(
            LambdaFlow(3, DetailContentLoader(this, null)),
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            emptyList<Any>()
        )

    /**
     * This collector keeps recommendHospitals subscribed for the life of viewModelScope, so
     * loading does not wait for the screen to collect.
     */
    init {
        StateFlowFactory.launchIn(
            TransformedFlow(recommendHospitals, DetailContentCollector(this, null), 4),
            viewModelScope
        )
    }
}
