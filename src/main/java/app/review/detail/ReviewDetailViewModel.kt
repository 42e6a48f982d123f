/*
 * Backs a review detail screen that shows review cards in a diff-driven list and handles the
 * clicks on each card. Most handlers log an attribution event first, check sign-in where the
 * action needs it, then do one of four things: change the card's state and redraw its row, post a
 * navigation MoveAction through EventBus, open a web page, or launch a helper coroutine in
 * viewModelScope that is given this view model. loadDetail remembers the requested id so that
 * reload and refresh can repeat the load. The helpers reach back through pointHolder,
 * eventLiveData and logEvent. One-shot events go through actionChannel, which is cleared right
 * after each value is set.
 */
package app.review.detail
import app.ui.logAttributionEvent
import jalvitro.mobile.domain.model.PayloadReviewContentMap
import app.ui.binding.ImageClickDelegate
import jalvitro.mobile.domain.attribution.AttributionProperties as EventProperties
import jalvitro.mobile.domain.attribution.ExceptBrazeEventProperty
import jalvitro.mobile.R

import android.content.Context
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.common.LocalizedStringResolver
import app.deeplink.AppNavigator
import app.dialog.EventBus
import app.dialog.MoveAction
import app.imagepicker.ThrottledLiveData
import app.list.DiffListManager
import app.remoteconfig.ApplicationStateManager
import app.remoteconfig.UserSession
import app.review.action.ReviewActionUseCase
import app.review.listener.ItemClickListener
import app.review.listener.ReviewDiffCallback
import app.scope.AppScope as ReviewScrapUseCase
import app.ui.AppViewModel
import app.ui.actions.ReviewAction
import app.ui.actions.ReviewSingleEvent
import app.usecase.ReportMembersUseCase
import app.usecase.ReviewDetailUseCase
import app.usecase.ReviewOriginalContentUseCase
import dagger.hilt.android.qualifiers.ApplicationContext
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.attribution.TranslationProperty
import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration
import jalvitro.mobile.domain.model.review.WriteReviewContent
import jalvitro.mobile.domain.model.template.SalesProductTemplate
import jalvitro.mobile.model.component.TitleBarModel
import jalvitro.mobile.ui.component.review.ReviewContentCard
import javax.inject.Inject
import kotlinx.coroutines.launch

class ReviewDetailViewModel @Inject constructor(
    @ApplicationContext
    val appContext: Context,
    val reviewDetailUseCase: ReviewDetailUseCase,
    val reportMembersUseCase: ReportMembersUseCase,
    val deleteReviewUseCase: ReviewActionUseCase,
    pref: UserSession,
    val appState: ApplicationStateManager,
    savedStateHandle: SavedStateHandle,
    val reviewScrapUseCase: ReviewScrapUseCase,
    val reviewLikeUseCase: ImageClickDelegate,
    private val reviewSourceContentUseCase: ReviewOriginalContentUseCase,
    val resourceManager: LocalizedStringResolver,
    private val webviewUrlConfiguration: WebviewUrlConfiguration,
) : AppViewModel(), ItemClickListener {

    /**
     * Read from saved state, so it is null when the screen was opened without this extra.
     */
    val viewType: Constants.ReviewDetailViewType? = savedStateHandle["extra_detail_view_type"]

    /**
     * The title is the "my review" string only for MY; any other type, or null, gets the detail
     * title.
     */
    val titleBarModel: TitleBarModel = TitleBarModel().apply {
        init(
            title = resourceManager.getString(if (viewType == Constants.ReviewDetailViewType.MY) R.string.my_page_review else R.string.my_page_review_detail),
        )
    }
    val reviewContentList: DiffListManager = DiffListManager(ReviewDiffCallback())

    init {
        // The list starts empty, so observers have a list before loadDetail fills it.
        reviewContentList.submitList(emptyList(), null)
    }

    /**
     * The same object is exposed as both actions and eventLiveData.
     */
    private val actionChannel = ThrottledLiveData<ReviewSingleEvent>()
    val actions = actionChannel

    // Redraws the row of the given card if it is in the list.
    private fun removeCard(card: ReviewContentCard) {
        // Matching uses equals, and indexOfFirst returns -1 when there is no match, so a card that
        // has left the list is ignored.
        val index = reviewContentList.currentList().indexOfFirst { it == card }
        if (index > -1) {
            reviewContentList.scheduleSubmit(index)
        }
    }

    override fun onLikeClick(card: ReviewContentCard) {
        logAttributionEvent(
            key = AttributionKeys.REVIEW_LikeReviewClick,
            property = card.reviewContent.commonReviewProperty,
            null,
            userRequired = true,
        )

        // The click is logged before this check, so signed-out taps are recorded too, and then
        // only the login prompt is shown.
        if (!createLoginRequiredState().hasAccessToken) {
            showDefaultLoginType()
            return
        }
        // The target state is the opposite of what the card shows now. It is read before
        // launching, and the updater receives it as a fixed value.
        val isLike = !card.likeScrapUiState.value.isLike
        viewModelScope.launch {
            ReviewLikeUpdater(this@ReviewDetailViewModel, card, isLike).run()
        }
    }

    override fun onHospitalClick(item: ReviewContentCard) {
        // A missing hospital id becomes -1L in the URL.
        if (!item.isClickableHospital()) return
        AppNavigator.openWebPage(
            url = webviewUrlConfiguration.webFrontUrl.hospitalDetail(item.reviewContent.hospital?.id ?: -1L),
        )
    }

    override fun onReportContentToggle(index: Int, reviewContentCard: ReviewContentCard) {
        // The caller's index must be this card's row, because only that row is resubmitted.
        reviewContentCard.toggleShowReportContent()
        reviewContentList.scheduleSubmit(index)
    }

    fun onModifyReviewClick(card: ReviewContentCard) {
        val reviewContent = card.reviewContent

        // Keeps only products whose salesEventId equals the review's event id, as (name, price as
        // Long) pairs. The result is null when salesProducts is null.
        val productInfo = reviewContent.salesProducts
            ?.filter { selectedProduct -> reviewContent.salesEvent?.id == selectedProduct.salesEventId }
            ?.map { selectedProduct -> selectedProduct.name to selectedProduct.price.toLong() }

        val writeReviewContent = with(card) {
            // A missing event or hospital falls back to -1L or "" so the required contents can
            // always be built.
            val requiredContent = WriteReviewContent.WriteReviewRequiredContents(
                reviewId = reviewContent.id,
                eventId = reviewContent.salesEvent?.id ?: -1L,
                eventName = reviewContent.salesEvent?.name ?: "",
                eventImage = reviewContent.salesEvent?.thumbnailImage,
                hospitalName = reviewContent.hospital?.name ?: "",
                eventProductIds = reviewContent.salesProducts?.map(SalesProductTemplate::id).orEmpty(),
            )

            // Adds the app's image cache key as a query, for example "a.jpg" with key 7 becomes
            // "a.jpg?7".
            val reviewImageStrings = reviewContent.images.map { image -> image.image + "?${appState.imageCacheKey}" }

            val additionalContent = WriteReviewContent.WriteReviewAdditionalContents(
                eventOptions = productInfo,
                starPoint = reviewContent.rating,
                evaluationContents = reviewContent.evaluationContentTypeList,
                contents = reviewContent.reviewContents,
                tip = reviewContent.tip,
                attachImages = reviewImageStrings,
                useAt = reviewContent.reviewEvent.treatmentDate,
                viewType = WriteReviewContent.WriteReviewViewType.MODIFY,
                ref = reviewContent.ref,
            )
            // Sent to the write screen in MODIFY mode under "extra_review_item".
            WriteReviewContent(require = requiredContent, option = additionalContent)
        }

        logAttributionEvent(key = AttributionKeys.MY_ModifyMyReviewClick, userRequired = false)
        EventBus.post(
            MoveAction(
                actionId = R.id.action_to_write_review,
                bundle = bundleOf("extra_review_item" to writeReviewContent),
            ),
        )
    }

    fun onDeleteClick(card: ReviewContentCard) {
        logAttributionEvent(key = AttributionKeys.MY_DeleteMyReviewClick, userRequired = false)
        // The delete request starts only from onConfirm, and cancelling does nothing.
        showTwoButtonDialog(
            message = resourceManager.getString(R.string.write_review_delete_message),
            cancel = resourceManager.getString(R.string.write_review_cancel),
            confirm = resourceManager.getString(R.string.review_delete),
            onConfirm = { viewModelScope.launch { ReviewDeleter(this@ReviewDetailViewModel, card).run() } },
            onCancel = {},
        )
    }

    override fun onTranslateClick(card: ReviewContentCard) {
        // The sign-in check comes before the translate-UI check, so signed-out users see the login
        // prompt even on cards without translation.
        if (!createLoginRequiredState().hasAccessToken) {
            showDefaultLoginType()
            return
        }
        if (!card.isShowTranslateUi()) return

        viewModelScope.launch {
            // The original text is fetched only once per card. If the request fails or returns
            // another type, the coroutine ends without toggling the mode.
            if (!card.hasOriginalContents()) {
                val originalContent = reviewSourceContentUseCase.getReviewOriginalContent(
                    reviewId = card.reviewContent.id,
                ).getOrNull() as PayloadReviewContentMap? ?: return@launch

                card.updateOriginalReview(originalContent.contents, originalContent.tip)
            }
            // The row is redrawn only when toggleTranslationMode reports a change.
            if (card.toggleTranslationMode()) {
                removeCard(card)
            }
            // Checked after the toggle, so the event reflects the card's new state.
            if (card.reviewContent.isTranslationContents) {
                logAttributionEvent(
                    key = AttributionKeys.REVIEW_ViewTranslationClick,
                    property = TranslationProperty(card.translationPropertyType),
                    userRequired = false,
                )
            }
        }
    }

    override fun onScrapClick(card: ReviewContentCard) {
        logAttributionEvent(
            key = AttributionKeys.REVIEW_ScrapReviewClick,
            property = card.reviewContent.commonReviewProperty,
            null,
            userRequired = true,
        )
        if (!createLoginRequiredState().hasAccessToken) {
            showDefaultLoginType()
            return
        }
        // Same pattern as onLikeClick: log, require sign-in, then send the opposite of the current
        // scrap state.
        val isScrapped = !card.likeScrapUiState.value.isScrap
        viewModelScope.launch {
            ReviewScrapUpdater(this@ReviewDetailViewModel, card, isScrapped).run()
        }
    }

    override fun onSalesEventClick(item: ReviewContentCard) {
        // A trashed event shows the default error instead of opening. A missing event opens with
        // id -1L.
        if (item.reviewContent.salesEvent?.trash == true) {
            showDefaultError(appContext)
        } else {
            AppNavigator.openWebPage(
                url = webviewUrlConfiguration.webFrontUrl.eventDetailMobile(item.reviewContent.salesEvent?.id ?: -1L),
                extraParam = item.reviewContent.eventQueryParams(),
            )
        }
    }

    override fun onPhotoClick(index: Int, card: ReviewContentCard) {
        // The first tap on a collapsed card only expands it. Once it is expanded, a tap opens the
        // image viewer at the tapped index.
        if (card.isExpanded.value) {
            val images = card.reviewContent.images
            EventBus.post(
                MoveAction(
                    actionId = R.id.action_to_image_viewer,
                    bundle = bundleOf(
                        "extra_select_index" to index,
                        "extra_images" to images?.let { ArrayList(it) },
                    ),
                ),
            )
        } else {
            // The return value is not used here, so the row is not resubmitted as it is in
            // onExpandClick.
            card.expandReviewCard()
        }
    }

    fun onExpandClick(item: ReviewContentCard) {
        // The row is resubmitted only when expandReviewCard returns true.
        if (item.expandReviewCard()) {
            removeCard(item)
        }
    }

    fun onOptionClick(item: ReviewContentCard) {
        // Position -1 because the bottom sheet is tied to the card value rather than to a row.
        actionChannel.setValue(ReviewSingleEvent(type = ReviewAction.OPTION_BOTTOM_SHEET, position = -1, value = item))
        // Clears the value straight after setting it, so the channel does not keep holding the
        // option event.
        actionChannel.setValue(null)
    }

    // The detail screen shows one card: hiding and impressions have nothing to do here.
    override fun onItemHide(item: ReviewContentCard) {
    }

    override fun onItemImpression(item: ReviewContentCard) {
    }

    /**
     * A generic item action is handled as an expand.
     */
    override fun onItemAction(item: ReviewContentCard) = onExpandClick(item)

    /**
     * The card's more button opens the same option sheet as onOptionClick.
     */
    override fun onCardMoreClick(item: ReviewContentCard) = onOptionClick(item)

    /** Logs [key]; [userRequired] marks a user action and sends the event to Braze too. */
    private fun logAttributionEvent(
        key: AttributionKeys,
        property: EventProperties? = null,
        exceptBraze: ExceptBrazeEventProperty? = null,
        userRequired: Boolean = true,
    ) = logAttributionEvent(key, property, exceptBraze, userRequired, false)

    /**
     * Signed-out paths all use showLoginRequired through this one method.
     */
    private fun showDefaultLoginType() = showLoginRequired()

    /**
     * Gives this wrapper its own JVM method name next to the Context extension it calls.
     */
    @JvmName("showDefaultErrorIn")
    private fun showDefaultError(context: Context) = context.showDefaultError()

    /** Same as [logAttributionEvent], for the request helpers of this screen (ReviewDeleter). */
    fun logEvent(key: AttributionKeys, property: EventProperties?, exceptBraze: ExceptBrazeEventProperty?, userRequired: Boolean) =
        logAttributionEvent(key, property, exceptBraze, userRequired, false)

    /** Where the loaded review's like point comes from (ReviewDetailLoader). */
    val pointHolder get() = appState

    /** The single events the screen observes, under the name CallbackDispatcher reads. */
    val eventLiveData get() = actionChannel

    /** Id of the review last asked for by [loadDetail]; [reload] loads it again. */
    private var detailReviewId: Long? = null

    /** Loads the review [id] into [reviewContentList] (ReviewDetailFragment). */
    fun loadDetail(id: Long) {
        // The id is stored before the launch, so reload works even while this load is still
        // running.
        detailReviewId = id
        viewModelScope.launch { ReviewDetailLoader(this@ReviewDetailViewModel, id).run() }
    }

    /** Loads the current review again; nothing happens before the first [loadDetail]. */
    fun reload() {
        // Each call starts a new loader coroutine; it does not wait for an earlier one.
        detailReviewId?.let { loadDetail(it) }
    }

    /** Reloads the review after a report (ReviewReportSubmitter): the same as [reload]. */
    fun refresh() = reload()

    /** Logs [key] with no properties, for signed-in and signed-out users alike. */
    fun logEvent(key: AttributionKeys) = logEvent(key, null, null, false)
}
