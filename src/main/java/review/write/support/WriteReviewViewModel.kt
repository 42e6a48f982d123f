package review.write.support

import app.listsheet.ActionCallback
import app.list.DiffListManager
import app.list.ItemListController as EvaluationCards
import android.content.Context
import android.webkit.URLUtil
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.ui.AppViewModel
import app.review.listener.EvaluationCard
import app.review.listener.EventOptionCell as EventOption
import usecase.GetPointModelUseCase
import event.SingleLiveEvent as EventLiveData
import reservation.TextChangeHandler
import reservation.UiEventHandler as ValueMapper
import jalvitro.mobile.domain.model.enums.TreatmentEvaluationContentType
import jalvitro.mobile.domain.model.review.Receipt
import jalvitro.mobile.domain.model.review.Review
import jalvitro.mobile.domain.model.review.WriteReviewContent
import jalvitro.mobile.domain.model.template.ImageTemplate
import jalvitro.mobile.model.common.HashDiffItemCallback
import jalvitro.mobile.model.component.InputChangedModel
import jalvitro.mobile.model.component.TitleBarModel
import jalvitro.mobile.ui.component.review.ReviewEvaluationTagCell
import java.text.DecimalFormat
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.explore.ui.FunctionObserver
import app.remoteconfig.UserSession as Preferences
import app.common.LocalizedStringResolver
import timber.log.Timber
import app.usecase.ValidateProfileUseCase as IsWriteableStatusUseCase
import app.usecase.RequestModifyReviewUseCase
import app.usecase.RequestModifyReviewUseCase as RequestWriteReceiptUseCase
import app.usecase.RequestModifyReviewUseCase as RequestWriteReviewUseCase
import app.usecase.ImagesUseCase as UploadImagesUseCase

/**
 * Holds the draft of a review being written or modified. The request lives in reviewRQ, which is
 * seeded from the saved "extra_review_item".
 */
class WriteReviewViewModel(
    val appContext: Context,
    savedStateHandle: SavedStateHandle,
    val pref: Preferences,
    val uploadImagesUseCase: UploadImagesUseCase,
    val requestWriteReviewUseCase: RequestWriteReviewUseCase,
    val requestModifyReviewUseCase: RequestModifyReviewUseCase,
    val requestWriteReceiptUseCase: RequestWriteReceiptUseCase,
    val getPointModelUseCase: GetPointModelUseCase,
    val resourceManager: LocalizedStringResolver,
    val isWriteableStatusUseCase: IsWriteableStatusUseCase,
) : AppViewModel() {
    /**
     * Comes from the saved state handle, so it survives process recreation. The initializers below
     * read its value only once, at construction.
     */
    val writeReviewContent: MutableLiveData<WriteReviewContent?> =
        savedStateHandle.getLiveData("extra_review_item")
    val writeReceiptRQ: Receipt.ReceiptRQ? = savedStateHandle.get("extra_receipt_rq")
    /** [writeReceiptRQ] under the name WriteReceiptCoroutine reads (null outside a receipt review). */
    val receiptRequest: Receipt.ReceiptRQ? get() = writeReceiptRQ

    /**
     * Content text must be between 20 and 5000 characters. Edits are tagged with the key
     * "contents".
     */
    val contentInputModel = InputChangedModel(
        onTextChanged = TextChangeHandler(4, this),
        maxLength = 5000,
        minLength = 20,
        hint = resourceManager.getString(2132019344),
        tag = "contents",
    )
    /**
     * Tip text has no minimum and a maximum of 20 characters. Edits are tagged with the key "tip".
     */
    val tipInputModel = InputChangedModel(
        onTextChanged = TextChangeHandler(5, this),
        maxLength = 20,
        hint = resourceManager.getString(2132019362),
        tag = "tip",
    )

    // Event options of the review, with the reward text when the amount is not negative
    val eventOptionCards = EvaluationCards().apply {
        writeReviewContent.value
            ?.option
            ?.eventOptions
            ?.forEach { item ->
                val eventOption = if (item.second < 0L) {
                    ""
                } else {
                    // An amount of 12000 is formatted as "12,000" before it is placed into the
                    // reward string.
                    resourceManager.getString(2132017753, DecimalFormat("#,###").format(item.second))
                }
                items.add(EventOption(item.first, eventOption))
            }
    }
    val evaluationCards = EvaluationCards()
    val titleBarModel = TitleBarModel().apply {
        init(title = resourceManager.getString(2132018742))
    }
    val evaluationPlaceholderListener = lazy(WriteReviewClickAction(this, 0))
    val textState = MutableStateFlow("")
    /** The point guide text that collectPoints writes; the same state as [textState]. */
    val emptyTextState get() = textState
    /** Emitted by UploadPhotosLoop after a photo upload; StateCollector forwards it to the screen. */
    val typeFlow = MutableSharedFlow<Unit>()
    /** The review being written or modified, as collectPoints and the submit coroutines read it. */
    val reviewContentState get() = writeReviewContent
    val resourceProvider get() = resourceManager
    val maxImageCount = MutableLiveData(5)
    val writeReviewCompleted = EventLiveData<WriteReviewEvent?>()
    /**
     * Attached images are indexed by position, so the first one gets index 0. None of them starts
     * selected.
     */
    val imageListModel: MutableLiveData<List<ImageTemplate>> = MutableLiveData(
        writeReviewContent.value
            ?.option
            ?.attachImages
            ?.mapIndexed { index, image -> ImageTemplate(index.toLong(), image, false) }
            ?: emptyList(),
    )
    val imageListSize = imageListModel.distinctUntilChanged().map(ValueMapper(5))
    val waitDialogFlow = MutableSharedFlow<Boolean?>()
    val writeReviewWaitDialog = waitDialogFlow

    val downtimeTags = keywordTags(TreatmentEvaluationContentType.KeywordType.DownTime)

    val effectTags = keywordTags(TreatmentEvaluationContentType.KeywordType.Effect)

    val hospitalTags = keywordTags(TreatmentEvaluationContentType.KeywordType.Hospital)

    val reviewRQ = MediatorLiveData<Review.WriteRQ>()
    /**
     * Each derived value is passed through distinctUntilChanged, so observers fire only when that
     * value differs. Every keystroke copies reviewRQ, and this keeps those copies from re-firing
     * unchanged values.
     */
    val reservationTreatmentDate = reviewRQ.map(WriteReviewValidator(this, 0)).distinctUntilChanged()
    val reservationTreatmentType = reviewRQ.map(ValueMapper(6)).distinctUntilChanged()
    val reviewContentTitle = reviewRQ.map(WriteReviewValidator(this, 1)).distinctUntilChanged()
    val reviewTip = reviewRQ.map(ValueMapper(7)).distinctUntilChanged()
    val reviewTipIsVisible = reviewRQ.map(ValueMapper(8)).distinctUntilChanged()

    /**
     * The cards are added in a fixed order: downtime, effect, hospital.
     */
    init {
        evaluationCards.items.add(EvaluationCard(TreatmentEvaluationContentType.KeywordType.DownTime, downtimeTags))
        evaluationCards.items.add(EvaluationCard(TreatmentEvaluationContentType.KeywordType.Effect, effectTags))
        evaluationCards.items.add(EvaluationCard(TreatmentEvaluationContentType.KeywordType.Hospital, hospitalTags))

        viewModelScope.launch { collectPoints() }

        // reviewRQ follows writeReviewContent through this source. Until that source emits,
        // reviewRQ.value stays null, and the copy calls on it keep it null.
        reviewRQ.addSource(writeReviewContent, FunctionObserver(ActionCallback(7, reviewRQ, this)))
    }

    /**
     * Only the keys "tip" and "contents" have any effect. Text equal to the current request is
     * skipped, so reviewRQ is not re-emitted. When the request is null, the length counter still
     * updates.
     */
    fun doOnChanged(sequence: CharSequence?, key: String?) {
        Timber.d(sequence.toString())

        val string = sequence.toString()

        if (key == "tip" && string != reviewRQ.value?.tip) {
            reviewRQ.value = reviewRQ.value?.copy(tip = string)
            tipInputModel.textLength.value = string.length
        }

        if (key == "contents" && string != reviewRQ.value?.contents) {
            reviewRQ.value = reviewRQ.value?.copy(contents = string)
            contentInputModel.textLength.value = string.length
        }
    }

    /**
     * Shows the message, then emits a single completion event. It starts a refresh only when the
     * screen is closing.
     */
    fun finishRequest(
        writeComplete: ReviewDraftState,
        isCloseScreen: Boolean,
        errorMessage: String,
    ) {
        showMessage(errorMessage)

        // When there is no review id, the event carries -1.
        val reviewIdx = writeReviewContent.value?.require?.reviewId ?: -1L
        writeReviewCompleted.value = WriteReviewEvent(writeComplete, reviewIdx)

        if (isCloseScreen) {
            viewModelScope.launch(block = ReviewRefreshCoroutine(2, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
        }
    }

    /**
     * The checks run in order. A receipt completion always asks for confirmation first. Next, a
     * request whose option cannot be rewarded is handled. Everything else is decided by whether
     * any images are attached.
     */
    fun requestComplete(
        writeComplete: ReviewDraftState,
        isCloseScreen: Boolean,
    ) {
        val names = getAttachedImageNames()
        // A missing image list and an empty one are both treated as having no images.
        val hasNoImages = names == null || names.isEmpty()

        if (writeComplete == ReviewDraftState.WRITE_RECEIPT_COMPLETE) {
            showDialog(
                null,
                resourceManager.getString(2132019341),
                null,
                ReviewSubmitAction(this, writeComplete, isCloseScreen),
            )
            return
        }

        if (writeComplete == ReviewDraftState.MODIFY_COMPLETE &&
            writeReviewContent.value?.option?.attachImages == imageListModel.value
        ) {
            finishRequest(writeComplete, isCloseScreen, resourceManager.getString(2132019349))
            return
        }

        val option = writeReviewContent.value?.option
        // When option is null, this branch is skipped and the image check below decides.
        if (option != null && !option.canRewardableWritableReview()) {
            if (hasNoImages) {
                finishRequest(writeComplete, isCloseScreen, resourceManager.getString(2132019342))
                return
            }
            showDialog(
                null,
                resourceManager.getString(2132019340),
                null,
                ReviewSubmitAction(this, writeComplete, isCloseScreen),
            )
            return
        }

        if (hasNoImages) {
            finishRequest(writeComplete, isCloseScreen, resourceManager.getString(2132019343))
        } else {
            showDialog(
                null,
                resourceManager.getString(2132019341),
                null,
                ReviewSubmitAction(this, writeComplete, isCloseScreen),
            )
        }
    }

    /**
     * Builds one tag list for a keyword type. A tag starts checked when the saved
     * evaluationContents holds an entry with the same name.
     */
    fun keywordTags(type: TreatmentEvaluationContentType.KeywordType): DiffListManager {
        val tags = DiffListManager(HashDiffItemCallback<ReviewEvaluationTagCell>())
        val cells = TreatmentEvaluationContentType
            .keywords(type)
            .map { item ->
                val checked = writeReviewContent.value
                    ?.option
                    ?.evaluationContents
                    ?.firstOrNull { contentType -> contentType.name == item.name }
                ReviewEvaluationTagCell(
                    type,
                    resourceManager.getString(item.stringResId),
                    item,
                    MutableLiveData(checked != null),
                    KeywordTagClickHandler(this),
                )
            }
        tags.submitList(cells, null)
        return tags
    }

    /** A one-button dialog (default confirm text when [confirm] is null); [onConfirm] runs on confirm. */
    private fun showDialog(title: String?, message: String?, confirm: String?, onConfirm: () -> Any?) =
        showOneButtonDialog(title = title, message = message, confirm = confirm, onConfirm = { onConfirm() })

    /** Shows [message] in a snackbar. */
    private fun showMessage(message: String) = showSnackbarMessage(message)

    /** The attached images (UploadPhotosLoop's name for [imageListModel]). */
    val attachImagesState get() = imageListModel

    /** How many more images may be attached (UploadPhotosLoop's name for [maxImageCount]). */
    val imageCountState get() = maxImageCount

    /**
     * Where UploadPhotosLoop runs each upload: the main thread, since the loop sets LiveData values
     * (compressing and the request are suspend calls that leave it themselves).
     */
    val workContext: kotlin.coroutines.CoroutineContext get() = kotlinx.coroutines.Dispatchers.Main

    /**
     * Back pressed while writing (BackPressHandler kind 10): asks before leaving; only the positive
     * button runs [onLeave]. Same leave-confirm texts as the receipt review screen (BackPressHandler kind 9).
     */
    fun showBackButtonAlert(onLeave: () -> Unit) {
        showTwoButtonDialog(
            message = resourceManager.getString(2132018896),
            confirm = resourceManager.getString(2132019313),
            cancel = resourceManager.getString(2132019315),
            onConfirm = onLeave,
        )
    }

    /** The event option rows the screen lists (rvEventOptions): [eventOptionCards]. */
    val eventOptionItems get() = eventOptionCards

    /** The evaluation cards the screen's carousel lists (rvEvaluation): [evaluationCards]. */
    val evaluationItems get() = evaluationCards

    /**
     * The screen's one-shot events (WriteReviewFragment observes it with ObserverAction kind 1):
     * [writeReviewCompleted], which carries the tag-card scrolls and the completions.
     */
    val anyEventChannel get() = writeReviewCompleted

    /**
     * The request's rating in stars (reviewRQ's starPoint halved, UiEventHandler kind 6), which the
     * rating bar shows (ObserverAction kind 2, as the other version's WriteReviewActionHandler kind 2
     * sets it): the form of an edited review shows its stars.
     */
    val stateValue get() = reservationTreatmentType

    /** The attached images the screen's photo list shows (ObserverAction kind 3): [imageListModel]. */
    val postIconUrl get() = imageListModel

    // No evidence beyond WriteReviewFragment.onViewCreated, which observes it (ObserverAction kind 4);
    // nothing in the tree posts it.
    val looperValue = MutableLiveData<Any?>()

    /**
     * The request's tip and contents (reviewRQ mapped by UiEventHandler kinds 8 and 7), which the screen
     * observes with EventAction kinds 1 and 0: WriteReviewTextBinder writes them into the tip and contents
     * inputs, so the form shows the review it edits (ActionCallback kind 7 fills reviewRQ from it).
     */
    val searchIconUrl get() = reviewTipIsVisible
    val actionIconUrl get() = reviewTip

    // What the write-review layout's binding (WriteReviewBinding) observes.
    /** Number of attached photos; the screen takes up to five. */
    val photoCount = imageListModel.map { it.size }

    /**
     * The upload button is enabled while the request passes the form's checks (WriteReviewValidator case 0:
     * contents within the input's length, an evaluation tag, a rating, the tip within its length).
     */
    val uploadEnabled get() = reservationTreatmentDate

    /** Text of the photo-review tooltip; none is set. No evidence beyond WriteReviewBinding. */
    val photoReviewTooltipText = MutableStateFlow<String?>(null)

    fun getViewType(): WriteReviewContent.WriteReviewViewType? = writeReviewContent.value?.option?.viewType

    // File names of the attached images
    fun getAttachedImageNames(): ArrayList<String>? =
        imageListModel.value?.mapTo(ArrayList()) { template ->
            URLUtil.guessFileName(template.image, null, null)
        }

    companion object {
        /**
         * Rebuilds the whole list. Only the tapped cell gets a new checked state, and every other
         * cell is copied. evaluationContents in reviewRQ is updated to match. A null request stays
         * null.
         */
        fun toggleTag(
            tags: DiffListManager,
            cell: ReviewEvaluationTagCell,
            viewModel: WriteReviewViewModel,
        ) {
            val cells = tags
                .currentList().map { it as ReviewEvaluationTagCell }
                .map { item ->
                    if (item.code == cell.code) {
                        val reviewRQ = viewModel.reviewRQ
                        val value = reviewRQ.value
                        reviewRQ.value = value?.let { rq ->
                            val isChecked = cell.isCheck.value == true
                            val evaluationContents = if (isChecked) {
                                // isChecked is read before the toggle. True means the tag is being
                                // unchecked, so its code is removed. If evaluationContents is
                                // null, the result is an empty list.
                                reviewRQ.value?.evaluationContents?.minus(cell.code) ?: emptyList()
                            } else {
                                reviewRQ.value?.evaluationContents?.plus(cell.code) ?: emptyList()
                            }
                            rq.copy(evaluationContents = evaluationContents)
                        }

                        // Creates a new LiveData rather than setting the old one, so the change
                        // reaches the view through the submitted list.
                        item.copy(isCheck = MutableLiveData(!(cell.isCheck.value ?: false)))
                    } else {
                        item.copy()
                    }
                }
            tags.submitList(cells, null)
        }
    }
}
