/*
 * Binds a single review card's state onto a fixed view hierarchy and routes the card's taps back
 * to the review's click callbacks. A 64-bit dirty mask gathers change signals and requests a
 * rebind. The bits come from two variables set through setVariable and from four StateFlows that
 * report through onFieldChange. executeBindings takes a snapshot of the mask, reads only the
 * inputs whose bits are set, writes the matching views, and then flushes any inflated stub
 * bindings. Each ClickCallback carries a numeric source id that handleClick turns into
 * onClickReview, onClickTranslation or onClickMore on the card's click object.
 */
package app.ui.binding

import android.graphics.drawable.ColorDrawable
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.recyclerview.widget.RecyclerView
import bindingadapter.LottieClickListener
import app.binding.adapters.setItemSpacing; import app.binding.adapters.setRecycledViewPool
import bindingadapter.ReviewBindings
import app.binding.adapters.setLoginClick; import app.binding.adapters.setLoginRequiredClick; import app.binding.adapters.setVisible
import callback.ClickListener as ClickCallback
import callback.ClickHandler
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import format.FormatBindings
import jalvitro.mobile.custom.NestedScrollableHost
import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.domain.model.enums.MemberSkinType
import jalvitro.mobile.domain.model.enums.TreatmentEvaluationContentType
import jalvitro.mobile.domain.model.review.ReviewContent
import jalvitro.mobile.domain.model.ui.auth.LoginRequiredState
import jalvitro.mobile.domain.model.ui.resources.FormatResources
import jalvitro.mobile.ui.component.common.HyperLinkItem
import jalvitro.mobile.ui.component.review.ReviewContentCard
import androidx.databinding.ViewStubProxy
import kotlinx.coroutines.flow.StateFlow
import model.Submittable
import model.items
import app.review.listener.TranslationResouce as TranslationResource
import app.review.listener.TranslationUiState
import spacing.SpacingBindings
import app.binding.adapters.submit
import app.core.setText
import java.text.DecimalFormat
import java.time.OffsetDateTime

/**
 * The primary constructor casts fixed slots of the bindings array into the base binding's view
 * fields and wraps slots 36, 37, 1 and 3 as stub proxies. Slot numbers must match the indices used
 * by mapBindings and sViewsWithIds, or the casts pick up the wrong view.
 */
class ReviewContentCardBinding private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ReviewContentCardBaseBinding(
    component,
    root,
    bindings[35] as MaterialCardView?,
    bindings[27] as AppCompatImageView?,
    bindings[12] as TextView?,
    bindings[24] as ChipGroup?,
    bindings[4] as ImageView?,
    bindings[2] as LinearLayout?,
    bindings[7] as LinearLayout?,
    bindings[0] as LinearLayout?,
    bindings[10] as LinearLayout?,
    bindings[19] as LinearLayout?,
    bindings[31] as LottieAnimationView?,
    bindings[29] as LottieAnimationView?,
    bindings[16] as NestedScrollableHost?,
    bindings[17] as RecyclerView?,
    bindings[15] as RecyclerView?,
    bindings[25] as TextView?,
    bindings[9] as TextView?,
    bindings[32] as TextView?,
    bindings[5] as TextView?,
    bindings[14] as TextView?,
    bindings[18] as TextView?,
    bindings[26] as TextView?,
    bindings[30] as TextView?,
    bindings[6] as TextView?,
    bindings[33] as View?,
    bindings[39] as View?,
    bindings[28] as View?,
    GraphicItem(bindings[36] as ViewStub?),
    GraphicItem(bindings[37] as ViewStub?),
    GraphicItem(bindings[1] as ViewStub?),
    GraphicItem(bindings[3] as ViewStub?)
), ClickHandler {

    /**
     * Pending-change mask. Bit 1 is isExpanded, 2 is hideTooltip, 4 is likeScrapUiState and 8 is
     * translationUiState. 0x10 is the card variable, 0x20 is the count variable and 0x40 is a full
     * invalidate. It starts as all ones and is reset to 64 by invalidateAll at the end of init.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * This field and the views below it live here rather than in the base binding, and init
     * assigns each one from a fixed bindings slot.
     */
    @JvmField
    val evaluationIcon: ImageView

    @JvmField
    val tagCountView: TextView

    @JvmField
    val translationLabelView: TextView

    @JvmField
    val translateLayout: LinearLayout

    @JvmField
    val translateIcon: AppCompatImageView

    @JvmField
    val translateLinkText: AppCompatTextView

    @JvmField
    val pointTooltipText: TextView

    @JvmField
    val profileImage: ImageView

    /**
     * Each listener wraps this binding with a source id (3, 4, 1, 5, 2, 6) that handleClick
     * switches on. The ids must stay in step with the when branches there.
     */
    @JvmField
    val translatedContentClickListener: ClickCallback

    @JvmField
    val translateLinkClickListener: ClickCallback

    @JvmField
    val contentClickListener: ClickCallback

    @JvmField
    val moreClickListener: ClickCallback

    @JvmField
    val evaluationClickListener: ClickCallback

    @JvmField
    val cardClickListener: ClickCallback

    /**
     * Secondary constructor that lets mapBindings walk the root and fill 43 slots. sViewsWithIds
     * supplies the slot for views located by id instead of by tag.
     */
    constructor(component: DataBindingComponent?, root: View) : this(
        component,
        root,
        ViewDataBinding.mapBindings(component, root, 43, null, sViewsWithIds)
    )

    /**
     * Order matters in init. The views are taken from bindings and their binding tags cleared, the
     * stubs are linked to this binding, the root is tagged, and the listeners are created.
     * invalidateAll comes last because the first pass reads every one of these fields.
     */
    init {
        // Views the base binding does not hold are still type-checked
        bindings[40] as AppCompatImageView?
        bindings[42] as ConstraintLayout?
        bindings[41] as ConstraintLayout?
        bindings[38] as LinearLayout?
        cardView.setTag(null)
        moreButton.setTag(null)
        evaluationText.setTag(null)
        tagChipGroup.setTag(null)
        skinTypeImage.setTag(null)
        contentLayout.setTag(null)
        noEvaluationLayout.setTag(null)
        rootLayout.setTag(null)
        evaluationLayout.setTag(null)
        tipLayout.setTag(null)
        likeLottie.setTag(null)
        scrapLottie.setTag(null)
        evaluationIcon = bindings[11] as ImageView
        evaluationIcon.setTag(null)
        tagCountView = bindings[13] as TextView
        tagCountView.setTag(null)
        translationLabelView = bindings[20] as TextView
        translationLabelView.setTag(null)
        translateLayout = bindings[21] as LinearLayout
        translateLayout.setTag(null)
        translateIcon = bindings[22] as AppCompatImageView
        translateIcon.setTag(null)
        translateLinkText = bindings[23] as AppCompatTextView
        translateLinkText.setTag(null)
        pointTooltipText = bindings[34] as TextView
        pointTooltipText.setTag(null)
        profileImage = bindings[8] as ImageView
        profileImage.setTag(null)
        imageScrollHost.setTag(null)
        imageRecycler.setTag(null)
        keywordRecycler.setTag(null)
        reviewDateText.setTag(null)
        reviewContentText.setTag(null)
        likeCountView.setTag(null)
        nicknameView.setTag(null)
        ratingView.setTag(null)
        translatedContentText.setTag(null)
        reviewTypeText.setTag(null)
        scrapCountView.setTag(null)
        memberInfoText.setTag(null)
        likeButton.setTag(null)
        scrapButton.setTag(null)
        // Linking each stub to this binding lets its own binding attach here once it inflates, so
        // executeBindings can reach it through stub.binding.
        expandedStub.setContainingBinding(this)
        myReviewStub.setContainingBinding(this)
        reportedStub.setContainingBinding(this)
        badgeStub.setContainingBinding(this)
        // Tags the root view with this binding so the root can later be mapped back to it.
        setRootTag(root)
        translatedContentClickListener = ClickCallback(this, 3)
        translateLinkClickListener = ClickCallback(this, 4)
        contentClickListener = ClickCallback(this, 1)
        moreClickListener = ClickCallback(this, 5)
        evaluationClickListener = ClickCallback(this, 2)
        cardClickListener = ClickCallback(this, 6)
        // Sets the mask to 0x40 and schedules the first pass, which runs every block of
        // executeBindings.
        invalidateAll()
    }

    /**
     * Called when a registered StateFlow emits. The local field id is the slot passed to
     * updateStateFlowRegistration. Slots 0, 1, 2 and 3 set bits 1, 2, 4 and 8 and return true, but
     * only when fieldId is 0. Any other slot returns false. For example, an emission from
     * hideTooltip arrives as slot 1, sets bit 2, and makes the next pass run the 0x52 tooltip
     * block.
     */
    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        var changed = false
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return false
                    }
                    obj as StateFlow<*>?
                    if (fieldId == 0) {
                        // The mask is shared with executeBindings and setVariable, so every update
                        // to it happens under the same lock.
                        synchronized(this) {
                            mDirtyFlags = mDirtyFlags or 8L
                            changed = true
                        }
                    }
                    return changed
                }
                obj as StateFlow<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 4L
                        changed = true
                    }
                }
                return changed
            }
            obj as StateFlow<*>?
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 2L
                    changed = true
                }
            }
            return changed
        }
        obj as StateFlow<*>?
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
                changed = true
            }
        }
        return changed
    }

    /**
     * Variable id 38 stores the card and marks 0x10, and id 39 stores the count and marks 0x20.
     * Each then notifies observers and schedules a rebind. Any other id returns false so the
     * caller knows the variable is not handled here.
     */
    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (38 == variableId) {
            mReviewCard = variable as ReviewContentCard?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            notifyPropertyChanged(38)
            // The card bit feeds the 0x5f, 0x50, 0x51, 0x52, 0x54 and 0x58 masks, so setting the
            // card re-reads almost everything. The count bit only reaches the 0x60 profile-image
            // block.
            requestRebind()
        } else {
            if (39 != variableId) {
                return false
            }
            mReviewCount = variable as Int?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            notifyPropertyChanged(39)
            requestRebind()
        }
        return true
    }

    /**
     * Dispatches a tap by the listener's source id. Content, evaluation, translated content and
     * card taps (1, 2, 3, 6) call onClickReview. The link tap (4) calls onClickTranslation and the
     * more tap (5) calls onClickMore. Each branch does nothing when the card or its click object
     * is null, and unknown ids are ignored.
     */
    override fun handleClick(sourceId: Int, view: View?) {
        when (sourceId) {
            1 -> {
                val card = mReviewCard
                val position = mReviewCount
                if (card != null) {
                    val click = card.click
                    if (click != null) {
                        position!!
                        click.onClickReview(card)
                    }
                }
            }
            2 -> {
                val card = mReviewCard
                val position = mReviewCount
                if (card != null) {
                    val click = card.click
                    if (click != null) {
                        position!!
                        click.onClickReview(card)
                    }
                }
            }
            3 -> {
                val card = mReviewCard
                val position = mReviewCount
                if (card != null) {
                    val click = card.click
                    if (click != null) {
                        position!!
                        click.onClickReview(card)
                    }
                }
            }
            4 -> {
                val card = mReviewCard
                if (card != null) {
                    val click = card.click
                    if (click != null) {
                        click.onClickTranslation(card)
                    }
                }
            }
            5 -> {
                val card = mReviewCard
                if (card != null) {
                    val click = card.click
                    if (click != null) {
                        click.onClickMore(card)
                    }
                }
            }
            6 -> {
                val card = mReviewCard
                val position = mReviewCount
                if (card != null) {
                    val click = card.click
                    if (click != null) {
                        position!!
                        click.onClickReview(card)
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * Runs one binding pass. It copies and clears the mask under the lock, derives locals from the
     * card and flows for the set bits, then applies them to views in blocks guarded by the same
     * masks. A change that lands mid-pass sets fresh bits, so it is picked up by the next pass
     * instead of being lost.
     */
    public override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val card = mReviewCard
        val position = mReviewCount
        // Every local starts at a neutral default (false, 0, null). A block that is skipped
        // therefore leaves its values unused, and a null card leaves them at these defaults.
        var noEvaluation = false
        var notHidden = false
        var expanded = false
        var scrap = false
        var hasEvaluation = false
        var keywordsVisibility = 0
        var imageStatesSubmittable: Submittable<*>? = null
        var reportedVisibility = 0
        var nickname: String? = null
        var myReviewVisibility = 0
        var dimension = 0.0f
        var contentVisibility = 0
        var hasAccessToken = false
        var hideTooltipValue: Boolean? = null
        var showPointTooltip = false
        var backgroundColor = 0
        var memberInfo: List<Int>? = null
        var collapsedVisibility = 0
        var translatedContent: String? = null
        var tipVisibility = 0
        var badgeVisibility = 0
        var skinType: MemberSkinType? = null
        var reviewContents: String? = null
        var isDefaultType = false
        var evaluationName: String? = null
        var showTranslateUi = false
        var reviewTypeResources: FormatResources? = null
        var hasTags = false
        var keywordsStatesSubmittable: Submittable<*>? = null
        var translateIconRes = 0
        var evaluationResources: FormatResources? = null
        var translationLabel: String? = null
        var evaluationContentType: TreatmentEvaluationContentType? = null
        var loginRequiredState: LoginRequiredState? = null
        var like = false
        var translationLink: HyperLinkItem? = null
        var tagCountText: String? = null
        var imagesVisibility = 0
        var expandedVisibility = 0
        var pointStringResource: FormatResources? = null
        var likeCountText: String? = null
        var tagsList: List<TreatmentEvaluationContentType>? = null
        var scrapCountText: String? = null
        var maxLines = 0
        var reviewDate: OffsetDateTime? = null
        var ratingText: String? = null
        var scrapState = false
        var likeState = false
        var recycledViewPool: RecyclerView.RecycledViewPool? = null
        var likeClick: (() -> Unit?)? = null
        var scrapClick: (() -> Unit?)? = null
        // 0x5f is every bit except the count bit, so a pass triggered only by setVariable(39, …)
        // skips all card and flow reading.
        if ((0x5fL and dirtyFlags) != 0L) {
            // 0x50 means the card was replaced or everything was invalidated. Only then are the
            // card's plain properties and reviewContent re-read.
            val cardFlags = dirtyFlags and 0x50L
            if (cardFlags != 0L) {
                var showTip = false
                var reviewContent: ReviewContent? = null
                var reported = false
                var visibleBadge = false
                var reportedBackground = false
                // With a null card, reviewContent stays null and every derived value below falls
                // back to false, 0 or null.
                if (card != null) {
                    evaluationResources = card.evaluationResource()
                    reviewTypeResources = card.reviewTypeResource()
                    reported = card.isReported
                    tagsList = card.tagsList
                    showPointTooltip = card.isShowPointTooltip
                    visibleBadge = card.visibleBadge()
                    pointStringResource = card.pointStringResource
                    imageStatesSubmittable = card.imageStatesSubmittable
                    scrapState = card.isScrapState
                    nickname = card.displayNickname()
                    memberInfo = card.memberInfo
                    showTip = card.isShowTip
                    reviewContent = card.reviewContent
                    keywordsStatesSubmittable = card.keywordsStatesSubmittable
                    likeState = card.isLikeState
                    recycledViewPool = card.recycledViewPool
                    showTranslateUi = card.isShowTranslateUi
                    reportedBackground = card.isReported
                }
                if (cardFlags != 0L) {
                    // Records in the local mask which side of showTip was chosen. The same pattern
                    // repeats for each boolean that decides a view state below.
                    dirtyFlags = dirtyFlags or if (showTip) 16777216L else 8388608L
                }
                if ((dirtyFlags and 0x50L) != 0L) {
                    dirtyFlags = dirtyFlags or if (reportedBackground) 1073741824L else 536870912L
                }
                tipVisibility = if (showTip) View.VISIBLE else View.GONE
                // The content background takes one of two color resources depending on whether the
                // review is reported.
                backgroundColor = ViewDataBinding.getColorFromResource(contentLayout, if (reportedBackground) 2131099763 else 2131100693)
                if ((dirtyFlags and 0x50L) != 0L) {
                    dirtyFlags = dirtyFlags or if (reported) 17179869184L else 8589934592L
                }
                if ((dirtyFlags and 0x50L) != 0L) {
                    dirtyFlags = dirtyFlags or if (visibleBadge) 4294967296L else 2147483648L
                }
                val imageStates = imageStatesSubmittable?.items
                var rating = 0
                var tagCount = 0
                var detailViewType: Constants.ReviewDetailViewType? = null
                // A null reviewContent leaves rating and tagCount at 0, so the rating reads "0"
                // and the tag count "+0" with the count view hidden.
                if (reviewContent != null) {
                    detailViewType = reviewContent.detailViewType
                    evaluationContentType = reviewContent.evaluationContentType
                    reviewDate = reviewContent.reviewDate
                    skinType = reviewContent.skinType
                    reviewContents = reviewContent.reviewContents
                    rating = reviewContent.rating
                    tagCount = reviewContent.tagCount
                }
                val keywordStates = keywordsStatesSubmittable?.items
                reportedVisibility = if (reported) View.VISIBLE else View.GONE
                badgeVisibility = if (visibleBadge) View.VISIBLE else View.GONE
                // Only the MY detail type shows the my-review stub, and only DEFAULT shows the
                // more button. Any other or null type hides both.
                val isMyReview = detailViewType == Constants.ReviewDetailViewType.MY
                isDefaultType = detailViewType == Constants.ReviewDetailViewType.DEFAULT
                // hasEvaluation and noEvaluation are exact opposites, so exactly one of
                // evaluationLayout and noEvaluationLayout is visible.
                hasEvaluation = evaluationContentType != null
                noEvaluation = evaluationContentType == null
                ratingText = rating.toString()
                val tagCountString = tagCount.toString()
                hasTags = tagCount > 0
                if ((dirtyFlags and 0x50L) != 0L) {
                    dirtyFlags = dirtyFlags or if (isMyReview) 4096L else 2048L
                }
                // A null submittable counts as zero items. For example, 3 images give hasImages
                // and multipleImages both true, while 1 image gives only hasImages.
                val imageCount = imageStates?.size ?: 0
                evaluationName = evaluationContentType?.name
                val keywordCount = keywordStates?.size ?: 0
                myReviewVisibility = if (isMyReview) View.VISIBLE else View.GONE
                tagCountText = "+" + tagCountString
                val multipleImages = imageCount > 1
                val hasImages = imageCount > 0
                val hasKeywords = keywordCount > 0
                if ((dirtyFlags and 0x50L) != 0L) {
                    dirtyFlags = dirtyFlags or if (multipleImages) 1048576L else 524288L
                }
                if ((dirtyFlags and 0x50L) != 0L) {
                    dirtyFlags = dirtyFlags or if (hasImages) 65536L else 32768L
                }
                if ((dirtyFlags and 0x50L) != 0L) {
                    dirtyFlags = dirtyFlags or if (hasKeywords) 268435456L else 134217728L
                }
                // The item spacing for the image list depends on the image count. Two or more
                // images pick the first dimension and one or zero picks the second.
                dimension = if (multipleImages) {
                    imageRecycler.resources.getDimension(2131165449)
                } else {
                    imageRecycler.resources.getDimension(2131165453)
                }
                keywordsVisibility = if (hasKeywords) View.VISIBLE else View.GONE
                imagesVisibility = if (hasImages) View.VISIBLE else View.GONE
            }
            // 0x51 adds the isExpanded flow bit to the card bits, so collapsing or expanding
            // re-runs this block without re-reading the rest of the card.
            if ((dirtyFlags and 0x51L) != 0L) {
                val hideReportedReview = card?.isHideReportedReview ?: false
                val expandedState = card?.isExpanded
                // Re-registers slot 0 on the card's current isExpanded flow. Its emissions then
                // reach onFieldChange as local field 0, and a replaced card's old flow no longer
                // drives this binding.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, expandedState)
                if ((dirtyFlags and 0x50L) != 0L) {
                    dirtyFlags = dirtyFlags or if (hideReportedReview) 4194304L else 2097152L
                }
                // contentVisibility becomes GONE only on a card-bit pass with hideReportedReview
                // true. It is applied only inside the 0x50 block, so a pass driven only by the
                // expanded flow does not touch it.
                contentVisibility = if ((dirtyFlags and 0x50L) != 0L && hideReportedReview) View.GONE else View.VISIBLE
                notHidden = !hideReportedReview
                if ((dirtyFlags and 0x51L) != 0L) {
                    dirtyFlags = dirtyFlags or if (!hideReportedReview) 1024L else 512L
                }
                // safeUnbox turns a null flow or null value into false, so the card renders
                // collapsed until the flow says otherwise.
                expanded = ViewDataBinding.safeUnbox(expandedState?.value as Boolean?)
                if ((dirtyFlags and 0x51L) != 0L) {
                    dirtyFlags = dirtyFlags or if (expanded) 67371264L else 33685632L
                }
                // A collapsed card limits translatedContentText to 3 lines, and an expanded one
                // allows up to 1000.
                maxLines = if (expanded) 1000 else 3
                expandedVisibility = if (expanded) View.VISIBLE else View.GONE
                collapsedVisibility = if (expanded) View.GONE else View.VISIBLE
            }
            // Runs when the card changes or the like/scrap flow emits. It re-reads the login
            // state, the like and scrap callbacks and the current social stat.
            if ((dirtyFlags and 0x54L) != 0L) {
                loginRequiredState = card?.loginRequiredState
                likeClick = card?.onClickLike()
                val likeScrapUiState = card?.likeScrapUiState
                scrapClick = card?.onClickScrap()
                // Slot 2 tracks likeScrapUiState, so a toggled like or scrap count arrives as bit
                // 4 and only this block and its 0x54 view block rerun.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, likeScrapUiState)
                hasAccessToken = loginRequiredState?.hasAccessToken ?: false
                val socialStat = likeScrapUiState?.value as ReviewContent.ReviewSocialStat?
                var likeCount = 0
                var scrapCount = 0
                if (socialStat != null) {
                    like = socialStat.isLike
                    likeCount = socialStat.likeCount
                    scrap = socialStat.isScrap
                    scrapCount = socialStat.scrapCount
                }
                // The grouping pattern inserts a separator every three digits using the default
                // locale. For example, 1234567 becomes "1,234,567" in a comma-grouping locale. A
                // missing stat formats as "0".
                likeCountText = DecimalFormat("###,###").format(likeCount)
                scrapCountText = DecimalFormat("###,###").format(scrapCount)
            }
            if ((dirtyFlags and 0x52L) != 0L) {
                val hideTooltip = card?.hideTooltip
                // Slot 1 tracks hideTooltip, and the value is kept nullable so the 0x52 block can
                // tell true from false or absent.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, hideTooltip)
                hideTooltipValue = hideTooltip?.value as Boolean?
            }
            if ((dirtyFlags and 0x58L) != 0L) {
                val translationUiState = card?.translationUiState
                // Slot 3 tracks translationUiState. A null state or resource leaves the label,
                // text and link null and the icon resource 0.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, translationUiState)
                val translation = translationUiState?.value as TranslationUiState?
                var resource: TranslationResource? = null
                if (translation != null) {
                    resource = translation.resource
                    translatedContent = translation.translatedText
                    translationLabel = translation.label
                }
                if (resource != null) {
                    translateIconRes = resource.iconRes
                    translationLink = resource.link
                }
            }
        }
        // A hidden reported review forces expanded to false, so the expanded stub stays GONE even
        // when the flow says expanded. notHidden and expanded are both computed under the same
        // 0x51 mask, so both are current whenever this block runs.
        val expandFlags = dirtyFlags and 0x51L
        var expandedStubVisibility = 0
        if (expandFlags != 0L) {
            if (!notHidden) {
                expanded = false
            }
            if (expandFlags != 0L) {
                dirtyFlags = dirtyFlags or if (expanded) 16384L else 8192L
            }
            expandedStubVisibility = if (expanded) View.VISIBLE else View.GONE
        }
        if ((dirtyFlags and 0x51L) != 0L) {
            // cardView uses the collapsed visibility and tagChipGroup the expanded one, so exactly
            // one of the two shows at a time.
            cardView.visibility = collapsedVisibility
            tagChipGroup.visibility = expandedVisibility
            val contentText = translatedContentText
            contentText.maxLines = maxLines
            // Visibility is set on the raw ViewStub only while it is uninflated. Once inflated the
            // stub is gone from the hierarchy, and the inflated binding receives the card instead.
            if (!expandedStub.isInflated()) {
                (expandedStub.viewStub as ViewStub).visibility = expandedStubVisibility
            }
        }
        // Runs only when the card is new or everything was invalidated. It writes all of the
        // card's non-flow properties to their views.
        if ((dirtyFlags and 0x50L) != 0L) {
            // Every tap target gets the login-aware click wrapper with the current
            // loginRequiredState. A new card state therefore rebinds the listeners too.
            cardView.setLoginClick(cardClickListener, loginRequiredState, null)
            moreButton.setVisible(isDefaultType)
            moreButton.setLoginClick(moreClickListener, loginRequiredState, null)
            FormatBindings.setFormatText(evaluationText, evaluationResources)
            FormatBindings.setEvaluationStyle(evaluationText, evaluationName)
            evaluationText.setLoginRequiredClick(evaluationClickListener, loginRequiredState)
            val chipGroup = tagChipGroup
            // Chips are cleared and inflated again on each card pass, so repeated binds never
            // stack duplicate chips. Each chip takes its label and icon from the
            // TreatmentEvaluationContentType entry.
            chipGroup.removeAllViews()
            for (type in tagsList!!) {
                val inflated = LayoutInflater.from(chipGroup.context).inflate(2131558887, chipGroup, false)
                val chip = inflated as Chip
                chip.text = chip.context.getString(type.stringResId)
                chip.setChipIconResource(type.drawableResource)
                val context = chip.context
                var iconSize = 20.0f
                // Converts 20dp to pixels using densityDpi / 160. For example, at 480 dpi the icon
                // is 20 × 3 = 60 px. Without a context the raw 20 is used.
                if (context != null) {
                    // 20dp converted to pixels
                    iconSize = 20.0f * (context.resources.displayMetrics.densityDpi.toFloat() / 160)
                }
                chip.chipIconSize = iconSize
                chipGroup.addView(chip)
            }
            ReviewBindings.setSkinTypeImage(skinTypeImage, skinType)
            contentLayout.background = ColorDrawable(backgroundColor)
            contentLayout.visibility = contentVisibility
            noEvaluationLayout.setVisible(noEvaluation)
            evaluationLayout.setVisible(hasEvaluation)
            tipLayout.visibility = tipVisibility
            ReviewBindings.setLottieState(likeLottie, likeState)
            ReviewBindings.setLottieState(scrapLottie, scrapState)
            ReviewBindings.setEvaluationIcon(evaluationIcon, evaluationContentType)
            tagCountView.setVisible(hasTags)
            tagCountView.setText(tagCountText)
            translateLayout.setVisible(showTranslateUi)
            FormatBindings.setFormatText(pointTooltipText, pointStringResource)
            pointTooltipText.setVisible(showPointTooltip)
            imageScrollHost.visibility = imagesVisibility
            // Both lists receive the card's recycled view pool, so their item views can be reused
            // across cards that share the pool.
            imageRecycler.setRecycledViewPool(recycledViewPool)
            imageRecycler.submit(imageStatesSubmittable)
            imageRecycler.setItemSpacing(dimension, 0.0f)
            keywordRecycler.setRecycledViewPool(recycledViewPool)
            keywordRecycler.visibility = keywordsVisibility
            keywordRecycler.submit(keywordsStatesSubmittable)
            FormatBindings.setDate(reviewDateText, reviewDate)
            reviewContentText.setText(reviewContents)
            FormatBindings.setEvaluationStyle(reviewContentText, evaluationName)
            reviewContentText.setLoginClick(contentClickListener, loginRequiredState, null)
            nicknameView.setText(nickname)
            ratingView.setText(ratingText)
            translatedContentText.setLoginClick(translatedContentClickListener, loginRequiredState, null)
            val typeView = reviewTypeText
            // The review type line is drawn as HTML with a light grey bullet before the resource
            // string. Nothing is written when the resource or its string id is null, so the
            // previous text stays.
            if (reviewTypeResources != null) {
                val stringResourceId = reviewTypeResources.stringResourceId
                if (stringResourceId != null) {
                    val resId = stringResourceId.toInt()
                    typeView.text = HtmlCompat.fromHtml(
                        "<font color='#E0E0E0'> \u2022 </font>" + typeView.resources.getString(resId),
                        0
                    )
                }
            }
            val memberInfoView = memberInfoText
            // Member info resource ids are resolved to strings and joined with a grey bullet. For
            // example, [a, b] becomes "a • b". A null list renders as empty text.
            val memberInfoHtml = memberInfo
                ?.map { memberInfoView.resources.getString(it) }
                ?.joinToString(" <font color='#E0E0E0'>\u2022</font> ")
                ?: ""
            memberInfoView.text = HtmlCompat.fromHtml(memberInfoHtml, 0)
            // Each inflated stub binding receives the current card as variable 15. The uninflated
            // stubs only get the visibility worked out from the card.
            if (expandedStub.isInflated()) {
                (expandedStub.binding as ViewDataBinding).setVariable(15, card)
            }
            if (!myReviewStub.isInflated()) {
                (myReviewStub.viewStub as ViewStub).visibility = myReviewVisibility
            }
            if (myReviewStub.isInflated()) {
                (myReviewStub.binding as ViewDataBinding).setVariable(15, card)
            }
            if (!reportedStub.isInflated()) {
                (reportedStub.viewStub as ViewStub).visibility = reportedVisibility
            }
            if (reportedStub.isInflated()) {
                (reportedStub.binding as ViewDataBinding).setVariable(15, card)
            }
            if (!badgeStub.isInflated()) {
                (badgeStub.viewStub as ViewStub).visibility = badgeVisibility
            }
            if (badgeStub.isInflated()) {
                (badgeStub.binding as ViewDataBinding).setVariable(15, card)
            }
        }
        // Runs when the card changes or the translation flow emits, and writes the label, icon,
        // link and translated text together.
        if ((0x58L and dirtyFlags) != 0L) {
            translationLabelView.setText(translationLabel)
            ReviewBindings.setImageRes(translateIcon, translateIconRes)
            FormatBindings.setHyperLink(translateLinkText, translationLink)
            translatedContentText.setText(translatedContent)
        }
        // Runs only on a full invalidate. The link's click wrapper, which is given no login state,
        // and the keyword list spacing do not depend on the card.
        if ((0x40L and dirtyFlags) != 0L) {
            translateLinkText.setLoginClick(translateLinkClickListener, null, null)
            val keywords = keywordRecycler
            SpacingBindings.setSpacing(keywords, 2131165445, keywords, 0.0f)
        }
        // The tooltip fades to alpha 0 only when hideTooltip holds exactly true. False or null
        // leaves the alpha as it was, so this block never fades it back in.
        if ((0x52L and dirtyFlags) != 0L) {
            val tooltip: View = pointTooltipText
            if (hideTooltipValue == true) {
                tooltip.animate().alpha(0.0f).start()
            }
        }
        // Runs when the count variable changes or on a full invalidate. It picks one of five
        // placeholder images from the count modulo 5.
        if ((0x60L and dirtyFlags) != 0L) {
            val profile = profileImage
            // Placeholder profile images, picked by position
            val placeholders = listOf(2131231509, 2131231484, 2131231510, 2131231505, 2131231488)
            var index = 0
            if (position != null) {
                // Kotlin mod is never negative for a positive divisor. For example, 7 gives index
                // 2 and −3 also gives index 2, so the list lookup stays within 0..4. A null count
                // uses index 0.
                index = position.mod(5)
            }
            profile.setImageResource(placeholders[index])
            // The inflated reported stub also receives the count as its variable 39.
            if (reportedStub.isInflated()) {
                (reportedStub.binding as ViewDataBinding).setVariable(39, position)
            }
        }
        // The like and scrap areas get new LottieClickListener instances built from the current
        // callback, login flag and liked/scrapped state. A tap therefore always acts on the latest
        // state.
        if ((dirtyFlags and 0x54L) != 0L) {
            likeCountView.setText(likeCountText)
            scrapCountView.setText(scrapCountText)
            val likeArea = likeButton
            val likeLottieView = likeLottie
            likeArea.setOnClickListener(LottieClickListener(likeClick!!, hasAccessToken, like, likeLottieView, 0))
            val scrapArea = scrapButton
            val scrapLottieView = scrapLottie
            scrapArea.setOnClickListener(LottieClickListener(scrapClick!!, hasAccessToken, scrap, scrapLottieView, 0))
        }
        // Flushes each inflated stub binding within this same pass, after the variables above have
        // been set on it. Uninflated stubs have no binding and are skipped.
        val expandedBinding = expandedStub.binding as ViewDataBinding?
        if (expandedBinding != null) {
            executeBindingsOn(expandedBinding)
        }
        val myReviewBinding = myReviewStub.binding as ViewDataBinding?
        if (myReviewBinding != null) {
            executeBindingsOn(myReviewBinding)
        }
        val reportedBinding = reportedStub.binding as ViewDataBinding?
        if (reportedBinding != null) {
            executeBindingsOn(reportedBinding)
        }
        val badgeBinding = badgeStub.binding as ViewDataBinding?
        if (badgeBinding != null) {
            executeBindingsOn(badgeBinding)
        }
    }

    /**
     * Reports pending work from this binding's own mask only.
     */
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Replaces the whole mask with 0x40, which every guard mask in executeBindings includes, then
     * schedules a rebind.
     */
    public override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 64L
        }
        requestRebind()
    }

    companion object {
        // View ids mapped to their index in the bindings array
        @JvmField
        val sViewsWithIds = SparseIntArray()

        /**
         * Maps the four stub ids to slots 1, 3, 36 and 37 and five further view ids to slots
         * 38–42. These slots are the ones the constructors and init cast from the bindings array.
         */
        init {
            sViewsWithIds.put(2131364055, 1)
            sViewsWithIds.put(2131364056, 3)
            sViewsWithIds.put(2131364053, 36)
            sViewsWithIds.put(2131364054, 37)
            sViewsWithIds.put(2131362953, 38)
            sViewsWithIds.put(2131364010, 39)
            sViewsWithIds.put(2131362153, 40)
            sViewsWithIds.put(2131362365, 41)
            sViewsWithIds.put(2131362355, 42)
        }
    }
}
