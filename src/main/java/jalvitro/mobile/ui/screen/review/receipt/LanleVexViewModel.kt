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
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import lanlevex.reviewEnabled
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
    // The uploaded receipt photo the upload screen hands on (UploadReceiptPhoto's move): its name and url.
    val receiptRequest = MutableStateFlow(Receipt.ReceiptRQ(
        receiptImage = savedStateHandle.get<String>("extra_image").orEmpty(),
        imageUrl = savedStateHandle.get<String>("extra_image_url").orEmpty(),
    ))
    val isReviewed = MutableStateFlow(false)
    val selectedSalesProducts = MutableSharedFlow<List<SalesProductTemplate>>()
    val hospitalSheetEvent = MutableSharedFlow<Unit>()
    val paymentDateSheetEvent = MutableSharedFlow<Unit>()
    // Event id and the options already chosen (ReceiptWriteEventHandler's options branch).
    val optionsSheetEvent = MutableSharedFlow<Pair<Long, List<Long>>>()
    // Treatment text box: 2..30 characters (reviewEnabled); TextChangeHandler kind 3 keeps textLength.
    val reviewInput = InputChangedModel(onTextChanged = reservation.TextChangeHandler(3, this), maxLength = 30, minLength = 2)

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

    // The receipt form's state as its binding (FragmentReceiptWriteBinding, fragment_receipt_write) reads it.

    /** The receipt request being filled in. */
    val receiptRq: StateFlow<Receipt.ReceiptRQ> get() = receiptRequest

    /** Hospital name, payment date and price the receipt gives (the request's fields). */
    val receiptInfo: StateFlow<Receipt.ReceiptRQ> get() = receiptRequest

    /** The uploaded receipt image; none until the request holds an image url. */
    val receiptImage: StateFlow<jalvitro.mobile.domain.model.template.ImageTemplate?> = receiptRequest
        .map { rq -> if (rq.imageUrl.isEmpty()) null else jalvitro.mobile.domain.model.template.ImageTemplate(1L, rq.imageUrl, false) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** The payment date as shown on the form, written as the app writes dates (2026.12.03). */
    val paymentDateText: StateFlow<String?> = receiptRequest
        .map { rq -> rq.paymentLocalDate?.format(app.util.DateTimes.formatter(resourceManager.getString(R.string.report_date_text))) ?: rq.paymentDate }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** The hospital last picked in the sheet ([selectedHospital]), kept for the submit. */
    val selectedHospitalState: StateFlow<jalvitro.mobile.domain.model.template.HospitalTemplate?> =
        selectedHospital.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** The products picked for an event review ([selectedSalesProducts]). */
    val salesProducts: StateFlow<List<SalesProductTemplate>> =
        selectedSalesProducts.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** The picked products' names, comma separated. */
    val salesProductText: StateFlow<String?> = salesProducts
        .map { products -> products.joinToString(", ") { it.name } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** The reviewed event (name and thumbnail); no evidence beyond FragmentReceiptWriteBinding for who sets it. */
    val salesEvent = MutableStateFlow<jalvitro.mobile.domain.model.template.SalesEventTemplate?>(null)

    /** The consent line's check; no evidence beyond FragmentReceiptWriteBinding for who sets it. */
    val isAgreed = MutableStateFlow(false)

    /** Submit is enabled by the receipt's own rule (lanlevex reviewEnabled: payment kind, contents, hospital, date, price). */
    val isSubmitEnabled: StateFlow<Boolean> = reviewEnabled().stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /** The length-limited input box's model (treatment contents, 2 to 30 characters). */
    val priceInputModel: InputChangedModel get() = reviewInput

    /** Opens the hospital sheet. */
    suspend fun selectHospital() = hospitalSheetEvent.emit(Unit)

    /** Opens the payment date sheet. */
    suspend fun selectPaymentDate() = paymentDateSheetEvent.emit(Unit)

    /** Opens the event's product options with the products picked so far. */
    suspend fun selectSalesProducts(review: LanleVexType.EventReview, products: List<SalesProductTemplate>) =
        optionsSheetEvent.emit(Pair(review.id, products.map { it.id }))

    // The receipt review choice (FragmentReceiptReveiwBinding, fragment_receipt_reveiw): write a text review or
    // upload a receipt photo. Each click checks first that the member may write a review
    // (receipt.ReceiptTextClickAction / ReceiptUploadClickAction); no screen inflates that layout
    // yet, so nothing collects these. No evidence beyond FragmentReceiptReveiwBinding.
    val textReviewEvent = MutableSharedFlow<Unit>()

    /** Whether the member may write a review (profile complete); a failure carries the reason. */
    suspend fun checkWriteable(): Result<Unit> = isWriteableStatusUseCase.validateProfile()

    /** The receipt photo picked in the gallery (LanleVexFragment's media picker): uploaded. */
    fun onGalleryResult(file: java.io.File) { viewModelScope.launch(exceptionHandler) { uploadReceiptPhoto(file) } }

    /** The receipt photo the camera took (LanleVexFragment's image picker): uploaded. */
    fun onCameraResult(file: java.io.File) { viewModelScope.launch(exceptionHandler) { uploadReceiptPhoto(file) } }

    /**
     * Uploads the receipt photo (media/images TREATMENT_REVIEW) and, once the server took it, moves to
     * the receipt form (2131361943) with the image's name and url and this screen's review type, as
     * lanlevex.UploadReceiptPhoto does; a refused upload shows the server's message.
     */
    private suspend fun uploadReceiptPhoto(imageFile: java.io.File) {
        showLoading()
        try {
        logAttributionEvent(jalvitro.mobile.domain.attribution.AttributionKeys.MY_UploadReceiptPhotoClick)
        val file = app.imagepicker.AppUtils.compressFile(imageFile, appContext)
        val response = uploadImagesUseCase.getImages(
            jalvitro.mobile.domain.model.network.media.Images.RQ(file, jalvitro.mobile.domain.model.network.media.MediaDomainType.TREATMENT_REVIEW)
        )
        val rs = try {
            if (response.code() == 200) response.body()
            else response.errorBody()?.string()?.let { com.google.gson.Gson().fromJson(it, jalvitro.mobile.domain.model.network.media.Images.RS::class.java) }
        } catch (e: Exception) {
            null
        }
        if (rs == null) showAlert(resourceManager.getString(R.string.api_default_error_message))
        if (rs != null) {
            if (rs.isSuccess) {
                logAttributionEvent(jalvitro.mobile.domain.attribution.AttributionKeys.MY_UploadReiceptPhotoComplete)
                app.dialog.EventBus.post(app.dialog.MoveAction(2131361943, app.core.BundleFactory.create(
                    "extra_image" to rs.payload.image,
                    "extra_image_url" to rs.payload.endpoint.url,
                    "extra_receipt_review_type" to reviewType.value,
                )))
            } else {
                showAlert(rs.message)
            }
        }
        } finally {
            hideLoading()
        }
    }
}
