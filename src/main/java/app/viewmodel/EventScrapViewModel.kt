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
import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration
import jalvitro.mobile.model.component.TitleBarModel
import kotlinx.coroutines.launch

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
}
