/*
 * Holds the state of the receipt review form: the review type and the first image come from the
 * SavedStateHandle, and the request sits in one StateFlow from which eager StateFlows in
 * viewModelScope derive the date check, content text, content validity and whether the form may be
 * submitted. Picked image URIs become one comma-separated path string. Errors, submit events and
 * navigation go out as one-off SharedFlows. The init block loads the initial image and ties the
 * upload state to the review type.
 */
package jalvitro.mobile.ui.screen.review.receipt

import app.remoteconfig.ApplicationStateManager as AppState
import Fa.GetReceiptDetailUseCase
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.review.Receipt
import jalvitro.mobile.domain.model.review.LanleVexType
import jalvitro.mobile.model.component.InputChangedModel
import jalvitro.mobile.model.component.TitleBarModel
import jalvitro.mobile.ui.screen.base.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import resource.ResourceManager

class ReceiptWriteViewModel(
    savedStateHandle: SavedStateHandle,
    private val resourceManager: ResourceManager,
    private val getReceiptDetailUseCase: GetReceiptDetailUseCase,
    appState: AppState
) : BaseViewModel() {
    val titleBarModel = TitleBarModel().also { titleBarModel ->
        titleBarModel.init(
            title = resourceManager.getString(R.string.review_detail)
        )
    }

    /**
     * Follows the saved "extra_receipt_review_type" entry and falls back to LanleVexType.LanleVex
     * when the entry is absent.
     */
    private val reviewTypeState: StateFlow<LanleVexType> =
        savedStateHandle.getStateFlow(
            "extra_receipt_review_type",
            LanleVexType.LanleVex
        )

    private val reviewTypeFlow: Flow<LanleVexType> =
        reviewTypeState.map { type -> type }

    /**
     * Set back to null on each review type emission in init; every value it takes is handed to
     * onImageUploadChanged.
     */
    val imageUploadState = MutableStateFlow<ImageUploads?>(null)

    /**
     * Null until the review type first emits, then an empty list on each review type.
     */
    val imageUris: StateFlow<List<Any>?> =
        reviewTypeFlow
            .map { emptyList<Any>() }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private val receiptRequestMutable = MutableStateFlow(Receipt.ReceiptRQ())
    val receiptRequest: StateFlow<Receipt.ReceiptRQ> = receiptRequestMutable

    /**
     * Null, not false, before the request is first read.
     */
    val isDateSet = receiptRequest.map { it.isDateSet() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * All three checks must hold: a set date, valid content and an image; false until the request
     * is first read.
     */
    val isSubmittable = receiptRequest.map { data ->
        data.isDateSet() &&
                data.isContentValid() &&
                data.hasImage()
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    val contentText: StateFlow<String> = receiptRequest.map { data ->
        data.reviewContent
    }.stateIn(viewModelScope, SharingStarted.Eagerly, "")

    val isContentValid = receiptRequest.map { it.isContentValid() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    private val selectedImagesMutable = MutableStateFlow<List<String>>(emptyList())
    val selectedImages: StateFlow<List<String>> = selectedImagesMutable

    val imagePathsText: StateFlow<String> = selectedImages
        .map { uris ->
            uris.joinToString(separator = ",") { uri ->
                uri.removePrefix("file://")
            }
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, "")

    private val _errors = MutableSharedFlow<String>()
    val errors: SharedFlow<String> = _errors

    private val _submitEvents = MutableSharedFlow<SubmitEvent>()
    val submitEvents: SharedFlow<SubmitEvent> = _submitEvents

    private val _navigation = MutableSharedFlow<Boolean>()
    val navigation: SharedFlow<Boolean> = _navigation

    /**
     * Holds at most 30 characters on two lines; each change goes to onTextChanged.
     */
    val contentInput = InputChangedModel(
        mutableLiveData = ::onTextChanged,
        maxLength = 30,
        maxLine = 2,
        hint = resourceManager.getString(R.string.content_hint)
    )

    init {
        // A missing key becomes an empty string.
        val initialImage = (savedStateHandle["extra_image"] as String?).orEmpty()
        val initialImageUrl = (savedStateHandle["extra_image_url"] as String?).orEmpty()
        // Runs in a coroutine, so the initial image may be applied after the constructor returns.
        viewModelScope.launch {
            applyInitialImages(initialImage, initialImageUrl)
        }
        // Reset the upload state whenever the review type changes
        reviewTypeFlow
            .map<LanleVexType, ImageUploads?> { null }
            .onEach(imageUploadState::emit)
            .launchIn(viewModelScope)
        // Also receives the nulls that the review type reset emits.
        imageUploadState
            .onEach { uploads -> onImageUploadChanged(uploads) }
            .launchIn(viewModelScope)
    }
}
