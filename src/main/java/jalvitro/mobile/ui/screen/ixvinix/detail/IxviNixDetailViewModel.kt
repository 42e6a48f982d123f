package jalvitro.mobile.ui.screen.ixvinix.detail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import common.EventItemScrapUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import app.home.cards.ItemDiffCallback

import flow.LambdaFlow
import kotlinx.coroutines.flow.SharingStartedKt
import flow.StateFlowFactory
import flow.TransformedFlow

import formatting.StringFormatter

import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration
import jalvitro.mobile.domain.model.ixvinix.IxviNix
import jalvitro.mobile.model.component.TitleBarModel
import jalvitro.mobile.ui.screen.base.BaseViewModel

import javax.inject.Inject

import listing.ListController

import navigation.BackEventCallback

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
) : BaseViewModel() {
    /**
     * A missing argument falls back to an empty IxviNix instead of failing, so the title is built
     * from that log's takeDate.
     */
    private val ixviNix = stateHandle.get<IxviNix>("KEY_BUNDLE_IXVINIX") ?: IxviNix.empty()

    val titleBar =
        TitleBarModel().apply {
            setTitle(
                StringFormatter.format(
                    resourceManager.getString(2132018244),
                    ixviNix.takeDate
                )
            )
            setBack(true)
            setOnBackEvent(BackEventCallback(16, this@IxviNixDetailViewModel))
        }

    private val listBuilder = ListController(ItemDiffCallback()).apply {
        // Starts empty until the recommendations have been collected.
        submit(emptyList<Any>(), null)
    }

    /**
     * Starts as an empty list.
     */
    val recommendHospitals =
        StateFlowFactory.stateIn(
            LambdaFlow(3, DetailContentLoader(this, null)),
            viewModelScope,
            SharingStartedKt.whileSubscribed(),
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
