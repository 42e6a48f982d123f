/*
 * Backs the review detail screen. It builds a title bar whose text depends on a view type read
 * from saved state. It owns a diff-based adapter of review cards and exposes a one-shot bottom
 * sheet event. Card taps arrive through the ReviewCardActionListener callbacks, and each one
 * records an attribution event, launches a use case in viewModelScope, refreshes an adapter row or
 * navigates. Like, scrap and translate all check login first, so a signed-out user only gets
 * dismissDialog and no use case runs.
 */
package jalvitro.mobile.ui.screen.review.detail

import app.diff.DiffListAdapter

import android.content.Context

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import app.AppState
import app.PreferenceStore

import bottomsheet.BottomSheetEvent
import bottomsheet.BottomSheetOption

import androidx.core.os.bundleOf

import event.SingleLiveEvent

import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration
import jalvitro.mobile.domain.model.review.WriteReviewContent
import jalvitro.mobile.model.component.TitleBarModel
import jalvitro.mobile.ui.component.review.ReviewContentCard
import jalvitro.mobile.ui.screen.base.BaseViewModel

import kotlinx.coroutines.launch

import navigation.NavigationController
import navigation.NavigationRequest

import reaction.ReviewLikeUseCase

import resource.ResourceManager

import reviewcard.ReviewCardActionListener
import reviewcard.ReviewCardAdapterCallback

import routing.navigateTo

import usecase.DeleteReviewUseCase
import app.usecase.ReportMembersUseCase
import app.usecase.ReviewDetailUseCase
import usecase.ReviewScrapUseCase
import usecase.ReviewSourceContentUseCase

import web.navigateToWebUrl

class ReviewDetailViewModel(
        private val appContext: Context,
        private val reviewDetailUseCase: ReviewDetailUseCase,
        private val reportMembersUseCase: ReportMembersUseCase,
        private val deleteReviewUseCase: DeleteReviewUseCase,
        pref: PreferenceStore,
        private val appState: AppState,
        savedStateHandle: SavedStateHandle,
        private val reviewScrapUseCase: ReviewScrapUseCase,
        private val reviewLikeUseCase: ReviewLikeUseCase,
        private val reviewSourceContentUseCase: ReviewSourceContentUseCase,
        private val resourceManager: ResourceManager,
        private val webviewUrlConfiguration: WebviewUrlConfiguration
) : BaseViewModel(), ReviewCardActionListener {

    /**
     * This is null when the extra is absent. Only MY picks the first title string, so null and
     * every other type get the second one.
     */
    private val viewType: Constants.ReviewDetailViewType? = savedStateHandle.get<Constants.ReviewDetailViewType>("extra_detail_view_type")

    val titleBarModel: TitleBarModel = TitleBarModel().apply {
        init(title = resourceManager.getString(if (viewType == Constants.ReviewDetailViewType.MY) 2132018680 else 2132018558))
    }

    /**
     * The list starts empty, so removeCard finds no index and does nothing until cards are
     * submitted.
     */
    val cardList: DiffListAdapter = DiffListAdapter(ReviewCardAdapterCallback()).apply { submitList(emptyList(), null) }

    /**
     * Only onMoreClick writes to this event. Observers read the same object through bottomSheet.
     */
    private val bottomSheetLiveData: SingleLiveEvent<BottomSheetEvent?> = SingleLiveEvent()
    val bottomSheet: SingleLiveEvent<BottomSheetEvent?> = bottomSheetLiveData

    override fun onLikeClick(card: ReviewContentCard) {
        // The click is tracked before the login check, so it is recorded even when the user is
        // signed out.
        trackAttributionEvent(AttributionKeys.REVIEW_LikeReviewClick, card.reviewContent.commonReviewProperty, null, isInteraction = true)
        val loginRequiredState = createLoginRequiredState()
        if (!loginRequiredState.hasAccessToken) {
            dismissDialog()
            return
        }
        // The request asks for the opposite of the current state. A liked card sends false and an
        // unliked card sends true.
        val interaction = !card.likeScrapUiState.value.isLike
        viewModelScope.launch {
            reviewLikeUseCase(card.reviewContent.id, interaction)
        }
    }

    override fun onScrapClick(card: ReviewContentCard) {
        trackAttributionEvent(AttributionKeys.REVIEW_ScrapReviewClick, card.reviewContent.commonReviewProperty, null, isInteraction = true)
        val loginRequiredState = createLoginRequiredState()
        if (!loginRequiredState.hasAccessToken) {
            dismissDialog()
            return
        }
        // This follows the same toggle rule as likes. A scrapped card sends false to remove the
        // scrap.
        val interaction = !card.likeScrapUiState.value.isScrap
        viewModelScope.launch {
            reviewScrapUseCase(card.reviewContent.id, interaction)
        }
    }

    override fun onTranslateClick(card: ReviewContentCard) {
        val loginRequiredState = createLoginRequiredState()
        if (!loginRequiredState.hasAccessToken) {
            dismissDialog()
            return
        }
        // Login is checked before this gate, so a signed-out tap is dismissed even when the
        // translate UI is hidden.
        if (!card.isShowTranslateUi()) {
            return
        }
        viewModelScope.launch {
            reviewSourceContentUseCase(card.reviewContent.id)
        }
    }

    override fun onEventClick(item: ReviewContentCard) {
        val salesEventTemplate = item.reviewContent.salesEvent
        // Only an event flagged trash stops here. A null salesEvent passes, and the URL then uses
        // id -1.
        if (salesEventTemplate != null && salesEventTemplate.trash) {
            showErrorMessage(appContext)
            return
        }
        val reviewSalesEventProperty = item.reviewContent
        val queries = reviewSalesEventProperty.eventQueryParams()
        val url = webviewUrlConfiguration.getWebFrontUrl().eventDetailMobile(reviewSalesEventProperty.salesEvent?.id ?: -1L)
        navigateToWebUrl(url, queryParams = queries)
    }

    override fun onExpandClick(item: ReviewContentCard) {
        // The row is refreshed only when expandReviewCard returns true.
        if (item.expandReviewCard()) {
            removeCard(item)
        }
    }

    // Refreshes the adapter row that holds the given card, if it is in the list.
    fun removeCard(card: ReviewContentCard) {
        // Cards are matched with ==, so if two cards are equal only the first matching row is
        // refreshed.
        val index = cardList.currentList.indexOfFirst { it == card }
        if (index > -1) {
            cardList.notifyItem(index)
        }
    }

    override fun onHospitalClick(item: ReviewContentCard) {
        if (!item.isClickableHospital()) return
        // A card without a hospital that still passes isClickableHospital opens the page for id
        // -1.
        val url = webviewUrlConfiguration.getWebFrontUrl().hospitalDetail(item.reviewContent.hospital?.id ?: -1L)
        navigateToWebUrl(url)
    }

    override fun onReportClick(position: Int, reviewContentCard: ReviewContentCard) {
        reviewContentCard.toggleShowReportContent()
        // The given position is used directly and never looked up, so it must be the card's
        // current row.
        cardList.notifyItem(position)
    }

    override fun onModifyClick(card: ReviewContentCard) {
        val reviewContent = card.reviewContent
        // This keeps only the products from the review's own sales event. For example, products
        // with event ids 5, 5 and 7 on event 5 give two name and price pairs. If salesProducts is
        // null, the result is null.
        val nameInfoData = reviewContent.salesProducts?.filter { it.salesEventId == reviewContent.salesEvent?.id }?.map { Pair(it.name, it.price) }
        val writeReviewContent = reviewContent.run {
            // salesEventId is filled from the review id, and saleEventNoId from the event id, or
            // -1 when there is no event. Each image URL gets the app version appended as a query,
            // so "a.jpg" with version 3 becomes "a.jpg?3".
            WriteReviewContent(requiredContent = WriteReviewContent.WriteReviewRequiredContents(
                    salesEventId = this.id,
                    saleEventNoId = this.salesEvent?.id ?: -1,
                    changeEventName = this.salesEvent?.name ?: "",
                    thumbnailImage = this.salesEvent?.thumbnailImage,
                    hospitalName = this.hospital?.name ?: "",
                    salesProductsId = this.salesProducts?.map { it.id } ?: emptyList(),
            ), additionalContents = WriteReviewContent.WriteReviewAdditionalContents(
                    nameInfoData = nameInfoData, //시술 이름과 가격
                    grade = rating, //별점
                    answerTypeList = evaluationContentTypeList, //카테고리 요약
                    reviewDetail = reviewContents, //후기 작성
                    reviewAdvice = tip, //후기 팁
                    saveImage = images.map { resImage -> resImage.image + "?${appState.version}" }, //이미지
                    treatmentDate = reviewEvent.treatmentDate,
                    writeReviewViewType = WriteReviewContent.WriteReviewViewType.MODIFY,
                    ref = ref
            ))
        }
        // This is tracked after the payload is built, right before navigation.
        trackAttributionEvent(AttributionKeys.MY_ModifyMyReviewClick, isInteraction = false)
        // bundleOf throws IllegalArgumentException for value types a Bundle cannot hold, so
        // WriteReviewContent must be storable in a Bundle.
        NavigationController.navigate(NavigationRequest(2131361962, bundleOf(Pair("extra_review_item", writeReviewContent))))
    }

    override fun onDeleteClick(card: ReviewContentCard) {
        // The tap is tracked before confirmation, so it is recorded even when the user cancels.
        trackAttributionEvent(AttributionKeys.MY_DeleteMyReviewClick, isInteraction = false)
        showConfirmDialogFromModel(
            content = resourceManager.getString(2132018559),
            positiveText = resourceManager.getString(2132017485),
            negativeText = resourceManager.getString(2132017467),
            positiveFun = {
                viewModelScope.launch {
                    // The delete runs only from the positive button. The negative button does
                    // nothing.
                    deleteReviewUseCase(card.reviewContent.id)
                }
            },
            negativeFun = {})
    }

    override fun onImageClick(position: Int, card: ReviewContentCard) {
        // Tapping an image on a collapsed card expands the card and does not open the viewer.
        if (card.isExpanded.value) {
            val images = card.reviewContent.images
            // The tapped position becomes the selected index. The images are copied into an
            // ArrayList for the bundle, and a null image list is passed as a null extra.
            navigateTo(
                2131361930,
                bundleOf(Pair("extra_select_index", position), Pair("extra_images", images?.let { ArrayList(it) })),
                NavigationController
            )
        } else {
            card.expandReviewCard()
        }
    }

    override fun onMoreClick(item: ReviewContentCard) {
        // Position -1 marks an event that is not tied to an adapter row.
        bottomSheetLiveData.value = BottomSheetEvent(BottomSheetOption.OPTION_BOTTOM_SHEET, position = -1, item = item)
        // Cleared right away so the event is delivered only once.
        bottomSheetLiveData.value = null
    }
}
