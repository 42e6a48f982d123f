/*
 * Holds the dependencies and shared state that the receipt-review helper classes reach through the
 * view model: the app context, the upload and profile validation use cases, the string resolver
 * and the saved state. It also builds the title bar with a resolved left button text and keeps
 * point model data as a StateFlow.
 */
package lanlevex

import kotlinx.coroutines.flow.SharingStarted
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.ui.AppViewModel
import usecase.GetPointModelUseCase
import jalvitro.mobile.model.component.TitleBarModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.stateIn
import app.common.LocalizedStringResolver
import app.usecase.ImagesUseCase as UploadImagesUseCase
import app.usecase.ValidateProfileUseCase

internal class ReceiptWriteViewModel(
    val appContext: Context,
    val uploadImagesUseCase: UploadImagesUseCase,
    getPointModelUseCase: GetPointModelUseCase,
    val resourceManager: LocalizedStringResolver,
    val savedStateHandle: SavedStateHandle,
    val isWriteableStatusUseCase: ValidateProfileUseCase,
) : AppViewModel() {
    val titleBarModel = TitleBarModel().apply {
        init(
            leftBtnText = resourceManager.getString(2132018885),
        )
    }
    val receiptState = MutableSharedFlow<Any>()
    val receiptStateView = receiptState
    val hospitalSelection = MutableSharedFlow<Any>()
    val hospitalSelectionView = hospitalSelection
    /**
     * Eagerly starts collecting as soon as the view model is created. The value stays null until
     * the first point model arrives.
     */
    val pointModelState = getPointModelUseCase.pointModelFlow().stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        null,
    )
}
