package jalvitro.mobile.ui.screen.review.receipt

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import usecase.GetPointModelUseCase
import app.usecase.ValidateProfileUseCase as IsWriteableStatusUseCase
import app.usecase.ImagesUseCase as UploadImagesUseCase
import jalvitro.mobile.R
import jalvitro.mobile.model.component.TitleBarModel
import jalvitro.mobile.ui.screen.base.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import resource.ResourceManager

class LanleVexViewModel(
    private val appContext: Context,
    private val uploadImagesUseCase: UploadImagesUseCase,
    getPointModelUseCase: GetPointModelUseCase,
    private val resourceManager: ResourceManager,
    private val savedStateHandle: SavedStateHandle,
    private val isWriteableStatusUseCase: IsWriteableStatusUseCase,
) : BaseViewModel() {
    val titleBarModel =
        TitleBarModel().also { model ->
            model.init(
                title = resourceManager.getString(R.string.review_detail),
            )
        }

    private val _events = MutableSharedFlow<ReceiptEvent>()
    val events: SharedFlow<ReceiptEvent> = _events

    private val _snackbar = MutableSharedFlow<String>()
    val snackbars: SharedFlow<String> = _snackbar

    val pointModelState = getPointModelUseCase
        .execute()
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

}
