package jalvitro.mobile.ui.screen.review.receipt

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import usecase.GetPointModelUseCase
import app.usecase.ValidateProfileUseCase as IsWriteableStatusUseCase
import app.usecase.ImagesUseCase as UploadImagesUseCase
import jalvitro.mobile.R
import jalvitro.mobile.model.component.TitleBarModel
import app.ui.AppViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import resource.ResourceManager
import app.usecase.LanleVexTargetUseCase
import jalvitro.mobile.domain.model.review.LanleVexType
import jalvitro.mobile.domain.model.review.Receipt
import jalvitro.mobile.domain.model.template.SalesProductTemplate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import jalvitro.mobile.model.component.InputChangedModel

class LanleVexViewModel(
    private val appContext: Context,
    private val uploadImagesUseCase: UploadImagesUseCase,
    getPointModelUseCase: GetPointModelUseCase,
    private val resourceManager: ResourceManager,
    private val savedStateHandle: SavedStateHandle,
    private val isWriteableStatusUseCase: IsWriteableStatusUseCase,
    val receiptDetailUseCase: LanleVexTargetUseCase,
) : AppViewModel() {
    // State the receipt-write collectors (lanlevex/*) read and update.
    val resourceProvider: ResourceManager get() = resourceManager
    /** The screen's strings, under the name BackPressHandler kind 9 reads (= [resourceProvider]). */
    val stringProvider: ResourceManager get() = resourceManager

    /**
     * The leave confirmation (BackPressHandler kind 9): a two-button popup whose positive button
     * runs [posCallback]; the negative one only closes it (AppViewModel's two-button dialog).
     */
    fun notifyTwoBtn(message: String, posStringId: String, negStringId: String, posCallback: () -> Unit) =
        showTwoButtonDialog(message = message, confirm = posStringId, cancel = negStringId, onConfirm = posCallback)
    val reviewType: StateFlow<LanleVexType> =
        savedStateHandle.getStateFlow("extra_receipt_review_type", LanleVexType.LanleVex)
    val receiptRequest = MutableStateFlow(Receipt.ReceiptRQ())
    val isReviewed = MutableStateFlow(false)
    val selectedSalesProducts = MutableSharedFlow<List<SalesProductTemplate>>()
    val hospitalSheetEvent = MutableSharedFlow<Unit>()
    val paymentDateSheetEvent = MutableSharedFlow<Unit>()
    // Event id and the options already chosen (ReceiptWriteEventHandler's options branch).
    val optionsSheetEvent = MutableSharedFlow<Pair<Long, List<Long>>>()
    // Treatment text box: 2..30 characters (reviewEnabled); TextChangeHandler kind 3 keeps textLength.
    val reviewInput = InputChangedModel(onTextChanged = null, maxLength = 30, minLength = 2)

    suspend fun setTreatmentContents(text: String) = receiptRequest.update { it.copy(treatmentContents = text) }

    // Opens the hospital list sheet (ConfirmSignalEmitter) and the event info sheet with the event
    // review id and its products (EventSelectedEmitter).
    val listSheetEvent = MutableSharedFlow<Unit>()
    val infoSheetEvent = MutableSharedFlow<Pair<Long, List<SalesProductTemplate>>>()
    // A bare navigation signal (RefreshSignalEmitter) and the hospital picked in the sheet
    // (SelectHospitalLambda); no evidence beyond those emitters for their collectors.
    val navigationEvent = MutableSharedFlow<Unit>()
    val selectedHospital = MutableSharedFlow<jalvitro.mobile.domain.model.template.HospitalTemplate>()

    /**
     * The paid price field lost focus: its text (1,000 separators allowed, "1,234,567") becomes the
     * request's payment price; text that is no number leaves no price.
     */
    fun onPriceInputFocusLost(text: String) {
        receiptRequest.update { it.copy(paymentPrice = text.replace(",", "").toLongOrNull()) }
    }

    /**
     * The options chosen in the option sheet for [eventReview] (app/optionselector EventCollector):
     * their products go into the request as in SetSalesProductsLambda, then are announced.
     */
    suspend fun setSalesProducts(
        eventReview: LanleVexType.EventReview,
        options: List<jalvitro.mobile.domain.model.network.event.SalesProductOption>,
    ) {
        val salesProducts = options.flatMap { it.events }
        receiptRequest.update {
            it.copy(salesEventId = eventReview.id, salesProductIds = salesProducts.map(SalesProductTemplate::id))
        }
        selectedSalesProducts.emit(salesProducts)
    }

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
