/*
 * Keeps the input state for a certification step: the localized title, a reasons list read from
 * the saved-state key "reasons", the selected reason and the typed text. It also holds a shared
 * flow for submit events. No coroutine is launched here, so these flows change only when other
 * code writes to or emits on them.
 */
package jalvitro.mobile.ui.screen.my

import app.remoteconfig.UserSession as PreferenceStore
import app.usecase.ByeUseCase
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import jalvitro.mobile.R
import jalvitro.mobile.model.component.TitleBarModel
import jalvitro.mobile.ui.screen.base.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import resource.ResourceManager

class ByeCertifyViewModel(
    appContext: Context,
    val byeUseCase: ByeUseCase,
    val pref: PreferenceStore,
    savedStateHandle: SavedStateHandle,
    val resourceManager: ResourceManager
) : BaseViewModel() {
    val titleBarModel = TitleBarModel().apply {
        init(
            title = resourceManager.getString(R.string.bye_certify_title)
        )
    }

    /**
     * Null when the saved state has no "reasons" entry.
     */
    val reasons: List<*>? = savedStateHandle.get<List<*>>("reasons")

    val selectedReason = MutableStateFlow<Any?>(null)
    val inputText = MutableStateFlow("")

    val submitEvents = MutableSharedFlow<Any?>()
    val submitEventFlow: MutableSharedFlow<Any?> = submitEvents
}
