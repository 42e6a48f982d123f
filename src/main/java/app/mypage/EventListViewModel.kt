package app.mypage

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.common.LocalizedStringResolver
import app.list.ItemListController
import app.remoteconfig.ApplicationStateManager
import app.ui.AppViewModel
import app.usecase.CountScrapsUseCase
import app.usecase.ScrapToggler
import app.usecase.SearchRepositoryUseCase
import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration
import jalvitro.mobile.model.component.TitleBarModel
import jalvitro.mobile.ui.component.common.EmptyContentCard
import kotlin.ranges.IntRange
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import app.deeplink.AppNavigator
import jalvitro.mobile.domain.model.ui.event.EventContentModel

class EventListViewModel(
    val appContext: Context,
    val recentlyEventUseCase: SearchRepositoryUseCase,
    val appState: ApplicationStateManager,
    val eventItemScrapUseCase: ScrapToggler,
    val eventCountUseCase: CountScrapsUseCase,
    val resourceManager: LocalizedStringResolver,
    val webviewUrlConfiguration: WebviewUrlConfiguration
) : AppViewModel() {
    /**
     * The title resource is resolved once, at construction.
     */
    val titleBarModel = TitleBarModel().apply {
        init(title = resourceManager.getString(2132018314))
    }
    val contentHolder = ItemListController()

    /**
     * Recent events load on creation; viewModelScope cancels the load when the model is cleared.
     */
    init {
        viewModelScope.launch {
            recentEventsLoader(this@EventListViewModel)(this)
        }
    }

    fun onVisibleRangeChanged(visibleIndexRange: IntRange) {
        val items = contentHolder.items
        // No impressions are logged while the list shows an empty-content card.
        if (items.any { it is EmptyContentCard }) {
            return
        }

        // Logging errors go to onUnhandledError with false instead of crashing the scope.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            this.onUnhandledError(throwable, false)
        }

        viewModelScope.launch(exceptionHandler) {
            RecentEventImpressionLogger(visibleIndexRange, this@EventListViewModel)
        }
    }
    /** Opens the tapped recent event's detail page (as the search results' event cells do). */
    fun onClickEvent(model: EventContentModel) {
        AppNavigator.openWebPage(
            webviewUrlConfiguration.webFrontUrl.eventDetailMobile(model.eventId),
            extraParam = model.eventQueryParams()
        )
    }

    /** The sign-in state the cells read (hasAccessToken), as SearchViewModel.session. */
    fun getUserSession() = loginRequiredState()

    /**
     * The scrap tap of a recent event cell (RecentEventsLoader's onClickTalk, the cell's
     * onClickScrap): logged-out users get the login prompt; otherwise the opposite of the shown
     * state is requested and shown once the server accepts it.
     */
    fun onClickTalk(model: EventContentModel) {
        if (!loginRequiredState().hasAccessToken) {
            showLoginRequired()
            return
        }
        val scrapping = !model.isScrapState.value
        viewModelScope.launch {
            val response = eventItemScrapUseCase.setScrap(model.eventId, scrapping)
            if (response.code() == 200) model.isScrapState.value = scrapping
        }
    }
}
