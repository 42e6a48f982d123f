/*
 * Models one review card in a bound list: it turns a ReviewContent into formatted resources and
 * show/hide checks for the layout, and keeps the card's changing UI state in StateFlows
 * (expansion, reveal of reported content, translation mode with its body, tip and message,
 * like/scrap stats, tooltip hiding). Translation state is built once at construction and is
 * rebuilt only by toggleTranslationMode, so text written by updateOriginalReview shows up only on
 * the next toggle. Like and scrap results come back through updateReviewLike and
 * updateReviewScrap. The companion builds whole card lists through ReviewCardFactory, and lazily
 * builds each card's nested image and keyword lists as DiffListManagers. areItemsTheSame and
 * areContentsTheSame supply the diff rules.
 */
package jalvitro.mobile.ui.component.review

import binding.BindableItem
import app.links.HyperLinks
import app.list.DiffListManager
import timber.log.Timber as Logger
import app.review.listener.ItemClickListener
import app.review.listener.TranslationResouce as TranslationResource
import app.review.listener.TranslationUiState
import app.logging.Logger2 as EventTracker

import androidx.annotation.Keep
import androidx.recyclerview.widget.RecyclerView

import jalvitro.mobile.R
import jalvitro.mobile.domain.attribution.TranslationPropertyType
import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.domain.model.enums.MemberSexType
import jalvitro.mobile.domain.model.enums.MemberSkinType
import jalvitro.mobile.domain.model.enums.SearchAgeRange
import jalvitro.mobile.domain.model.enums.SortType
import jalvitro.mobile.domain.model.enums.TreatmentEvaluationContentType
import jalvitro.mobile.domain.model.review.ApproveStatusType
import jalvitro.mobile.domain.model.review.ReviewContent
import jalvitro.mobile.domain.model.template.TextTemplate
import jalvitro.mobile.domain.model.ui.auth.LoginRequiredState
import jalvitro.mobile.domain.model.ui.resources.FormatResources
import jalvitro.mobile.model.common.HashDiffItemCallback
import jalvitro.mobile.ui.bottomsheet.list.ListBottomSheetItem

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Being a data class, equals and hashCode cover only the constructor properties (including the
 * pool and listener), never the StateFlow fields declared in the body; content diffing goes
 * through areContentsTheSame instead.
 */
@Keep
data class ReviewContentCard(
    val parentId: Long = -1L,
    val reviewContent: ReviewContent,
    val recycledViewPool: RecyclerView.RecycledViewPool,
    val loginRequiredState: LoginRequiredState,
    private val expandDefault: Boolean,
    private val isVisibleTooltip: Boolean,
    private val reviewLikePoint: String,
    private val appLocaleLanguage: String,
    val click: ItemClickListener? = null
) : BindableItem {

    /**
     * Starts false, so a reported review starts hidden (see isHideReportedReview) until
     * toggleShowReportContent flips it.
     */
    private val _isReportedContentExpanded = MutableStateFlow(false)
    val isReportedContentExpanded: StateFlow<Boolean> = _isReportedContentExpanded.asStateFlow()

    /**
     * The starting mode equals isTranslationContents: a review that carries translated text opens
     * in translated mode, and any other opens with mode false and its own text. The helpers read
     * only reviewContent, a constructor property that is already set when this initializer runs.
     */
    private val _translationUiState = MutableStateFlow(
        TranslationUiState(
            isTranslationMode = reviewContent.isTranslationContents,
            reviewContentsBody = getReviewContentsString(reviewContent.isTranslationContents),
            reviewTip = getReviewTipString(reviewContent.isTranslationContents),
            translationMessage = getTranslationMessage(reviewContent.isTranslationContents)
        )
    )

    val translationUiState: StateFlow<TranslationUiState> = _translationUiState.asStateFlow()

    /**
     * Seeded from the review's stats; later updates replace the copy held in this flow and do not
     * write back into reviewContent.likeScrap.
     */
    private val _likeScrapUiState = MutableStateFlow(
        reviewContent.likeScrap
    )

    val likeScrapUiState: StateFlow<ReviewContent.ReviewSocialStat> = _likeScrapUiState.asStateFlow()

    private val _hideTooltip = MutableStateFlow(false)
    val hideTooltip: StateFlow<Boolean> = _hideTooltip.asStateFlow()

    /**
     * Seeded from expandDefault; every update in this class sets it to true, so nothing here
     * collapses a card again.
     */
    private val _isExpanded = MutableStateFlow(expandDefault)
    val isExpanded: StateFlow<Boolean> = _isExpanded.asStateFlow()

    /**
     * Built on first access; the card passes itself so each image cell's callback is tied to this
     * card.
     */
    val imageStatesSubmittable: DiffListManager by lazy {
        createImageStates(this)
    }

    val keywordsStatesSubmittable: DiffListManager by lazy {
        createKeywordsStates(this)
    }

    /**
     * Untranslated reviews always give their own contents. For translated ones, mode false gives
     * originalReviewContents when set, mode true gives reviewContents, and mode false with no
     * original gives "". Example: translated review, mode false, original still null → "".
     */
    private fun getReviewContentsString(isTranslationMode: Boolean): String {
        return if (!reviewContent.isTranslationContents) {
            reviewContent.reviewContents.trim()
        } else if (!isTranslationMode && reviewContent.originalReviewContents != null) {
            reviewContent.originalReviewContents!!.trim()
        } else if (isTranslationMode) {
            reviewContent.reviewContents.trim()
        } else {
            ""
        }
    }

    /**
     * Same branching as the body, but untranslated reviews fall back to "" for a null tip, and
     * translated mode also needs a non-null tip.
     */
    private fun getReviewTipString(isTranslationMode: Boolean): String {
        return if (!reviewContent.isTranslationContents) {
            reviewContent.tip?.trim() ?: ""
        } else if (isTranslationMode && reviewContent.tip != null) {
            reviewContent.tip!!.trim()
        } else if (!isTranslationMode && reviewContent.originalReviewTip != null) {
            reviewContent.originalReviewTip!!.trim()
        } else {
            ""
        }
    }

    /**
     * Picks a resource id and link from the pair (isTranslationContents, mode); untranslated
     * reviews take the third branch whatever the mode, sharing the second branch's resource id
     * with a different link.
     */
    private fun getTranslationMessage(isTranslationMode: Boolean): TranslationResource {
        return if (reviewContent.isTranslationContents && isTranslationMode) {
            TranslationResource(2131231632, HyperLinks.primaryLink)
        } else if (reviewContent.isTranslationContents && !isTranslationMode) {
            TranslationResource(2131231633, HyperLinks.secondaryLink)
        } else {
            TranslationResource(2131231633, HyperLinks.tertiaryLink)
        }
    }

    /**
     * A member id of zero or below never counts as the owner, so logged-out states never see their
     * own-review options.
     */
    private val isMyReview: Boolean
        get() = loginRequiredState.memberId > 0L && reviewContent.reviewerId == loginRequiredState.memberId

    fun badgeResource(): FormatResources {
        return FormatResources(
            stringResourceId = reviewContent.status?.stringResId
        )
    }

    override fun bindingVariableId(): Int = 38

    override fun getModelId(): Long?
        = null

    override fun layoutId(): Int = 2131558769

    override fun requireExecutePendingBindings(): Boolean = false

    /** Expands the card and returns whether it was collapsed before. */
    fun expandReviewCard(): Boolean {
        // Read before the update, so the result reports the state the card was in when called.
        val wasCollapsed = !isExpanded.value
        _isExpanded.update { _ -> true }
        return wasCollapsed
    }

    fun evaluationResource(): FormatResources = FormatResources(
        stringResourceId = reviewContent.evaluationContentType?.stringResId
    )

    fun reviewTypeResource(): FormatResources {
        return FormatResources(
            stringResourceId = reviewContent.reviewType.stringResId
        )
    }

    /**
     * Builds a fresh list on every read, in age, sex, skin-type order, leaving out NONE values;
     * e.g. age set, sex set, skin NONE → two entries.
     */
    val memberInfo: List<Int>
        get() = mutableListOf<Int>().apply {
            if (reviewContent.age != SearchAgeRange.NONE) {
                add(reviewContent.age.stringResId)
            }
            if (reviewContent.sex != MemberSexType.NONE) {
                add(reviewContent.sex.stringResId)
            }
            if (reviewContent.skinType != MemberSkinType.NONE) {
                add(reviewContent.skinType.stringResId)
            }
        }

    /**
     * Pairs point_value_desc with reviewLikePoint as the formatted value.
     */
    val pointStringResource: FormatResources
        get() {
            return FormatResources(
                stringResourceId = R.string.point_value_desc,
                formattedString = reviewLikePoint
            )
        }

    fun isReported(): Boolean {
        return reviewContent.report
    }

    /**
     * Hidden only while reported and not revealed; toggleShowReportContent changes the second
     * part.
     */
    fun isHideReportedReview(): Boolean {
        return isReported() && !isReportedContentExpanded.value
    }

    val tagsList: List<TreatmentEvaluationContentType>
        get() = reviewContent.evaluationContentTypeList

    /**
     * When hospitalComment is null both sides are null and equal, so this is false; otherwise true
     * when the comment's two timestamps differ in the MY detail view.
     */
    fun isShowModifiedHospitalComment(): Boolean {
        return reviewContent.detailViewType == Constants.ReviewDetailViewType.MY &&
            reviewContent.hospitalComment?.createdAt != reviewContent.hospitalComment?.updatedAt
    }

    fun isScrapState(): Boolean {
        return likeScrapUiState.value.isScrap
    }

    fun isLikeState(): Boolean {
        return likeScrapUiState.value.isLike
    }

    /**
     * Either a positive event id or any hospital object is enough.
     */
    fun isShowTreatmentEvent(): Boolean {
        return reviewContent.reviewEvent.treatmentEventId > 0L || reviewContent.hospital != null
    }

    fun isClickableHospital(): Boolean {
        // Comparing with true makes a missing hospital count as not clickable.
        return reviewContent.hospital?.view == true
    }

    /**
     * Needs both the construction flag (set per card by the factory) and hideTooltip() not yet
     * called.
     */
    fun isShowPointTooltip(): Boolean {
        return hideTooltip.value.not() && isVisibleTooltip
    }

    /**
     * The badge appears only in the MY detail view and only for the PENDING, PAUSED and HIDDEN
     * statuses.
     */
    fun visibleBadge(): Boolean {
        return reviewContent.detailViewType == Constants.ReviewDetailViewType.MY &&
            (
                reviewContent.status == ApproveStatusType.PENDING ||
                    reviewContent.status == ApproveStatusType.PAUSED
                ||
                    reviewContent.status == ApproveStatusType.HIDDEN
                )
    }

    /**
     * Checks the raw reviewContent.tip, not the tip held in translationUiState, and needs the card
     * expanded.
     */
    fun isShowTip(): Boolean {
        return isExpanded.value && reviewContent.tip != null && reviewContent.tip!!.isNotEmpty()
    }

    /**
     * Own reviews get only the item with id 3000; others get reportItem (1000) and hideItem
     * (2000), dropping reportItem once the review is already reported.
     */
    fun makeReviewOptionListItems(): List<ListBottomSheetItem> {
        return if (isMyReview) {
            listOf(ListBottomSheetItem(3000L, 2132018802, null, type = SortType.MUCH_ORDERS))
        } else {
            val reportItem = ListBottomSheetItem(1000L, 2132018804, 2132018803, type = SortType.MUCH_ORDERS)
            val hideItem = ListBottomSheetItem(2000L, 2132018801, 2132018800, type = SortType.MUCH_ORDERS)
            if (reviewContent.report) listOf(hideItem) else listOf(reportItem, hideItem)
        }
    }

    /**
     * Returns a lambda; the listener is called only when it runs, and a null listener makes it
     * yield null.
     */
    fun onClickLike(): () -> Unit? = { click?.onClickLike(this) }

    fun onClickScrap(): () -> Unit? = { click?.onClickScrap(this) }

    fun toggleTranslationMode(): Boolean {
        // Expands first so the newly chosen text is visible; the return value tells the caller
        // whether the card was collapsed.
        val show = expandReviewCard()
        // The new mode comes from the current state, and body, tip and message are all rebuilt
        // from it so they cannot disagree.
        val newMode = !_translationUiState.value.isTranslationMode
        _translationUiState.update { translateReviewUiState ->
            translateReviewUiState.copy(
                isTranslationMode = newMode,
                reviewContentsBody = getReviewContentsString(newMode),
                reviewTip = getReviewTipString(newMode),
                translationMessage = getTranslationMessage(newMode)
            )
        }

        return show
    }

    fun toggleShowReportContent() {
        // Flips the reveal and forces expansion so revealed content is shown in full.
        _isReportedContentExpanded.update { !it }
        _isExpanded.update { true }
    }

    /**
     * Writes into the shared ReviewContent object; a null reviewTip clears originalReviewTip.
     * translationUiState is not rebuilt here.
     */
    fun updateOriginalReview(reviewContent: TextTemplate, reviewTip: TextTemplate?) {
        this.reviewContent.originalReviewContents = reviewContent.value
        this.reviewContent.originalReviewTip = reviewTip?.value
    }

    /**
     * Only success == true changes anything: isLike takes updateLike and the count moves from the
     * previous isLike (liked → minus one, not liked → plus one). Example: not liked, count 4,
     * success true, updateLike true → liked, 5. With false or null the same values are written
     * back.
     */
    fun updateReviewLike(updateLike: Boolean, success: Boolean?) {
        val like = likeScrapUiState.value.isLike
        val currentLike = if (success == true) updateLike else like
        val currentLikeCount =
            if (success == true) {
                if (like) {
                    likeScrapUiState.value.likeCount.minus(1)
                } else {
                    likeScrapUiState.value.likeCount.plus(1)
                }
            } else {
                likeScrapUiState.value.likeCount
            }

        Logger.tag("ReviewLottie:Like:result")
        EventTracker.d()

        _likeScrapUiState.update {
            it.copy(
                isLike = currentLike,
                likeCount = currentLikeCount
            )
        }
    }

    /**
     * Same rule as updateReviewLike, applied to isScrap and scrapCount.
     */
    fun updateReviewScrap(updateScrap: Boolean, success: Boolean?) {
        val scrap = likeScrapUiState.value.isScrap
        val currentScrap = if (success == true) updateScrap else scrap
        val currentScrapCount =
            if (success == true) {
                if (scrap) {
                    likeScrapUiState.value.scrapCount.minus(1)
                } else {
                    likeScrapUiState.value.scrapCount.plus(1)
                }
            } else {
                likeScrapUiState.value.scrapCount
            }

        Logger.tag("ReviewLottie:Scrap:result")
        EventTracker.d()

        _likeScrapUiState.update {
            it.copy(
                isScrap = currentScrap,
                scrapCount = currentScrapCount
            )
        }
    }

    /**
     * Follows the current translation mode, so it changes after each toggleTranslationMode.
     */
    val translationPropertyType: String
        get() {
            return if (translationUiState.value.isTranslationMode) {
                TranslationPropertyType.TRANSLATED.value
            } else {
                TranslationPropertyType.ORIGINAL.value
            }
        }

    fun displayNickname(): String {
        return reviewContent.nickName
    }

    /**
     * Both null and empty count as no original.
     */
    fun hasOriginalContents(): Boolean {
        return !reviewContent.originalReviewContents.isNullOrEmpty()
    }

    /**
     * Case-insensitive language comparison: app "en" and content "EN" hide the translate UI, as do
     * a null or empty content language.
     */
    fun isShowTranslateUi(): Boolean {
        return reviewContent.contentsLanguage != null &&
            reviewContent.contentsLanguage!!.isNotEmpty() &&
            !appLocaleLanguage.equals(reviewContent.contentsLanguage, true)
    }

    /**
     * One-way; nothing in this class shows the tooltip again.
     */
    fun hideTooltip() {
        _hideTooltip.update {
            true
        }
    }

    /**
     * Two cards are the same item when their reviews share an id, whatever their UI state.
     */
    fun areItemsTheSame(diff: ReviewContentCard): Boolean {
        return reviewContent.id == diff.reviewContent.id
    }

    /**
     * Compares the review, expansion, login state and translation mode only; like/scrap stats,
     * reported-content reveal and tooltip state differences do not count as changed content.
     */
    fun areContentsTheSame(diff: ReviewContentCard): Boolean {
        return reviewContent == diff.reviewContent &&
            isExpanded.value == diff.isExpanded.value &&
            loginRequiredState == diff.loginRequiredState &&
            translationUiState.value.isTranslationMode == diff.translationUiState.value.isTranslationMode
    }

    override fun toString(): String {
        return "::ReViewContentCard ->$reviewContent"
    }

    companion object {
        /**
         * Cards of a review list (ReviewViewModel's review tabs): every card gets [parentId]; only the
         * first card shows the like-point tooltip, and only when [showTooltip]. The card language is
         * the one [appContext]'s resources use.
         */
        fun createReviewCards(
            parentId: Long,
            reviewContents: List<ReviewContent>,
            loginState: LoginRequiredState,
            pool: RecyclerView.RecycledViewPool,
            showTooltip: Boolean,
            treatmentReviewLikePoint: String,
            appContext: android.content.Context,
            itemClickListener: ItemClickListener
        ): ArrayList<Any?> = ArrayList<Any?>(
            app.review.listener.ReviewCardFactory.createReviewCards(
                parentId,
                reviewContents,
                loginState,
                pool,
                treatmentReviewLikePoint,
                app.core.LocaleUtils.getLocale(appContext).language,
                isFirstHighlighted = showTooltip,
                clickInterface = itemClickListener
            )
        )

        /** Cards of the scrapped reviews (MyScrapViewModel): the language is [locale]'s. */
        fun createReviewCards(
            parentId: Long,
            reviewContents: List<ReviewContent>,
            loginState: LoginRequiredState,
            pool: RecyclerView.RecycledViewPool,
            treatmentReviewLikePoint: String,
            locale: java.util.Locale,
            listener: ItemClickListener
        ): ArrayList<ReviewContentCard> = app.review.listener.ReviewCardFactory.createReviewCards(
            parentId,
            reviewContents,
            loginState,
            pool,
            treatmentReviewLikePoint,
            locale.language,
            clickInterface = listener
        )

        /**
         * showAll is true for zero or one image. Each cell shares the card's review and login
         * state and gets a callback bound to this card before the list is submitted.
         */
        fun createImageStates(card: ReviewContentCard): DiffListManager {
            val reviewContent = card.reviewContent
            return DiffListManager(HashDiffItemCallback()).apply {
                val showAll = reviewContent.images.size <= 1
                val items = buildList {
                    reviewContent.images.map { reviewImage ->
                        add(
                            ReviewUserImageCell(
                                image = reviewImage,
                                isSingleImage = showAll,
                                reviewContent = reviewContent,
                                loginRequiredState = card.loginRequiredState,
                                imageCallback = adapter.ReviewCardImageCallback(card)
                            )
                        )
                    }
                }

                submitList(items, null)
            }
        }

        fun createKeywordsStates(card: ReviewContentCard): DiffListManager {
            val reviewContent = card.reviewContent
            return DiffListManager(HashDiffItemCallback()).also { diffListManager ->
                // at most two keywords from each source
                val items: List<ReviewKeywordTitle> = ArrayList<ReviewKeywordTitle>().apply {
                    // Indices 0 and 1 pass the check, and solution tags come before treatments;
                    // e.g. three tags and one treatment give tags 0 and 1, then treatment 0, three
                    // items in all.
                    reviewContent.solutionTags.forEachIndexed { index, solutionTag ->
                        if (index <= 1) {
                            add(
                                ReviewKeywordTitle(
                                    solutionTag.value,
                                    card.loginRequiredState,
                                    null
                                )
                            )
                        }
                    }
                    reviewContent.treatments.forEachIndexed { index, treatment ->
                        if (index <= 1) {
                            add(
                                ReviewKeywordTitle(
                                    treatment.value,
                                    card.loginRequiredState,
                                    null
                                )
                            )
                        }
                    }
                }

                diffListManager.submitList(items, null)
            }
        }
    }
}
