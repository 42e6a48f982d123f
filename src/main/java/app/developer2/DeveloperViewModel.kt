/*
 * Builds the developer token list from remote config once, when the view model is created, and
 * turns cell taps into events on tokenStream, which the bottom sheet collects.
 */
package app.developer2

import androidx.lifecycle.viewModelScope
import app.adapter.createDiffListManager as createDiffList
import app.home.cards.ItemDiffCallback
import app.remoteconfig.RemoteConfigsManager
import app.ui.AppViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.developer.DevBottomSheetCell
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class DeveloperViewModel @Inject constructor(
    remoteConfigsManager: RemoteConfigsManager,
) : AppViewModel() {
    private val tokenEvents = MutableSharedFlow<DevBottomSheetCell>()
    val tokenStream = tokenEvents.asSharedFlow()

    private val tokens = remoteConfigsManager.getDeveloperMode()?.tokens
    val adapter = createDiffList(ItemDiffCallback(), emptyList(), null)


    init {
        // A null developer mode or token list leaves the adapter empty, and null names or access
        // tokens become empty strings.
        remoteConfigsManager.getDeveloperMode()?.tokens?.let { list ->
            adapter.submitList(
                list.map { token ->
                    DevBottomSheetCell(
                        title = token.name.orEmpty(),
                        token = token.accessToken.orEmpty(),
                        action = ::onClickCell,
                    )
                },
                null,
            )
        }
    }

    private fun onClickCell(cell: DevBottomSheetCell) {
        // emit suspends, so it runs in viewModelScope; the flow has no replay, so a tap with no
        // active collector is dropped.
        viewModelScope.launch { tokenEvents.emit(cell) }
    }
}
