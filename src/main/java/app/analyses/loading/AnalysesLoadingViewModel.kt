/*
 * Holds the analysis loading screen's state: the face path from saved state, the loading state,
 * the rotating status messages, the error texts and a back-navigation event stream.
 */
package app.analyses.loading

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.common.LocalizedStringResolver
import jalvitro.mobile.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import app.ui.AppViewModel

class AnalysesLoadingViewModel(savedStateHandle: SavedStateHandle, val resourceManager: LocalizedStringResolver) : AppViewModel() {

    /**
     * Defaults to an empty string when the key is absent, which the path collector treats as a
     * missing file.
     */
    val facePath: StateFlow<String> = savedStateHandle.getStateFlow("EXTRA_FACE_FILE_PATH", "")
    val analysisState: MutableStateFlow<LoadingState> = MutableStateFlow(EmptyAnalysisState.instance)
    val messages: List<String> = listOf(
        resourceManager.getString(R.string.loading_msg1),
        resourceManager.getString(R.string.loading_msg2),
        resourceManager.getString(R.string.loading_msg3),
        resourceManager.getString(R.string.loading_msg4),
        resourceManager.getString(R.string.loading_msg5),
        resourceManager.getString(R.string.loading_msg6),
        resourceManager.getString(R.string.loading_msg7),
        resourceManager.getString(R.string.loading_msg8),
        resourceManager.getString(R.string.loading_msg9)
    )
    /**
     * Starts at once in viewModelScope, shows the first message before the cycle emits, and keeps
     * running until the view model is cleared.
     */
    val currentMessage: StateFlow<String> = flow {
        MessageCycleJob(this@AnalysesLoadingViewModel).execute(this)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, messages.first())
    val errorMessage: MutableStateFlow<String> = MutableStateFlow("")
    val dialogMessage: MutableStateFlow<String> = MutableStateFlow("")
    /**
     * Has no replay or buffer, so emit suspends until current subscribers receive the value, and
     * an event sent with no subscriber is lost.
     */
    val events: MutableSharedFlow<Unit> = MutableSharedFlow()
}
