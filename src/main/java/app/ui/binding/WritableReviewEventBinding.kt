/*
 * Binds a review-writing cell from a WritableReviewCell set through setVariable. It supplies the
 * text resources from its option's getDdayResource, the review content and submit callback for an
 * included layout, and the reward texts and their visibility. Bit 2 marks a new item and bit 4
 * comes from invalidateAll. executeBindings clears the flags, recomputes under the combined mask
 * 6, and attaches the single click callback only on a bit 4 pass. A tap on firstText comes back
 * through handleClick, which calls the item's onClickWrite with its content.
 */
package app.ui.binding

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import app.binding.adapters.bindClickWithLoginCheck
import app.binding.adapters.setVisibleOrGone
import app.core.setText
import callback.ClickHandler
import callback.ClickListener
import app.core.setFormattedResourceText
import app.review.SearchActionForwarder
import app.review.listener.WritableReviewCell
import jalvitro.mobile.domain.model.review.WriteReviewContent
import jalvitro.mobile.domain.model.ui.resources.FormatResources
import jalvitro.mobile.domain.model.ui.point.PointModel

class WritableReviewEventBinding private constructor(
    component: DataBindingComponent?,
    root: View,
    views: Array<Any?>
) : WritableReviewBindingBase(
    component,
    root,
    views[1] as AppCompatTextView?,
    views[4] as ReviewContentBinding?,
    views[2] as AppCompatTextView?,
    views[3] as AppCompatTextView?
), ClickHandler {

    /**
     * Holds -1 until init's invalidateAll sets it to 4. Bit 1 comes from onFieldChange for local
     * field 0 and bit 2 from setVariable.
     */
    var mDirtyFlags = -1L
    val mCallback1: ClickListener

    constructor(component: DataBindingComponent?, root: View) :
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, sIncludes, null))

    init {
        firstText.setTag(null)
        setContainedBinding(reviewContent)
        (views[0] as ConstraintLayout).setTag(null)
        secondText.setTag(null)
        thirdText.setTag(null)
        setRootTag(root)
        mCallback1 = ClickListener(this, 1)
        invalidateAll()
    }

    /**
     * Only local field 0 with fieldId 0 sets bit 1; any other pair returns false, so no rebind is
     * requested.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        var changed = false
        if (localFieldId != 0) return false
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
                changed = true
            }
        }
        return changed
    }

    override fun setLifecycleOwner(owner: LifecycleOwner?) {
        super.setLifecycleOwner(owner)
        reviewContent.lifecycleOwner = owner
    }

    /**
     * The id is ignored since only one callback exists, and nothing happens while no item is set.
     */
    override fun handleClick(id: Int, view: View?) {
        val data = item
        data?.let {
            it.onClickWrite.invoke(it.item)
        }
    }

    /**
     * Id 53 stores the cell and sets bit 2; any other id is refused with false.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        return when (variableId) {
            53 -> {
                item = value as WritableReviewCell?
                synchronized(this) { mDirtyFlags = mDirtyFlags or 2L }
                notifyPropertyChanged(53)
                requestRebind()
                true
            }
            else -> false
        }
    }

    /**
     * Flags are read and cleared under the lock, so changes made during the pass set new bits for
     * a later pass.
     */
    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }

        val data = item
        var photoReview: String? = null
        var event: ((WriteReviewContent) -> Unit)? = null
        var rewardable: Boolean? = null
        var content: WriteReviewContent? = null
        var ddayResources: FormatResources? = null

        if (dirtyFlags and 6L != 0L) {
            if (data != null) {
                // A null option counts as not first-writable, so the plain photoReview text is
                // used.
                val firstWritable = data.item.option?.firstWritable == true
                // point.value must hold a non-null PointModel here; a null or other value throws
                // on the cast.
                photoReview = if (firstWritable) (data.point.value as PointModel).firstPhotoReview else (data.point.value as PointModel).photoReview
                event = data.onClickEvent
                rewardable = data.item.option?.canRewardableWritableReview()
                content = data.item
            }
            // Runs even when data is null; then content and ddayResources stay null, and null is
            // passed to every setter below.
            ddayResources = content?.option?.getDdayResource()
        }

        if (dirtyFlags and 6L != 0L) {
            firstText.setFormattedResourceText(ddayResources)
            reviewContent.setContent(content)
            reviewContent.setOnSubmit(event)
            secondText.setVisibleOrGone(rewardable)
            thirdText.setVisibleOrGone(rewardable)
            thirdText.setText(photoReview)
        }
        // Only the invalidateAll pass sets bit 4, so the click is attached once rather than for
        // each new item.
        if (dirtyFlags and 4L != 0L) {
            firstText.bindClickWithLoginCheck(mCallback1, null, null)
        }
        executeBindingsOn(reviewContent)
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { if (mDirtyFlags != 0L) return true }
        if (reviewContent.hasPendingBindings()) return true
        return false
    }

    /**
     * Sets bit 4 alone, which the 6 mask covers, so every view is rebound; the included content
     * binding is invalidated as well.
     */
    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 4L }
        reviewContent.invalidateAll()
        requestRebind()
    }

    companion object {
        /**
         * Layout slot 0 includes the review content layout, whose binding fills slot 4, which the
         * primary constructor casts to ReviewContentBinding.
         */
        private val sIncludes = ViewDataBinding.IncludedLayouts(5).apply {
            setIncludes(
                0,
                arrayOf("layout_writable_review_event"),
                intArrayOf(4),
                intArrayOf(2131559486)
            )
        }
    }
}
