/*
 * Binds a ranking tag layout to a RankingTagCard. It drives an image, a colored background view
 * and a description text, which are shown or hidden together, plus a RecyclerView of tag cells.
 * The card's data LiveData is registered under local id 0, so each new TextIconTemplate reaches
 * onFieldChange and flags a rebind. setVariable flags a new card and invalidateAll a full pass.
 * executeBindings derives visibility and background color from the template's id and description.
 * On a new card or a full pass it also scrolls the list to the selected cell and submits the
 * card's list manager.
 */
package app.ui.binding

import android.graphics.drawable.ColorDrawable
import android.util.SparseIntArray
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.imageview.ShapeableImageView

import jalvitro.mobile.domain.model.template.ImageTemplate
import jalvitro.mobile.domain.model.template.TextIconTemplate
import jalvitro.mobile.ui.component.common.CommonIconTagCell
import jalvitro.mobile.ui.component.explore.RankingTagCard

import app.binding.adapters.setVisible
import app.core.setText
import app.image.ImageLoader
import app.binding.adapters.setItemSpacing
import app.list.DiffListManager
import app.binding.adapters.submit
import io.github.lannelix.antonio.core.state.SubmittableRecyclerViewState

/**
 * The base class receives slots 4, 2 and 3, which are later read as primaryView, secondaryView and
 * tertiaryView. Slots 0 and 1 are taken in init.
 */
class RankingTagBinding private constructor(
  component: DataBindingComponent?,
  view: View,
  os: Array<Any?>
) :
  ReviewHeaderBindingBase<RankingTagCard, ShapeableImageView, RecyclerView, AppCompatTextView>(component, view, os[4] as ShapeableImageView,
    os[2] as RecyclerView,
    os[3] as AppCompatTextView) {

    /**
     * 0x1 marks a change in the card's data LiveData, 0x2 a new card and 0x4 a full invalidation.
     */
    @JvmField
    var mDirtyFlags: Long = -1

    @JvmField
    val mBackgroundView: View

    /**
     * Only local id 0, the card's data LiveData, is registered; every other id is ignored.
     */
    override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        return when (localFieldId) {
            0 -> onchangeDataThumbnailViewDragCellCellAImageReviewCellXAYDesctiptionTmpailLDataImageFixm71A(
                `object`, fieldId)
            else -> false
        }
    }

    private fun onchangeDataThumbnailViewDragCellCellAImageReviewCellXAYDesctiptionTmpailLDataImageFixm71A(`object`: Any?, id: Int): Boolean {
        if (id == 0) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags or 0x1
            }
            return true
        }
        return false
    }

    /**
     * Only id 53 is accepted. It stores the card, marks 0x2 and schedules a rebind.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (53 == variableId) {
            data = variable as RankingTagCard?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2
            }
            notifyPropertyChanged(53)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Flags are copied and zeroed under the lock, so changes made during this pass start another
     * one.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }

        val card = data as RankingTagCard?
        val cardFlags = dirtyFlags and 0x7L
        var submittable: DiffListManager? = null
        var description: String? = null
        var image: ImageTemplate? = null
        var hasId = false
        var showDescription = false
        var backgroundColor = 0

        if (cardFlags != 0L) {
            // The list manager is read only for a new card or a full pass. A LiveData change alone
            // (0x1) leaves it null, and the list is left untouched.
            if ((dirtyFlags and 0x6L) != 0L && card != null) {
                submittable = card.submittable
            }
            val liveData = card?.data
            // Moves the local id 0 registration to the current card's LiveData, or clears it when
            // there is no card.
            updateLiveDataRegistration(0, liveData)
            val template = liveData?.value as TextIconTemplate?
            var id = 0L
            if (template != null) {
                description = template.description
                id = template.id
                image = template.image
            }
            // A null description counts as not empty. It is still hidden when there is no
            // template, because id stays 0.
            val empty = description?.isEmpty() ?: false
            // An id of 0, which is also the value when there is no template, counts as having no
            // id.
            hasId = id != 0L
            if (cardFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (hasId) 0x40L else 0x20L)
            }
            showDescription = !empty
            if ((dirtyFlags and 0x7L) != 0L) {
                dirtyFlags = dirtyFlags or (if (!empty) 0x10L else 0x8L)
            }
            // The first color resource is used when the description is non-empty, otherwise the
            // second.
            backgroundColor = ViewDataBinding.getColorFromResource(mBackgroundView, if (!empty) 2131099728 else 2131100693)
        }

        // For example, id 7 with description "abc" shows the image, background and text. Id 7 with
        // "" hides all three. Id 0 with "abc" also hides them.
        val bindFlags = dirtyFlags and 0x7L
        // The description row is shown only for a template with an id and a non-empty description
        if (bindFlags == 0L || !hasId) {
            showDescription = false
        }
        if (bindFlags != 0L) {
            setVisible(primaryView as ShapeableImageView, showDescription)
            // The image is loaded even when the image view is hidden.
            ImageLoader.load(primaryView as ShapeableImageView, image, null, null, false)
            setVisible(mBackgroundView, showDescription)
            mBackgroundView.background = ColorDrawable(backgroundColor)
            setVisible(tertiaryView as AppCompatTextView, showDescription)
            (tertiaryView as AppCompatTextView).setText(description)
        }
        // The selected index is worked out from the manager's current list before submit runs, and
        // scrolling happens first.
        if ((dirtyFlags and 0x6L) != 0L && submittable != null) {
            val recyclerView = secondaryView as RecyclerView
            // Position of the first cell whose selected id equals its own item id, or -1
            val selectedIndex = submittable!!.currentList().indexOfFirst { item ->
                val cell = item as CommonIconTagCell
                val selectedIds = cell.selectedIds
                if (selectedIds != null) {
                    val selectedId = selectedIds.value as Long?
                    val id = cell.item.id
                    selectedId != null && selectedId == id
                } else {
                    false
                }
            }
            (recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(selectedIndex, 0)
            // Hands the manager to the RecyclerView through the submit binding adapter.
            submit(secondaryView as RecyclerView, submittable)
        }
        // Spacing is applied only on a full invalidation, so it is not added again on every card
        // change.
        if ((dirtyFlags and 0x4L) != 0L) {
            val recyclerView = secondaryView as RecyclerView
            setItemSpacing(recyclerView, 2131165445, recyclerView, 0.0f)
        }
    }

    companion object {

        /**
         * One view id with no binding expression is mapped to slot 5 of the view array.
         */
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(2131363220, 5)
        }

    }

    /**
     * mapBindings fills 6 slots, indices 0 to 5.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
      component, view, ViewDataBinding.mapBindings(component, view, 6, null, sViewsWithIds)
    )

    /**
     * The tags are cleared on the bound views, and the root is linked back to this binding.
     * invalidateAll then replaces the -1 with 0x4, so the first pass is a full one.
     */
    init {
        mDirtyFlags = -1
        (primaryView as ShapeableImageView).setTag(null as Any?)
        (os[0] as ConstraintLayout).setTag(null as Any?)
        mBackgroundView = os[1] as View
        mBackgroundView.setTag(null as Any?)
        (secondaryView as RecyclerView).setTag(null as Any?)
        (tertiaryView as AppCompatTextView).setTag(null as Any?)
        setRootTag(view)
        invalidateAll()
    }

    /**
     * Reports pending work whenever any bit is set.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Assigns 0x4 rather than OR-ing it. A pending 0x2 is still covered, since every block that
     * reads the card tests 0x4 as well.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4
        }
        super.requestRebind()
    }

}
