/*
 * Binds one review cell of a list to its layout: the header views held by the base class, a status
 * label, a status detail line, the review text, and an included review layout that gets the review
 * item and its click handler. setVariable for the cell and onFieldChange for the included binding
 * each set a bit in mDirtyFlags and ask for a rebind. executeBindings then takes and clears those
 * bits under the lock, derives every text and visibility from the cell's item, and pushes them to
 * the views and to the included binding. Taps on the root layout reach handleClick through
 * clickCallback.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import callback.ClickHandler as ClickCallback
import callback.ClickHandler
import callback.ClickListener
import app.review.listener.MyReviewCell
import app.core.setText
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.review.ApproveStatusType
import jalvitro.mobile.domain.model.review.RejectReasonType
import jalvitro.mobile.domain.model.review.WriteReviewContent
import jalvitro.mobile.domain.model.ui.resources.FormatResources
import java.text.DecimalFormat
import java.time.OffsetDateTime

/** The included review layout (layout_writable_review_event) this binding keeps as its data. */
private typealias WritableReviewViewModel = WriteReviewContentBinding

/**
 * Takes the mapped view array os: slot 8 goes to the base as the included binding, slots 1 to 4
 * and then 7 and 6 go to its text view slots, and slots 0 and 5 are read in init.
 */
class CellMyReviewBinding private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) : ReviewHeaderBindingBase<WritableReviewViewModel, AppCompatTextView, AppCompatTextView, AppCompatTextView>(component, view, os[8] as WritableReviewViewModel?, os[1] as AppCompatTextView?, os[2] as AppCompatTextView?, os[3] as AppCompatTextView?, os[4] as AppCompatTextView?, os[7] as AppCompatTextView?, os[6] as AppCompatTextView?), ClickCallback {
    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 12, sIncludes, sViewsWithIds))

    @JvmField
    val clickCallback: ClickListener
    /**
     * Pending work as bits: 0x1 means the included binding reported a change, 0x2 means the cell
     * was set and 0x4 means a full rebind. Bits 0x8 to 0x40 are only set on the local copy inside
     * executeBindings. Guarded by synchronized(this).
     */
    @JvmField
    var mDirtyFlags: Long
    @JvmField
    val rootLayout: ConstraintLayout
    @JvmField
    val reviewTypeView: AppCompatTextView

    /** The bound cell (variable 53). */
    @JvmField
    var myReviewCell: MyReviewCell? = null

    // The base's date, like and scrap count slots, as this layout fills them.
    private val createdAtView: AppCompatTextView get() = (this as ReviewHeaderBindingBase<*, *, *, *>).createdAtView as AppCompatTextView
    private val likeCountView: AppCompatTextView get() = (this as ReviewHeaderBindingBase<*, *, *, *>).likeCountView as AppCompatTextView
    private val scrapCountView: AppCompatTextView get() = (this as ReviewHeaderBindingBase<*, *, *, *>).scrapCountView as AppCompatTextView

    /**
     * Reports work while any own bit is set, and otherwise defers to the included binding, so a
     * change waiting only inside it still counts.
     */
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return data.hasPendingBindings()
    }

    /**
     * Replaces every pending bit with 0x4, which is part of each mask in executeBindings that sets
     * views, so all views are set again; the included binding is marked dirty as well.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        data.invalidateAll()
        requestRebind()
    }

    /**
     * Passes the owner on to the included binding so it observes with the same lifecycle as this
     * cell.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        data.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Local field 0 is the included binding; any other id returns false.
     */
    override fun onFieldChange(localFieldId: Int, _ob: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeReview(_ob as WritableReviewViewModel?, fieldId)
        }
        return false
    }

    /**
     * Only field id 0 marks bit 0x1. No mask in executeBindings tests that bit, so its visible
     * effect is the pass over the included binding at the end of executeBindings.
     */
    private fun onChangeReview(Review: WritableReviewViewModel?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * Accepts only variable 53; any other id leaves the state untouched and returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (53 == variableId) {
            myReviewCell = variable as MyReviewCell?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            notifyPropertyChanged(53)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Copies and clears the flags under the lock, so a change that arrives during binding sets
     * fresh bits for the next pass.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0x0L
        }
        val review: MyReviewCell? = myReviewCell
        var subCancelTextGroupVisible = false
        var primaryString: String? = null
        var scrapCountString: String? = null
        var writableReviewEvent: WriteReviewContent? = null
        var clickHandler: ((WriteReviewContent) -> Unit)? = null
        var reviewTypeTextRes: FormatResources? = null
        var secondaryString: String? = null
        var secondaryType: RejectReasonType? = null
        var createAtRegisterEvent: OffsetDateTime? = null
        var reviewTypeText: FormatResources? = null
        var contents: String? = null
        var eventType: ApproveStatusType? = null
        var isPending = false
        // Bit 0x2 or 0x4 means the cell changed. With a null cell every value below stays null or
        // false, so the texts are cleared and both status views are gone.
        if (dirtyFlags and 0x6L != 0x0L) {
            if (review != null) {
                val scrapCount = review.item.option?.scrapCount
                // A missing scrap count shows "0"; otherwise the pattern groups by thousands, e.g.
                // 1234567 becomes "1,234,567" in an English locale.
                scrapCountString = if (scrapCount == null) "0" else DecimalFormat("###,###").format(scrapCount)
                clickHandler = review.clickDetail
                val likeCount = review.item.option?.likeCount
                primaryString = if (likeCount == null) "0" else DecimalFormat("###,###").format(likeCount)
                writableReviewEvent = review.item
                reviewTypeTextRes = FormatResources(writableReviewEvent.option?.status?.stringResId)
                val reviewItem = review.item
                subCancelTextGroupVisible = reviewItem.option?.status == ApproveStatusType.PENDING ||
                    reviewItem.option?.status == ApproveStatusType.PAUSED ||
                    reviewItem.option?.status == ApproveStatusType.HIDDEN
            }
            val eventItem = writableReviewEvent?.option
            if (eventItem != null) {
                secondaryType = eventItem.rejectReasonType
                secondaryString = eventItem.verbose
                createAtRegisterEvent = eventItem.createAt
                reviewTypeText = eventItem.reviewTypeString
                contents = eventItem.contents
                eventType = eventItem.status
            }
            isPending = eventType == ApproveStatusType.PENDING
            // Local bit 0x40 marks a pending status and 0x20 any other, including a null one; the
            // next test depends on which was set.
            dirtyFlags = dirtyFlags or if (isPending) 0x40L else 0x20L
        }
        // Paused is only tested on the 0x20 path. A pending status is then counted as paused, and
        // 0x10 or 0x8 records the result.
        var isPaused = dirtyFlags and 0x20L != 0x0L && eventType == ApproveStatusType.PAUSED
        if (dirtyFlags and 0x6L != 0x0L) {
            if (isPending) {
                isPaused = true
            }
            dirtyFlags = dirtyFlags or if (isPaused) 0x10L else 0x8L
        } else {
            isPaused = false
        }
        // Hidden is only tested on the 0x8 path. Trace for HIDDEN: not pending gives 0x20, not
        // paused gives 0x8 and hidden is true, so the label shows. For PENDING the forced paused
        // value alone makes it visible.
        val isHidden = dirtyFlags and 0x8L != 0x0L && eventType == ApproveStatusType.HIDDEN
        // the status text is shown for pending, paused and hidden reviews
        val primaryVisible = if (dirtyFlags and 0x6L != 0x0L) isPaused || isHidden else false
        if (dirtyFlags and 0x6L != 0x0L) {
            // The included layout gets the raw item and the cell's clickDetail handler; both are
            // null when the cell is null.
            data.setReview(writableReviewEvent)
            data.setClickHandler(clickHandler)
            TextBindingAdapters.setFormattedResourceText(reviewTypeView, reviewTypeText)
            TextBindingAdapters.setFormattedResourceText(primaryView, reviewTypeTextRes)
            ViewBindingAdapters.setVisibleOrGone(primaryView, primaryVisible)
            ViewBindingAdapters.setVisibleOrGone(secondaryView, subCancelTextGroupVisible)
            TextBindingAdapters.setApproveStatusText(secondaryView, eventType, secondaryType, secondaryString)
            tertiaryView.setText(contents)
            TextBindingAdapters.setTimeAgoText(createdAtView, createAtRegisterEvent)
            likeCountView.setText(primaryString)
            scrapCountView.setText(scrapCountString)
        }
        // The root click is bound only on a full rebind, since clickCallback is fixed in init.
        if (dirtyFlags and 0x4L != 0x0L) {
            ViewBindingAdapters.bindClickWithLoginCheck(rootLayout, clickCallback, null, null)
        }
        // Runs pending bindings of the included layout on every pass, including passes where only
        // it changed.
        ViewDataBinding.executeBindingsOn(data)
    }

    /**
     * sourceId is not checked because clickCallback is this binding's only listener; a null cell
     * makes the tap do nothing.
     */
    override fun handleClick(sourceId: Int, view: View?) {
        val itemDetail = myReviewCell
        itemDetail?.onClickDetail(itemDetail.item)
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray
        @JvmStatic
        private val sIncludes: ViewDataBinding.IncludedLayouts

        /**
         * Slot 0 includes layout_writable_review_event into slot 8, and three views with ids but
         * no bound values take slots 9 to 11.
         */
        init {
            sIncludes = ViewDataBinding.IncludedLayouts(12)
            sIncludes.setIncludes(0, arrayOf("layout_writable_review_event"), intArrayOf(8), intArrayOf(R.layout.layout_writable_review_event))
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.secondaryView, 9)
            sViewsWithIds.put(R.id.tertiaryView, 10)
            sViewsWithIds.put(R.id.editButton, 11)
        }
    }

    init {
        // Starts with every bit set; invalidateAll at the end replaces that with 0x4, so the first
        // pass is a full rebind.
        mDirtyFlags = -1
        setContainedBinding(data)
        rootLayout = os[0] as ConstraintLayout
        // Clearing the tags drops the markers that mapBindings used to find each view.
        rootLayout.setTag(null)
        reviewTypeView = os[5] as AppCompatTextView
        reviewTypeView.setTag(null)
        primaryView.setTag(null)
        secondaryView.setTag(null)
        tertiaryView.setTag(null)
        createdAtView.setTag(null)
        likeCountView.setTag(null)
        scrapCountView.setTag(null)
        setRootTag(view)
        // The listener reports source id 1 to handleClick. It must exist before invalidateAll
        // queues the first pass, which attaches it to the root.
        clickCallback = ClickListener(this, 1)
        invalidateAll()
    }
}
