/*
 * Binds a counselling card cell to a layout with a root container, an icon and a title.
 * setVariable (new cell), onFieldChange (selection LiveData) and invalidateAll (full refresh) each
 * set a bit in dirtyFlags2 and request a rebind. executeBindings takes and clears those bits under
 * the lock and updates only the views whose inputs changed: icon visibility from the selection,
 * icon tint and title from the card template, and the root click listener. Clicks return through
 * handleClick to the cell's own callback.
 */
package app.ui.binding

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.binding.adapters.setVisibleOrHidden
import app.core.setText
import app.home.cards.HomeCounsellingCell
import callback.ClickHandler
import callback.ClickListener
import jalvitro.mobile.domain.model.template.CardTemplate
import jalvitro.mobile.domain.model.ui.home.CounsellingModel
import app.binding.adapters.setTint
import logging.CrashlyticsLogger
import com.google.firebase.crashlytics.FirebaseCrashlytics
import jalvitro.mobile.R

class CounsellingCardBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>,
) : BaseDataBinding(component, view,
        bindings[3] as View?,
        false),
    ClickHandler {
    /**
     * Pending-change bits, read and cleared under the object lock: 0x1 for a selection LiveData
     * change, 0x2 for a new cell, 0x4 for a full invalidation. The init block replaces the
     * starting all-bits value with 0x4 through invalidateAll.
     */
    var dirtyFlags2: Long = -1

    /** The bound cell (variable 53). */
    var data: HomeCounsellingCell? = null
    val mboundView0: ConstraintLayout
    val mboundView1: AppCompatImageView
    val mboundView2: TextView
    val clickListener: ClickListener

    constructor(component: DataBindingComponent?, view: View) : this(component, view, bindings(component, view))

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var returnVal = true
        if (53 == variableId) {
            data = variable as HomeCounsellingCell?
            synchronized(this) {
                dirtyFlags2 = dirtyFlags2 or 0x2L
            }
            notifyPropertyChanged(53)
            super.requestRebind()
            returnVal = true
        } else {
            returnVal = false
        }
        return returnVal
    }

    /**
     * Bit 0x1 is set only when local slot 0 (the selection LiveData registered in executeBindings)
     * reports fieldId 0. Anything else reports no change.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        var changed = false
        if (localFieldId != 0) {
            return false
        }
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags2 = dirtyFlags2 or 0x1L
                changed = true
            }
        }
        return changed
    }

    /**
     * The label is ignored. A click with no cell bound does nothing; otherwise the cell's onClick
     * receives the cell itself.
     */
    override fun handleClick(label: Int, view: View?) {
        val feature: HomeCounsellingCell? = data
        if (feature != null) {
            feature.onClick.invoke(feature)
        }
    }

    override fun executeBindings() {
        val flags: Long
        // Copying and clearing the bits together means a change that arrives during binding sets
        // fresh bits for another pass rather than being lost.
        synchronized(this) {
            flags = dirtyFlags2
            dirtyFlags2 = 0L
        }
        val tag: HomeCounsellingCell? = data
        val changedFlags = 0x7L and flags
        var tagIsSelectedValue: Boolean? = null
        var tagItemCardTemplateColor: String? = null
        var tagItemCardTemplateTitle: String? = null
        if (changedFlags != 0L) {
            val tagItem: CounsellingModel? = tag?.item
            val tagIsSelected = tagItem?.isSelected
            // Re-registers slot 0 against the current selection LiveData so its later changes
            // reach onFieldChange. A null LiveData leaves tagIsSelectedValue null.
            updateLiveDataRegistration(0, tagIsSelected)
            tagIsSelectedValue = tagIsSelected?.value
            // Template colour and title are read only for a new cell or a full refresh (0x6). A
            // selection-only change (0x1) leaves them null, and they are not applied below.
            if ((flags and 0x6L) != 0L) {
                val tagItemCardTemplate: CardTemplate? = tagItem?.cardTemplate
                if (tagItemCardTemplate != null) {
                    tagItemCardTemplateColor = tagItemCardTemplate.color
                    tagItemCardTemplateTitle = tagItemCardTemplate.title
                }
            }
        }
        if ((flags and 0x4L) != 0L) {
            mboundView0.setOnClickListener(clickListener)
        }
        if (changedFlags != 0L) {
            mboundView1.setVisibleOrHidden(tagIsSelectedValue)
        }
        if ((flags and 0x6L) != 0L) {
            val imageView = mboundView1
            // Tint the card icon with the template colour; a bad colour is only logged
            if (tagItemCardTemplateColor != null) {
                try {
                    // A missing hash is prefixed, so "FF8800" becomes "#FF8800" while "#FF8800"
                    // passes unchanged. An unparseable value throws into the catch.
                    val parseColor = Color.parseColor(
                        if (!tagItemCardTemplateColor.startsWith("#", false)) "#" + tagItemCardTemplateColor
                        else tagItemCardTemplateColor)
                    // mutate keeps the tint on this drawable instead of on others that share its
                    // state.
                    val drawable: Drawable = imageView.drawable.mutate()
                    drawable.setTint(parseColor)
                    imageView.setImageDrawable(drawable)
                } catch (e: Exception) {
                    val message = e.message
                    if (message != null) {
                        if (!TextUtils.isEmpty(message)) {
                            try {
                                FirebaseCrashlytics.getInstance().log("CrashlyticsUtil : " + message)
                            } catch (e1: IllegalStateException) {
                            }
                        }
                    }
                }
            }
            // This also runs when the template is null, which clears the title.
            mboundView2.setText(tagItemCardTemplateTitle)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (dirtyFlags2 != 0L) {
                true
            } else false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags2 = 0x4L
        }
        super.requestRebind()
    }

    companion object {
        val sViewsWithIds = SparseIntArray()
        private fun bindings(
            bindingComponent: DataBindingComponent?,
            root: View,
        ): Array<Any?> {
            // Five slots: 0 to 2 hold the tagged views, and 3 and 4 hold the ids registered below.
            val bindings: Array<Any?> = ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds)
            return bindings
        }

        init {
            sViewsWithIds.put(R.id.guideline, 3)
            sViewsWithIds.put(R.id.image_view, 4)
        }
    }

    init {
        mboundView0 = bindings[0] as ConstraintLayout
        mboundView0.setTag(null)
        mboundView1 = bindings[1] as AppCompatImageView
        mboundView1.setTag(null)
        mboundView2 = bindings[2] as TextView
        mboundView2.setTag(null)
        setRootTag(view)
        // Label 1 comes back to handleClick, which ignores it.
        clickListener = ClickListener(this, 1)
        // Sets 0x4 so the first executeBindings binds every view and attaches the click listener.
        invalidateAll()
    }
}
