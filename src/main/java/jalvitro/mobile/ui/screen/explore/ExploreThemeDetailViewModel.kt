/*
 * Backs the explore theme detail screen with loading and error LiveData, a visibility flag, a
 * refresh trigger and two chip adapters. Construction emits one refresh signal, and selectChip
 * moves the selection within the chip adapter.
 */
package jalvitro.mobile.ui.screen.explore

import app.remoteconfig.ApplicationStateManager as AppState
import app.usecase.ScrapToggler as ReviewScrapUseCase
import app.usecase.CountScrapsUseCase as EventCountUseCase
import app.usecase.ThemeDetailUseCase
import app.usecase.ThemeEventUseCase
import app.diff.DiffListAdapter
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.logging.Logger2 as Logger
import app.logging.debug
import diff.currentList
import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration
import jalvitro.mobile.model.common.HashDiffItemCallback
import jalvitro.mobile.ui.component.common.CommonChipCell
import jalvitro.mobile.ui.screen.base.BaseViewModel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ExploreThemeDetailViewModel(
    appContext: Context,
    private val themeDetailUseCase: ThemeDetailUseCase,
    private val themeEventUseCase: ThemeEventUseCase,
    private val eventItemScrapUseCase: ReviewScrapUseCase,
    private val eventCountUseCase: EventCountUseCase,
    private val appState: AppState,
    private val savedStateHandle: SavedStateHandle,
    private val webviewUrlConfiguration: WebviewUrlConfiguration,
) : BaseViewModel() {
    val loadingLiveData = MutableLiveData<Any>()
    /**
     * No replay plus one buffer slot that drops the oldest value, so emit never suspends; if no
     * subscriber is collecting at that moment, the value is not kept.
     */
    val refreshEventFlow = MutableSharedFlow<Any>(replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val _visible = MutableStateFlow(true)
    val visible = _visible.asStateFlow()
    val errorLiveData = MutableLiveData<Any>()
    val chipAdapter = DiffListAdapter<CommonChipCell>(HashDiffItemCallback())
    val themeAdapter = DiffListAdapter<CommonChipCell>(HashDiffItemCallback())

    init {
        viewModelScope.launch {
            refreshEventFlow.emit(Unit)
        }
    }

    /**
     * Compares the list position of the selected chip (−1 if none) with index and returns when
     * they are equal. Otherwise it logs and submits copies whose select is true only where the
     * cell's index property equals index. For example, chips 0, 1 and 2 with chip 1 selected,
     * followed by selectChip(2), give false, false, true.
     */
    fun selectChip(index: Int) {
        val currentIndex = chipAdapter.currentList.indexOfFirst { it.select }
        if (currentIndex == index) {
            return
        } else {
            Logger.tree.debug()
        }

        chipAdapter.submitList(chipAdapter.currentList.map { it.copy(select = it.index == index) }, null)
    }
}
