package app.viewmodel2

import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.explore.CallbackAdapter
import app.ui.AppViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration
import jalvitro.mobile.domain.model.ixvinix.IxviNix
import jalvitro.mobile.domain.model.ui.event.EventContentModel
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import resource.ResourceManager
import usecase.GetHighQualityFrayImagesUseCase
import usecase.GetRecommendHospitalEventUseCase

/**
 * The skin log's image view: the log from the navigation arguments ("KEY_BUNDLE_IXVINIX"), shown
 * as cards (the image grid, then the hospital's recommended events; ImageCombineCollector). Also
 * named HospitalViewModel by the loaders of this package (one class). An image tap opens the image
 * picker at that position (CallbackAdapter kind 8); an event tap runs EventContentJob (kind 7).
 */
@HiltViewModel
class IxviNixImageViewModel @Inject constructor(
    stateHandle: SavedStateHandle,
    val ixviNixRepositoryFetcher: GetHighQualityFrayImagesUseCase,
    val hospitalEventFetcher: GetRecommendHospitalEventUseCase,
    val resourceManager: ResourceManager,
    val webviewUrlConfiguration: WebviewUrlConfiguration,
) : AppViewModel() {

    /** A missing argument gives an empty log (as IxviNixDetailViewModel does). */
    val ixviNix: IxviNix = stateHandle.get<IxviNix>("KEY_BUNDLE_IXVINIX") ?: IxviNix.empty()

    /** The screen's cards: image section, then event section; empty until both have loaded. */
    val cardsHolder = CardsHolder(MutableStateFlow(emptyList()))

    class CardsHolder(val flow: MutableStateFlow<List<Any>>)

    init {
        viewModelScope.launch {
            ImageCombineCollector(this@IxviNixImageViewModel).invokeSuspend(FlowCollector { cardsHolder.flow.value = it })
        }
    }

    /** Login state of the cells (EventListLoader). */
    fun accountState() = loginRequiredState()

    /** An event cell's click: runs the event job (CallbackAdapter kind 7). */
    fun onClickEventItem(model: EventContentModel) {
        viewModelScope.launch(block = EventContentJob(this, model, null))
    }

    /** An image of the grid tapped at [position]: the image picker at that index (CallbackAdapter kind 8). */
    fun navigateToDetail(position: Int) {
        CallbackAdapter(1, this, IxviNixImageViewModel::class.java, "navigateToDetail", "navigateToDetail(I)V", 0, 8)
            .invoke(position)
    }
}

/** Also named HospitalViewModel by EventListLoader / IxviNixImageLoader / ImageCombineCollector. */
typealias HospitalViewModel = IxviNixImageViewModel

/** The recommended events of a hospital (EventListLoader's fetch). */
suspend fun GetRecommendHospitalEventUseCase.fetchRecommendedHospitalEvents(hospitalId: Long) = invoke(hospitalId)

/**
 * The skin log's images in high definition by id (IxviNixImageLoader's fetch); width is the
 * screen width in pixels: no evidence beyond IxviNixService.getIxviNixDetailImages' width query.
 */
suspend fun GetHighQualityFrayImagesUseCase.fetchIxviNixDetailImages(accountId: Long, imageIds: List<Long>) =
    invoke(accountId, imageIds.joinToString(","), Resources.getSystem().displayMetrics.widthPixels)
