package app.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.common.LocalizedStringResolver
import app.home.cards.ItemDiffCallback
import app.adapter.createDiffListManager
import app.ui.AppViewModel
import app.usecase.CountScrapsUseCase
import app.usecase.RecommendEventUseCase
import app.usecase.ScrapToggler
import app.resources.ResourceUtils
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.attribution.AttributionProperties
import jalvitro.mobile.domain.attribution.ExceptBrazeEventProperty
import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration
import jalvitro.mobile.model.component.TitleBarModel
import jalvitro.mobile.domain.model.ui.event.EventContentModel
import kotlinx.coroutines.launch
import app.deeplink.AppNavigator
import java.io.IOException

/**
 * Its helper classes take this view model and reach its use cases and state through these public
 * properties.
 */
class EventScrapViewModel(
    val appContext: Context,
    val webviewUrlConfiguration: WebviewUrlConfiguration,
    savedStateHandle: SavedStateHandle,
    val recommendsMuchOrderTreatmentsUseCase: RecommendEventUseCase,
    val eventItemScrapUseCase: ScrapToggler,
    val eventCountUseCase: CountScrapsUseCase,
    val resourceManager: LocalizedStringResolver,
) : AppViewModel() {
    val titleBarModel = TitleBarModel()
    val loadingState = MutableLiveData(false)
    /**
     * Starts empty until EventListLoader submits its result.
     */
    val scrapState = createDiffListManager(
        ItemDiffCallback(),
        emptyList<Any>(),
        null
    )

    init {
        // A missing title extra gives an empty title rather than null.
        val title = savedStateHandle.get<String>("EXTRA_KEY_TITLE")
        titleBarModel.init(title = title.orEmpty())
        titleBarModel.onBackEvent = { finish() }
        // The list is loaded once, on creation.
        viewModelScope.launch { EventListLoader(this@EventScrapViewModel).load() }
    }

    /** Same configuration under the name the click handlers read. */
    val urlConfiguration: WebviewUrlConfiguration get() = webviewUrlConfiguration

    /** Message for a scrapped event that was removed (trashed) and can no longer be opened. */
    val trashAlert: String get() = ResourceUtils.getString(appContext, 2132017771)

    fun showAlert(message: String?) = showOneButtonDialog(message = message)

    /** Opens the event's page; a removed (trashed) event only shows trashAlert. */
    fun onClickEvent(event: EventContentModel) {
        if (event.trash) {
            showAlert(trashAlert)
            return
        }
        AppNavigator.openWebPage(webviewUrlConfiguration.webFrontUrl.eventDetailMobile(event.eventId))
    }

    /** The cell's scrap button: requests the opposite of the event's current scrap state. */
    fun onClickEventShare(event: EventContentModel) {
        // ScrapEventToggler (out of the build for now) adds the attribution events and the count refresh.
        val scrap = !event.isScrapState.value
        viewModelScope.launch {
            try {
                if (eventItemScrapUseCase.setScrap(event.eventId, scrap).code() == 200) event.isScrapState.value = scrap
            } catch (e: IOException) {
                // The scrap state stays as it was when the request cannot complete.
            }
        }
    }

    fun logEvent(
        eventKey: AttributionKeys,
        payload: AttributionProperties? = null,
        exceptBrazeProperty: ExceptBrazeEventProperty? = null,
    ) = trackEvent(eventKey, payload, exceptBrazeProperty)

    /** AppsFlyer-only attribution event (the scrap toggle's add-to-wishlist). */
    fun onAttributionEvent(eventName: AttributionKeys, eventProperty: AttributionProperties? = null) =
        trackAttributionEvent(eventName, eventProperty)

    /** Attribution event sent to every tool, with the Braze-excluded properties kept apart. */
    fun onLibraryEvent(
        eventName: AttributionKeys,
        eventCommonProperty: AttributionProperties? = null,
        eventAttrProperty: ExceptBrazeEventProperty? = null,
    ) = logAttributionEvent(eventName, eventCommonProperty, eventAttrProperty)
}
