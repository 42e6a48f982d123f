/*
 * Holds the recently viewed events in itemHolder and loads their data as the visible index range
 * changes. onVisibleRangeChanged returns early while any EmptyContentCard is in the list.
 * Otherwise it passes the range, the holder and recentlyEventUseCase.collection to
 * eventItemScrapUseCase.load in a coroutine whose exceptions are printed rather than rethrown.
 */
package jalvitro.mobile.ui.screen.my

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.AppState
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration
import jalvitro.mobile.model.component.TitleBarModel
import jalvitro.mobile.ui.component.common.EmptyContentCard
import jalvitro.mobile.ui.screen.base.BaseViewModel
import holder.BalloonHolder
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import resource.ResourceManager
import usecase.EventCountUseCase
import usecase.RecentlyEventUseCase
import usecase.ReviewScrapUseCase

class RecentlyViewModel(
    val appContext: Context,
    val recentlyEventUseCase: RecentlyEventUseCase,
    val appState: AppState,
    val eventItemScrapUseCase: ReviewScrapUseCase,
    val eventCountUseCase: EventCountUseCase,
    val resourceManager: ResourceManager,
    val webviewUrlConfiguration: WebviewUrlConfiguration
) : BaseViewModel() {
    val titleBarModel = TitleBarModel().apply {
        // The title string goes into locationText, not title.
        init(locationText = resourceManager.getString(R.string.recently_events))
    }

    val itemHolder = BalloonHolder()

    init {
        viewModelScope.launch {
            itemHolder.increaseProgress()
            itemHolder.decreaseProgress()
        }
    }

    fun onVisibleRangeChanged(visibleIndexRange: IntRange) {
        // Nothing to load while only the empty placeholder is shown
        if (itemHolder.items.any { it is EmptyContentCard }) return
        // Each call starts its own coroutine with no cancellation of earlier ones, and the handler
        // turns an escaping exception into a printed stack trace instead of a crash.
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }) {
            eventItemScrapUseCase.load(visibleIndexRange, itemHolder, recentlyEventUseCase.collection)
        }
    }
}
