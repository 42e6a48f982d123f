package app.mypage

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import resource.ResourceManager
import app.remoteconfig.UserSession
import app.ui.AppViewModel
import app.usecase.ByeUseCase
import jalvitro.mobile.model.component.TitleBarModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class WithdrawReasonViewModel(
    appContext: Context,
    val byeUseCase: ByeUseCase,
    val pref: UserSession,
    savedStateHandle: SavedStateHandle,
    val resourceManager: ResourceManager
) : AppViewModel() {

    val titleBarModel = TitleBarModel().apply {
        init(title = resourceManager.getString(2132018033))
    }
    /**
     * Null when "reasons" is absent from the saved state.
     */
    val reasons = savedStateHandle.get<List<String>>("reasons")
    /**
     * Null means no reason has been chosen yet.
     */
    val selectedReason = MutableStateFlow<String?>(null)
    val otherReasonText = MutableStateFlow("")
    val eventChannel = MutableSharedFlow<Any>()
    /**
     * This is the same mutable flow, not a read-only view, so holders of it can emit too.
     */
    val events = eventChannel

}
