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
}
